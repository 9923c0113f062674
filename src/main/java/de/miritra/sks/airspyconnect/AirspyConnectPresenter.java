package de.miritra.sks.airspyconnect;

import android.os.Bundle;

import de.miritra.sks.airspyprofiles.AirspyProfileRepository;
import de.miritra.sks.bluetoothservice.AirspyRepository;
import de.miritra.sks.core.AppNavigator;

import e.e.a.c0;
import e.e.a.g0;
import e.e.a.l0.e_2;
import e.e.a.l0.f_2;

import ui.binding.i_2;

import h.a.t;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Runs the scan from bleClient, keeps the filtered device list, and saves the chosen device into
 * the current profile.
 */
public class AirspyConnectPresenter extends i_2<AirspyConnectView> {

    private final c0 bleClient;
    private final AirspyRepository bluetoothService;
    private final AirspyProfileRepository profileManager;
    private final AppNavigator settingsStore;
    /**
     * Grows across scan results and is cleared only by refreshDevices.
     */
    private final List<g0> devices = new ArrayList<>();

    public AirspyConnectPresenter(c0 bleClient, AirspyRepository bluetoothService, AirspyProfileRepository profileManager, AppNavigator settingsStore) {
        this.bleClient = bleClient;
        this.bluetoothService = bluetoothService;
        this.profileManager = profileManager;
        this.settingsStore = settingsStore;
    }

    private t createScanObservable() {

        f_2 scanSettings = new f_2.b().a();

        return bleClient
                .c(scanSettings)
                .G0(h.a.g0.b.a.a())
                .g1(h.a.q0.a.c());
    }

    private void onScanResult(AirspyConnectView airspyConnectView, e_2 scanResult) {

        // contains uses g0 equality, so a device seen again is not added twice. The "AIRSPY" match
        // is case-sensitive.
        g0 device = scanResult.a();

        // only devices whose name contains "AIRSPY" are listed
        if (!devices.contains(device) && device.b() != null && device.b().contains("AIRSPY")) {
            devices.add(device);
        }

        // The view gets the whole list after every result, even when nothing was added.
        airspyConnectView.showDevices(devices);
    }

    /**
     * Stores the device's c() for the chosen slot, then invalidates and refreshes settingsStore in
     * that order.
     */
    public void applyDevice(g0 device, boolean frontOrRear) {

        w(1);

        (frontOrRear ? bluetoothService.setFrontAirspy(device.c()) : bluetoothService.setRearAirspy(device.c())).g();

        settingsStore.invalidate();
        settingsStore.refresh();
    }

    /**
     * Cleared before w(1) and v(1), so the next run starts from an empty list.
     */
    public void refreshDevices() {
        devices.clear();
        w(1);
        v(1);
    }

    public void saveFrontDevice(g0 device) {
        // The cast throws ClassCastException if i() returns anything but a UUID.
        UUID profileId = (UUID) bluetoothService.getCurrentProfileId().i();
        profileManager.saveFrontAirspy(profileId, device).g();
    }

    public void saveRearDevice(g0 device) {
        UUID profileId = (UUID) bluetoothService.getCurrentProfileId().i();
        profileManager.saveRearAirspy(profileId, device).g();
    }

    @Override
    protected void e(Bundle savedState) {

        super.e(savedState);

        t(1,
                () -> createScanObservable(),
                (view, result) -> onScanResult(view, result),
                (view, result) -> {
                });

        // Runs only on a fresh start. After a restore, v(1) is not called here.
        if (savedState == null) {
            v(1);
        }
    }

    public void stopScan() {
        w(1);
    }
}
