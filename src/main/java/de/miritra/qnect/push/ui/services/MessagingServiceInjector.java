/*
 * Assigns MessagingService's package-private fields from outside the class, one setter per
 * dependency, which is why it sits in the service's package.
 */
package de.miritra.qnect.push.ui.services;

import licenses.notify.MapFilter;
import app.push.prefs.PushRegistrar;
import app.push.license.SyncItemCounter;

import java.util.Set;

public final class MessagingServiceInjector {

    /**
     * Replaces the handler set that onMessageReceived walks.
     */
    public static void setHandlers(
        MessagingService instance,
        Set<MapFilter> handlers)
    {
        instance.handlers = handlers;
    }

    public static void setTokenStore(
        MessagingService instance,
        PushRegistrar tokenStore)
    {
        instance.tokenStore = tokenStore;
    }

    public static void setPushHandler(
        MessagingService instance,
        SyncItemCounter pushHandler)
    {
        instance.pushHandler = pushHandler;
    }
}
