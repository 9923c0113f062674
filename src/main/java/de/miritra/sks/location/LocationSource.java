/*
 * Contract for location streams: raw and accuracy-filtered fixes, a single last fix, reverse
 * geocoding, mapped fixes with a fallback value, cumulative speed samples and a map location
 * engine.
 */
package de.miritra.sks.location;

import android.location.Address;
import android.location.Location;

import com.mapbox.android.core.location.LocationEngine;
import com.mapbox.mapboxsdk.geometry.LatLng;

import io.reactivex.Single;
import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import io.reactivex.Observable;

import java.util.List;

public interface LocationSource {

    Single<LocationEngine> locationEngine();

    Observable<Location> observeLocation();

    Observable<Location> observeAccurateLocation();

    Single<Location> observeLastLocation();

    Flowable<List<Address>> reverseGeocode(LatLng latLng);

    <T> Observable<T> mapAccurateLocation(Function<Location, T> locationMapper, T dummyValue);

    Observable<LocationSample> observeSpeedSamples();
}
