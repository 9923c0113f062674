/*
 * Lets the presenter hand the current filtered device list to the screen.
 */
package de.miritra.sks.airspyconnect;

import com.polidea.rxandroidble2.RxBleDevice;

import java.util.List;

public interface AirspyConnectView {
    void showDevices(List<RxBleDevice> devices);
}
