/*
 * Walks a logged-out user through a guest pump report. The registration form rejects empty fields
 * and an address without a domain ending, then passes the user on. The report form rejects a
 * missing selection and an empty comment. After a valid send the detail screen shows the
 * processing text and the backend holds one report with the guest's details.
 */
package de.miritra.sks.pumpstation;

import static de.miritra.sks.Screens.click;
import static de.miritra.sks.Screens.next;
import static de.miritra.sks.Screens.startBackend;
import static de.miritra.sks.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import de.miritra.sks.R;

import java.util.List;
import java.util.UUID;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** A logged-out user reports a pump problem as a guest, through the checks of both forms. */
@RunWith(RobolectricTestRunner.class)
public class PumpReportTest {
    /**
     * Id of the pump whose detail screen is opened; nothing is inserted for it here.
     */
    private static final UUID PUMP = UUID.fromString("7a1b2c3d-0000-4000-8000-000000000001");

    @Test
    public void guestReportReachesTheBackendAndTheDetailShowsTheConfirmation() throws Exception {
        // No sign-in, so the report button leads to the guest registration form first.
        BackendServer backend = startBackend();
        ActivityController<PumpStationDetailActivity> detail = Robolectric.buildActivity(PumpStationDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PumpStationDetailActivity.class)
                        .putExtras(PumpStationDetailActivity.createArguments(PUMP))).setup();
        click(detail.get(), R.id.action_report_problem);

        ActivityController<ReportRegisterActivity> register = next(detail, ReportRegisterActivity.class);
        Activity form = register.get();
        // Submitting the empty form marks first name, last name and e-mail, and shows the general
        // check error.
        click(form, R.id.action_register);
        assertNotNull(error(form, R.id.report_register_first_name_layout));
        assertNotNull(error(form, R.id.report_register_last_name_layout));
        assertNotNull(error(form, R.id.report_register_email_layout));
        assertEquals(View.VISIBLE, form.findViewById(R.id.check_error).getVisibility());

        type(form, R.id.report_register_first_name, "Erika");
        type(form, R.id.report_register_last_name, "Muster");
        // Without a domain ending the address is rejected even once the privacy box is ticked.
        type(form, R.id.report_register_email, "erika@example");
        click(form, R.id.confirm_data_protection_regulation);
        click(form, R.id.action_register);
        assertNotNull(error(form, R.id.report_register_email_layout));
        type(form, R.id.report_register_email, "erika@example.org");
        click(form, R.id.action_register);

        // Valid guest data opens the report screen.
        ActivityController<PumpStationReportActivity> reportScreen = next(register, PumpStationReportActivity.class);
        Activity report = reportScreen.get();
        click(report, R.id.action_send_report);
        // The warning is a dialog whose question text is read by id.
        TextView question = ShadowDialog.getLatestDialog().findViewById(R.id.textViewQuestion);
        assertEquals(report.getString(R.string.warning_no_report_selection), question.getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        // Choosing "not found" prefills the comment with a default text.
        click(report, R.id.report_not_found);
        assertEquals(report.getString(R.string.default_text_pump_station_not_found), text(report, R.id.report_comment));
        // Clearing the prefilled text shows the comment is still required.
        type(report, R.id.report_comment, "");
        click(report, R.id.action_send_report);
        assertNotNull(error(report, R.id.report_comment_layout));
        assertEquals(0, backend.problemReports().size());

        type(report, R.id.report_comment, "No pump here");
        click(report, R.id.action_send_report);
        // The successful send returns to the detail screen, which shows the processing text on its
        // report button.
        Activity flagged = next(reportScreen, PumpStationDetailActivity.class).get();
        assertEquals(flagged.getString(R.string.confirmation_report_processing), text(flagged, R.id.action_report_problem));
        List<JsonObject> reports = backend.problemReports();
        assertEquals(1, reports.size());
        // The not-found choice is sent as type "not_found".
        assertEquals("not_found", reports.get(0).get("type").getAsString());
        assertEquals("No pump here", reports.get(0).get("remarks").getAsString());
        assertEquals("erika@example.org", reports.get(0).get("reporter").getAsString());
        // The guest's name and e-mail from the registration form travel with the report.
        assertEquals("Erika", reports.get(0).get("firstName").getAsString());
        backend.stop();
    }

    /**
     * Returns the layout's error text, or null if the field passed its check.
     */
    private static CharSequence error(Activity activity, int layout) {
        return ((TextInputLayout) activity.findViewById(layout)).getError();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
