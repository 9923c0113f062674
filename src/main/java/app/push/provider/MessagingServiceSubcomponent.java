package app.push.provider;

import de.miritra.qnect.push.ui.services.MessagingService;

import dagger.android.AndroidInjector;

/**
 * The nested Builder must keep the same service type as this interface.
 */
public interface MessagingServiceSubcomponent extends AndroidInjector<MessagingService> {
	interface Builder extends AndroidInjector.Factory<MessagingService> {
	}

    // Other names the component uses for this factory.
    interface Factory extends Builder {
    }
}
