/*
 * Static provide methods for the Bluetooth layer. One creates the RxBleClient after setting the
 * library's log options. The other combines that client with preferences, the settings store and
 * profiles into an AirspyRepositoryImpl.
 */
package de.miritra.sks.core;

import android.content.Context;

import de.miritra.sks.airspyprofiles.AirspyProfileRepository;
import de.miritra.sks.bluetoothservice.AirspyRepository;
import de.miritra.sks.bluetoothservice.AirspyRepositoryImpl;
import de.miritra.sks.settings.SettingsStore;

abstract class ServiceModule {
    /**
     * Constructs a new AirspyRepositoryImpl on every call; the arguments keep their order into the
     * constructor.
     */
    static AirspyRepository provideBluetoothServiceHandler(com.f2prateek.rx.preferences2.RxSharedPreferences settings, com.polidea.rxandroidble2.RxBleClient airspyConfig, SettingsStore settingsStore, AirspyProfileRepository airspyProfileRepository) {
        return new AirspyRepositoryImpl(settings, airspyConfig, settingsStore, airspyProfileRepository);
    }

    /**
     * Despite its name, this returns an RxBleClient created from the Context.
     */
    static com.polidea.rxandroidble2.RxBleClient provideSettingsStore(Context context) {
        com.polidea.rxandroidble2.LogOptions.Builder options = new com.polidea.rxandroidble2.LogOptions.Builder();
        options.setLogLevel(3);
        options.setMacAddressLogSetting(2);
        options.setUuidsLogSetting(2);
        options.setShouldLogAttributeValues(true);
        // updateLogOptions is static, so these options apply to the whole library and not only to
        // the client created next.
        com.polidea.rxandroidble2.RxBleClient.updateLogOptions(options.build());
        return com.polidea.rxandroidble2.RxBleClient.create(context);
    }
}
