package de.miritra.sks.location;

import android.location.Address;
import android.location.Location;

import com.mapbox.android.core.location.LocationEngine;
import com.mapbox.mapboxsdk.geometry.LatLng;

import h.a.a0;
import h.a.i_2;
import h.a.k0.k_2;
import h.a.t;

import java.util.List;

/**
 * Location streams and geocoding. DefaultLocationSource treats a fix as accurate when its accuracy
 * is under 12 metres.
 */
public interface LocationSource {

    a0<LocationEngine> locationEngine();

    t<Location> observeLocation();

    t<Location> observeAccurateLocation();

    a0<Location> observeLastLocation();

    i_2<List<Address>> reverseGeocode(LatLng latLng);

    <T> t<T> mapAccurateLocation(k_2<Location, T> locationMapper, T dummyValue);

    t<LocationSample> observeSpeedSamples();
}
