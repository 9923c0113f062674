package de.miritra.sks.core;

import de.miritra.sks.bluetoothservice.BluetoothService;

import dagger.android.AndroidInjector;

/**
 * Subcomponent typed to BluetoothService; its Builder uses the same type.
 */
public interface BluetoothServiceSubcomponent extends AndroidInjector<BluetoothService> {
    interface Builder extends AndroidInjector.Factory<BluetoothService> {
    }

    // Other names the component uses for this factory.
    interface Factory extends Builder {
    }
}
