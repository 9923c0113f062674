/*
 * Dagger Android subcomponent that injects CancelledNotificationBroadcastReceiver; its nested
 * Factory extends Builder, so both names denote the same injector factory.
 */
package app.push.provider;

import de.miritra.qnect.push.ui.receivers.CancelledNotificationBroadcastReceiver;

import dagger.android.AndroidInjector;

public interface CancelledNotificationReceiverSubcomponent extends AndroidInjector<CancelledNotificationBroadcastReceiver> {
	interface Builder extends AndroidInjector.Factory<CancelledNotificationBroadcastReceiver> {
	}

    // Other names the component uses for this factory.
    interface Factory extends Builder {
    }
}
