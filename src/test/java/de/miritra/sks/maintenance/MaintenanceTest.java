/*
 * Covers the maintenance screens and the query behind them. The first test logs in through
 * PassportSession and opens the history for PASSPORT. It waits for one row from the dealer and
 * clicks it. It checks that the detail intent carries JOB and the passport id as UUID extras, then
 * builds the detail screen from that same intent. The second test uses an in-memory Room database
 * to show that getJobsByBikePassport keeps only jobs whose dealerLocationId matches a stored
 * MyDealer.
 */
package de.miritra.sks.maintenance;

import static de.miritra.sks.bikepassport.PassportSession.PASSPORT;
import static de.miritra.sks.bikepassport.PassportSession.nextActivity;
import static de.miritra.sks.bikepassport.PassportSession.texts;
import static de.miritra.sks.bikepassport.PassportSession.until;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.google.gson.GsonBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import de.miritra.sks.R;
import de.miritra.sks.bikepassport.PassportSession;
import de.miritra.sks.dealer.MyDealer;
import de.miritra.sks.persistence.AppDatabase;

/** A passport's maintenance history and a job's detail; jobs show only for dealers in my dealers. */
@RunWith(RobolectricTestRunner.class)
public class MaintenanceTest {
    /**
     * The id the detail intent must carry for the single job listed for PASSPORT.
     */
    private static final String JOB = "d4e5f6a7-0000-4000-8000-000000000001";

    @Test
    public void historyListsTheJobAndOpensItsDetail() throws Exception {
        PassportSession backend = new PassportSession().logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MaintenanceListActivity.class)
                .putExtras(MaintenanceListActivity.createArguments(UUID.fromString(PASSPORT)));
        Activity list = Robolectric.buildActivity(MaintenanceListActivity.class, intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.maintenance_list);
        // Both parts must hold together, exactly one row and the dealer name in its joined texts,
        // so an empty or half-filled list does not pass early.
        until("job listed", () -> rows.getChildCount() == 1 && String.join(" ", texts(rows)).contains("Radhaus Mitte"));

        rows.getChildAt(0).performClick();
        Intent detail = nextActivity();
        assertEquals(MaintenanceDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The extra is compared with a UUID, so it must be stored as a UUID object, not as its
        // string.
        assertEquals(UUID.fromString(JOB), detail.getSerializableExtra("id"));
        assertEquals(UUID.fromString(PASSPORT), detail.getSerializableExtra("bikePassportId"));
        Activity job = Robolectric.buildActivity(MaintenanceDetailActivity.class, detail).setup().get();
        View info = job.findViewById(R.id.maintenance_info);
        until("job shown", () -> texts(info).contains("Annual inspection, brake pads replaced"));
        assertEquals(true, String.join(" ", texts(job.findViewById(R.id.dealer_info))).contains("Hauptstrasse 1"));
        backend.stop();
    }

    @Test
    public void jobsAtDealersNotInMyDealersAreLeftOut() {
        // The database is in memory and allows main-thread queries, so the DAO calls below can
        // block on the test thread.
        AppDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class).allowMainThreadQueries().build();
        UUID mine = UUID.randomUUID(), other = UUID.randomUUID(), bike = UUID.randomUUID();
        db.myDealerDao().insertAll(List.of(new MyDealer(mine, "Mine", 48.0, 9.0, true)));
        List<MaintenanceJob> jobs = new ArrayList<>();
        for (UUID dealer : new UUID[]{mine, other}) {
            // Each job is parsed from JSON with the yyyy-MM-dd date format, one for each dealer,
            // and both belong to the same bike.
            jobs.add(new GsonBuilder().setDateFormat("yyyy-MM-dd").create().fromJson("{\"id\":\"" + UUID.randomUUID() + "\",\"date\":\"2024-04-12\","
                    + "\"bikePassportId\":\"" + bike + "\",\"service\":\"s\",\"dealerName\":\"d\",\"dealerLocationId\":\"" + dealer + "\"}", MaintenanceJob.class));
        }
        db.maintenanceDao().insertAll(jobs);

        // blockingFirst takes the first list the query emits.
        List<MaintenanceJobSummary> listed = db.maintenanceDao().getJobsByBikePassport(bike).blockingFirst();

        assertEquals(1, listed.size());
        assertEquals(jobs.get(0).getId(), listed.get(0).getId());
        // The job's own dealerName is "d", yet "Mine" is expected, so the summary's name comes
        // from the MyDealer row.
        assertEquals("Mine", listed.get(0).getDealerName());
        db.close();
    }
}
