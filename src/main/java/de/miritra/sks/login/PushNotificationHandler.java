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

import f.a;

import licenses.notify.MapFilter;

import java.util.Map;

/**
 * Posts a notification for a push whose dataKey entry equals the current user's email. Subclasses
 * supply the title and whether notifications are enabled.
 */
public abstract class PushNotificationHandler implements MapFilter {

    private final int notificationId;
    private final String dataKey;
    protected final a<Context> contextProvider;
    private final a<NotificationManager> notificationManagerProvider;
    protected final a<AuthRepository> authRepositoryProvider;

    public PushNotificationHandler(a<AuthRepository> authRepositoryProvider,
                                   a<Context> contextProvider,
                                   a<NotificationManager> notificationManagerProvider,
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
        // Returns false when the key is missing, the value is null, notifications are disabled, or
        // the email belongs to someone else. Returns true only after the notification is posted.
        if (!data.containsKey(dataKey)) {
            return false;
        }
        String recipientEmail = data.get(dataKey);
        if (recipientEmail == null || !isNotificationEnabled() || !recipientEmail.equals(authRepositoryProvider.get().observeCurrentEmail().i())) {
            return false;
        } else {
            // The session refresh runs only when a non-empty email is stored.
            if (!authRepositoryProvider.get().observeEmail().i().isEmpty()) {
                authRepositoryProvider.get().refreshSession().g();
            }
        }
        String title = contextProvider.get().getString(getTitleResId());

        // Notification channels exist from API 26 on. The id "user" must match the one used by the
        // builder below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String actionChannelName = contextProvider.get().getString(R.string.notification_channel_user);
            NotificationChannel channel = new NotificationChannel("user", actionChannelName, NotificationManager.IMPORTANCE_LOW);
            notificationManagerProvider.get().createNotificationChannel(channel);
        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(contextProvider.get(), "user");
        notificationBuilder.A(iconResId);
        notificationBuilder.j(color);
        notificationBuilder.B(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        notificationBuilder.l(title);
        notificationBuilder.g(true);
        notificationBuilder.E(Notification.VISIBILITY_PRIVATE);
        // The task stack opens CockpitActivity. FLAG_UPDATE_CURRENT replaces the extras of an
        // existing matching PendingIntent.
        final Intent launchIntent = new Intent(contextProvider.get(), CockpitActivity.class);
        TaskStackBuilder stackBuilder = TaskStackBuilder.g(contextProvider.get());
        stackBuilder.a(launchIntent);
        PendingIntent resultPendingIntent = stackBuilder.i(0, PendingIntent.FLAG_UPDATE_CURRENT);
        notificationBuilder.k(resultPendingIntent);
        Notification notification = notificationBuilder.c();
        // Each subclass uses a fixed id, so a new notification replaces the previous one.
        notificationManagerProvider.get().notify(notificationId, notification);
        return true;
    }

    protected abstract int getTitleResId();

    protected abstract boolean isNotificationEnabled();
}
