/*
 * A Robolectric test creates a bike passport against the stub backend with a logged-in customer.
 * It feeds a picture and a dealer choice in as activity results. It fills a form built at run time
 * from synced passport fields, found by hint through field(). The first continue must report the
 * empty required frame number and send nothing. After the fields are filled and privacy is
 * consented, the Cockpit must start. The my-dealers and multipart upload bodies must carry the
 * values, and the new passport must reach the local bike_passport table, read through query().
 */
package de.miritra.sks.bikepassportcreateedit;

import static de.miritra.sks.bikepassport.PassportSession.nextActivity;
import static de.miritra.sks.bikepassport.PassportSession.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import de.miritra.sks.R;
import de.miritra.sks.bikepassport.PassportSession;

/**
 * A new passport from the form the synced passport fields build, with a dealer not yet in my dealers: the
 * required field reported, the privacy consent, the dealer added, the multipart upload, the Cockpit, the passport synced.
 */
@RunWith(RobolectricTestRunner.class)
public class BikePassportCreateTest {
    /**
     * The dealer id used in the picker result, and expected in both the my-dealers body and the
     * upload's myDealerId part.
     */
    static final String NORD = "0f5e7a52-3c1d-4b8e-9a61-1d2f3a4b5c02";

    /** The form field (TextInputLayout or CheckBox) whose hint is the given label. */
    static View field(ViewGroup form, String hint) {
        // Only direct children of the form are searched, so fields nested deeper are not found.
        for (int i = 0; i < form.getChildCount(); i++) {
            View child = form.getChildAt(i);
            // Other child types give no hint and are skipped.
            CharSequence h = child instanceof TextInputLayout ? ((TextInputLayout) child).getHint() : child instanceof CheckBox ? ((CheckBox) child).getHint() : null;
            // The match is exact, including any trailing "*" that marks a required field.
            if (h != null && hint.equals(h.toString())) return child;
        }
        throw new AssertionError("no field " + hint);
    }

    @Test
    public void newPassportIsUploadedWithItsDealerAndSynced() throws Exception {
        PassportSession backend = new PassportSession().logIn();
        Activity activity = Robolectric.buildActivity(BikePassportCreateActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // A PNG picked as the passport picture (the picker's result as the system hands it back).
        File png = new File(activity.getCacheDir(), "bike.png");
        // Writes a 40 × 30 RGB PNG to the cache to act as the picked image.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
        // Maps the png extension to image/png so the app can resolve the picked file's type.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png");
        // Delivers the image picker's result with request code 1.
        shadowOf(activity).callOnActivityResult(1, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));

        pager.setCurrentItem(2, false);
        // Waits until the dealer page's views exist after switching pages.
        until("dealer page", () -> pager.findViewById(R.id.register_dealer_name) != null);
        pager.findViewById(R.id.register_dealer_name).performClick();
        Intent picker = nextActivity();
        assertEquals(DealerSelectionActivity.class.getName(), picker.getComponent().getClassName());
        assertTrue(picker.getBooleanExtra("selectOption", false));
        // DealerSummary fields here: id, name, street, postcode, city.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra("dealer", new DealerSummary(NORD, "Velo Nord", "Nordbahnhofstrasse 20", "70191", "Stuttgart")));
        until("dealer shown", () -> pager.findViewById(R.id.dealer_name) != null && "Velo Nord".equals(((TextView) pager.findViewById(R.id.dealer_name)).getText().toString()));

        pager.setCurrentItem(3, false);
        // At least five children means the form has been built from the synced fields.
        until("form built", () -> pager.findViewById(R.id.bike_passport_form) != null && ((ViewGroup) pager.findViewById(R.id.bike_passport_form)).getChildCount() >= 5);
        ViewGroup form = pager.findViewById(R.id.bike_passport_form);
        TextInputLayout frame = (TextInputLayout) field(form, "Frame number*");
        // field throws if a label is missing, so these calls also assert the fields exist.
        field(form, "Model year");
        field(form, "Weight (kg)");
        // The continue button is looked up under the page view tagged 3, the form page.
        pager.findViewWithTag(3).findViewById(R.id.action_continue).performClick();
        until("required field reported", () -> frame.getError() != null);
        assertEquals(activity.getString(R.string.error_field_mandatory), frame.getError().toString());
        // The missing required field blocks both the dealer and the passport upload.
        assertTrue(backend.requests().stream().noneMatch(r -> r.startsWith("POST bike-passports") || r.startsWith("POST my-dealers")));

        frame.getEditText().setText("AB123");
        ((TextInputLayout) field(form, "Weight (kg)")).getEditText().setText("12.5");
        TextView purchase = ((TextInputLayout) field(form, "Purchase date")).getEditText();
        purchase.performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so (2024, 4, 1) is 1 May 2024, which the upload carries
        // as "2024-05-01".
        date.updateDate(2024, 4, 1);
        date.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        until("date shown", () -> purchase.getText().length() > 0);
        // Ticking the E-bike box is uploaded as "true".
        field(form, "E-bike").performClick();
        pager.findViewWithTag(3).findViewById(R.id.action_continue).performClick();
        until("privacy consent", () -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // Once consent is given, the Cockpit is started.
        Intent next = nextActivity();
        assertEquals("de.miritra.sks.cockpit.CockpitActivity", next.getComponent().getClassName());
        // The dealer is added with a form-encoded body of its id.
        assertEquals("id=" + NORD, backend.body("POST my-dealers"));
        String upload = backend.body("POST bike-passports");
        // Each part name is followed by the closing quote of its name attribute and its value,
        // e.g. properties[weight]" with 12.5.
        for (String part : new String[]{"properties[frameNumber]\"", "AB123", "properties[weight]\"", "12.5", "properties[purchaseDate]\"", "2024-05-01",
                "properties[ebike]\"", "true", "name=\"myDealerId\"", NORD}) {
            assertTrue(part, upload.contains(part));
        }
        // Model year was left empty, so no part is sent for it.
        assertTrue(!upload.contains("properties[modelYear]"));
        // The picture part is typed image/jpeg even though a PNG was picked.
        assertTrue(upload.contains("name=\"picture\"") && upload.contains("Content-Type: image/jpeg"));
        // Waits until a synced passport row in the local database contains the frame number.
        until("passport synced", () -> query("SELECT properties FROM bike_passport").stream().anyMatch(p -> p.contains("AB123")));
        backend.stop();
    }

    /**
     * Returns the first column of every row as a string, read from the app's "sks" database opened
     * read-only; an empty result gives an empty list.
     */
    static java.util.List<String> query(String sql) {
        java.util.List<String> values = new java.util.ArrayList<>();
        String path = RuntimeEnvironment.getApplication().getDatabasePath("sks").getPath();
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY); Cursor cursor = db.rawQuery(sql, null)) {
            while (cursor.moveToNext()) values.add(cursor.getString(0));
        }
        return values;
    }
}
