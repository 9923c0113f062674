package de.miritra.sks.core;

import android.content.Context;

import de.miritra.sks.airspyprofiles.AirspyProfileRepository;
import de.miritra.sks.bluetoothservice.AirspyRepository;
import de.miritra.sks.bluetoothservice.AirspyRepositoryImpl;
import de.miritra.sks.settings.SettingsStore;

/**
 * Static providers that the factories call: the Airspy repository and the e.e.a.c0 instance.
 */
abstract class ServiceModule {
    /**
     * The arguments go to AirspyRepositoryImpl in the same order they arrive.
     */
    static AirspyRepository provideBluetoothServiceHandler(e.a.a.a.i_2 settings, e.e.a.c0 airspyConfig, SettingsStore settingsStore, AirspyProfileRepository airspyProfileRepository) {
        return new AirspyRepositoryImpl(settings, airspyConfig, settingsStore, airspyProfileRepository);
    }

    /**
     * Despite its name, this returns an e.e.a.c0 configured with the options below.
     */
    static e.e.a.c0 provideSettingsStore(Context context) {
        e.e.a.y.b options = new e.e.a.y.b();
        options.b(3);
        options.c(2);
        options.e(2);
        options.d(true);
        // The options are handed over first, then the instance is obtained for context; keep this
        // order.
        e.e.a.c0.d(options.a());
        return e.e.a.c0.a(context);
    }
}
