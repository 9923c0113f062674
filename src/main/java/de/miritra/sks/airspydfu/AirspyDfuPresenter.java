/*
 * Scans for Bluetooth LE devices and builds the list the DFU screen shows. Each new scan result
 * whose name contains AIRSPY or TPMS_DFU gets a connection that reads one characteristic, and a
 * successful read, or a missing characteristic, adds the device to both lists. The scan is
 * registered as restartable id 1 and started on fresh creation, and every scan emission pushes the
 * whole device list to the view. Disposing the scan also clears all pending connection
 * subscriptions.
 */
package de.miritra.sks.airspydfu;

import android.os.Bundle;

import de.miritra.sks.bluetoothservice.PacketParser;

import app.constants.Constants;

import com.polidea.rxandroidble2.RxBleClient;
import com.polidea.rxandroidble2.RxBleDevice;
import com.polidea.rxandroidble2.exceptions.BleCharacteristicNotFoundException;
import com.polidea.rxandroidble2.scan.ScanResult;
import com.polidea.rxandroidble2.scan.ScanSettings;

import ui.binding.ViewResultBinder;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class AirspyDfuPresenter extends ViewResultBinder<AirspyDfuView> {

    private final RxBleClient rxBleClient;

    /**
     * Devices already added; checked before connecting so a listed device is not read again.
     */
    private final List<RxBleDevice> seenScanResults = new ArrayList<>();
    private final List<DiscoveredDevice> devices = new ArrayList<>();
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    public AirspyDfuPresenter(RxBleClient client) {
        this.rxBleClient = client;

    }

    private void addScannedDevice(RxBleDevice scanResult, byte[] scanRecord) {

        // The third DiscoveredDevice value comes from PacketParser decoding the bytes read from
        // the characteristic, not from the advertised name.
        String name = PacketParser.decodeDeviceName(scanRecord);
        seenScanResults.add(scanResult);
        devices.add(new DiscoveredDevice(scanResult.getName(),
                scanResult.getMacAddress(),
                name));
    }

    private void addUnreadableDevice(RxBleDevice scanResult, Throwable e) {

        // Any other error drops the device without marking it seen, so a later scan result for it
        // tries again.
        if(e instanceof BleCharacteristicNotFoundException) {

            seenScanResults.add(scanResult);
            devices.add(new DiscoveredDevice(scanResult.getName(), scanResult.getMacAddress(),null));
        }
    }

    private void onScanResult(ScanResult scanResult) {

        RxBleDevice result = scanResult.getBleDevice();
        if(!seenScanResults.contains(result)) {

            String deviceName = result.getName();
            if (deviceName != null && (deviceName.contains("AIRSPY") || deviceName.contains("TPMS_DFU"))) {
                // take(1) ends the stream after the first read, which disposes establishConnection
                // and so closes the connection; the result is handled on the main thread.
                Observable<byte[]> observable = result
                        .establishConnection(false)
                        .flatMapSingle(switchOnServer -> switchOnServer.readCharacteristic(Constants.batteryLevelUuid))
                        .take(1L)
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

                subscriptions.add(observable.subscribe(bytes -> addScannedDevice(result, bytes),
                        error -> addUnreadableDevice(result, error)));
            }
        }
    }

    private Observable<ScanResult> scanDevices() {

        // doOnNext sits before observeOn, so onScanResult runs on the thread emitting scan results
        // while delivery to the view happens on the main thread; doOnDispose clears the per-device
        // read subscriptions when the scan ends.
        return  rxBleClient
                .scanBleDevices(
                        new ScanSettings.Builder()
                            .build()
                ).doOnNext(scanResult -> onScanResult(scanResult))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnDispose(() -> subscriptions.clear())
        ;
    }

    /**
     * Ignores which result arrived and resends the whole list, so a device added by a finished
     * read appears with the next scan emission.
     */
    private void deliverDevices(AirspyDfuView view, ScanResult scanResult) {
        view.showDevices(devices);
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // Id 1 ties the scan factory to this delivery callback; refresh and selectDevice stop and
        // start the same id.
        restartable(1,
                () -> this.scanDevices(),
                (view, scanResult) -> deliverDevices(view, scanResult));

        if (savedState == null)
            this.start(1);
    }

    public void refresh() {
        // Both lists are cleared so the new scan connects to and reads every device again.
        devices.clear();
        seenScanResults.clear();
        stop(1);
        this.start(1);
    }

    public void onDeviceCleared() {

    }

    public void selectDevice(DiscoveredDevice discoveredDevice) {
        // Stops the scan under id 1 once a device is chosen.
        stop(1);
    }
}
