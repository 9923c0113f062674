/*
 * Fills the route form with 23 waypoints, naming each one in turn through the picker with request
 * code 3. It then checks that a 24th add changes nothing: the item count stays the same, no dialog
 * appears and no picker starts. Every waypoint is named before the next one is added, so the
 * empty-waypoint warning never stands in the way of the next add.
 */
package de.miritra.sks.navigation;

import static de.miritra.sks.Screens.await;
import static de.miritra.sks.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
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
import org.robolectric.shadows.ShadowLooper;

/** Waypoints are added and named through the picker (request 3) up to 23; a 24th is dropped without notice. */
@RunWith(RobolectricTestRunner.class)
public class RouteWaypointCapTest {
    @Test
    public void atMost23WaypointsAndTheNextOneIsDroppedSilently() {
        Activity route = Robolectric.buildActivity(RouteActivity.class).setup().get();
        RecyclerView waypoints = route.findViewById(R.id.list_way_points);
        for (int i = 1; i <= 23; i++) {
            // Fixed copy of i for the lambdas below, which also serves as the expected item count
            // after this add.
            int count = i;
            click(route, R.id.image_add_way_point);
            await(() -> waypoints.getAdapter() != null && waypoints.getAdapter().getItemCount() == count);
            // Scrolls to the new last row, since 23 rows may not all be laid out and the holder
            // lookup would return null.
            waypoints.scrollToPosition(count - 1);
            await(() -> waypoints.findViewHolderForAdapterPosition(count - 1) != null);
            waypoints.findViewHolderForAdapterPosition(count - 1).itemView.findViewById(R.id.route_way_point).performClick();
            ShadowLooper.idleMainLooper();
            ShadowActivity.IntentForResult pick = shadowOf(route).getNextStartedActivityForResult();
            assertEquals(LocationActivity.class.getName(), pick.intent.getComponent().getClassName());
            assertEquals(3, pick.requestCode);
            shadowOf(route).receiveResult(pick.intent, Activity.RESULT_OK,
                    new Intent().putExtra("location", new SimpleLocation("Stop " + i, 48.7 + i / 100.0, 9.1)));
            await(() -> waypoints.findViewHolderForAdapterPosition(count - 1) != null && ("Stop " + count).equals(
                    ((TextView) waypoints.findViewHolderForAdapterPosition(count - 1).itemView.findViewById(R.id.route_way_point)).getText().toString()));
        }
        // The last dialog is captured before the 24th add, so the test can show that no new one
        // opens afterwards.
        Dialog before = ShadowDialog.getLatestDialog();
        click(route, R.id.image_add_way_point);
        assertEquals(23, waypoints.getAdapter().getItemCount());
        assertEquals(before, ShadowDialog.getLatestDialog());
        // A null result means the refused add started no picker.
        assertNull(shadowOf(route).getNextStartedActivityForResult());
    }
}
