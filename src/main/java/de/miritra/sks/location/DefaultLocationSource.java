package de.miritra.sks.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import com.google.android.gms.location.LocationRequest;
import com.mapbox.android.core.location.LocationEngine;
import com.mapbox.android.core.location.LocationEngineProvider;
import com.mapbox.mapboxsdk.geometry.LatLng;

import h.a.a0;
import h.a.i_2;
import h.a.k0.k_2;
import h.a.t;
import h.a.w;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import p.a.a.a.a;

import app.permission.PermissionRequester;

public class DefaultLocationSource implements LocationSource {

    private final Context context;
    private final a rxLocationClient;
    private final PermissionRequester locationStream;
    private t<Location> cachedLocations;

    DefaultLocationSource(Context context, PermissionRequester locationStream) {
        this.context = context;
        this.rxLocationClient = new a(context);
        this.locationStream = locationStream;
    }

    private w requestUpdates(LocationRequest locationRequest, Boolean granted) {
        return rxLocationClient.b(locationRequest);
    }

    private LocationEngine createLocationEngine() {
        return LocationEngineProvider.getBestLocationEngine(context);
    }

    /**
     * The predicate needs accuracy strictly below 12 metres, so a fix at exactly 12 fails. Keep
     * this in step with mapAccurateLocation.
     */
    @Override
    public t<Location> observeAccurateLocation() {
        return observeLocation()
                .c0(location -> location.getAccuracy() < 12);
    }

    @Override
    public a0<Location> observeLastLocation() {
        return rxLocationClient.a()
                .i1(observeLocation().n1(1L))
                .f0();
    }

    @Override
    public i_2<List<Address>> reverseGeocode(LatLng latLng) {
        List<Address> results = new ArrayList<>();
        try {
            // On IOException the result stays the empty list, so callers see no address instead of
            // an error.
            Geocoder geocoder = new Geocoder(context, Locale.getDefault());
            results = geocoder.getFromLocation(latLng.getLatitude(), latLng.getLongitude(), 1);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return i_2.D(new List[]{results});
    }

    @Override
    public <T> t<T> mapAccurateLocation(k_2<Location, T> mapper, T dummy) {
        return observeLocation().z0(location -> {
            // Uses the same 12-metre threshold as observeAccurateLocation. Worse fixes become the
            // caller's dummy value.
            if (location.getAccuracy() < 12) {
                return mapper.c(location);
            } else {
                return dummy;
            }
        });
    }

    /**
     * A speed of 0, which includes fixes that have no speed, fails the predicate. The first
     * LocationSample::new takes a Location; the second combines the previous and next samples.
     */
    @Override
    public t<LocationSample> observeSpeedSamples() {
        return observeAccurateLocation()
                .c0(location -> location.getSpeed() > 0)
                .z0(LocationSample::new)
                .S0(LocationSample::new);
    }

    @Override
    public a0<LocationEngine> locationEngine() {
        return a0.v(this::createLocationEngine);
    }

    /**
     * Synchronized so that concurrent callers build the shared cached stream only once.
     */
    @Override
    public synchronized t<Location> observeLocation() {
        if (cachedLocations == null) {
            // Built once with high-accuracy priority and reused for as long as the cached stream
            // lives.
            LocationRequest locationRequest = LocationRequest.c();
            locationRequest.x(LocationRequest.PRIORITY_HIGH_ACCURACY);
            locationRequest.m(500L);

            // Location updates are requested once the location permission has been granted
            cachedLocations = locationStream.observeLocationGranted()
                    .c0(granted -> granted)
                    .n1(1L)
                    .j1(granted -> requestUpdates(locationRequest, granted))
                    .K0()
                    .I1();
        }
        return cachedLocations;
    }
}
