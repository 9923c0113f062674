package de.miritra.qnect.push.ui.receivers;

import android.app.NotificationManager;

/**
 * Told when the user dismissed a notification of the app.
 */
public interface NotificationCancelHandler {
    void onNotificationCancelled(int notificationId, NotificationManager notificationManager);
}
