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
    public void onCreate() {
        super.onCreate();
        // ButterKnife ignores clicks until a posted step re-enables them; a test that ends right after a click
        // leaves it disabled for the next test in the same JVM, where Robolectric drops that step.
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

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
