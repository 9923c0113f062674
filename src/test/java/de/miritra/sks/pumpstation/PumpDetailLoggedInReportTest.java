/*
 * Checks that a logged-in user can report a pump without the guest form. It signs in, copies the
 * pumps from the backend's changes into the "sks" database built from the asset, and opens the
 * detail screen for one pump. From there it drives the report screen through its empty-selection
 * and empty-comment checks to a sent report. Finally it reads the submitted report back from the
 * backend.
 */
package de.miritra.sks.pumpstation;

import static de.miritra.sks.Screens.await;
import static de.miritra.sks.Screens.click;
import static de.miritra.sks.Screens.next;
import static de.miritra.sks.Screens.type;
import static de.miritra.sks.dealer.DealerAccount.dialogText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.room.Room;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import de.miritra.sks.R;
import de.miritra.sks.dealer.DealerAccount;
import de.miritra.sks.persistence.AppDatabase;

import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The synced pump is shown; a logged-in user reports it straight away (user-problems, no guest form). */
@RunWith(RobolectricTestRunner.class)
public class PumpDetailLoggedInReportTest {
    @Test
    public void syncedPumpIsShownAndReportedAsTheLoggedInUser() throws Exception {
        // signIn returns the account whose backend later holds the submitted reports, so the same
        // object is used for both.
        DealerAccount account = new DealerAccount().signIn();
        // The database is built from the same asset with main-thread queries allowed, so the
        // insert runs synchronously in the test.
        AppDatabase db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "sks").createFromAsset("sks").allowMainThreadQueries().build();
        // Takes the "changed" array under publicBikePumps from the backend's change set and parses
        // it with Gson into PublicBikePump rows.
        db.pumpStationDao().insertAll(new Gson().fromJson(account.changes().getAsJsonObject("publicBikePumps").get("changed"),
                new TypeToken<List<PublicBikePump>>() {}.getType()));
        // Closed before the detail screen opens, so the screen reads the inserted pumps through
        // its own connection.
        db.close();
        ActivityController<PumpStationDetailActivity> detail = Robolectric.buildActivity(PumpStationDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PumpStationDetailActivity.class)
                        .putExtras(PumpStationDetailActivity.createArguments(UUID.fromString("7a1b2c3d-0000-4000-8000-000000000002")))).setup();
        TextView name = detail.get().findViewById(R.id.pump_station_name);
        // The name fills in asynchronously; "6-22" is the synced pump's name.
        await(() -> "6-22".equals(name.getText().toString()));
        assertEquals("Rotebuehlplatz\n70178 Stuttgart", text(detail.get(), R.id.pump_station_info));
        click(detail.get(), R.id.action_report_problem);

        ActivityController<PumpStationReportActivity> reportScreen = next(detail, PumpStationReportActivity.class);
        Activity report = reportScreen.get();
        // Sending with no problem type chosen shows a warning dialog instead of a report.
        click(report, R.id.action_send_report);
        assertEquals(report.getString(R.string.warning_no_report_selection), dialogText());
        ShadowDialog.getLatestDialog().dismiss();
        click(report, R.id.report_not_accessible);
        // The comment is cleared, so the send that follows must fail on the empty comment.
        type(report, R.id.report_comment, "");
        click(report, R.id.action_send_report);
        assertNotNull(((TextInputLayout) report.findViewById(R.id.report_comment_layout)).getError());
        // Neither failed attempt reached the backend.
        assertTrue(account.backend.problemReports().isEmpty());

        type(report, R.id.report_comment, "Locked gate");
        click(report, R.id.action_send_report);
        // A successful send returns to a fresh detail screen, whose report button now shows the
        // processing text.
        Activity flagged = next(reportScreen, PumpStationDetailActivity.class).get();
        assertEquals(flagged.getString(R.string.confirmation_report_processing), text(flagged, R.id.action_report_problem));
        List<JsonObject> reports = account.backend.problemReports();
        assertEquals(1, reports.size());
        // The not-accessible choice is sent as type "restricted".
        assertEquals("restricted", reports.get(0).get("type").getAsString());
        assertEquals("Locked gate", reports.get(0).get("remarks").getAsString());
        // The reporter is the signed-in account's e-mail, so no guest name or address is needed.
        assertEquals(DealerAccount.EMAIL, reports.get(0).get("reporter").getAsString());
        assertEquals("7a1b2c3d-0000-4000-8000-000000000002", reports.get(0).get("pumpId").getAsString());
        // Stops the account's backend so the next test starts its own.
        account.stop();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
