/*
 * Supplies device locations as Rx streams built on one shared update stream. observeLocation
 * lazily builds a high-accuracy request for 500 ms updates that begins only after the permission
 * stream first reports a grant. It shares that stream among all subscribers. The
 * accuracy-filtered, mapped and speed-sample streams derive from it, and the last-location query
 * falls back to it. Reverse geocoding runs the platform Geocoder at call time, and a location
 * engine is created on subscription.
 */
package de.miritra.sks.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import com.google.android.gms.location.LocationRequest;
import com.mapbox.android.core.location.LocationEngine;
import com.mapbox.android.core.location.LocationEngineProvider;
import com.mapbox.mapboxsdk.geometry.LatLng;

import io.reactivex.Single;
import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import pl.charmas.android.reactivelocation2.ReactiveLocationProvider;

import app.permission.PermissionRequester;

public class DefaultLocationSource implements LocationSource {

    private final Context context;
    private final ReactiveLocationProvider rxLocationClient;
    private final PermissionRequester locationStream;
    private Observable<Location> cachedLocations;

    DefaultLocationSource(Context context, PermissionRequester locationStream) {
        this.context = context;
        this.rxLocationClient = new ReactiveLocationProvider(context);
        this.locationStream = locationStream;
    }

    private ObservableSource requestUpdates(LocationRequest locationRequest, Boolean granted) {
        return rxLocationClient.getUpdatedLocation(locationRequest);
    }

    private LocationEngine createLocationEngine() {
        return LocationEngineProvider.getBestLocationEngine(context);
    }

    @Override
    public Observable<Location> observeAccurateLocation() {
        // Keeps only fixes whose accuracy radius is below 12 metres; for example, a fix reporting
        // 15 m is dropped.
        return observeLocation()
                .filter(location -> location.getAccuracy() < 12);
    }

    @Override
    public Single<Location> observeLastLocation() {
        // Uses the last known fix when one exists, otherwise waits for the first live update.
        // firstOrError errors only if both sources complete without a value.
        return rxLocationClient.getLastKnownLocation()
                .switchIfEmpty(observeLocation().take(1L))
                .firstOrError();
    }

    @Override
    public Flowable<List<Address>> reverseGeocode(LatLng latLng) {
        // The geocoder runs synchronously when this method is called and asks for at most one
        // address. On IOException the empty list is kept, so callers still get exactly one
        // emission.
        List<Address> results = new ArrayList<>();
        try {
            Geocoder geocoder = new Geocoder(context, Locale.getDefault());
            results = geocoder.getFromLocation(latLng.getLatitude(), latLng.getLongitude(), 1);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return Flowable.fromArray(new List[]{results});
    }

    @Override
    public <T> Observable<T> mapAccurateLocation(Function<Location, T> mapper, T dummy) {
        // Unlike observeAccurateLocation, fixes at or above 12 m are not dropped: they emit the
        // dummy value, so subscribers get one item per update.
        return observeLocation().map(location -> {
            if (location.getAccuracy() < 12) {
                return mapper.apply(location);
            } else {
                return dummy;
            }
        });
    }

    @Override
    public Observable<LocationSample> observeSpeedSamples() {
        // Takes accurate fixes with positive speed and wraps each in a LocationSample. scan then
        // combines every new sample with the previous result, so distance and elevation are
        // computed step by step. The first emitted sample passes through unchanged with zero
        // distance.
        return observeAccurateLocation()
                .filter(location -> location.getSpeed() > 0)
                .map(LocationSample::new)
                .scan(LocationSample::new);
    }

    @Override
    public Single<LocationEngine> locationEngine() {
        return Single.fromCallable(this::createLocationEngine);
    }

    /**
     * synchronized so concurrent first callers share one cached stream instead of each building
     * its own.
     */
    @Override
    public synchronized Observable<Location> observeLocation() {
        // publish().refCount() shares one upstream subscription among subscribers and disposes it
        // when the last one leaves. take(1) on the grant means later permission emissions do not
        // restart updates.
        if (cachedLocations == null) {
            LocationRequest locationRequest = LocationRequest.create();
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            // The interval is in milliseconds: updates are requested every 500 ms.
            locationRequest.setInterval(500L);

            // Location updates are requested once the location permission has been granted
            cachedLocations = locationStream.observeLocationGranted()
                    .filter(granted -> granted)
                    .take(1L)
                    .switchMap(granted -> requestUpdates(locationRequest, granted))
                    .publish()
                    .refCount();
        }
        return cachedLocations;
    }
}
