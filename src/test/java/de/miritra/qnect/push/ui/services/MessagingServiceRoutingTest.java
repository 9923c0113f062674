/*
 * Tests how MessagingService routes incoming FCM data. Handlers are asked in the insertion order
 * of their LinkedHashSet, each one given the message data plus the notification icon and accent
 * color, until one accepts. A message with no data asks none of them.
 */
package de.miritra.qnect.push.ui.services;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import androidx.core.content.ContextCompat;

import app.di.NotificationStyle;

import com.google.firebase.messaging.RemoteMessage;

import de.miritra.sks.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

import licenses.notify.MapFilter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MessagingServiceRoutingTest {
    private final List<String> asked = new ArrayList<>();
    private MessagingService service;

    /**
     * Builds a handler that logs its name with the icon and color it received, and accepts only
     * messages whose data contains the key.
     */
    private MapFilter handler(String name, String key) {
        return (msg, icon, color) -> {
            asked.add(name + ":" + icon + ":" + color);
            return msg.containsKey(key);
        };
    }

    @Before
    public void setUp() {
        service = Robolectric.buildService(MessagingService.class).get();
        // The LinkedHashSet keeps the order registration, chat, reset, which the first test
        // depends on.
        MessagingServiceInjector.setHandlers(service, new LinkedHashSet<>(Arrays.asList(
                handler("registration", "registration_verified"),
                handler("chat", "chat_message"),
                handler("reset", "password_reset_confirmed"))));
        MessagingServiceInjector.setPushHandler(service, new NotificationStyle());
    }

    private static RemoteMessage message(String key, String value) {
        Bundle data = new Bundle();
        // A null key leaves the bundle empty, giving a message without any data.
        if (key != null) data.putString(key, value);
        return new RemoteMessage(data);
    }

    @Test
    public void dataMessageGoesToTheFirstHandlerThatAcceptsIt() {
        service.onMessageReceived(message("chat_message", "{}"));

        String style = ":" + R.drawable.ic_notification + ":" + ContextCompat.getColor(service, R.color.colorAccent);
        // Registration declines and chat accepts, so reset is never asked and the log holds
        // exactly two entries.
        assertEquals(Arrays.asList("registration" + style, "chat" + style), asked);
    }

    @Test
    public void messageWithoutDataReachesNoHandler() {
        service.onMessageReceived(message(null, null));
        assertEquals(0, asked.size());
    }
}
