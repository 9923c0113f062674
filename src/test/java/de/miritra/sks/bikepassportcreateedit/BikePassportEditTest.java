/*
 * Drives the passport edit screen end to end against a PassportSession backend. A multipart POST
 * with basic credentials gives the passport properties, a picture and three invoices. The app then
 * signs in and opens the edit activity on that passport. The test deletes the third invoice on the
 * pager's invoice page, changes the model year on the form page and taps continue. It then checks
 * the started activity, the recorded upload body and the synced bike_passport row.
 */
package de.miritra.sks.bikepassportcreateedit;

import static de.miritra.sks.bikepassport.PassportSession.PASSPORT;
import static de.miritra.sks.bikepassport.PassportSession.nextActivity;
import static de.miritra.sks.bikepassport.PassportSession.until;
import static de.miritra.sks.bikepassportcreateedit.BikePassportCreateTest.field;
import static de.miritra.sks.bikepassportcreateedit.BikePassportCreateTest.query;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.UUID;

import de.miritra.sks.R;
import de.miritra.sks.bikepassport.PassportSession;
import okhttp3.Credentials;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Editing a passport: its form filled from its properties; an original invoice removed and a value changed are uploaded. */
@RunWith(RobolectricTestRunner.class)
public class BikePassportEditTest {
    @Test
    public void editSendsChangedPropertiesAndTheRemovedInvoiceIndex() throws Exception {
        PassportSession backend = new PassportSession();
        // Before this device signs in, the passport gets a picture and three invoices (another device's edit; the
        // stand-in server fails an edit of a passport without a picture: see the report).
        backend.logInOnServer();
        // Form parts use the server's naming: properties[name] for each property value and
        // invoice[i] for each invoice file, with indexes counted from 0.
        MultipartBody.Builder parts = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("properties[frameNumber]", "WTU123456").addFormDataPart("properties[modelYear]", "2023")
                .addFormDataPart("myDealerId", "0f5e7a52-3c1d-4b8e-9a61-1d2f3a4b5c01")
                .addFormDataPart("picture", "file", RequestBody.create(MediaType.get("image/png"), "png"));
        // Three invoices go in as invoice[0] to invoice[2], so the one deleted later, the third,
        // has index 2.
        for (int i = 0; i < 3; i++) parts.addFormDataPart("invoice[" + i + "]", "file", RequestBody.create(MediaType.get("application/pdf"), "%PDF " + i));
        // The try-with-resources closes the response once its status has been checked.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(backend.baseUrl() + "bike-passport/" + PASSPORT)
                .header("Authorization", Credentials.basic(PassportSession.EMAIL, PassportSession.PASSWORD)).post(parts.build()).build()).execute()) {
            assertTrue(response.isSuccessful());
        }
        // Signing in after the upload lets the app's sync fetch the passport with all three
        // invoices. The semicolon-joined invoice column is split to keep their ids for the final
        // check.
        backend.logIn();
        String[] invoices = query("SELECT invoice FROM bike_passport").get(0).split(";");
        assertEquals(3, invoices.length);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BikePassportEditActivity.class)
                .putExtras(BikePassportEditActivity.createArguments(UUID.fromString(PASSPORT)));
        Activity activity = Robolectric.buildActivity(BikePassportEditActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // Page 1 holds the invoices; passing false switches pages without a scroll animation.
        pager.setCurrentItem(1, false);
        // Each page view is tagged with its index and may not exist yet, so the wait checks for
        // null first. A visible third slot means all three invoices are loaded.
        until("three invoices", () -> pager.findViewWithTag(1) != null && pager.findViewWithTag(1).findViewById(R.id.bike_passport_invoice3).getVisibility() == View.VISIBLE);
        // The delete button opens a confirmation dialog, and its positive button confirms the
        // deletion.
        pager.findViewWithTag(1).findViewById(R.id.bike_passport_invoice3).findViewById(R.id.bike_passport_image_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The third slot hidden again shows that the deletion reached the page.
        until("two invoices left", () -> pager.findViewWithTag(1) != null && pager.findViewWithTag(1).findViewById(R.id.bike_passport_invoice3).getVisibility() != View.VISIBLE);

        // Page 3 is the form; the wait for at least five children means the fields have been built
        // from the passport's properties.
        pager.setCurrentItem(3, false);
        until("form filled", () -> pager.findViewById(R.id.bike_passport_form) != null && ((ViewGroup) pager.findViewById(R.id.bike_passport_form)).getChildCount() >= 5);
        ViewGroup form = pager.findViewById(R.id.bike_passport_form);
        // The frame number comes prefilled, and its label carries the "*" of a required field.
        assertEquals("WTU123456", ((TextInputLayout) field(form, "Frame number*")).getEditText().getText().toString());
        ((TextInputLayout) field(form, "Model year")).getEditText().setText("2024");
        // Continue on the form page submits the edit.
        pager.findViewWithTag(3).findViewById(R.id.action_continue).performClick();

        assertEquals("de.miritra.sks.cockpit.CockpitActivity", nextActivity().getComponent().getClassName());
        // The recorded body of the edit request is a multipart form, searched here as plain text.
        String upload = backend.body("POST bike-passport/" + PASSPORT);
        for (String part : new String[]{"name=\"invoiceDelete[0]\"", "name=\"properties[modelYear]\"", "2024", "WTU123456"}) {
            assertTrue(part, upload.contains(part));
        }
        // With whitespace collapsed, the part header and its value read as one line:
        // invoiceDelete[0] has a one-byte value, "2", the index of the deleted third invoice.
        assertTrue(upload.replaceAll("\\s+", " ").contains("name=\"invoiceDelete[0]\" Content-Length: 1 2 "));
        // The edit lands locally only after a sync, so the test waits for the new model year in
        // the stored properties.
        until("edit synced", () -> query("SELECT properties FROM bike_passport").stream().anyMatch(p -> p.contains("2024")));
        // After the sync, only the first two invoice ids remain, in their original order.
        assertEquals(invoices[0] + ";" + invoices[1], query("SELECT invoice FROM bike_passport").get(0));
        backend.stop();
    }
}
