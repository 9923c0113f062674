/*
 * Runs the route screen and the location picker as separate Robolectric activities and passes the
 * picker's start intent and result between them by hand. The first test fills the origin, one
 * waypoint and the destination, then calculates, and checks that a fresh empty waypoint's picker
 * lists only the stored destination and waypoint and returns the one tapped. The second test
 * starts a local Mapbox server, types a search query into the picker, and checks that the chosen
 * place's label ends up in the waypoint field. Both tests first replace the presenter's location
 * client with one that emits a fixed position.
 */
package de.miritra.sks.navigation;

import static de.miritra.sks.Screens.await;
import static de.miritra.sks.Screens.click;
import static de.miritra.sks.Screens.startMapbox;
import static de.miritra.sks.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import de.miritra.sks.R;
import de.miritra.sks.location.SimpleLocation;

import io.reactivex.Observable;

import java.lang.reflect.Field;
import java.util.Arrays;

import mapbox.MapboxServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import pl.charmas.android.reactivelocation2.ReactiveLocationProvider;

/** A requested route stores its destination and named waypoints; the destination picker lists them and returns the one chosen. */
@RunWith(RobolectricTestRunner.class)
public class LastDestinationsPickerTest {
    @Test
    public void requestedRouteFillsTheHistoryThePickerOffersAndReturns() throws Exception {
        // The controller is kept so the route screen can be paused and stopped while the picker
        // runs, and restarted afterwards.
        ActivityController<RouteActivity> routeScreen = Robolectric.buildActivity(RouteActivity.class).setup();
        Activity route = routeScreen.get();
        gpsAt(route, 48.77, 9.17);
        // The origin picker uses request code 1, waypoints use 3 and the destination uses 2.
        // pick() asserts each code.
        pick(route, R.id.route_origin, 1, new SimpleLocation("Hauptbahnhof", 48.784, 9.182));
        click(route, R.id.image_add_way_point);
        RecyclerView waypoints = route.findViewById(R.id.list_way_points);
        await(() -> waypoints.findViewHolderForAdapterPosition(0) != null);
        pick(waypoints.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.route_way_point), route, 3,
                new SimpleLocation("Marktplatz", 48.775, 9.177));
        pick(route, R.id.route_destination, 2, new SimpleLocation("Schlossplatz", 48.7784, 9.18));
        // Calculating is the step that stores the destination and the named waypoint in the
        // history the picker reads.
        click(route, R.id.route_calculate);

        // A new, still empty waypoint opens the picker with no query: it offers the last destinations.
        click(route, R.id.image_add_way_point);
        await(() -> waypoints.findViewHolderForAdapterPosition(1) != null);
        waypoints.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.route_way_point).performClick();
        ShadowLooper.idleMainLooper();
        // Each earlier pick() already took its own started intent from the shadow, so the next one
        // here is the new waypoint's picker.
        ShadowActivity.IntentForResult picker = shadowOf(route).getNextStartedActivityForResult();
        assertEquals(3, picker.requestCode);
        // Pausing and stopping the route screen matches the lifecycle it would go through while
        // the picker covers it.
        routeScreen.pause().stop();
        // The picker is started from the intent the route screen built, so it receives the same
        // extras.
        Activity location = Robolectric.buildActivity(LocationActivity.class, picker.intent).setup().get();
        await(() -> texts(location).containsAll(Arrays.asList("Schlossplatz", "Marktplatz")));
        RecyclerView rows = location.findViewById(R.id.location_suggestions);
        // Only two rows appear, so the origin Hauptbahnhof is not offered, and the destination
        // comes before the waypoint.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("Schlossplatz", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(android.R.id.text1)).getText().toString());

        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowLooper.idleMainLooper();
        // Tapping a row sets the result and finishes the picker. Waiting for isFinishing makes
        // sure the result is in place before it is read.
        await(location::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(location).getResultCode());
        // The result uses the same "location" extra key that pick() uses to hand places to the
        // route screen.
        SimpleLocation chosen = shadowOf(location).getResultIntent().getParcelableExtra("location");
        assertEquals("Marktplatz", chosen.getName());
        assertEquals(48.775, chosen.getLatitude(), 1e-9);
    }

    /** With the Mapbox stand-in: a waypoint's picker searches a place by name, lists it, and picking it names the waypoint. */
    @Test
    public void searchedPlaceFillsTheWaypoint() throws Exception {
        // The server is stopped only at the very end, so a failed assertion leaves it running.
        MapboxServer mapbox = startMapbox();
        ActivityController<RouteActivity> routeScreen = Robolectric.buildActivity(RouteActivity.class).setup();
        Activity route = routeScreen.get();
        gpsAt(route, 48.77, 9.17);
        click(route, R.id.image_add_way_point);
        RecyclerView waypoints = route.findViewById(R.id.list_way_points);
        await(() -> waypoints.findViewHolderForAdapterPosition(0) != null);
        TextView waypoint = waypoints.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.route_way_point);
        waypoint.performClick();
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult picker = shadowOf(route).getNextStartedActivityForResult();
        assertEquals(3, picker.requestCode);
        routeScreen.pause().stop();
        Activity location = Robolectric.buildActivity(LocationActivity.class, picker.intent).setup().get();
        // The search view is looked up by walking the window's view tree, because the test has no
        // id for it.
        await(() -> searchView(location.getWindow().getDecorView()) != null);
        // Passing false sets the query text without submitting it. The listing that follows comes
        // from the query text alone.
        searchView(location.getWindow().getDecorView()).setQuery("Schlossplatz Stuttgart", false);
        // The label joins the place name with its address, so it differs from the query typed.
        String place = "Schlossplatz, Schlossplatz, 70173 Stuttgart";
        await(() -> texts(location).contains(place));
        RecyclerView rows = location.findViewById(R.id.location_suggestions);
        assertEquals(1, rows.getAdapter().getItemCount());

        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        await(location::isFinishing);
        // Robolectric does not deliver the picker's result to the route screen, so it is handed
        // over here with the picker's own code and intent.
        shadowOf(route).receiveResult(picker.intent, shadowOf(location).getResultCode(), shadowOf(location).getResultIntent());
        // The route screen is restarted and resumed so it runs its normal return path before the
        // waypoint text is checked.
        routeScreen.restart().resume();
        await(() -> place.equals(((TextView) waypoints.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.route_way_point)).getText().toString()));
        mapbox.stop();
    }

    /**
     * Depth-first search in child order that returns the first SearchView found, or null. The loop
     * condition checks for ViewGroup on every pass, so leaf views skip the loop.
     */
    private static SearchView searchView(View view) {
        if (view instanceof SearchView) {
            return (SearchView) view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            SearchView found = searchView(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Clicks the field, checks the picker is asked for with the request code and hands back the place. */
    private static void pick(Activity route, int field, int requestCode, SimpleLocation place) {
        pick(route.findViewById(field), route, requestCode, place);
    }

    /**
     * Clicks the field, checks that it starts LocationActivity with the expected request code, and
     * answers with RESULT_OK and the place under "location". It returns once the place's name
     * shows anywhere on the route screen.
     */
    private static void pick(View field, Activity route, int requestCode, SimpleLocation place) {
        field.performClick();
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult pick = shadowOf(route).getNextStartedActivityForResult();
        assertEquals(LocationActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals(requestCode, pick.requestCode);
        shadowOf(route).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("location", place));
        await(() -> texts(route).contains(place.getName()));
    }

    /** Google Play location services can't connect under Robolectric: the app's location source gets a stand-in fix. */
    private static void gpsAt(Activity route, double latitude, double longitude) throws Exception {
        // Takes the first fragment as the RouteFragment and reads the presenter's private
        // locationSource2 field by reflection. getDeclaredField only finds a field declared on
        // that exact class, so a field inherited from a superclass would throw
        // NoSuchFieldException.
        Object presenter = ((RouteFragment) ((FragmentActivity) route).getSupportFragmentManager().getFragments().get(0)).getPresenter();
        Field source = RoutePresenter.class.getDeclaredField("locationSource2");
        source.setAccessible(true);
        Object locationSource = source.get(presenter);
        Field client = locationSource.getClass().getDeclaredField("rxLocationClient");
        client.setAccessible(true);
        Location fix = new Location("gps");
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        // The anonymous ReactiveLocationProvider overrides only getLastKnownLocation, which emits
        // the one fix.
        client.set(locationSource, new ReactiveLocationProvider(route) {
            @Override
            public Observable<Location> getLastKnownLocation() {
                return Observable.just(fix);
            }
        });
        // Checks the runtime type of the location source whose field was just replaced.
        assertTrue(locationSource.getClass().getSimpleName().equals("DefaultLocationSource"));
    }
}
