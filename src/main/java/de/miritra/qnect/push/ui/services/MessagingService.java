/*
 * Receives Firebase Cloud Messaging callbacks: data messages are offered to an injected set of
 * MapFilter handlers, and new registration tokens go to the PushRegistrar. Injection in onCreate
 * fills the three package-private fields.
 */
package de.miritra.qnect.push.ui.services;

import androidx.core.content.ContextCompat;

import licenses.notify.MapFilter;
import app.push.prefs.PushRegistrar;
import app.push.license.SyncItemCounter;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import dagger.android.AndroidInjection;

import java.util.Map;
import java.util.Set;

public class MessagingService extends FirebaseMessagingService {

    Set<MapFilter> handlers;
    PushRegistrar tokenStore;
    SyncItemCounter pushHandler;

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Map<String, String> data = message.getData();

        // Messages with no data payload give the handlers nothing to match, so they are dropped.
        if (data.isEmpty()) {
            return;
        }

        // The first handler that accepts the message ends the dispatch
        for (MapFilter handler : handlers) {
            // Handlers are tried in the set's iteration order. The third argument is a color
            // resolved from the resource id that countRecords returns.
            if (handler.matches(data, pushHandler.countPendingRecords(handler),
                    ContextCompat.getColor(this, pushHandler.countRecords(handler)))) {
                return;
            }
        }
    }

    @Override
    public void onNewToken(String token) {
        tokenStore.updateToken(token);
    }

    @Override
    public void onCreate() {
        AndroidInjection.inject(this);
        super.onCreate();
    }
}
