package app.push.provider;

import de.miritra.qnect.push.ui.services.MessagingService;

import f.b.b;

/**
 * The nested Builder must keep the same service type as this interface.
 */
public interface MessagingServiceSubcomponent extends b<MessagingService> {
	interface Builder extends b.a<MessagingService> {
	}
}
