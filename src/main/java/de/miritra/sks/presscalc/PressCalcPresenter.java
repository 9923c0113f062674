package de.miritra.sks.presscalc;

import android.os.Bundle;

import de.miritra.sks.airspyprofiles.AirspyProfileRepository;
import de.miritra.sks.bluetoothservice.AirspyRepository;
import de.miritra.sks.core.AppNavigator;
import de.miritra.sks.settings.SettingsStore;

import ui.binding.i_2;

import h.a.b;
import h.a.t;
import h.a.w;

import java.util.List;
import java.util.UUID;

/**
 * Turns calculator inputs into displayed pressures. Chosen values go either to the device or to a
 * stored profile.
 */
public class PressCalcPresenter extends i_2<PressCalcView> {

    private final SettingsStore settingsStore;
    private final AppNavigator sessionRecorder;
    private final AirspyRepository bluetoothService;
    private final AirspyProfileRepository profileStore;

    public PressCalcPresenter(AirspyRepository bluetoothService, SettingsStore settingsStore, AirspyProfileRepository profileStore, AppNavigator sessionRecorder) {
        this.bluetoothService = bluetoothService;
        this.settingsStore = settingsStore;
        this.profileStore = profileStore;
        this.sessionRecorder = sessionRecorder;
    }

    /**
     * 1 bar is 100 kPa, so 2.5 bar is stored as 250.
     */
    private float barToKpa(float bar){
        return bar * 100.f;
    }

    /**
     * 1 psi is about 6.895 kPa, so 40 psi is stored as 275.8.
     */
    private float psiToKpa(float psi){
        return psi * 6.895f;
    }

    public void calculatePressures(TerrainType type, int riderWeight, double tireWidth, boolean tubeless, boolean ebike) {
        PressureResult result = new PressureCalculator(type,riderWeight,tireWidth, tubeless, ebike).calculate();
        settingsStore.getPressureUnit().g0(u -> publishPressures(result, u)).b1();
    }

    /**
     * Calculator output is in bar. For PSI it is multiplied by 14.504, so 2.0 bar shows as 29.008,
     * and any other unit shows unscaled.
     */
    private w publishPressures(PressureResult calculation, SettingsStore.PressureUnit unit) {
        double tempFront = calculation.getFront();
        double tempRear = calculation.getRear();
        if (unit.equals(SettingsStore.PressureUnit.PSI)) {
            tempFront = tempFront * 14.504;
            tempRear = tempRear * 14.504;
        }
        // Final copies are needed because the lambda below may only capture effectively final
        // locals.
        double front = tempFront;
        double rear = tempRear;
        A(v -> v.showPressures(front, rear, unit));
        return t.w0(unit);
    }

    /**
     * The favorite profile gets the values unconverted. Other profiles get kPa, and any unit other
     * than BAR counts as psi there. Front is always written before rear.
     */
    public void setPressures(UUID uuid, float front, float rear) {
        b action;
        UUID favorite = bluetoothService.observeFavoriteProfile().i();
        SettingsStore.PressureUnit unit = settingsStore.getPressureUnit().i();
        if(uuid.equals(favorite)) {
            bluetoothService.setFrontValue(front)
                    .g();
            action = bluetoothService.setRearValue(rear);
        }
        else {
            if(unit.equals(SettingsStore.PressureUnit.BAR)){
                profileStore.setDesiredFront(uuid, barToKpa(front))
                        .g();
                action = profileStore.setDesiredRear(uuid, barToKpa(rear));
            }
            else {
                profileStore.setDesiredFront(uuid, psiToKpa(front))
                        .g();
                action = profileStore.setDesiredRear(uuid, psiToKpa(rear));
            }
        }
        action.g();
    }

    private h.a.i_2 profilesOnMainThread() {
        return profileStore.getAllProfiles()
                .L(h.a.g0.b.a.a());
    }

    private h.a.i_2 profilesOnIoThread() {
        return profileStore.getAllProfiles()
                .L(h.a.g0.b.a.a())
                .a0(h.a.q0.a.c());
    }

    @Override
    protected void e(Bundle savedState) {
        super.e(savedState);
        // 1 ensures a profile exists, then starts 2, which delivers the profiles to the view
        R(2, this::profilesOnMainThread, PressCalcView::showProfiles);
        N(1, this::profilesOnIoThread, this::createProfileIfEmpty);
        // Skipped when the screen is restored from saved state.
        if (savedState == null) {
            v(1);
        }
    }

    /**
     * Starts 2 in both branches. An empty list first gets a default profile, which also becomes
     * the favorite, so setPressures later sends its values to the device.
     */
    private void createProfileIfEmpty(PressCalcView view, List list) {
        if (list.isEmpty()) {
            UUID uuid = UUID.randomUUID();
            profileStore.addDefaultProfile(uuid)
                    .g();
            bluetoothService.setFavoriteProfile(uuid)
                    .g();
        }
        v(2);
    }

    public void stop() {
        sessionRecorder.openAirspyProfiles();
    }

    /**
     * Values go to the device unconverted. Both writes are issued before navigating and finishing
     * this screen.
     */
    public void saveResults(float front, float rear) {
        bluetoothService.setFrontValue(front)
                .g();
        bluetoothService.setRearValue(rear)
                .g();
        sessionRecorder.openAirspy();
        sessionRecorder.finishCurrent();
    }

}
