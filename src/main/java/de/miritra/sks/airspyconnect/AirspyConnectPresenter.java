/*
 * Scans for BLE devices, keeps those whose name contains "AIRSPY" in a list without duplicates,
 * and pushes that list to the view after each scan result. It also stores a chosen device in the
 * favourite profile's front or rear slot, writes its MAC address to the Bluetooth repository, and
 * then has the navigator invalidate and refresh. The scan is set up in e under id 1, the same id
 * that stopScan, refreshDevices and applyDevice pass to w and v.
 */
package de.miritra.sks.airspyconnect;

import android.os.Bundle;

import de.miritra.sks.airspyprofiles.AirspyProfileRepository;
import de.miritra.sks.bluetoothservice.AirspyRepository;
import de.miritra.sks.core.AppNavigator;

import com.polidea.rxandroidble2.RxBleClient;
import com.polidea.rxandroidble2.RxBleDevice;
import com.polidea.rxandroidble2.scan.ScanResult;
import com.polidea.rxandroidble2.scan.ScanSettings;

import ui.binding.ViewResultBinder;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class AirspyConnectPresenter extends ViewResultBinder<AirspyConnectView> {

    private final RxBleClient bleClient;
    private final AirspyRepository bluetoothService;
    private final AirspyProfileRepository profileManager;
    private final AppNavigator settingsStore;
    /**
     * The view gets this same list object, so the adapter reads it directly; refreshDevices
     * empties it.
     */
    private final List<RxBleDevice> devices = new ArrayList<>();

    public AirspyConnectPresenter(RxBleClient bleClient, AirspyRepository bluetoothService, AirspyProfileRepository profileManager, AppNavigator settingsStore) {
        this.bleClient = bleClient;
        this.bluetoothService = bluetoothService;
        this.profileManager = profileManager;
        this.settingsStore = settingsStore;
    }

    private Observable<ScanResult> createScanObservable() {

        // Uses default scan settings with no filter, so filtering by name happens in onScanResult.
        ScanSettings scanSettings = new ScanSettings.Builder().build();

        // The scan is subscribed on the io scheduler and results are delivered on the main thread,
        // so onScanResult and the view update run on the UI thread.
        return bleClient
                .scanBleDevices(scanSettings)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    private void onScanResult(AirspyConnectView airspyConnectView, ScanResult scanResult) {

        RxBleDevice device = scanResult.getBleDevice();

        // only devices whose name contains "AIRSPY" are listed
        if (!devices.contains(device) && device.getName() != null && device.getName().contains("AIRSPY")) {
            // The contains check uses RxBleDevice.equals to skip a device already listed, so a
            // device reported in several scan results appears once.
            devices.add(device);
        }

        // The view is updated after every result, even when nothing was added.
        airspyConnectView.showDevices(devices);
    }

    public void applyDevice(RxBleDevice device, boolean frontOrRear) {

        w(1);

        (frontOrRear ? bluetoothService.setFrontDevice(device.getMacAddress()) : bluetoothService.setRearDevice(device.getMacAddress())).blockingAwait();

        // Reached only after blockingAwait returns; if the Completable fails, blockingAwait throws
        // and invalidate and refresh are skipped.
        settingsStore.invalidate();
        settingsStore.refresh();
    }

    public void refreshDevices() {
        // Emptying the list first means devices seen before are added again as new results arrive.
        devices.clear();
        w(1);
        v(1);
    }

    public void saveFrontDevice(RxBleDevice device) {
        // blockingFirst waits for the first favourite profile value and throws if the stream ends
        // without one, and the cast throws if that value is not a UUID.
        UUID profileId = (UUID) bluetoothService.observeFavoriteProfile().blockingFirst();
        profileManager.setMacAddressFront(profileId, device).blockingAwait();
    }

    public void saveRearDevice(RxBleDevice device) {
        UUID profileId = (UUID) bluetoothService.observeFavoriteProfile().blockingFirst();
        profileManager.setMacAddressRear(profileId, device).blockingAwait();
    }

    @Override
    protected void e(Bundle savedState) {

        super.e(savedState);

        // The scan source is createScanObservable, each result goes to onScanResult, and the third
        // handler does nothing.
        t(1,
                () -> createScanObservable(),
                (view, result) -> onScanResult(view, result),
                (view, result) -> {
                });

        // v(1) is called here only on first creation, not when the presenter is restored from
        // saved state.
        if (savedState == null) {
            v(1);
        }
    }

    public void stopScan() {
        w(1);
    }
}
