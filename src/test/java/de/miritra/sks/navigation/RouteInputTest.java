package de.miritra.sks.navigation;

import static de.miritra.sks.Screens.await;
import static de.miritra.sks.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.miritra.sks.R;
import de.miritra.sks.location.SimpleLocation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The route form's input checks: one empty waypoint at a time, the origin picked, a missing destination. */
@RunWith(RobolectricTestRunner.class)
public class RouteInputTest {
    @Test
    public void emptyWaypointOnceThenPickedOriginThenMissingDestination() {
        Activity route = Robolectric.buildActivity(RouteActivity.class).setup().get();
        RecyclerView waypoints = route.findViewById(R.id.list_way_points);
        click(route, R.id.image_add_way_point);
        await(() -> waypoints.getVisibility() == View.VISIBLE && waypoints.getAdapter().getItemCount() == 1);
        click(route, R.id.image_add_way_point);
        TextView warning = ShadowDialog.getLatestDialog().findViewById(R.id.textViewQuestion);
        assertEquals(route.getString(R.string.warning_empty_field_waypoint), warning.getText().toString());
        assertEquals(1, waypoints.getAdapter().getItemCount());
        ShadowDialog.getLatestDialog().dismiss();

        click(route, R.id.route_origin);
        ShadowActivity.IntentForResult pick = shadowOf(route).getNextStartedActivityForResult();
        assertEquals(LocationActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals(1, pick.requestCode);
        shadowOf(route).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putExtra("location", new SimpleLocation("Schlossplatz", 48.7784, 9.18)));
        TextView origin = route.findViewById(R.id.route_origin);
        await(() -> "Schlossplatz".equals(origin.getText().toString()));

        click(route, R.id.route_calculate);
        TextView destination = route.findViewById(R.id.route_destination);
        await(() -> destination.getError() != null);
        assertEquals(route.getString(R.string.missing_value), destination.getError().toString());
    }
}
