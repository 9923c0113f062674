/*
 * Static setters that fill the receiver's handler set and its lazy NotificationManager; onReceive
 * injects first and then iterates handlers, so both must be set during that injection step.
 */
package de.miritra.qnect.push.ui.receivers;

import android.app.NotificationManager;

import java.util.Set;

import dagger.Lazy;

/**
 * Assigns CancelledNotificationBroadcastReceiver's package-private fields.
 */
public final class CancelledNotificationReceiverInjector {

    public static void setHandlers(
        CancelledNotificationBroadcastReceiver instance,
        Set<NotificationCancelHandler> handlers)
    {
        instance.handlers = handlers;
    }

    public static void setNotificationManager(
        CancelledNotificationBroadcastReceiver instance,
        Lazy<NotificationManager> notificationManager)
    {
        instance.notificationManager = notificationManager;
    }
}
