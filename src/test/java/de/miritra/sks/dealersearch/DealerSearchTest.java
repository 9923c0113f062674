/*
 * Drives the dealer search screen through a round trip with the picker. pick clicks the dealer
 * name field and checks that the picker was started for a result with request code 1. It then
 * feeds back a DealerSummary as if the user had chosen it there. One test uses NORD and expects
 * the my-dealers screen, a local my_dealer row and two changed entries in the account's changes.
 * The other uses a random id and expects the add-failure warning with no screen started. setUp
 * signs in before the screen is built, and tearDown stops the account.
 */
package de.miritra.sks.dealersearch;

import static de.miritra.sks.dealer.DealerAccount.NORD;
import static de.miritra.sks.dealer.DealerAccount.await;
import static de.miritra.sks.dealer.DealerAccount.dialogText;
import static de.miritra.sks.dealer.DealerAccount.next;
import static de.miritra.sks.dealer.DealerAccount.query;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import de.miritra.sks.R;
import de.miritra.sks.bikepassportcreateedit.DealerSelectionActivity;
import de.miritra.sks.bikepassportcreateedit.DealerSummary;
import de.miritra.sks.dealer.DealerAccount;
import de.miritra.sks.dealer.MyDealerActivity;

import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/** Add a dealer: pick one by name in the dealer picker; it is added on the server and locally. */
@RunWith(RobolectricTestRunner.class)
public class DealerSearchTest {
    private DealerAccount account;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        account = new DealerAccount().signIn();
        activity = Robolectric.buildActivity(DealerSearchActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        account.stop();
    }

    private void pick(String dealerId) {
        activity.findViewById(R.id.register_dealer_name).performClick();
        // Runs the queued main-thread work so the click has started the picker before the shadow
        // is asked for it.
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(DealerSelectionActivity.class.getName(), picker.intent.getComponent().getClassName());
        assertEquals(1, picker.requestCode);
        // Robolectric keeps starts for a result in a list apart from plain starts. Taking the
        // picker's start off here with next, which the tests use to read the next started Intent,
        // leaves later next calls to see only what the result causes.
        next(activity);
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra("dealer", new DealerSummary(dealerId, "Velo Nord", "Nordbahnhofstrasse 20", "70191", "Stuttgart")));
    }

    @Test
    public void pickedDealerIsAddedAndMyDealersOpen() throws Exception {
        pick(NORD);

        Intent[] started = new Intent[1];
        // The one-element array lets the lambda keep the Intent it found, since a lambda cannot
        // assign a local variable.
        await(() -> (started[0] = next(activity)) != null);
        assertEquals(MyDealerActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals(List.of(NORD), query("SELECT id FROM my_dealer WHERE id = ?", NORD));
        assertEquals(2, account.changes().getAsJsonObject("myDealers").getAsJsonArray("changed").size());
    }

    @Test
    public void failedAddShowsTheWarning() throws Exception {
        // Unlike NORD, a fresh random id is expected to make the add fail.
        pick(UUID.randomUUID().toString());

        String warning = activity.getString(R.string.warning_add_dealer_fail);
        await(() -> warning.equals(dialogText()));
        assertEquals(null, next(activity));
    }
}
