/*
 * Delivers a location engine and the last known location to the view once the boolean stream from
 * locationSource.c() first emits true. observeLocation filters that stream, zips the engine and
 * location from the LocationSource, and switches the result to the main thread. In e, that Single
 * is passed to T under IRESULT_LOCATION_LISTEN with a callback that calls activateLocation, and v
 * is called with that id only when there is no saved state.
 */
package de.miritra.sks.map;

import android.location.Location;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.mapbox.android.core.location.LocationEngine;

import de.miritra.sks.location.LocationSource;

import ui.binding.ViewResultBinder;

import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Single;

public abstract class LocationPresenter<V extends LocationActivatable> extends ViewResultBinder<V> {
	/**
	 * Id used in both the T and v calls.
	 */
	private static final int IRESULT_LOCATION_LISTEN = 101;

	private final g.a.b.b.a locationSource;
	private final LocationSource locationProvider;

	public LocationPresenter(g.a.b.b.a locationSource, LocationSource locationProvider) {
		this.locationSource = locationSource;
		this.locationProvider = locationProvider;
	}

	/**
	 * The offline map screens hand in the app's PermissionRequester, which answers the location
	 * permission.
	 */
	public LocationPresenter(app.permission.PermissionRequester permissionRequester, LocationSource locationProvider) {
		this(new g.a.b.b.b(permissionRequester), locationProvider);
	}

	private SingleSource<LocationPair> combineLocation(Boolean granted) {
		// zip waits for one value from each source and combines them into a LocationPair; if
		// either source fails, the whole Single fails.
		return Single.zip(locationProvider.locationEngine(),
		                locationProvider.observeLastLocation(),
		                LocationPair::new
		);
	}

	// Waits for the first granted signal, then loads engine and location together
	private Single<LocationPair> observeLocation() {
		// filter drops false values and firstOrError turns the first true into a Single, failing
		// if the stream completes without one.
		return locationSource.c()
		                     .filter(granted -> granted)
		                     .firstOrError()
		                     .flatMap(granted -> combineLocation(granted))
		                     .observeOn(AndroidSchedulers.mainThread());
	}

	@Override
	@SuppressWarnings("unchecked")
	protected void e(@Nullable Bundle savedState) {
		super.e(savedState);

		// The callback unpacks the pair so the view gets engine and location as separate
		// arguments.
		T(IRESULT_LOCATION_LISTEN, () -> observeLocation(), (view, pair) -> view.activateLocation(pair.engine, pair.location));
		if (savedState == null)
			v(IRESULT_LOCATION_LISTEN);
	}

	/**
	 * Carries the zipped engine and location as one value.
	 */
	private static class LocationPair {
		final LocationEngine engine;
		final Location location;

		LocationPair(LocationEngine engine, Location location) {
			this.engine = engine;
			this.location = location;
		}
	}
}
