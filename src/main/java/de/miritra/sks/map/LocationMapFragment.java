/*
 * Shows the user's position on the map once the presenter delivers a location engine and a
 * location. A location that arrives before the style is loaded is parked in the pending fields and
 * replayed from onStyleLoaded, so the result and the style load may arrive in either order. The
 * camera is animated to a location only once, and the cameraMoved flag survives recreation through
 * the saved state so a restored screen keeps the user's camera position.
 */
package de.miritra.sks.map;

import android.location.Location;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.mapbox.android.core.location.LocationEngine;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.location.LocationComponent;
import com.mapbox.mapboxsdk.location.LocationComponentActivationOptions;
import com.mapbox.mapboxsdk.location.LocationComponentOptions;
import com.mapbox.mapboxsdk.location.modes.RenderMode;
import com.mapbox.mapboxsdk.maps.Style;

import de.miritra.sks.R;

public abstract class LocationMapFragment<P extends LocationPresenter> extends BaseMapFragment<P>
		implements LocationActivatable {
	/**
	 * Both pending fields are set together and cleared together after a successful activation.
	 */
	private LocationEngine pendingEngine;
	private Location pendingLocation;

	/**
	 * True once the camera has been centered on a location; saved and read back in onCreate.
	 */
	private boolean cameraMoved;

	/**
	 * Subclasses may override; the value goes straight into newLatLngZoom.
	 */
	protected int getZoomLevel() {
		return 16;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without saved state the flag starts false, so the first location delivered moves the
		// camera.
		this.cameraMoved = savedInstanceState != null && savedInstanceState.getBoolean("cameraMoved");
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean("cameraMoved", cameraMoved);
	}

	@Override
	public void onStyleLoaded(@NonNull Style style) {
		super.onStyleLoaded(style);
		// Replays a location that arrived before the style was ready; nothing happens unless both
		// values are present.
		if (pendingEngine != null && pendingLocation != null)
			activateLocation(pendingEngine, pendingLocation);
	}

	@Override
	@SuppressWarnings({"MissingPermission"})
	public void activateLocation(LocationEngine engine, Location location) {
		// Without a loaded style the location is kept until onStyleLoaded
		if (mapboxMap == null || mapboxMap.getStyle() == null) {
			this.pendingEngine = engine;
			this.pendingLocation = location;
			return;
		}

		// The accent color tints both the bearing indicator and the accuracy circle.
		int color = ContextCompat.getColor(requireContext(), R.color.colorAccent);
		LocationComponentOptions options = LocationComponentOptions.builder(requireContext())
		                                                           .gpsDrawable(R.drawable.mapbox_user_puck_icon)
		                                                           .bearingTintColor(color)
		                                                           .accuracyColor(color)
		                                                           .build();

		LocationComponentActivationOptions activationOptions = LocationComponentActivationOptions.builder(
				requireContext(), mapboxMap.getStyle()
		)
		                                                                                         .locationEngine(
				                                                                                         engine)
		                                                                                         .locationComponentOptions(
				                                                                                         options)
		                                                                                         .build();

		LocationComponent locationComponent = mapboxMap.getLocationComponent();
		// Activation needs the loaded style, which the guard above ensures is non-null.
		locationComponent.activateLocationComponent(activationOptions);
		locationComponent.setRenderMode(RenderMode.GPS);
		locationComponent.setLocationComponentEnabled(true);

		// Clearing stops a later onStyleLoaded from activating the same location again.
		this.pendingEngine = null;
		this.pendingLocation = null;

		// Only the first delivered location moves the camera; later calls, including after
		// recreation, leave it where the user put it.
		if (!cameraMoved) {
			mapboxMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
					new LatLng(location.getLatitude(), location.getLongitude()), getZoomLevel()));
			cameraMoved = true;
		}
	}
}
