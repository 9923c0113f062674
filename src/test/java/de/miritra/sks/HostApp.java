package de.miritra.sks;

import android.app.Service;
import android.content.Intent;
import android.content.ServiceConnection;

import org.robolectric.Robolectric;

import de.miritra.sks.core.App;

/**
 * The app's host under Robolectric (robolectric.properties names it): the real App, whose bound services are
 * created and handed to it as Android does, since Robolectric by itself connects a bound service with no binder.
 */
public class HostApp extends App {
    @Override
    @SuppressWarnings("unchecked")
    public boolean bindService(Intent intent, ServiceConnection connection, int flags) {
        try {
            Class<? extends Service> type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            Service service = Robolectric.buildService(type, intent).create().get();
            connection.onServiceConnected(intent.getComponent(), service.onBind(intent));
            return true;
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public void unbindService(ServiceConnection connection) {
    }
}
