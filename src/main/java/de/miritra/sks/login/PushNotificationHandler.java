/*
 * Base for filters that turn an incoming push data map into a user notification. matches accepts a
 * message only when the map holds the subclass's key, its value equals the current user's e-mail
 * and the subclass enables the notification. It then refreshes the session if a password is stored
 * and posts a low-importance notification that opens CockpitActivity. Subclasses supply the key,
 * the notification id, the title resource and the enabled check. The repository calls in matches
 * block until they answer.
 */
package de.miritra.sks.login;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import de.miritra.sks.R;
import de.miritra.sks.cockpit.CockpitActivity;

import dagger.Lazy;

import licenses.notify.MapFilter;

import java.util.Map;

public abstract class PushNotificationHandler implements MapFilter {

    private final int notificationId;
    private final String dataKey;
    protected final Lazy<Context> contextProvider;
    private final Lazy<NotificationManager> notificationManagerProvider;
    protected final Lazy<AuthRepository> authRepositoryProvider;

    public PushNotificationHandler(Lazy<AuthRepository> authRepositoryProvider,
                                   Lazy<Context> contextProvider,
                                   Lazy<NotificationManager> notificationManagerProvider,
                                   String dataKey,
                                   int notificationId) {
        this.authRepositoryProvider = authRepositoryProvider;
        this.contextProvider = contextProvider;
        this.notificationManagerProvider = notificationManagerProvider;
        this.dataKey = dataKey;
        this.notificationId = notificationId;
    }

    @Override
    public final boolean matches(Map<String, String> data, int iconResId, int color) {
        // A missing key and a key mapped to null both end in false: the first here, the second in
        // the null check below.
        if (!data.containsKey(dataKey)) {
            return false;
        }
        String recipientEmail = data.get(dataKey);
        // blockingFirst waits for the current e-mail, so a message addressed to any other e-mail
        // is rejected without a notification.
        if (recipientEmail == null || !isNotificationEnabled() || !recipientEmail.equals(authRepositoryProvider.get().observeCurrentEmail().blockingFirst())) {
            return false;
        } else {
            // The session refresh runs only when a non-empty password is stored.
            if (!authRepositoryProvider.get().observePassword().blockingFirst().isEmpty()) {
                // blockingAwait waits for the refresh before the notification is built; if the
                // refresh fails, the error is thrown out of matches.
                authRepositoryProvider.get().refreshSession().blockingAwait();
            }
        }
        String title = contextProvider.get().getString(getTitleResId());

        // Notification channels exist only from API 26 (Android 8.0). Creating the existing "user"
        // channel again does not change its importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String actionChannelName = contextProvider.get().getString(R.string.notification_channel_user);
            NotificationChannel channel = new NotificationChannel("user", actionChannelName, NotificationManager.IMPORTANCE_LOW);
            notificationManagerProvider.get().createNotificationChannel(channel);
        }

        // The "user" channel id must match the channel created above for the notification to
        // appear on API 26 and later.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(contextProvider.get(), "user");
        notificationBuilder.setSmallIcon(iconResId);
        notificationBuilder.setColor(color);
        notificationBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        notificationBuilder.setContentText(title);
        notificationBuilder.setAutoCancel(true);
        // VISIBILITY_PRIVATE hides the notification content on a secure lock screen.
        notificationBuilder.setVisibility(Notification.VISIBILITY_PRIVATE);
        final Intent launchIntent = new Intent(contextProvider.get(), CockpitActivity.class);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(contextProvider.get());
        stackBuilder.addNextIntent(launchIntent);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent and updates it if it
        // already exists.
        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
        notificationBuilder.setContentIntent(resultPendingIntent);
        Notification notification = notificationBuilder.build();
        // Posting under the fixed notificationId replaces this handler's earlier notification
        // instead of adding another one.
        notificationManagerProvider.get().notify(notificationId, notification);
        return true;
    }

    protected abstract int getTitleResId();

    protected abstract boolean isNotificationEnabled();
}
