/*
 * Runs the chat screens and push handling against a DealerAccount backend. Each test creates an
 * account, may seed dealer messages on the server before signIn, and then checks the local
 * chat_message table through query and the screens through their views. It covers push storage and
 * notification per dealer, and pushes ignored while logged out. It also covers the conversation
 * list's unread badge and the intent it starts. The chat screen test checks marking messages read,
 * refusing empty text, and sending a message stored at the next position.
 */
package de.miritra.sks.chat;

import static de.miritra.sks.dealer.DealerAccount.MITTE;
import static de.miritra.sks.dealer.DealerAccount.NORD;
import static de.miritra.sks.dealer.DealerAccount.await;
import static de.miritra.sks.dealer.DealerAccount.next;
import static de.miritra.sks.dealer.DealerAccount.query;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;

import de.miritra.sks.R;
import de.miritra.sks.dealer.DealerAccount;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;

/** The conversation list, the chat (read, send, mark read) and the chat push, signed in as the seeded account. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    /**
     * Each test assigns this first, and tearDown stops the account's backend through it.
     */
    private DealerAccount account;

    @After
    public void tearDown() throws Exception {
        account.stop();
    }

    /**
     * The shadow gives access to posted notifications by id and to their count.
     */
    private static ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
    }

    @Test
    public void pushIsStoredAndNotifiedUnder201Plus10TimesTheDealersIndex() throws Exception {
        account = new DealerAccount();
        // NORD is added as a second dealer next to MITTE. With ids 201 + 10 × index, MITTE (index
        // 0) notifies as 201 and NORD (index 1) as 211.
        account.addMyDealer(NORD);
        account.signIn();

        account.dealerWrites(MITTE, "Your bike is ready");
        account.dealerWrites(NORD, "Hello from Nord");

        // A push while signed in is stored as an unread incoming message for its dealer.
        assertEquals(List.of("Your bike is ready"), query("SELECT content FROM chat_message WHERE myDealerId = ? AND unread = 1", MITTE));
        Notification first = notifications().getNotification(201), second = notifications().getNotification(211);
        assertEquals("Radhaus Mitte", first.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Your bike is ready", first.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("chat", first.getChannelId());
        assertEquals("Velo Nord", second.extras.getString(Notification.EXTRA_TITLE));
        // Exactly one notification per writing dealer, no more.
        assertEquals(2, notifications().size());
    }

    @Test
    public void pushIsIgnoredWhileLoggedOut() throws Exception {
        account = new DealerAccount();

        // Without signIn the push leaves no row and no notification.
        account.dealerWrites(MITTE, "Your bike is ready");

        assertEquals(List.of(), query("SELECT content FROM chat_message"));
        assertEquals(0, notifications().size());
    }

    @Test
    public void conversationListShowsUnreadCountAndOpensTheChat() throws Exception {
        account = new DealerAccount();
        // These messages are seeded on the server before signIn, so the sign-in sync brings them
        // in as unread.
        account.backend.dealerMessage(DealerAccount.EMAIL, MITTE, "Hello");
        account.backend.dealerMessage(DealerAccount.EMAIL, MITTE, "Your bike is ready");
        account.signIn();

        Activity list = Robolectric.buildActivity(ChatListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.chat_conversation_list);
        // Both messages come from one dealer, so the list shows a single row with the last message
        // and an unread count of 2.
        await(() -> rows.getChildCount() == 1);
        View row = rows.getChildAt(0);
        assertEquals("Radhaus Mitte", ((TextView) row.findViewById(R.id.dealer_name)).getText().toString());
        assertEquals("Your bike is ready", ((TextView) row.findViewById(R.id.dealer_last_message)).getText().toString());
        assertEquals("2", ((TextView) row.findViewById(R.id.sum_unread_message)).getText().toString());

        row.performClick();
        // A one-element array lets the lambda store the intent it found.
        Intent[] chat = new Intent[1];
        await(() -> (chat[0] = next(list)) != null);
        assertEquals(ChatDetailActivity.class.getName(), chat[0].getComponent().getClassName());
        // The chat is started with the dealer id as a UUID extra and the dealer name.
        assertEquals(UUID.fromString(MITTE), chat[0].getSerializableExtra("id"));
        assertEquals("Radhaus Mitte", chat[0].getStringExtra("name"));
    }

    @Test
    public void chatShowsMessagesInOrderMarksThemReadAndSendsOnlyNonEmptyText() throws Exception {
        account = new DealerAccount();
        account.backend.dealerMessage(DealerAccount.EMAIL, MITTE, "Hello");
        account.backend.dealerMessage(DealerAccount.EMAIL, MITTE, "Your bike is ready");
        account.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatDetailActivity.class)
                .putExtras(ChatDetailActivity.createArguments(UUID.fromString(MITTE), "Radhaus Mitte"));
        Activity activity = Robolectric.buildActivity(ChatDetailActivity.class, intent).setup().get();

        RecyclerView messages = activity.findViewById(R.id.messages);
        await(() -> messages.getChildCount() == 2);
        // The row's message text ends with a line break.
        assertEquals("Hello\n", ((TextView) messages.getChildAt(0).findViewById(R.id.message_message)).getText().toString());
        // Opening the chat marks the messages read locally and on the server; the server then
        // reports none unread.
        await(() -> query("SELECT id FROM chat_message WHERE unread = 1").isEmpty());
        assertEquals(0, serverMessages(true).size());

        EditText input = activity.findViewById(R.id.input_message);
        // A send with empty input leaves the input visible, while a successful send clears it
        // below.
        activity.findViewById(R.id.action_send).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, input.getVisibility());
        input.setText("See you at five");
        activity.findViewById(R.id.action_send).performClick();
        // The sent message is stored as outgoing at position 2, after the seeded messages at 0 and
        // 1.
        await(() -> query("SELECT position FROM chat_message WHERE content = 'See you at five' AND stringType = 'outgoing'").equals(List.of("2")));
        String sentId = query("SELECT id FROM chat_message WHERE position = 2").get(0);
        // The server's only outgoing message has the stored id, so the local id is the one sent.
        assertEquals(List.of(sentId), serverMessages(false));
        await(() -> messages.getChildCount() == 3);
        assertEquals("", input.getText().toString());
    }

    /** Ids of the server's outgoing messages, or of its unread ones. */
    private List<String> serverMessages(boolean unread) throws Exception {
        List<String> ids = new ArrayList<>();
        for (JsonElement message : account.changes().getAsJsonObject("chatMessages").getAsJsonArray("changed")) {
            boolean pick = unread ? message.getAsJsonObject().get("unread").getAsBoolean() : "outgoing".equals(message.getAsJsonObject().get("type").getAsString());
            if (pick) ids.add(message.getAsJsonObject().get("id").getAsString());
        }
        return ids;
    }
}
