/*
 * Shows one trip on a map with its date and a pager of stats, and asks for confirmation before
 * deleting it. The presenter receives the trip id on first creation and pushes data back through
 * showTrip and showRoute. A route that arrives before the map style is ready is kept and drawn
 * once the style loads. The camera fits the route until the user pans by gesture, and that flag
 * survives recreation through the saved state.
 */
package de.miritra.sks.trip;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.mapbox.geojson.Geometry;
import com.mapbox.geojson.LineString;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.layers.CircleLayer;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;

import de.miritra.sks.R;
import de.miritra.sks.map.BaseMapFragment;
import de.miritra.sks.settings.SettingsStore;

import java.util.List;
import java.util.UUID;

public class TripDetailFragment extends BaseMapFragment<TripDetailPresenter> implements TripDetailView {
    @BindView(R.id.trip_date)
    TextView date;
    @BindView(R.id.trip_slant)
    ImageView slant;
    @BindView(R.id.trip_details)
    ViewPager details;

    /**
     * Set in onCreateView and used by showTrip, so showTrip must not run before the view exists.
     */
    private java.text.DateFormat dateFormat;
    /**
     * Created in onViewCreated; showTrip writes the duration, distance, ascent and speed into it.
     */
    private TripDetailPagerAdapter pagerAdapter;
    /**
     * Last route received while the map or its style was not ready; onStyleLoaded replays it.
     */
    private List<com.mapbox.geojson.Point> pendingRoute;
    /**
     * Set when the user moves the camera by gesture and restored across recreation. Once it turns true,
     * auto-fitting stops for the life of this screen.
     */
    private boolean cameraMoved = false;

    private void onCameraMoved() {
        cameraMoved = true;
    }

    /**
     * Confirming calls confirmDelete on the presenter. Cancelling calls onLoadingCleared.
     */
    private void onRemoveConfirmed(DialogInterface dialog, int it) {
        getPresenter().confirmDelete();
    }

    /**
     * Cancel clears the presenter's loading state without deleting anything.
     */
    private void onRemoveCancelled(DialogInterface dialog, int it) {
        ((TripDetailPresenter)getPresenter()).onLoadingCleared();
    }

    public static TripDetailFragment newInstance(UUID id) {
        TripDetailFragment fragment = new TripDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onTripDeleted() {
        // Only asks for confirmation; deletion happens when the positive button calls
        // confirmDelete on the presenter.
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setMessage(R.string.trip_remove_confirmation);
        builder.setPositiveButton(R.string.remove, (dialog, it) -> onRemoveConfirmed(dialog, it));
        builder.setNegativeButton(android.R.string.cancel, (dialog, it) -> onRemoveCancelled(dialog, it));
        builder.show();
    }

    @Override
    protected int getMapViewId() {
        return R.id.trip_map;
    }

    @Override
    public void showRoute(List<com.mapbox.geojson.Point> routePoints) {
        // Before the map or its style exists nothing can be drawn, so the points are stored and
        // drawn later from onStyleLoaded.
        if (mapboxMap == null || mapboxMap.getStyle() == null) {
            pendingRoute = routePoints;
            return;
        }

        Style style = mapboxMap.getStyle();
        // The layer is removed before its source because Mapbox will not remove a source that a
        // layer still uses. This also clears any earlier route before redrawing.
        style.removeLayer("routeLayer");
        style.removeSource("routeSource");

        // An empty route leaves the map cleared and the camera where it was.
        if (routePoints.size() == 0) {
            return;
        }

        int color = ContextCompat.getColor(requireContext(), R.color.colorAccent);
        Geometry geometry;
        // A line needs at least two points, so a single point becomes a Point geometry drawn by a
        // CircleLayer instead of a 6-pixel LineLayer.
        if (routePoints.size() > 1) {
            geometry = LineString.fromLngLats(routePoints);
        } else {
            geometry = routePoints.get(0);
        }
        style.addSource(new GeoJsonSource("routeSource", geometry));
        style.addLayer(routePoints.size() > 1
                ? new LineLayer("routeLayer", "routeSource")
                .withProperties(PropertyFactory.lineColor(color), PropertyFactory.lineWidth(6f))
                : new CircleLayer("routeLayer", "routeSource").withProperties(PropertyFactory.circleColor(color)));
        // if the user has moved the camera, we don't do anything else
        if (cameraMoved) {
            return;
        }

        // Mapbox padding runs left, top, right, bottom. The slant's extra space goes to the bottom
        // in portrait and to the left in landscape. For example, padding 32 px with a slant 120 px
        // high in portrait gives 32, 32, 32, 152.
        int padding = getResources().getDimensionPixelSize(R.dimen.large);
        int portraitPadding = padding;
        int landscapePadding = padding;
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
            portraitPadding += slant.getHeight();
        else
            landscapePadding += slant.getWidth();
        CameraPosition position = mapboxMap.getCameraForGeometry(geometry, new int[]{landscapePadding, padding, padding, portraitPadding});
        // getCameraForGeometry can return null, in which case the camera stays where it is.
        if (position != null) {
            // Zoom is capped at 18 around the computed target, so a computed zoom of 20 is shown
            // at 18.
            if (position.zoom > 18) {
                mapboxMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position.target, 18));
            } else {
                mapboxMap.setCameraPosition(position);
            }
        }
    }

    @Override
    public void showTrip(Trip trip, SettingsStore.LengthUnit units) {
        requireActivity().setTitle(trip.getName());
        date.setText(dateFormat.format(trip.getStart()));
        pagerAdapter.setDuration(trip.getDuration());
        pagerAdapter.setDistance(trip.getDistance(), units);
        pagerAdapter.setAscent(trip.getAscent(), units);
        pagerAdapter.setAverageSpeed(trip.getAverageSpeed(), units);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // The id is handed to the presenter only on first creation. On recreation only the camera
        // flag is restored from the saved state.
        if (savedInstanceState == null) {
            ((TripDetailPresenter)getPresenter()).setEntityId((UUID) getArguments().getSerializable("id"));
        } else {
            cameraMoved = savedInstanceState.getBoolean("cameraMoved");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_trip_detail, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dateFormat = android.text.format.DateFormat.getDateFormat(getContext());
        return inflater.inflate(R.layout.fragment_trip_detail, container, false);
    }

    @Override
    public void onMapReady(MapboxMap mapboxMap) {
        super.onMapReady(mapboxMap);
        // Only user gestures set the flag, so the camera changes made by showRoute itself do not
        // stop auto-fitting.
        mapboxMap.addOnCameraMoveStartedListener(reason -> {
            if (reason == MapboxMap.OnCameraMoveStartedListener.REASON_API_GESTURE)
                onCameraMoved();
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_remove) {
            ((TripDetailPresenter)getPresenter()).onTripDeleted();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate when the fragment is recreated.
        outState.putBoolean("cameraMoved", cameraMoved);
    }

    @Override
    public void onStyleLoaded(Style style) {
        super.onStyleLoaded(style);

        // Draws a route that arrived before the style was ready.
        if (pendingRoute != null)
            showRoute(pendingRoute);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The slant image is tinted with the primary color. The drawable is wrapped so that
        // DrawableCompat.setTint works across platform versions.
        Drawable slantDrawable = DrawableCompat.wrap(ContextCompat.getDrawable(getActivity(), R.drawable.slant));
        DrawableCompat.setTint(slantDrawable, ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        slant.setImageDrawable(slantDrawable);

        pagerAdapter = new TripDetailPagerAdapter();
        details.setAdapter(pagerAdapter);
    }
}
