/*
 * Runs the route-planning map screen. RoutePresenter drives it through the RouteView callbacks,
 * and the fragment draws origin, destination and waypoint markers plus the route line with Mapbox
 * annotation managers, then shows duration and distance. showRoute caches its inputs, because the
 * annotation managers exist only after onStyleLoaded creates them; onStyleLoaded then replays the
 * cached route. User input goes to the presenter: long presses open confirmation dialogs, and
 * field taps pass request codes 1 to 4. onActivityResult sends results back to the presenter by
 * those same codes.
 */
package de.miritra.sks.navigation;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.PlaceholderAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.mapbox.api.directions.v5.models.DirectionsRoute;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.plugins.annotation.Line;
import com.mapbox.mapboxsdk.plugins.annotation.LineManager;
import com.mapbox.mapboxsdk.plugins.annotation.LineOptions;
import com.mapbox.mapboxsdk.plugins.annotation.Symbol;
import com.mapbox.mapboxsdk.plugins.annotation.SymbolManager;
import com.mapbox.mapboxsdk.plugins.annotation.SymbolOptions;
import com.mapbox.mapboxsdk.utils.ColorUtils;

import de.miritra.sks.R;
import de.miritra.sks.location.SimpleLocation;
import de.miritra.sks.map.LocationMapFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves as the presenter's view, as the map-ready callback and as listener for row actions in the
 * waypoint list; the annotation fields below stay null until a style has loaded.
 */
public class RouteFragment extends LocationMapFragment<RoutePresenter> implements RouteView, OnMapReadyCallback,
        MapWaypointItemAdapter.WaypointListener {

    @BindView(R.id.route_origin)
    TextView origin;

    @BindView(R.id.route_destination)
    TextView destination;

    @BindView(R.id.route_calculate)
    Button calculate;

    @BindView(R.id.route_duration)
    TextView duration;

    @BindView(R.id.route_distance)
    TextView distance;

    @BindView(R.id.route_start)
    View start;

    @BindView(R.id.route_progress)
    View progress;

    @BindView(R.id.list_way_points)
    RecyclerView listWayPoints;

    @BindView(R.id.image_add_way_point)
    ImageView image_add_way_point;

    /**
     * Last route handed to showRoute, kept with the three point fields so onStyleLoaded can redraw
     * it once the managers exist.
     */
    private DirectionsRoute route;

    private Symbol destinationMarker;

    /**
     * One symbol per waypoint; replaced by addRouteMarkers and set to null once showRoute deletes
     * the markers.
     */
    private List<Symbol> wayPointMarkers;

    private Symbol originMarker;

    private Line routeLine;

    /**
     * Created in onStyleLoaded and released in onDestroy; while it is null, showRoute only caches
     * its arguments.
     */
    private SymbolManager symbolManager;

    private LineManager lineManager;
    /**
     * Cached copies of showRoute's last arguments, possibly null, that onStyleLoaded uses to
     * decide whether to replay.
     */
    private Point originPoint;
    private Point destinationPoint;
    private List<Waypoint> wayPoints;

    /**
     * Created lazily by showWaypoints; until then the list shows the placeholder adapter set in
     * onViewCreated.
     */
    private MapWaypointItemAdapter wayPointAdapter;

    /**
     * Registers the default marker image once per style (the getImage check prevents adding it
     * twice), then places icon symbols at origin and destination. Waypoints get text-only symbols
     * with no icon. The marker list is always replaced, so a null waypoint list leaves it empty
     * rather than null.
     */
    private void addRouteMarkers(Point origin, Point destination, final List<Waypoint> waypoints) {
        Style style = mapboxMap.getStyle();
        final String imageId = "default_marker";

        if (style.getImage(imageId) == null) {
            Drawable drawable = ContextCompat.getDrawable(requireContext(), R.drawable.mapbox_marker_icon_default);
            style.addImage(imageId, drawable);
        }

        originMarker = symbolManager.create(new SymbolOptions()
                .withGeometry(origin)
                .withIconImage(imageId));
        destinationMarker = symbolManager.create(new SymbolOptions()
                .withGeometry(destination)
                .withIconImage(imageId));
        wayPointMarkers = new ArrayList<>();

        if (waypoints != null) {
            for (final Waypoint wayPoint : waypoints) {
                wayPointMarkers.add(symbolManager.create(new SymbolOptions()
                        .withGeometry(wayPoint.getPoint())
                        .withTextField(getString(R.string.route_waypoint))));
            }
        }
    }

    /**
     * Decodes the encoded polyline with precision 6 (six decimal places per coordinate), draws it
     * as a 5-pixel accent line and fits the camera to it. A null geometry draws nothing and leaves
     * the camera where it is.
     */
    private void drawRoute(DirectionsRoute route) {
        String geometry = route.geometry();

        if (geometry == null) {
            return;
        }

        LineString lineString = LineString.fromPolyline(geometry, 6);
        List<Point> coordinates = lineString.coordinates();
        // The coordinates are copied into LatLng form only because the bounds builder takes
        // LatLng, not Point.
        LatLng[] points = new LatLng[coordinates.size()];

        for (int i = 0; i < coordinates.size(); i++) {
            points[i] = new LatLng(
                    coordinates.get(i).latitude(),
                    coordinates.get(i).longitude());
        }

        routeLine = lineManager.create(new LineOptions()
                .withGeometry(lineString)
                .withLineColor(ColorUtils.colorToRgbaString(ContextCompat.getColor(requireActivity(), R.color.colorAccent)))
                .withLineWidth(5f));

        // The array passed below is ordered left, top, right, bottom, so only the top edge gets
        // the larger inset.
        int padding = getResources().getDimensionPixelSize(R.dimen.large);
        int paddingTop = getResources().getDimensionPixelSize(R.dimen.extra_large);

        LatLngBounds latLngBounds = new LatLngBounds.Builder()
                .includes(Arrays.asList(points))
                .build();
        CameraPosition cameraPosition = mapboxMap.getCameraForLatLngBounds(latLngBounds, new int[] {
                padding, paddingTop, padding, padding});

        // getCameraForLatLngBounds can return null, and in that case the camera stays put.
        if (cameraPosition != null) {
            mapboxMap.setCameraPosition(cameraPosition);
        }
    }

    /**
     * Splits seconds into whole hours and the remaining minutes and drops leftover seconds. For
     * example, 3725 s gives hours 1 and then toMinutes(3725 - 3600 = 125) = 2, so the hours plural
     * string, a space and the minutes plural string are joined. Under 3600 s the hours part is
     * omitted, and under 60 s the result reads as zero minutes.
     */
    private CharSequence formatDuration(long seconds) {
        TimeUnit timeUnit = TimeUnit.SECONDS;
        int hours = (int) timeUnit.toHours(seconds);
        int minutes = (int) timeUnit.toMinutes(seconds - TimeUnit.HOURS.toSeconds(hours));
        SpannableStringBuilder builder = new SpannableStringBuilder();

        if (hours > 0) {
            builder.append(getResources().getQuantityString(R.plurals.hours_short, hours, hours));
            builder.append(" ");
        }

        builder.append(getResources().getQuantityString(R.plurals.minutes_short, minutes, minutes));

        // Apply span to numbers.
        Matcher matcher = Pattern.compile("\\d+").matcher(builder);

        while (matcher.find()) {
            builder.setSpan(
                    new TextAppearanceSpan(getActivity(), R.style.RouteValue_Large),
                    matcher.start(),
                    matcher.end(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        // Apply span to other characters.
        Matcher secondMatcher = Pattern.compile("[^\\d\\s]").matcher(builder);

        while (secondMatcher.find()) {
            builder.setSpan(
                    new TextAppearanceSpan(getActivity(), R.style.RouteValue_Small),
                    secondMatcher.start(),
                    secondMatcher.end(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        return builder;
    }

    @Override
    protected int getMapViewId() {
        return R.id.route_map;
    }

    /**
     * Only UI_MODE_NIGHT_NO counts as day; UI_MODE_NIGHT_UNDEFINED and any other value are treated
     * as night.
     */
    private boolean isNightMode() {
        int nightModeFlags = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;

        switch (nightModeFlags) {
            case Configuration.UI_MODE_NIGHT_NO:
                return false;
            default:
                return true;
        }
    }

    /**
     * Always consumes the long press. With no destination yet, the point is offered as the
     * destination; otherwise it is offered as a waypoint.
     */
    private boolean onMapLongClick(LatLng point) {
        if (getPresenter().getDestination() != null) {
            showAddWayPointDialog(point);
            return true;
        } else {
            showAddDestinationDialog(point);
            return true;
        }
    }

    private void onAddDestinationConfirmed(LatLng point, DialogInterface dialog, int whichButton) {
        dialog.dismiss();
        // The point reaches the presenter only through this confirm path; cancelling the dialog
        // discards it.
        getPresenter().setPendingPoint(point);
    }

    private void onAddWayPointConfirmed(LatLng point, DialogInterface dialog, int whichButton) {
        dialog.dismiss();
        getPresenter().setIntermediatePoint(point);
    }

    private void onOpenSettingsClicked(DialogInterface dialog, int whichButton) {
        // Request code 4 is handled in onActivityResult, which closes navigation when that screen
        // returns with any result code.
        getPresenter().showRouteStep(4);
        dialog.cancel();
    }

    /**
     * The destination is stored under the key onCreate reads back, and is applied only on first
     * creation.
     */
    public static RouteFragment newInstance(SimpleLocation destination) {
        RouteFragment fragment = new RouteFragment();
        Bundle arguments = new Bundle();

        arguments.putParcelable("destination", destination);
        fragment.setArguments(arguments);
        return fragment;
    }

    private void setRouteViewsVisible(boolean visible) {
        // INVISIBLE rather than GONE, so the layout keeps the space of these views while they are
        // hidden.
        int visibility = visible ? View.VISIBLE : View.INVISIBLE;

        duration.setVisibility(visibility);
        distance.setVisibility(visibility);
        start.setVisibility(visibility);
    }

    private void showAddDestinationDialog(LatLng point) {
        View questionDialog = LayoutInflater.from(getActivity()).inflate(
                R.layout.dialog_user_confirmation, null);
        TextView textView = questionDialog.findViewById(R.id.textViewQuestion);

        textView.setText(R.string.question_add_new_destination);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());

        // Not cancelable, so the dialog closes only through its two buttons; the lambda captures
        // the pressed point.
        alertDialogBuilder.setView(questionDialog)
                .setCancelable(false)
                .setNegativeButton(R.string.cancel, (dialog, id) -> dialog.dismiss())
                .setPositiveButton(R.string.accept, (dialog, id) -> onAddDestinationConfirmed(point, dialog, id));

        AlertDialog alertDialog = alertDialogBuilder.create();
        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
    }

    private void showAddWayPointDialog(LatLng point) {
        View questionDialog = LayoutInflater.from(getActivity()).inflate(
                R.layout.dialog_user_confirmation, null);
        TextView textView = questionDialog.findViewById(R.id.textViewQuestion);

        textView.setText(R.string.question_add_new_waypoint);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());

        alertDialogBuilder.setView(questionDialog)
                .setCancelable(false)
                .setNegativeButton(R.string.cancel, (dialog, id) -> dialog.dismiss())
                .setPositiveButton(R.string.accept, (dialog, id) -> onAddWayPointConfirmed(point, dialog, id));

        AlertDialog alertDialog = alertDialogBuilder.create();
        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
    }

    @Override
    public void onWaypointNameSelected(Waypoint wayPoint) {
        // Request code 3 comes back through onActivityResult as updateWaypoint.
        getPresenter().editWaypoint(3, wayPoint);
    }

    @Override
    public void onWaypointRemoved(Waypoint wayPoint) {
        getPresenter().removeWaypoint(wayPoint);
    }

    @Override
    public void requestLocationPermission() {
        View questionDialog = LayoutInflater.from(getActivity()).inflate(
                R.layout.dialog_user_confirmation, null);
        TextView textView = questionDialog.findViewById(R.id.textViewQuestion);

        textView.setText(R.string.location_permission_rationale);
        // Accept simply closes the dialog; only the configure button leads on to the settings
        // flow.
        new AlertDialog.Builder(getContext())
                .setView(questionDialog)
                .setPositiveButton(R.string.accept, null)
                .setNegativeButton(R.string.action_configure, (dialog, id) -> onOpenSettingsClicked(dialog, id))
                .show();
    }

    @Override
    public void setRouteLoading(boolean loading) {
        // Starting to load hides the route details. Finishing only hides the spinner, and the
        // details reappear when showRoute receives a route.
        if (loading) {
            setRouteViewsVisible(false);
        }

        progress.setVisibility(loading ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void showDestinationAddress(String address) {
        destination.setText(address);

        // A null address clears the text but keeps any error that showWaitingForLocation or
        // promptDestination set.
        if (address != null) {
            destination.setError(null);
        }
    }

    @Override
    public void showEmptyWaypoint() {
        View questionDialog = LayoutInflater.from(getActivity()).inflate(
                R.layout.dialog_user_confirmation, null);
        TextView textView = questionDialog.findViewById(R.id.textViewQuestion);

        textView.setText(R.string.warning_empty_field_waypoint);
        new AlertDialog.Builder(getContext())
                .setView(questionDialog)
                .setPositiveButton(R.string.accept, null)
                .show();
    }

    @Override
    public void showGeocodingError() {
        // getView() is null once the fragment's view is destroyed, and then the message is
        // dropped.
        if (getView() != null) {
            Snackbar.make(getView(), R.string.geo_service_error, Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showNetworkError() {
        if (getView() != null) {
            Snackbar.make(getView(), R.string.connection_error, Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showOriginAddress(String address) {
        origin.setText(address);

        if (address != null) {
            origin.setError(null);
        }
    }

    @Override
    public void showOriginUnknown() {
        origin.setText(R.string.my_location);
        origin.setError(null);
    }

    /**
     * Caches all four arguments first, so a call that comes before the style loads is replayed
     * later. It then removes every previous annotation before drawing anything new. Markers need
     * both points, but the line is drawn whenever a route exists.
     */
    @Override
    public void showRoute(Point origin, Point destination, List<Waypoint> waypoints, DirectionsRoute route) {
        this.originPoint = origin;
        this.destinationPoint = destination;
        this.wayPoints = waypoints;
        this.route = route;

        if (mapboxMap == null || symbolManager == null || lineManager == null) {
            return;
        }

        if (originMarker != null) {
            symbolManager.delete(originMarker);
            originMarker = null;
        }

        if (destinationMarker != null) {
            symbolManager.delete(destinationMarker);
            destinationMarker = null;
        }

        // An empty list is left in place; only a non-empty one is deleted and set to null.
        if (wayPointMarkers != null && !wayPointMarkers.isEmpty()) {
            symbolManager.delete(wayPointMarkers);
            wayPointMarkers = null;
        }

        if (routeLine != null) {
            lineManager.delete(routeLine);
            routeLine = null;
        }

        if (route != null) {
            if (origin != null && destination != null) {
                addRouteMarkers(origin, destination, waypoints);
            }

            drawRoute(route);

            Double routeDuration = route.duration();

            if (routeDuration != null) {
                // longValue truncates fractional seconds before formatting.
                duration.setText(formatDuration(routeDuration.longValue()));
            } else {
                duration.setText(null);
            }

            Double routeDistance = route.distance();

            if (routeDistance != null) {
                // Metres to kilometres with one decimal in the device locale: 12345.0 m becomes
                // 12.345 and shows as 12.3 km.
                distance.setText(String.format(Locale.getDefault(), "%.1f km", routeDistance / 1000));
            } else {
                distance.setText(null);
            }

            setRouteViewsVisible(true);
            // The spinner is hidden here as well, so a newly shown route never sits under the
            // loading indicator.
            progress.setVisibility(View.INVISIBLE);
        } else {
            setRouteViewsVisible(false);
        }
    }

    @Override
    public void showRouteError() {
        if (getView() != null) {
            Snackbar.make(getView(), R.string.route_error, Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showRouteUnavailable() {
        if (getView() != null) {
            Snackbar.make(getView(), R.string.error_no_route, Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showWaitingForLocation() {
        // Cleared again by showOriginAddress with a non-null address or by showOriginUnknown.
        origin.setError(getString(R.string.missing_value));
    }

    @Override
    public void showWaypoints(List<Waypoint> result) {
        // result must not be null. An empty list collapses the view with GONE, and a non-empty one
        // wraps its content height.
        if (result.isEmpty()) {
            listWayPoints.setVisibility(View.GONE);
        } else {
            listWayPoints.setVisibility(View.VISIBLE);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) listWayPoints.getLayoutParams();

            layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
            listWayPoints.setLayoutParams(layoutParams);
        }

        // The first non-placeholder call creates the adapter and replaces the placeholder set in
        // onViewCreated. Later calls update its data and attach it again after the view is recreated.
        if (wayPointAdapter == null) {
            wayPointAdapter = new MapWaypointItemAdapter(getContext(), result, this);
            listWayPoints.setAdapter(wayPointAdapter);
        } else {
            wayPointAdapter.setWaypoints(result);

            if (listWayPoints.getAdapter() != wayPointAdapter) {
                listWayPoints.setAdapter(wayPointAdapter);
            }
        }
    }

    @Override
    public void promptDestination() {
        destination.setError(getString(R.string.missing_value));
    }

    /**
     * Request codes 1 to 3 are acted on only with RESULT_OK, which also means data is expected to
     * be present.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            SimpleLocation location = data.getParcelableExtra("location");

            // Request codes: 1 origin, 2 destination, 3 waypoint.
            if (requestCode == 1) {
                getPresenter().setOrigin(location);
            } else if (requestCode == 2) {
                getPresenter().setDestination(location);
            } else if (requestCode == 3) {
                getPresenter().updateWaypoint(location);
            }
        }

        // Returning from the screen opened by the configure action.
        if (requestCode == 4) {
            getPresenter().closeNavigation();
        }
    }

    @OnClick(R.id.image_add_way_point)
    void onAddWayPointClicked() {
        getPresenter().addEmptyWaypoint();
    }

    @OnClick(R.id.route_calculate)
    void onCalculateClicked() {
        getPresenter().prepareRoute();
    }

    @OnClick(R.id.route_destination)
    void onDestinationClicked() {
        // Code 2 comes back as setDestination in onActivityResult.
        getPresenter().startNavigationToDestination(2);
    }

    /**
     * The argument destination is applied only when savedInstanceState is null, so recreation
     * after a configuration change does not reset the destination or start another route
     * calculation.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        if (savedInstanceState == null && getArguments() != null) {
            SimpleLocation location = getArguments().getParcelable("destination");

            if (location != null) {
                getPresenter().setDestination(location);
                getPresenter().prepareRoute();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_route, container, false);
    }

    /**
     * The managers are released with the fragment, not with its view, and only if a style ever
     * loaded.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (symbolManager != null) {
            symbolManager.onDestroy();
        }

        if (lineManager != null) {
            lineManager.onDestroy();
        }
    }

    @Override
    public void onMapReady(@NonNull MapboxMap mapboxMap) {
        super.onMapReady(mapboxMap);
        // Long presses are wired only after the map is ready, so a press before that point does
        // nothing.
        mapboxMap.addOnMapLongClickListener(point -> onMapLongClick(point));
    }

    @OnClick(R.id.route_origin)
    void onOriginClicked() {
        // Code 1 comes back as setOrigin in onActivityResult.
        getPresenter().startNavigationFromOrigin(1);
    }

    @OnClick(R.id.route_start)
    void onStartClicked() {
        getPresenter().startNavigation(isNightMode());
    }

    /**
     * Each style load creates new managers, whose earlier annotations belonged to the old style.
     * The cached route state is then replayed if any part of it was set.
     */
    @Override
    public void onStyleLoaded(@NonNull Style style) {
        super.onStyleLoaded(style);

        symbolManager = new SymbolManager(mapView, mapboxMap, style);
        lineManager = new LineManager(mapView, mapboxMap, style);

        if (route != null || originPoint != null || destinationPoint != null || wayPoints != null) {
            showRoute(originPoint, destinationPoint, wayPoints, route);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mutate() gives this drawable its own state, so the tint does not spread to other users
        // of the same resource.
        Drawable drawable = androidx.core.graphics.drawable.DrawableCompat.wrap(ContextCompat.getDrawable(getActivity(), R.drawable.ic_route)
                .mutate());
        androidx.core.graphics.drawable.DrawableCompat.setTint(drawable, ContextCompat.getColor(getActivity(), R.color.colorAccent));
        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(calculate, drawable, null, null, null);

        Drawable add_wayPoint = androidx.core.graphics.drawable.DrawableCompat.wrap(ContextCompat.getDrawable(getActivity(), R.drawable.ic_add_way_point));
        androidx.core.graphics.drawable.DrawableCompat.setTint(add_wayPoint, ContextCompat.getColor(getActivity(), R.color.add_immediate_stop));
        image_add_way_point.setImageDrawable(add_wayPoint);

        listWayPoints.setHasFixedSize(false);
        LinearLayoutManager mLayoutManagerOld = new LinearLayoutManager(getActivity());
        listWayPoints.setLayoutManager(mLayoutManagerOld);
        // Placeholder adapter until showWaypoints installs the real one.
        listWayPoints.setAdapter(new PlaceholderAdapter());
    }
}
