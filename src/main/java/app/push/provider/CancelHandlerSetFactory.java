package app.push.provider;

import de.miritra.qnect.push.ui.receivers.NotificationCancelHandler;

import java.util.Collections;
import java.util.Set;

/**
 * The set of NotificationCancelHandler contributions; no handler is contributed yet.
 */
public final class CancelHandlerSetFactory {
	public static Set<NotificationCancelHandler> provideHandlers() {
		return Collections.emptySet();
	}
}
