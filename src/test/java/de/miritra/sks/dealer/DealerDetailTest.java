/*
 * Opens the detail of the synced NORD dealer for a signed-in account and adds it to my dealers.
 * The privacy notice must be accepted first. The dealer is then stored locally and on the server,
 * a success dialog follows, and accepting it closes the screen.
 */
package de.miritra.sks.dealer;

import static de.miritra.sks.dealer.DealerAccount.NORD;
import static de.miritra.sks.dealer.DealerAccount.accept;
import static de.miritra.sks.dealer.DealerAccount.await;
import static de.miritra.sks.dealer.DealerAccount.dialogText;
import static de.miritra.sks.dealer.DealerAccount.query;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import de.miritra.sks.R;

import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Dealer detail: a synced dealer is shown and added to my dealers after the privacy notice. */
@RunWith(RobolectricTestRunner.class)
public class DealerDetailTest {
    @Test
    public void addToMyDealersShowsPrivacyThenAddsThenConfirmsAndGoesBack() throws Exception {
        // Registers the seeded account on a fresh backend, stores the credentials, and writes the
        // server's dealers into the local database.
        DealerAccount account = new DealerAccount().signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DealerDetailActivity.class)
                .putExtras(DealerDetailActivity.newArguments(UUID.fromString(NORD)));
        Activity activity = Robolectric.buildActivity(DealerDetailActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.dealer_name);
        // The name is filled asynchronously from the database, so the test waits for any text
        // before comparing.
        await(() -> name.getText().length() > 0);
        assertEquals("Velo Nord", name.getText().toString());

        shadowOf(activity).clickMenuItem(R.id.action_add_to_my_dealer);
        // The menu action shows the privacy notice instead of adding at once.
        assertEquals(activity.getString(R.string.privacy_policy_my_dealer), dialogText());
        accept();
        String success = activity.getString(R.string.info_add_dealer_success);
        // The success dialog appears only after the server call completes.
        await(() -> success.equals(dialogText()));
        assertEquals(1, query("SELECT id FROM my_dealer WHERE id = ?", NORD).size());
        // The server now lists two my-dealers: the one seeded with the account plus NORD.
        assertEquals(2, account.changes().getAsJsonObject("myDealers").getAsJsonArray("changed").size());

        accept();
        // Accepting the success dialog finishes the detail activity.
        assertTrue(activity.isFinishing());
        account.stop();
    }
}
