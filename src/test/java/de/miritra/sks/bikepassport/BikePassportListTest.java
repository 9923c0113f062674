/*
 * A Robolectric test of the passport list for a customer logged in against the stub backend before
 * each test; the backend is stopped after each test. It waits for the seeded passport to show. It
 * checks that edit and maintenance start their screens with the passport UUID. Share must write a
 * PDF under the files directory and offer it as an ACTION_SEND content URI. Delete, once
 * confirmed, must send a DELETE and leave the empty state.
 */
package de.miritra.sks.bikepassport;

import static de.miritra.sks.bikepassport.PassportSession.PASSPORT;
import static de.miritra.sks.bikepassport.PassportSession.nextActivity;
import static de.miritra.sks.bikepassport.PassportSession.texts;
import static de.miritra.sks.bikepassport.PassportSession.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.UUID;

import de.miritra.sks.R;
import de.miritra.sks.bikepassportcreateedit.BikePassportEditActivity;
import de.miritra.sks.maintenance.MaintenanceListActivity;

/** The logged-in customer's passport list: its page, edit and maintenance buttons, share as PDF, delete. */
@RunWith(RobolectricTestRunner.class)
public class BikePassportListTest {
    private PassportSession backend;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // logIn activates the dealer token on the server if that was not already requested, then
        // logs in through the login screen and clears the started-activity queue.
        backend = new PassportSession().logIn();
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    @Test
    public void passportIsShownSharedAsPdfAndDeleted() throws Exception {
        Activity activity = Robolectric.buildActivity(BikePassportActivity.class).setup().get();
        View root = activity.findViewById(R.id.bike_passport_pager);
        // The page shows the passport with its dealer.
        until("passport shown", () -> texts(root).contains("Radhaus Mitte"));

        activity.findViewById(R.id.action_edit_passport).performClick();
        // nextActivity waits for an activity start and removes it from the queue, so each click is
        // matched to its own intent.
        Intent edit = nextActivity();
        assertEquals(BikePassportEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(UUID.fromString(PASSPORT), edit.getSerializableExtra("id"));
        activity.findViewById(R.id.action_show_maintenance_report).performClick();
        Intent maintenance = nextActivity();
        assertEquals(MaintenanceListActivity.class.getName(), maintenance.getComponent().getClassName());
        assertEquals(UUID.fromString(PASSPORT), maintenance.getSerializableExtra("bikePassportId"));

        activity.findViewById(R.id.action_share_passport).performClick();
        // The started intent wraps the send intent in EXTRA_INTENT.
        Intent share = nextActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("application/pdf", share.getType());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The URI is the app's provider path followed by the file name, which is also the name of
        // the file in the files directory.
        assertEquals("content://de.miritra.sks.provider/files/" + uri.getLastPathSegment(), uri.toString());
        // ISO-8859-1 maps every byte to one character, so the binary PDF decodes without errors
        // before the "%PDF" header is checked.
        assertTrue(new String(Files.readAllBytes(new File(app.getFilesDir(), uri.getLastPathSegment()).toPath()), "ISO-8859-1").startsWith("%PDF"));
        // Recorded requests are the method plus the path without the backend prefix.
        assertTrue(backend.requests().contains("GET bike-passport/" + PASSPORT));

        activity.findViewById(R.id.action_delete_passport).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The empty-state view becomes visible once the deleted passport is gone from the list.
        until("empty state", () -> activity.findViewById(R.id.no_data_information).getVisibility() == View.VISIBLE);
        assertTrue(backend.requests().contains("DELETE bike-passport/" + PASSPORT));
    }
}
