/*
 * Shows MyDealerActivity for a signed-in account whose one seeded my-dealer is MITTE. setUp waits
 * until the page has built its action views. click presses a view and returns the intent it
 * starts. The first test checks the shown text and the dial, homepage, route and chat intents. The
 * second removes the dealer and checks the local table, the server and the move to the cockpit.
 */
package de.miritra.sks.dealer;

import static de.miritra.sks.dealer.DealerAccount.MITTE;
import static de.miritra.sks.dealer.DealerAccount.accept;
import static de.miritra.sks.dealer.DealerAccount.await;
import static de.miritra.sks.dealer.DealerAccount.dialogText;
import static de.miritra.sks.dealer.DealerAccount.next;
import static de.miritra.sks.dealer.DealerAccount.query;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import de.miritra.sks.R;
import de.miritra.sks.chat.ChatDetailActivity;
import de.miritra.sks.cockpit.CockpitActivity;
import de.miritra.sks.navigation.RouteActivity;

import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My dealers: the synced dealer's page with call, homepage, route and chat; removing the dealer. */
@RunWith(RobolectricTestRunner.class)
public class MyDealerTest {
    private DealerAccount account;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        account = new DealerAccount().signIn();
        activity = Robolectric.buildActivity(MyDealerActivity.class).setup().get();
        // The action views exist only after the dealer has loaded, so the tests must not click
        // before this.
        await(() -> activity.findViewById(R.id.action_call) != null);
    }

    @After
    public void tearDown() throws Exception {
        account.stop();
    }

    /**
     * next removes the intent it returns, so each call yields the intent of its own click and not
     * one from an earlier click.
     */
    private Intent click(int id) throws InterruptedException {
        activity.findViewById(id).performClick();
        Intent[] started = new Intent[1];
        await(() -> (started[0] = next(activity)) != null);
        return started[0];
    }

    @Test
    public void pageShowsTheDealerAndItsActionsOpenDialerHomepageRouteAndChat() throws Exception {
        assertEquals("Radhaus Mitte", ((TextView) activity.findViewById(R.id.dealer_name)).getText().toString());
        assertEquals("Hauptstrasse 1\n70173 Stuttgart\n\n\nMo-Fr 9-18", ((TextView) activity.findViewById(R.id.dealer_info)).getText().toString());

        Intent dial = click(R.id.action_call);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+49711000001", dial.getDataString());
        Intent homepage = click(R.id.action_homepage);
        assertEquals(Intent.ACTION_VIEW, homepage.getAction());
        assertEquals("https://radhaus.example", homepage.getDataString());
        assertEquals(RouteActivity.class.getName(), click(R.id.action_navigate).getComponent().getClassName());
        Intent chat = click(R.id.action_chat);
        assertEquals(ChatDetailActivity.class.getName(), chat.getComponent().getClassName());
        // The chat receives the dealer's id as a UUID extra and its name as a string.
        assertEquals(UUID.fromString(MITTE), chat.getSerializableExtra("id"));
        assertEquals("Radhaus Mitte", chat.getStringExtra("name"));
    }

    @Test
    public void removeAsksThenDeletesOnTheServerAndLocallyAndOpensTheCockpit() throws Exception {
        shadowOf(activity).clickMenuItem(R.id.action_remove_from_my_dealer);
        assertEquals(activity.getString(R.string.question_delete_dealer), dialogText());
        // Removal runs only after the delete question is accepted.
        accept();

        Intent[] started = new Intent[1];
        await(() -> (started[0] = next(activity)) != null);
        assertEquals(CockpitActivity.class.getName(), started[0].getComponent().getClassName());
        // query returns an empty list when no database file exists, so this also holds if none was
        // ever created.
        assertEquals(List.of(), query("SELECT id FROM my_dealer"));
        // The server's my-dealers list goes from one entry to none.
        assertEquals(0, account.changes().getAsJsonObject("myDealers").getAsJsonArray("changed").size());
    }
}
