package de.miritra.qnect.push.ui.receivers;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Set;

import dagger.Lazy;
import dagger.android.AndroidInjection;

/**
 * Delete-intent target of notifications: hands the id of the dismissed notification to every
 * injected handler. handlers and notificationManager are set by CancelledNotificationReceiverInjector.
 */
public class CancelledNotificationBroadcastReceiver extends BroadcastReceiver {
    public static final String EXTRA_NOTIFICATION_ID = "notification_id";

    Set<NotificationCancelHandler> handlers;
    Lazy<NotificationManager> notificationManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        AndroidInjection.inject(this, context);
        int notificationId = intent.getIntExtra(EXTRA_NOTIFICATION_ID, 0);
        for (NotificationCancelHandler handler : handlers) {
            handler.onNotificationCancelled(notificationId, notificationManager.get());
        }
    }
}
