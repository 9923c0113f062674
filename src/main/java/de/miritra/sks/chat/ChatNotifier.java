/*
 * Turns synced chat messages into grouped notifications per dealer. The base notifier hands one
 * ChatMessage to buildNotification. That method blocks on the dealer, the dealer's entry count and
 * the pending messages, fills the base builder as the group summary, posts extra per-message
 * notifications when more than one is pending, and returns the summary id. fillSummary and
 * postSingleNotification share the group key "chat_message" and both attach the intent from
 * createContentIntent, so tapping either one opens that dealer's chat detail.
 */
package de.miritra.sks.chat;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;

import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;

import de.miritra.sks.R;
import de.miritra.sks.core.AbstractSyncNotifier;
import de.miritra.sks.dealer.DealerRepository;
import de.miritra.sks.dealer.MyDealer;
import de.miritra.sks.login.AuthRepository;

import dagger.Lazy;

import app.sync.impl.SyncLocalStore;

import java.util.Date;
import java.util.List;

public class ChatNotifier extends AbstractSyncNotifier<ChatMessage> {

    private final DealerRepository dealerStore;
    private final ChatRepository repository2;

    public ChatNotifier(Lazy<Gson> gson, Lazy<NotificationManager> notificationManager, Lazy<SyncLocalStore> cache, AuthRepository authRepository, Lazy<Context> context, DealerRepository dealerRepository, ChatRepository repository) {
        // The same "chat" string passed here is the channel id that postSingleNotification builds
        // its notifications with.
        super(gson, notificationManager, cache, authRepository, context, "chat_message", "chat", ChatMessage.class);
        dealerStore = dealerRepository;
        repository2 = repository;
    }

    /**
     * Precondition: payloads is non-empty, because get(0) is read in both branches;
     * buildNotification checks this before calling. With one message, its text is the body. With
     * several, the collapsed body shows the first message and the expanded view lists them all,
     * one per line, so "Hi" and "Ok?" become "Hi\nOk?".
     */
    private void fillSummary(NotificationCompat.Builder builder, MyDealer dealer, List<ChatMessage> payloads, Date date) {
        builder.setContentTitle(dealer.getName());
        builder.setWhen(date.getTime());
        builder.setGroup("chat_message");
        builder.setGroupSummary(true);
        builder.setContentIntent(createContentIntent(dealer));
        if (payloads.size() == 1) {
            builder.setContentText(payloads.get(0).getContent());
        } else {
            NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < payloads.size(); i++) {
                if (i > 0) {
                    sb.append("\n");
                }
                sb.append(payloads.get(i).getContent());
            }
            style.bigText(sb.toString());
            builder.setContentText(payloads.get(0).getContent());
            builder.setStyle(style);
        }
    }

    /**
     * The request code is the hash of the dealer id, so each dealer gets its own PendingIntent,
     * and FLAG_UPDATE_CURRENT refreshes the extras of an existing one instead of keeping stale
     * ones. addNextIntentWithParentStack adds the activity's declared parents, so Back leads there
     * rather than out of the app.
     */
    private PendingIntent createContentIntent(MyDealer dealer) {
        Intent intent = new Intent(context.get(), ChatDetailActivity.class);
        intent.putExtras(ChatDetailActivity.createArguments(dealer.getId(), dealer.getName()));
        androidx.core.app.TaskStackBuilder stackBuilder = androidx.core.app.TaskStackBuilder.create(context.get());
        stackBuilder.addNextIntentWithParentStack(intent);
        return stackBuilder.getPendingIntent(dealer.getId().hashCode(), PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Child notification in the summary's group; unlike fillSummary it sets a sound, an icon, a
     * colour and expanded text for the single message.
     */
    private void postSingleNotification(MyDealer dealer, ChatMessage payload, int notificationId) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context.get(), "chat");
        builder.setSmallIcon(R.drawable.ic_notification);
        builder.setColor(androidx.core.content.ContextCompat.getColor(context.get(), R.color.colorAccent));
        builder.setContentTitle(dealer.getName());
        builder.setContentText(payload.getContent());
        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.bigText(payload.getContent());
        builder.setStyle(style);
        builder.setWhen(payload.getTime().getTime());
        builder.setGroup("chat_message");
        builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        builder.setVisibility(0);
        PendingIntent contentIntent = createContentIntent(dealer);
        builder.setContentIntent(contentIntent);
        postNotification(notificationId, builder.build());
    }

    @TargetApi(26)
    @Override
    protected NotificationChannel createChannel(String id) {
        return new NotificationChannel(id, context.get().getString(R.string.chat), NotificationManager.IMPORTANCE_DEFAULT);
    }

    @Override
    protected int buildNotification(NotificationCompat.Builder builder, ChatMessage payload) {
        // blockingFirst waits for each stream's first emission, so this method blocks its caller
        // until the dealer, the count and the pending list have each emitted once.
        MyDealer dealer = dealerStore.getMyDealer(payload.getMyDealerId()).blockingFirst();
        int count = dealerStore.countDealerEntries(payload.getMyDealerId()).blockingFirst();
        List<ChatMessage> payloads = repository2.getPendingMessages(payload.getMyDealerId()).blockingFirst();
        if (payloads.size() > 0) {
            fillSummary(builder, dealer, payloads, payload.getTime());
            if (payloads.size() > 1) {
                // each dealer uses a block of ten ids: the summary first, then up to nine single messages
                for (int i = 0; i < Math.min(payloads.size(), 9); i++) {
                    // Example: a count of 2 gives summary id 221 and singles 222 to 230, so count
                    // k spans 10k+201 to 10k+210 and never reaches the block of count k+1.
                    int notificationId = (count * 10) + 201 + i + 1;
                    postSingleNotification(dealer, payloads.get(i), notificationId);
                }
            }
            int notificationId = (count * 10) + 201;
            return notificationId;
        }
        // -1 is returned when nothing is pending, and nothing has been posted in that case.
        return -1;
    }

}
