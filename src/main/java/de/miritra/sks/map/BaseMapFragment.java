/*
 * Hosts a Mapbox MapView inside a presenter-backed fragment and forwards each fragment lifecycle
 * callback to that view, as MapView requires. onViewCreated looks the view up by the id a subclass
 * supplies and requests the map asynchronously. onMapReady stores the map and requests a style,
 * and onStyleLoaded then sets map labels to the device language. mapboxMap stays null until
 * onMapReady runs, so subclasses must check it before use.
 */
package de.miritra.sks.map;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.plugins.localization.LocalizationPlugin;

import de.miritra.sks.R;

import ui.presenter.PresenterFragment;

import l.b.b;

public abstract class BaseMapFragment<P extends b> extends PresenterFragment<P>
		implements OnMapReadyCallback, Style.OnStyleLoaded {
	protected MapboxMap mapboxMap;
	protected MapView mapView;

	/**
	 * Subclasses return the id of the MapView in their layout; if the id is not in the inflated
	 * view, mapView is null and onViewCreated throws.
	 */
	protected abstract int getMapViewId();

	@Override
	public void onDestroyView() {
		// mapView is assigned in onViewCreated, so every forwarding method here assumes the view
		// was created first.
		mapView.onDestroy();
		super.onDestroyView();
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		mapView.onLowMemory();
	}

	@Override
	public void onMapReady(@NonNull MapboxMap mapboxMap) {
		this.mapboxMap = mapboxMap;
		// Passing this as the callback makes onStyleLoaded run once the style is ready.
		mapboxMap.setStyle("mapbox://styles/mapbox/outdoors-v11", this);
		mapboxMap.getUiSettings().setAttributionTintColor(ContextCompat.getColor(requireActivity(), R.color.colorAccent));
	}

	@Override
	public void onPause() {
		super.onPause();
		mapView.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		mapView.onResume();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}

	@Override
	public void onStart() {
		super.onStart();
		mapView.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
		mapView.onStop();
	}

	@Override
	public void onStyleLoaded(@NonNull Style style) {
		// Localization needs the loaded style, which is why it runs here rather than in
		// onMapReady.
		LocalizationPlugin localizationPlugin = new LocalizationPlugin(mapView, mapboxMap, style);
		localizationPlugin.matchMapLanguageWithDeviceDefault();
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		mapView = view.findViewById(getMapViewId());
		// The MapView gets the saved state before getMapAsync so it can restore its own state
		// first.
		mapView.onCreate(savedInstanceState);
		mapView.getMapAsync(this);
	}
}
