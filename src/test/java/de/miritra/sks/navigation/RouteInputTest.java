/*
 * Exercises the route form's checks and its route result under Robolectric. The first test adds a
 * waypoint, is warned when it tries to add a second one while the first is still empty, picks an
 * origin, and gets an error on the empty destination. The second test starts a local Mapbox
 * server, feeds a GPS fix, fills the origin, two waypoints and the destination through the picker,
 * and compares the displayed distance and duration with the straight-line legs. It then taps start
 * and checks that a MapboxNavigationActivity intent is sent. Picker results are passed back to the
 * route screen by hand through the activity shadow.
 */
package de.miritra.sks.navigation;

import static de.miritra.sks.Screens.await;
import static de.miritra.sks.Screens.click;
import static de.miritra.sks.Screens.startMapbox;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.services.android.navigation.ui.v5.MapboxNavigationActivity;
import com.mapbox.turf.TurfMeasurement;

import de.miritra.sks.R;
import de.miritra.sks.Screens;
import de.miritra.sks.location.SimpleLocation;
import de.miritra.sks.trip.TripReportServiceTest;

import io.reactivex.subjects.PublishSubject;

import java.util.Locale;

import mapbox.MapboxServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The route form's input checks: one empty waypoint at a time, the origin picked, a missing destination. */
@RunWith(RobolectricTestRunner.class)
public class RouteInputTest {
    @Test
    public void emptyWaypointOnceThenPickedOriginThenMissingDestination() {
        Activity route = Robolectric.buildActivity(RouteActivity.class).setup().get();
        RecyclerView waypoints = route.findViewById(R.id.list_way_points);
        click(route, R.id.image_add_way_point);
        // The list only becomes visible once it holds its first waypoint.
        await(() -> waypoints.getVisibility() == View.VISIBLE && waypoints.getAdapter().getItemCount() == 1);
        click(route, R.id.image_add_way_point);
        // A second add while a waypoint is still empty shows the warning dialog instead of adding
        // a row, so the count stays at one.
        TextView warning = ShadowDialog.getLatestDialog().findViewById(R.id.textViewQuestion);
        assertEquals(route.getString(R.string.warning_empty_field_waypoint), warning.getText().toString());
        assertEquals(1, waypoints.getAdapter().getItemCount());
        // The warning is dismissed so that it no longer covers the form for the clicks that
        // follow.
        ShadowDialog.getLatestDialog().dismiss();

        click(route, R.id.route_origin);
        ShadowActivity.IntentForResult pick = shadowOf(route).getNextStartedActivityForResult();
        assertEquals(LocationActivity.class.getName(), pick.intent.getComponent().getClassName());
        // The origin field opens the picker with request code 1.
        assertEquals(1, pick.requestCode);
        shadowOf(route).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putExtra("location", new SimpleLocation("Schlossplatz", 48.7784, 9.18)));
        TextView origin = route.findViewById(R.id.route_origin);
        await(() -> "Schlossplatz".equals(origin.getText().toString()));

        click(route, R.id.route_calculate);
        TextView destination = route.findViewById(R.id.route_destination);
        // Calculating without a destination sets an error on that field. The test waits for it
        // before reading the text.
        await(() -> destination.getError() != null);
        assertEquals(route.getString(R.string.missing_value), destination.getError().toString());
    }

    /** With the Mapbox stand-in: origin, two waypoints and a destination show the route of straight legs; "start" opens guidance. */
    @Test
    public void routeThroughTwoWaypointsIsTheSumOfItsLegsAndStartOpensGuidance() throws Exception {
        MapboxServer mapbox = startMapbox();
        // The permission is granted before the screen is built, so the map can show the fix.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        PublishSubject<Location> gps = Screens.gps();
        Activity route = Robolectric.buildActivity(RouteActivity.class).setup().get();
        MapboxMap map = Screens.awaitMap(route, R.id.route_map);
        // A PublishSubject drops values emitted before anyone subscribes, so the test waits for an
        // observer before sending the fix.
        await(gps::hasObservers);
        gps.onNext(TripReportServiceTest.fix(48.7758, 9.1829, 100, 5));
        Screens.awaitLocationShown(map, TripReportServiceTest.fix(48.7758, 9.1829, 100, 5));
        SimpleLocation[] stops = {new SimpleLocation("Hauptbahnhof", 48.784, 9.182), new SimpleLocation("Marktplatz", 48.775, 9.177),
                new SimpleLocation("Feuersee", 48.772, 9.165), new SimpleLocation("Schlossplatz", 48.7784, 9.18)};
        pick(route, route.findViewById(R.id.route_origin), 1, stops[0]);
        RecyclerView waypoints = route.findViewById(R.id.list_way_points);
        // `at` is a per-pass copy of i that the lambda can capture. Pass 0 fills Marktplatz and
        // pass 1 fills Feuersee, each with request code 3.
        for (int i = 0; i < 2; i++) {
            int at = i;
            click(route, R.id.image_add_way_point);
            await(() -> waypoints.findViewHolderForAdapterPosition(at) != null);
            pick(route, waypoints.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.route_way_point), 3, stops[1 + i]);
        }
        pick(route, route.findViewById(R.id.route_destination), 2, stops[3]);
        click(route, R.id.route_calculate);

        // Sums the great-circle lengths of the three legs: origin to Marktplatz, Marktplatz to
        // Feuersee, and Feuersee to Schlossplatz.
        double straight = 0;
        for (int i = 1; i < stops.length; i++) {
            straight += TurfMeasurement.distance(stops[i - 1].toPoint(), stops[i].toPoint(), "meters");
        }
        // The route's distance and its duration at the stand-in's 4.5 m/s, in whole minutes.
        TextView distance = route.findViewById(R.id.route_distance), duration = route.findViewById(R.id.route_duration);
        await(() -> distance.getText().length() > 0);
        // Formatted to one decimal in the default locale. For example, 5234 m becomes "5.2 km".
        assertEquals(String.format(Locale.getDefault(), "%.1f km", straight / 1000), distance.getText().toString());
        // Seconds are truncated to a long first, and integer division by 60 then rounds down to
        // whole minutes. For example, 3000 m gives 666 s, which shows as "11 min".
        assertEquals((long) (straight / 4.5) / 60 + " min", duration.getText().toString());
        assertEquals(View.VISIBLE, duration.getVisibility());

        // Empties the queue of started activities still holding the pickers' intents, so the next
        // start read is the one the start button triggers.
        while (shadowOf(route).getNextStartedActivity() != null) {
            // the pickers opened above
        }
        click(route, R.id.route_start);
        Intent guidance = Screens.awaitStarted(route);
        assertEquals(MapboxNavigationActivity.class.getName(), guidance.getComponent().getClassName());
        // The guidance screen itself can't open here (README, stand-ins: the support library's resources).
        mapbox.stop();
    }

    /**
     * Same hand-over as the picker helper in the other route test, except that this one does not
     * check the target class and only asserts the request code.
     */
    private static void pick(Activity route, View field, int requestCode, SimpleLocation place) {
        field.performClick();
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult pick = shadowOf(route).getNextStartedActivityForResult();
        assertEquals(requestCode, pick.requestCode);
        shadowOf(route).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("location", place));
        await(() -> Screens.texts(route).contains(place.getName()));
    }
}
