package de.miritra.sks.map;

import android.location.Location;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.mapbox.android.core.location.LocationEngine;

import de.miritra.sks.location.LocationSource;

import ui.binding.i_2;

import h.a.e0;

public abstract class LocationPresenter<V extends LocationActivatable> extends i_2<V> {
	private static final int IRESULT_LOCATION_LISTEN = 101;

	private final g.a.b.b.a locationSource;
	private final LocationSource locationProvider;

	public LocationPresenter(g.a.b.b.a locationSource, LocationSource locationProvider) {
		this.locationSource = locationSource;
		this.locationProvider = locationProvider;
	}

	/**
	 * granted is ignored here; it only orders the lookup after the permission signal.
	 */
	private e0<LocationPair> combineLocation(Boolean granted) {
		return h.a.a0.Q(locationProvider.locationEngine(),
		                locationProvider.observeLastLocation(),
		                LocationPair::new
		);
	}

	// Waits for the first granted signal, then loads engine and location together
	private h.a.a0<LocationPair> observeLocation() {
		return locationSource.c()
		                     .c0(granted -> granted)
		                     .f0()
		                     .s(granted -> combineLocation(granted))
		                     .C(h.a.g0.b.a.a());
	}

	@Override
	@SuppressWarnings("unchecked")
	protected void e(@Nullable Bundle savedState) {
		super.e(savedState);

		T(IRESULT_LOCATION_LISTEN, () -> observeLocation(), (view, pair) -> view.activateLocation(pair.engine, pair.location));
		// Listening starts only on first creation, not after recreation.
		if (savedState == null)
			v(IRESULT_LOCATION_LISTEN);
	}

	/**
	 * Keeps engine and location together so the view gets both in one call.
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
