/*
 * Tests the trip list and trip detail screens on the app's own database, so both activities read
 * the rows this test inserts. Two trips are inserted; the list shows the later-dated one first,
 * and tapping it starts the detail with that trip's id. The detail's remove action, once
 * confirmed, deletes that trip and its coordinates, and the check below finds a trip_change row
 * with its id. Database access in the test runs on an io thread and blocks until done.
 */
package de.miritra.sks.trip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import de.miritra.sks.R;
import de.miritra.sks.core.AppDatabaseFactory;
import de.miritra.sks.persistence.AppDatabase;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The trip list (newest first, tap opens the detail) and the trip detail with its delete. */
@RunWith(RobolectricTestRunner.class)
public class TripScreensTest {

    @Test
    public void listOpensTheDetailWhichDeletesTheTrip() throws Exception {
        // The app's database rather than an in-memory one, since the screens under test open this
        // database themselves.
        AppDatabase db = AppDatabaseFactory.provideAppDatabase(RuntimeEnvironment.getApplication());
        UUID older = UUID.randomUUID(), newer = UUID.randomUUID();
        // Inserts run on an io thread, and blockingAwait makes the test wait for them.
        Completable.fromAction(() -> {
            // The newer trip has the later date; the older one lasts 5400 s, which the list shows
            // as "1:30 h".
            db.tripSegmentDao().insertAll(List.of(
                    new Trip(older, new Date(1_700_000_000_000L), "Morning ride", 12345, 5400, 10.0, 5.0, 20.0, null),
                    new Trip(newer, new Date(1_700_100_000_000L), "Evening ride", 8000, 1800, 3.0, 4.0, 16.0, null)));
            // A coordinate for the newer trip, so the delete can be checked to remove it too.
            db.tripPointDao().insertAll(List.of(new TripCoordinates(UUID.randomUUID(), newer, 1L, 48.77, 9.18)));
        }).subscribeOn(Schedulers.io()).blockingAwait();

        ActivityController<TripListActivity> opened = Robolectric.buildActivity(TripListActivity.class).setup();
        TripListActivity list = opened.get();
        RecyclerView rows = list.findViewById(R.id.trip_list);
        // The rows appear only after the list has loaded the trips, so their count is awaited.
        TripReportServiceTest.await(() -> rows.getChildCount() == 2);
        // Newest first: the later "Evening ride" is row 0.
        assertEquals("Evening ride", ((TextView) rows.getChildAt(0).findViewById(R.id.trip_name)).getText().toString());
        // 5400 s is 90 minutes, shown at the end of the older trip's info as "1:30 h".
        assertTrue(((TextView) rows.getChildAt(1).findViewById(R.id.trip_info)).getText().toString().endsWith("1:30 h"));
        rows.getChildAt(0).performClick();
        Intent[] next = new Intent[1];
        // The array lets the lambda store the started intent for use after the wait.
        TripReportServiceTest.await(() -> (next[0] = shadowOf(list.getApplication()).getNextStartedActivity()) != null);
        Intent detail = next[0];
        // Paused and stopped as when the detail screen covers the list.
        opened.pause().stop(); // the list goes to the background
        // The detail intent carries the tapped trip's UUID under "id".
        assertEquals(newer, detail.getSerializableExtra("id"));

        // The detail is built from the captured intent, so it loads the trip that was tapped.
        TripDetailActivity screen = Robolectric.buildActivity(TripDetailActivity.class, detail).setup().get();
        // The title is set only once the trip has loaded, so it is awaited.
        TripReportServiceTest.await(() -> "Evening ride".contentEquals(screen.getTitle()));
        // Remove opens a confirmation dialog; the trip is deleted only after its positive button
        // is clicked.
        shadowOf(screen).clickMenuItem(R.id.menu_remove);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The screen finishes once the delete is done, so the database checks follow this wait.
        TripReportServiceTest.await(screen::isFinishing);
        // Only the older trip remains.
        assertEquals(List.of(older), ids(db, "SELECT id FROM trip"));
        // The deleted trip's only coordinate is gone with it.
        assertEquals(List.of(), ids(db, "SELECT id FROM trip_coordinates"));
        // A trip_change row with the deleted trip's id is left after the delete.
        assertEquals(List.of(newer), ids(db, "SELECT id FROM trip_change"));
        db.close();
    }

    private static List<UUID> ids(AppDatabase db, String sql) {
        // Runs the query off the main thread and reads each first-column value as a UUID; a
        // non-UUID value would throw.
        return Single.fromCallable(() -> {
            List<UUID> ids = new ArrayList<>();
            try (Cursor cursor = db.query(sql, null)) {
                while (cursor.moveToNext()) ids.add(UUID.fromString(cursor.getString(0)));
            }
            return ids;
        }).subscribeOn(Schedulers.io()).blockingGet();
    }
}
