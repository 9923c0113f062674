/*
 * Cockpit screen that forwards user actions (buttons, map gestures, marker taps, trip dialogs) to
 * the presenter and renders what the presenter pushes back through the CockpitView callbacks.
 * Instrument values go to the InstrumentsAdapter behind the ViewPager, while markers and the trip
 * route go onto the Mapbox map. Map content that arrives before the style has loaded is parked in
 * pendingStations and pendingRoute and drawn by onStyleLoaded. Camera idle events report the
 * visible bounds and zoom, and a user gesture on the map turns off following the current position.
 */
package de.miritra.sks.cockpit;

import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mapbox.geojson.Geometry;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.layers.CircleLayer;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;

import de.miritra.sks.R;
import de.miritra.sks.bluetoothservice.PressureIndicatorState;
import de.miritra.sks.bluetoothservice.PressureStatus;
import de.miritra.sks.location.SimpleLocation;
import de.miritra.sks.map.LocationMapFragment;
import de.miritra.sks.map.MapMarker;
import de.miritra.sks.settings.SettingsStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The cockpit: a map with the rider's position, the points of interest and the recorded route of
 * the current trip, under a bottom sheet with the instrument pages (current, trip, speedometer,
 * Airspy). Trip control, bell, filter and navigation reach the presenter from here.
 */
public class CockpitFragment extends LocationMapFragment<CockpitPresenter>
        implements CockpitView, InstrumentsAdapter.TripActionListener, InstrumentsAdapter.SettingsListener {

    /**
     * Argument key for the initial instrument page; it is read once, in onViewCreated.
     */
    private static final String ARG_PAGE = "instrumentPage";

    /**
     * View references are filled from outside this class; onViewCreated dereferences slant,
     * instruments and layoutBottomSheet, so these must be set by then, while the two arrow views
     * may be null and are checked before use.
     */
    CoordinatorLayout coordinator;
    ImageView slant;
    ImageButton bell;
    Guideline mapGuideHorizontal;
    Guideline mapGuideVertical;
    ViewPager instruments;
    FloatingActionButton filter;
    FloatingActionButton currentPosition;
    ConstraintLayout layoutBottomSheet;
    ImageView cockpitArrowUp;
    ImageView cockpitArrowDown;

    /**
     * Created in onViewCreated; most show methods dereference it, so the presenter must not push
     * values before the view exists.
     */
    private InstrumentsAdapter adapter;
    /**
     * Maps each marker placed on the map to its source item; showStations rebuilds it wholesale
     * and onMarkerClicked searches it.
     */
    private final Map<Marker, MapMarker> shownMarkers = new HashMap<>();
    /**
     * Data that arrived before the map style was ready; non-null means it still has to be drawn,
     * and it is set back to null once drawn.
     */
    private List<MapMarker> pendingStations;
    private List<Point> pendingRoute;

    /**
     * page is the ViewPager index, 0 to 3 for the four instrument pages, and it is applied only on
     * a fresh start.
     */
    public static CockpitFragment newInstance(int page) {
        CockpitFragment fragment = new CockpitFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getMapViewId() {
        return R.id.cockpit_map;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cockpit, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Wrapped so the tint can be applied through DrawableCompat on every API level.
        Drawable slantDrawable = DrawableCompat.wrap(ContextCompat.getDrawable(requireContext(), R.drawable.slant));
        DrawableCompat.setTint(slantDrawable, ContextCompat.getColor(requireContext(), R.color.colorPrimary));
        slant.setImageDrawable(slantDrawable);

        // The fragment passes itself as both the trip-action listener and the settings listener.
        adapter = new InstrumentsAdapter(requireContext(), this, this);
        // All four pages exist after the first layout, so the Airspy page can take its unit.
        instruments.setOffscreenPageLimit(3);
        instruments.setAdapter(adapter);
        // Only on a fresh creation: after a restore the ViewPager brings back its own page, which
        // the argument would otherwise override.
        if (savedInstanceState == null && getArguments() != null) {
            instruments.setCurrentItem(getArguments().getInt(ARG_PAGE, 0));
        }

        BottomSheetBehavior<ConstraintLayout> behavior = BottomSheetBehavior.from(layoutBottomSheet);
        // Keeps the adapter's collapsed mode and the arrows in step with the sheet; intermediate
        // states such as dragging or settling change nothing.
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_EXPANDED) showCollapsed(false);
                else if (newState == BottomSheetBehavior.STATE_COLLAPSED) showCollapsed(true);
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
        // Starts in collapsed mode, since no state callback has fired yet.
        showCollapsed(true);
    }

    /**
     * true shows the up arrow and hides the down arrow, false does the reverse; every call here
     * passes true as the adapter's second argument.
     */
    private void showCollapsed(boolean collapsed) {
        adapter.setCollapsed(collapsed, true);
        if (cockpitArrowUp != null) cockpitArrowUp.setVisibility(collapsed ? View.VISIBLE : View.GONE);
        if (cockpitArrowDown != null) cockpitArrowDown.setVisibility(collapsed ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onMapReady(@NonNull MapboxMap mapboxMap) {
        super.onMapReady(mapboxMap);
        mapboxMap.addOnCameraIdleListener(this::onCameraIdle);
        // Camera moves started by code, such as animateCamera in showLocation, carry a different
        // reason and so keep following on.
        mapboxMap.addOnCameraMoveStartedListener(reason -> {
            // The user moved the map: stop following the current position.
            if (reason == MapboxMap.OnCameraMoveStartedListener.REASON_API_GESTURE) getPresenter().disableCurrentPosition();
        });
        // Returning true consumes the long click, so the map does nothing else with it.
        mapboxMap.addOnMapLongClickListener(point -> {
            getPresenter().setDestination(point);
            return true;
        });
        mapboxMap.setOnMarkerClickListener(this::onMarkerClicked);
    }

    @Override
    public void onStyleLoaded(@NonNull Style style) {
        super.onStyleLoaded(style);
        // Draws what arrived while the style was loading, then reports the region once so markers
        // load without waiting for a camera move.
        if (pendingStations != null) showStations(pendingStations);
        if (pendingRoute != null) showRoute(pendingRoute);
        onCameraIdle();
    }

    /**
     * Hands the visible region and the zoom to the presenter, which loads the markers above zoom 8.
     */
    private void onCameraIdle() {
        // Returns quietly when no map is attached yet.
        if (mapboxMap == null) return;
        LatLngBounds bounds = mapboxMap.getProjection().getVisibleRegion().latLngBounds;
        SimpleLocation southWest = new SimpleLocation(null, bounds.getLatSouth(), bounds.getLonWest());
        SimpleLocation northEast = new SimpleLocation(null, bounds.getLatNorth(), bounds.getLonEast());
        getPresenter().publishLocationUpdate(southWest, northEast, mapboxMap.getCameraPosition().zoom);
    }

    /**
     * Markers sharing one position are handed over together, so the presenter can offer a list.
     */
    private boolean onMarkerClicked(@NonNull Marker marker) {
        MapMarker selected = shownMarkers.get(marker);
        // A marker that is not in shownMarkers returns false, leaving the click to the map's
        // default handling.
        if (selected == null) return false;
        // Example: of three markers, two share one LatLng; clicking one of them yields a list with
        // the clicked marker first and the other second, and the third is left out. Positions are
        // compared with equals, so only exact coordinate matches are grouped.
        List<MapMarker> samePlace = new ArrayList<>();
        samePlace.add(selected);
        for (MapMarker other : shownMarkers.values()) {
            if (other != selected && other.getPosition().equals(selected.getPosition())) samePlace.add(other);
        }
        getPresenter().onMarkerSelected(selected.type(), selected.getId(), samePlace);
        return true;
    }

    void onBellClicked() {
        getPresenter().updateRecorder();
    }

    void onFilterMapItems() {
        getPresenter().openSettings();
    }

    void onFindCurrentPositionButtonClicked() {
        getPresenter().enableCurrentPosition();
    }

    void onNavigationClicked() {
        getPresenter().toggleConnection();
    }

    @Override
    public void onSettingsRequested() {
        getPresenter().refreshMapView();
    }

    /**
     * START and CONTINUE (re)start recording; while recording, the rider chooses pause, finish
     * (with a name) or discard.
     */
    @Override
    public void onTripActionRequested(TripMetrics.TripControlState action) {
        // Any action other than PAUSE_STOP goes straight to continueTrip; PAUSE_STOP opens a
        // chooser with three items.
        if (action != TripMetrics.TripControlState.PAUSE_STOP) {
            getPresenter().continueTrip();
            return;
        }
        String[] choices = {getString(R.string.trip_break), getString(R.string.cockpit_trip_finish), getString(R.string.cockpit_trip_discard)};
        new AlertDialog.Builder(requireContext())
                .setItems(choices, (dialog, which) -> {
                    // which indexes choices: 0 pauses, 1 asks for a name before finishing, and 2
                    // (or any other value) discards.
                    if (which == 0) getPresenter().pauseTrip();
                    else if (which == 1) askTripName();
                    else getPresenter().discardTrip();
                })
                .show();
    }

    private void askTripName() {
        // OK sends the text as typed, possibly empty, and showInvalidTrip reopens this dialog when
        // the presenter refuses the name; Cancel closes the dialog without ending the trip.
        EditText name = new EditText(requireContext());
        name.setHint(R.string.cockpit_trip_name_hint);
        new AlertDialog.Builder(requireContext())
                .setTitle(R.string.cockpit_trip_finish)
                .setView(name)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> getPresenter().endTrip(name.getText().toString()))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    @Override
    public void showDistance(SettingsStore.LengthUnit unit, double traveled) {
        adapter.setDistance(unit, traveled);
    }

    @Override
    public void showAverageSpeed(SettingsStore.LengthUnit unit, double average) {
        adapter.setAverageSpeed(unit, average);
    }

    @Override
    public void showElapsedTime(int seconds) {
        adapter.setDuration(seconds);
    }

    @Override
    public void showSpeed(SettingsStore.LengthUnit unit, float speed) {
        // The same speed feeds both the current page and the speedometer page.
        adapter.setSpeed(unit, speed);
        adapter.setSpeedometerSpeed(unit, speed);
    }

    /**
     * The front sensor is disconnected.
     */
    @Override
    public void clearDestination() {
        adapter.resetFrontPressure();
    }

    /**
     * The rear sensor is disconnected.
     */
    @Override
    public void showConnecting() {
        adapter.resetRearPressure();
    }

    @Override
    public void clearAddress() {
        Toast.makeText(requireContext(), R.string.cockpit_no_address, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showStations(List<MapMarker> markers) {
        // Before the style has loaded, the markers are only kept and onStyleLoaded calls back in;
        // a later call in that window replaces the earlier list.
        if (mapboxMap == null || mapboxMap.getStyle() == null) {
            pendingStations = markers;
            return;
        }
        pendingStations = null;
        // Every call replaces all markers, so an empty list leaves the map without markers.
        for (Marker marker : shownMarkers.keySet()) mapboxMap.removeMarker(marker);
        shownMarkers.clear();
        for (MapMarker item : markers) {
            Marker marker = mapboxMap.addMarker(new MarkerOptions().position(item.getPosition()).title(item.getTitle()));
            shownMarkers.put(marker, item);
        }
    }

    @Override
    public void showCurrentTrip(SettingsStore.PressureUnit unit, float temperature, double pressure, double humidity) {
        // The adapter shows the pressure; the temperature value sets its battery icon.
        adapter.updateFrontPressure(unit, (float) pressure, temperature, humidity);
    }

    @Override
    public void showTripControl(TripMetrics.TripControlState control) {
        adapter.setTripAction(control);
    }

    @Override
    public void showLocation(Location location) {
        if (mapboxMap == null) return;
        // Only recenters the map; the zoom stays as it is.
        mapboxMap.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
    }

    @Override
    public void showInvalidTrip() {
        Toast.makeText(requireContext(), R.string.cockpit_trip_name_missing, Toast.LENGTH_SHORT).show();
        // Reopens the name dialog so the rider can try again.
        askTripName();
    }

    @Override
    public void showAltitude(SettingsStore.LengthUnit unit, double altitude) {
        adapter.setAltitude(unit, altitude);
    }

    @Override
    public void showPendingTrip(SettingsStore.PressureUnit unit, float temperature, double pressure, double humidity) {
        adapter.updateRearPressure(unit, (float) pressure, temperature, humidity);
    }

    /**
     * Accepting asks for the location permission again.
     */
    @Override
    public void showLocationRequired() {
        new AlertDialog.Builder(requireContext())
                .setMessage(R.string.cockpit_location_required)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> getPresenter().stopSensors())
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    @Override
    public void showBluetoothState(PressureIndicatorState.Indicator state) {
        adapter.setBikeImage(state);
    }

    @Override
    public void showBluetoothStatus(SettingsStore.TemperatureUnit unit, Integer left, Integer right) {
        adapter.updateTemperature(unit, left, right);
    }

    @Override
    public void showBluetoothError(PressureStatus.PressureCode msg) {
        new AlertDialog.Builder(requireContext())
                .setTitle(R.string.cockpit_pressure_alert)
                .setMessage(getString(R.string.cockpit_pressure_alert_code, msg.name()))
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * Draws the recorded route of the current trip; a single point is drawn as a circle.
     */
    @Override
    public void showRoute(List<Point> waypoints) {
        if (mapboxMap == null || mapboxMap.getStyle() == null) {
            pendingRoute = waypoints;
            return;
        }
        pendingRoute = null;
        Style style = mapboxMap.getStyle();
        // The layer goes first because a source still used by a layer cannot be removed; both
        // calls do nothing harmful when no route was drawn yet.
        style.removeLayer("tripLayer");
        style.removeSource("tripSource");
        // An empty list only clears the old route.
        if (waypoints.isEmpty()) return;
        int color = ContextCompat.getColor(requireContext(), R.color.colorAccent);
        // Example: one waypoint becomes a Point drawn by a CircleLayer, while two or more become a
        // LineString drawn by a LineLayer of width 6, both in the accent color.
        Geometry geometry = waypoints.size() > 1 ? LineString.fromLngLats(waypoints) : waypoints.get(0);
        style.addSource(new GeoJsonSource("tripSource", geometry));
        style.addLayer(waypoints.size() > 1
                ? new LineLayer("tripLayer", "tripSource").withProperties(PropertyFactory.lineColor(color), PropertyFactory.lineWidth(6f))
                : new CircleLayer("tripLayer", "tripSource").withProperties(PropertyFactory.circleColor(color)));
    }

    @Override
    public void showTripId(UUID tripId) {
        getPresenter().showTrip(tripId);
    }

    @Override
    public void showProfileName(String name) {
        adapter.setProfileName(name);
    }

    @Override
    public void showProfile(SettingsStore.PressureUnit unit) {
        // Posted to the pager's queue so it runs after the pending layout, when all pages exist
        // (see the offscreen page limit in onViewCreated).
        instruments.post(() -> adapter.setPressureUnit(unit));
    }

    @Override
    public void showStatistics(Float frontPressure, Float rearPressure, SettingsStore.PressureUnit unit) {
        adapter.updateDesiredPressure(frontPressure, rearPressure, unit);
    }

    /**
     * Markers at one place: the chosen one opens its detail.
     */
    @Override
    public void showMarkers(List<MapMarker> markers) {
        // Titles keep the order of markers, so the dialog's which indexes markers directly.
        String[] titles = new String[markers.size()];
        for (int i = 0; i < titles.length; i++) titles[i] = markers.get(i).getTitle();
        new AlertDialog.Builder(requireContext())
                .setItems(titles, (dialog, which) -> {
                    MapMarker chosen = markers.get(which);
                    // Passes null in place of the same-place list, unlike onMarkerClicked.
                    getPresenter().onMarkerSelected(chosen.type(), chosen.getId(), null);
                })
                .show();
    }
}
