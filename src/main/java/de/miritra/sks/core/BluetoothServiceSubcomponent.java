package de.miritra.sks.core;

import de.miritra.sks.bluetoothservice.BluetoothService;

import f.b.b;

/**
 * Subcomponent typed to BluetoothService; its Builder uses the same type.
 */
public interface BluetoothServiceSubcomponent extends b<BluetoothService> {
    interface Builder extends b.a<BluetoothService> {
    }
}
