/*
 * Application entry point that builds the root Dagger component, injects itself and hands
 * WorkManager a configuration that uses the injected worker factory. BluetoothService is bound
 * once in onCreate and stays bound. TripReportService is bound on demand, either when the
 * connection count rises from zero or on onForeground, and is unbound when the count falls back to
 * zero. Service references arrive asynchronously through ServiceConnection callbacks, so every use
 * checks them for null first.
 */
package de.miritra.sks.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import androidx.work.Configuration;

import androidx.multidex.MultiDex;

import com.mapbox.mapboxsdk.Mapbox;

import de.miritra.qnect.sync.uploader.UploaderWorkerFactory;
import de.miritra.sks.bluetoothservice.BluetoothService;
import de.miritra.sks.trip.TripReportService;

import java.util.concurrent.atomic.AtomicInteger;

public class App extends dagger.android.DaggerApplication implements Configuration.Provider {
    /**
     * Counts acquireConnection calls not yet matched by releaseConnection; the trip service is
     * bound while it is above zero.
     */
    private final AtomicInteger connectionCount = new AtomicInteger();
    /**
     * Stays null until onServiceConnected delivers the binder, which happens after bindService
     * returns.
     */
    private BluetoothService bluetoothService;
    private TripReportService tripReportService;

    private ServiceConnection bluetoothConnection;
    private ServiceConnection tripConnection;

    /**
     * getWorkManagerConfiguration passes this as the worker factory, so it must be assigned before
     * WorkManager asks for its configuration.
     */
    UploaderWorkerFactory uploader;

    private void bindBluetoothService() {
        // The null check keeps repeated calls from binding the same service twice.
        if (bluetoothConnection == null) {
            bluetoothConnection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName className, IBinder service) {
                    BluetoothService.LocalBinder binder = (BluetoothService.LocalBinder) service;
                    bluetoothService = binder.getService();
                }

                @Override
                public void onServiceDisconnected(ComponentName className) {
                }
            };

            bindService(new Intent(this, BluetoothService.class), bluetoothConnection, Context.BIND_AUTO_CREATE);
        }
    }

    private void bindTripReportService() {
        // A non-null connection means a bind is already in progress or complete, so a second call
        // does nothing.
        if (tripConnection == null) {
            tripConnection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName className, IBinder service) {
                    TripReportService.LocalBinder binder = (TripReportService.LocalBinder) service;
                    tripReportService = binder.getService();
                }

                @Override
                public void onServiceDisconnected(ComponentName className) {
                }
            };

            bindService(new Intent(this, TripReportService.class), tripConnection, Context.BIND_AUTO_CREATE);
        }
    }

    private void unbindTripReportService() {
        if (tripConnection != null) {
            unbindService(tripConnection);
            // Clearing both fields lets a later bindTripReportService bind afresh.
            tripConnection = null;
            tripReportService = null;
        }
    }

    @Override
    public Configuration getWorkManagerConfiguration() {
        Configuration.Builder builder = new Configuration.Builder();
        builder.setWorkerFactory(uploader);
        return builder.build();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed after super so the base context it needs is already attached.
        MultiDex.install(this);
    }

    @Override
    protected dagger.android.AndroidInjector<? extends dagger.android.DaggerApplication> applicationInjector() {
        // The component is built with this application, and App is injected into immediately,
        // before DaggerApplication receives the injector.
        AppComponent.Builder builder = AppComponent2.builder();
        builder.setApplication(this);
        AppComponent appComponent = builder.build();
        appComponent.inject(this);
        return appComponent;
    }

    /**
     * Either service may not be connected yet; in that case its step is skipped.
     */
    public void onBackground() {
        if (tripReportService != null) {
            tripReportService.enableForeground();
        }
        if (bluetoothService != null) {
            bluetoothService.setNotificationsEnabled(true);
        }
    }

    public void onForeground() {
        if (tripReportService != null) {
            tripReportService.disableForeground();
        } else {
            bindTripReportService();
        }
        if (bluetoothService != null) {
            bluetoothService.setNotificationsEnabled(false);
        }
    }

    /**
     * Binds only on the change from 0 to 1. Example: two acquires give counts 1 (bind) and 2
     * (nothing).
     */
    public void acquireConnection() {
        int connections = connectionCount.incrementAndGet();
        if (connections == 1) {
            bindTripReportService();
        }
    }

    /**
     * Unbinds only on reaching 0. Example: after two acquires, releases give counts 1 (nothing)
     * and 0 (unbind). Calls must be balanced: an extra release leaves the count at -1, and the
     * next acquire then reaches 0 and does not bind.
     */
    public void releaseConnection() {
        int connections = connectionCount.decrementAndGet();
        if (connections == 0) {
            unbindTripReportService();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // 2 selects the night mode, as in NightModeHelper
        androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(2);

        // Initialises the Mapbox singleton with the application context and its access token
        // before any map is used.
        Mapbox.getInstance(getApplicationContext(), "YOUR_MAPBOX_ACCESS_TOKEN");

        // The Bluetooth service is bound for the whole process; this class never unbinds it.
        bindBluetoothService();
    }
}
