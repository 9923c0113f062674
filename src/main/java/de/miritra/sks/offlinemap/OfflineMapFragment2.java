/*
 * Shows one stored offline region as a filled rectangle on a map. newInstance puts the region id
 * into the arguments, onCreate hands it to the presenter, and the presenter delivers the region to
 * showRegion. showRegion remembers the region and draws it only once the map, its style and a
 * FillManager exist; otherwise onStyleLoaded draws it later. On map readiness the logo and
 * attribution are placed by screen orientation, and the FillManager is rebuilt on each style load
 * and released when the view is destroyed.
 */
package de.miritra.sks.offlinemap;

import android.content.res.Configuration;
import android.location.Location;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.mapbox.android.core.location.LocationEngine;
import com.mapbox.mapboxsdk.Mapbox;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.maps.UiSettings;
import com.mapbox.mapboxsdk.offline.OfflineRegion;
import com.mapbox.mapboxsdk.plugins.annotation.FillManager;
import com.mapbox.mapboxsdk.plugins.annotation.FillOptions;
import com.mapbox.mapboxsdk.utils.ColorUtils;

import de.miritra.sks.R;
import de.miritra.sks.map.LocationMapFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OfflineMapFragment2 extends LocationMapFragment<OfflineMapPresenter> implements OfflineMapView, OnMapReadyCallback {

  private OfflineRegion offlineRegion;
  private FillManager fillManager;

  /**
   * The id is stored under "map_id", the key onCreate reads back.
   */
  public static OfflineMapFragment2 newInstance(long id) {
    OfflineMapFragment2 fragment = new OfflineMapFragment2();
    Bundle args = new Bundle();
    args.putLong("map_id", id);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected int getMapViewId() {
    return R.id.offline_map;
  }

  @Override
  public void showError() {
    // Uses the application context held by Mapbox, not the fragment's.
    Toast.makeText(Mapbox.getApplicationContext(), R.string.error_generating_offline_map, Toast.LENGTH_LONG).show();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without arguments the presenter keeps whatever mapId it already holds, for example one
    // restored from saved state.
    if (getArguments() != null) {
      long offlineRegionId = getArguments().getLong("map_id");
      getPresenter().setMapId(offlineRegionId);
    }
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_map_area, container, false);
  }

  @Override
  public void onMapReady(@NonNull MapboxMap mapboxMap) {
    super.onMapReady(mapboxMap);
    // Make sure that we have proper UI settings
    UiSettings uiSettings = mapboxMap.getUiSettings();
    // The larger side margin goes to whichever side the attribution sits on. For example, right 12
    // and left 4 give 12.
    int leftAndRightMargin = Math.max(uiSettings.getAttributionMarginRight(), uiSettings.getAttributionMarginLeft());
    int marginTop = uiSettings.getAttributionMarginTop();

    int orientation = getResources().getConfiguration().orientation;
    // Margins are given as left, top, right, bottom. The side margin is applied on the left in
    // portrait, where the logo sits top-start, and on the right in landscape, where it sits
    // bottom-end.
    if (orientation == Configuration.ORIENTATION_PORTRAIT) {
      uiSettings.setAttributionGravity(Gravity.TOP | Gravity.START);
      uiSettings.setLogoGravity(Gravity.TOP | Gravity.START);
      uiSettings.setAttributionMargins(leftAndRightMargin, marginTop, marginTop, marginTop);
    } else {
      uiSettings.setAttributionGravity(Gravity.BOTTOM | Gravity.END);
      uiSettings.setLogoGravity(Gravity.BOTTOM | Gravity.END);
      uiSettings.setAttributionMargins(marginTop, marginTop, leftAndRightMargin, marginTop);
    }
  }

  @Override
  public void onStyleLoaded(@NonNull final Style style) {
    super.onStyleLoaded(style);
    // The manager built for the previous style is destroyed first, so only one manager exists at a
    // time.
    if (fillManager != null) {
      fillManager.onDestroy();
    }
    fillManager = new FillManager(mapView, mapboxMap, style);
    // Draws a region that arrived before the style had finished loading.
    if (offlineRegion != null) {
      showRegion(offlineRegion);
    }
  }

  @Override
  public void showRegion(OfflineRegion offlineRegion1) {
    // Stored before the readiness check so an early region is not lost and onStyleLoaded can draw
    // it.
    offlineRegion = offlineRegion1;
    if (mapboxMap != null && mapboxMap.getStyle() != null && fillManager != null) {
      LatLngBounds offlineRegionBounds = offlineRegion1.getDefinition().getBounds();
      // A single outer ring with no holes. The fill color comes from the offline_layer_area
      // resource and is converted to an RGBA string.
      FillOptions fillOptions = new FillOptions()
          .withLatLngs(Collections.singletonList(toLatLngs(offlineRegion1)))
          .withFillColor(ColorUtils.colorToRgbaString(ContextCompat.getColor(Mapbox.getApplicationContext(), R.color.offline_layer_area)));
      fillManager.create(fillOptions);
      // Fits the camera to the region bounds with 20 pixels of padding on every side.
      mapboxMap.moveCamera(CameraUpdateFactory.newLatLngBounds(offlineRegionBounds, 20, 20, 20, 20));
    }
  }

  // Closed outline of the region bounds, starting and ending at the north-west corner
  private List<LatLng> toLatLngs(OfflineRegion offlineRegion) {
    // Five points: NW, NE, SE, SW and NW again. The repeated first point closes the ring.
    List<LatLng> points = new ArrayList<>();
    points.add(new LatLng(
        offlineRegion.getDefinition().getBounds().getNorthWest().getLatitude(),
        offlineRegion.getDefinition().getBounds().getNorthWest().getLongitude())
    );
    points.add(new LatLng(
        offlineRegion.getDefinition().getBounds().getNorthEast().getLatitude(),
        offlineRegion.getDefinition().getBounds().getNorthEast().getLongitude())
    );
    points.add(new LatLng(
        offlineRegion.getDefinition().getBounds().getSouthEast().getLatitude(),
        offlineRegion.getDefinition().getBounds().getSouthEast().getLongitude())
    );
    points.add(new LatLng(
        offlineRegion.getDefinition().getBounds().getSouthWest().getLatitude(),
        offlineRegion.getDefinition().getBounds().getSouthWest().getLongitude())
    );
    points.add(new LatLng(
        offlineRegion.getDefinition().getBounds().getNorthWest().getLatitude(),
        offlineRegion.getDefinition().getBounds().getNorthWest().getLongitude())
    );
    return points;
  }

  @Override
  public void onDestroyView() {
    // Cleared after destroying so a later style load does not destroy the same manager twice.
    if (fillManager != null) {
      fillManager.onDestroy();
      fillManager = null;
    }
    super.onDestroyView();
  }

  @Override
  public void activateLocation(@NonNull LocationEngine locationEngine, @Nullable Location initial) {
    // Only delegates to the base class.
    super.activateLocation(locationEngine, initial);
  }

}
