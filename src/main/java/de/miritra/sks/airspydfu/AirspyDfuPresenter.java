package de.miritra.sks.airspydfu;

import android.os.Bundle;

import de.miritra.sks.bluetoothservice.PacketParser;

import app.constants.Constants;

import e.e.a.c0;
import e.e.a.g0;
import e.e.a.j0.d_2;
import e.e.a.l0.e_2;
import e.e.a.l0.f_2;

import ui.binding.ViewResultBinder;

import h.a.h0.b;
import h.a.t;

import java.util.ArrayList;
import java.util.List;

/**
 * Scans for devices whose name contains "AIRSPY" or "TPMS_DFU" and reads one value from each. Each
 * found device is added to the list, which is delivered to the view through restartable 1.
 */
public class AirspyDfuPresenter extends ViewResultBinder<AirspyDfuView> {

    private final c0 rxBleClient;

    /**
     * Both lists grow together and refresh clears both. seenScanResults keeps a result from being
     * handled twice.
     */
    private final List<g0> seenScanResults = new ArrayList<>();
    private final List<DiscoveredDevice> devices = new ArrayList<>();
    private final b subscriptions = new b();

    public AirspyDfuPresenter(c0 client) {
        this.rxBleClient = client;

    }

    private void addScannedDevice(g0 scanResult, byte[] scanRecord) {

        String name = PacketParser.decodeDeviceName(scanRecord);
        seenScanResults.add(scanResult);
        devices.add(new DiscoveredDevice(scanResult.b(),
                scanResult.c(),
                name));
        subscriptions.d();
    }

    private void addUnreadableDevice(g0 scanResult, Throwable e) {

        // Only this error type still adds the device, with a null name. Other errors drop it.
        if(e instanceof d_2) {

            seenScanResults.add(scanResult);
            devices.add(new DiscoveredDevice(scanResult.b(), scanResult.c(),null));
            subscriptions.d();
        }
    }

    private void onScanResult(e_2 scanResult) {

        g0 result = scanResult.a();
        if(!seenScanResults.contains(result)) {

            String deviceName = result.b();
            // Results without a name are skipped.
            if (deviceName != null && (deviceName.contains("AIRSPY") || deviceName.contains("TPMS_DFU"))) {
                t<byte[]> observable = result
                        .a(false)
                        .m0(switchOnServer -> switchOnServer.a(Constants.batteryLevelUuid))
                        .n1(1L);

                subscriptions.c(observable.d1(bytes -> addScannedDevice(result, bytes),
                        error -> addUnreadableDevice(result, error)));
            }
        }
    }

    private t scanDevices() {

        return  rxBleClient
                .c(
                        new f_2.b()
                            .a()
                ).T(scanResult -> onScanResult(scanResult))
                .G0(h.a.g0.b.a.a())
                .g1(h.a.q0.a.c())
        ;
    }

    /**
     * The scan result is ignored, and the view always gets the whole list.
     */
    private void deliverDevices(AirspyDfuView view, e_2 scanResult) {
        view.showDevices(devices);
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // The id 1 must match the start and stop calls in refresh and selectDevice.
        restartable(1,
                () -> this.scanDevices(),
                (view, scanResult) -> deliverDevices(view, scanResult));

        // The scan starts here only on first creation, not when savedState is present.
        if (savedState == null)
            this.start(1);
    }

    public void refresh() {
        // Clearing first lets devices seen before appear again after the restart.
        devices.clear();
        seenScanResults.clear();
        stop(1);
        this.start(1);
    }

    public void onDeviceCleared() {

    }

    public void selectDevice(DiscoveredDevice discoveredDevice) {
        // Selecting a device stops the scan. The device is not stored here.
        stop(1);
    }
}
