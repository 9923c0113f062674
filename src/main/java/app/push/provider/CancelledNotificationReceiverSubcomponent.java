package app.push.provider;

import de.miritra.qnect.push.ui.receivers.CancelledNotificationBroadcastReceiver;

import f.b.b;

/**
 * The nested Builder must keep the same receiver type as this interface.
 */
public interface CancelledNotificationReceiverSubcomponent extends b<CancelledNotificationBroadcastReceiver> {
	interface Builder extends b.a<CancelledNotificationBroadcastReceiver> {
	}
}
