package de.miritra.sks.airspy;

import android.os.Bundle;

import de.miritra.sks.airspyprofiles.AirspyProfile;
import de.miritra.sks.airspyprofiles.AirspyProfileRepository;
import de.miritra.sks.airspyprofiles.AltName;
import de.miritra.sks.bluetoothservice.AirspyRepository;
import de.miritra.sks.bluetoothservice.PressureStatus;
import de.miritra.sks.bluetoothservice.SensorReadings;
import de.miritra.sks.core.AppNavigator;
import de.miritra.sks.settings.SettingsStore;

import e.e.a.f0;

import app.util.q_2;
import ui.binding.i_2;

import h.a.e0;
import h.a.t;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * Each stream in e() is keyed by an int. The CODE_* values and the literals 1 and 2 must stay
 * distinct.
 */
public class AirspyPresenter extends i_2<AirspyView> {

    // Data
    private f0.a frontState;
    /**
     * Gates the name and config updates for each side. Both start DISCONNECTED, so nothing is
     * shown until a CONNECTED event arrives.
     */
    private f0.a rearState;
    /**
     * Chooses which target renderPressures hands to the view. It starts false, so the rear target
     * is shown.
     */
    private boolean useFrontPressure;

    /**
     * Snapshot of both desired pressures plus the unit, combined into one event.
     */
    private static class PressureTarget {
        private final q_2<Float> frontPressure;
        private final q_2<Float> rearPressure;
        private final SettingsStore.PressureUnit units;

        public PressureTarget(q_2<Float> frontPressure, q_2<Float> rearPressure, SettingsStore.PressureUnit units) {
            this.frontPressure = frontPressure;
            this.rearPressure = rearPressure;
            this.units = units;
        }
    }

    // Services
    private final AirspyRepository bluetoothService;
    private final SettingsStore settings;
    private final AirspyProfileRepository profiles;
    private final AppNavigator coreService;

    public AirspyPresenter(AirspyRepository bluetoothService,
                           SettingsStore settings,
                           AirspyProfileRepository profiles,
                           AppNavigator coreService) {
        this.bluetoothService = bluetoothService;
        this.settings = settings;
        this.profiles = profiles;
        this.coreService = coreService;
        this.frontState = f0.a.DISCONNECTED;
        this.rearState = f0.a.DISCONNECTED;
    }

    public void refreshAll() {
        coreService.openPressCalc();
    }

    public void clearFrontState() {
        coreService.openAirspyProfiles();
    }

    public void refreshFront() {
        coreService.openAirspyDfu();
    }

    public void refreshRear() {
        coreService.openCockpitClearTop();
    }

    public void setPolling(boolean poll) {
        coreService.openAirspyConnect(poll);
    }

    public void renameProfile(final String newName) {
        final UUID profileId = (UUID) bluetoothService.observeFavoriteProfile().i();
        profiles.setName(profileId, newName).g();
    }

    public void createProfile(final String oldName, final String newName) {
        profiles.replaceProfileName(oldName, newName).g();
    }

    public void setTargetPressure(final boolean setFront, final float value) {
        (setFront ? bluetoothService.setFrontValue(value) : bluetoothService.setRearValue(value)).g();
    }

    public void connectFront() {
        // Registers the front name stream before the front device is cleared on the favorite
        // profile and in the repository.
        this.w(CODE_FRONT_UPDATE_ID);
        profiles.setMacAddressFront((UUID) bluetoothService.observeFavoriteProfile().i(), null).g();
        bluetoothService.setFrontDevice(null).g();
    }

    public void connectRear() {
        this.w(CODE_REAR_UPDATE_ID);
        profiles.setMacAddressRear((UUID) bluetoothService.observeFavoriteProfile().i(), null).g();
        bluetoothService.setRearDevice(null).g();
    }

    /**
     * Set before CODE_PRESSURES is triggered, because renderPressures reads this flag.
     */
    public void setUseFront(boolean useFront) {
        this.useFrontPressure = useFront;
        v(CODE_PRESSURES);
    }

    /**
     * Names that arrive while the side is not CONNECTED are dropped, not queued.
     */
    private void showFrontProfile(final AirspyView view, final String profileName) {
        if (frontState == f0.a.CONNECTED) {
            view.showFrontName(profileName);
        }
    }

    private void showRearProfile(final AirspyView view, final String profileName) {
        if (rearState == f0.a.CONNECTED) {
            view.showRearName(profileName);
        }
    }

    private static final int CODE_FRONT_CONNECTION = 3;
    private static final int CODE_REAR_CONNECTION = 4;
    private static final int CODE_COMBINED_STATE = 5;
    private static final int CODE_ACTUAL_PRESSURES = 6;
    private static final int CODE_PRESSURES = 8;
    private static final int CODE_ERROR = 9;
    private static final int CODE_FRONT_UPDATE_ID = 12;
    private static final int CODE_REAR_UPDATE_ID = 13;
    private static final int CODE_PROFILE_ADDED = 11;

    /**
     * Only fresh creation triggers codes here. CODE_PRESSURES comes from setUseFront; the two
     * update-ID codes come from the CONNECTED branches and from connectFront/connectRear.
     */
    @Override
    protected void e(Bundle savedInstanceState) {

        super.e(savedInstanceState);

        t(1,
                () -> observeFrontSettings(),
                (v, o) -> pushFrontConfig(v, o),
                (v, th) -> th.printStackTrace()
        );

        t(2,
                () -> observeConnectedProfile(),
                (v, o) -> pushRearConfig(v, o),
                (v, th) -> th.printStackTrace()
        );

        s(CODE_FRONT_CONNECTION,
                () -> observeFrontConnection(),
                (v, o) -> handleFrontState(v, o));
        s(CODE_REAR_CONNECTION,
                () -> observeRearConnection(),
                (v, o) -> handleRearState(v, o));
        s(CODE_ACTUAL_PRESSURES,
                () -> observeActualPressures(),
                (v, sensorReadings) -> v.showActualPressures((Float) sensorReadings.getLeftConnection().e(null), (Float) sensorReadings.getRightPressure().e(null), sensorReadings.getRightConnection()));

        s(CODE_COMBINED_STATE,
                () -> observeCombinedState(),
                (v, state) -> v.showAirspyStatus(state.computeIndicator())
        );

        q(CODE_PRESSURES,
                () -> observePressureTargets(),
                (v, t) -> renderPressures(v, t)
        );

        // Shows the latest error only when neither the first nor the last buffered code is NO_ERROR
        s(CODE_ERROR,
                () -> observeErrorCodes(),
                (v, list) -> {
                    if (list != null &&
                            !list.isEmpty() &&
                            !(list.get(0).equals(PressureStatus.PressureCode.NO_ERROR)) &&
                            (!list.get(list.size() - 1).equals(PressureStatus.PressureCode.NO_ERROR))) {

                        v.showError(list.get(list.size() - 1));
                    }
                }
        );

        R(CODE_PROFILE_ADDED,
                () -> observeFirmwareStatus(),
                (v, o) -> applyProfileChange(v, o)
        );
        s(CODE_FRONT_UPDATE_ID,
                () -> observeFrontProfiles(),
                (v, o) -> showFrontProfile(v, o)
        );
        s(CODE_REAR_UPDATE_ID,
                () -> observeRearProfiles(),
                (v, o) -> showRearProfile(v, o)
        );

        // Both connection codes are triggered before the name codes could be. The name streams are
        // triggered later, from the CONNECTED handlers.
        if (savedInstanceState == null) {
            v(CODE_PROFILE_ADDED);
            v(CODE_FRONT_ID);
            v(CODE_REAR_ID);
            v(CODE_FRONT_CONNECTION);
            v(CODE_REAR_CONNECTION);
            v(CODE_ACTUAL_PRESSURES);
            v(CODE_COMBINED_STATE);
            v(CODE_ERROR);
        }
    }

    private t observePressureTargets() {
        return t.r(
                bluetoothService.observeFrontDesired(),
                bluetoothService.observeRearDesired(),
                settings.getPressureUnit(),
                PressureTarget::new
        ).G0(h.a.g0.b.a.a()).g1(h.a.q0.a.c());
    }

    /**
     * Only one side's target is passed, and the boolean tells the view which one it is.
     */
    private void renderPressures(final AirspyView view, final PressureTarget target) {
        view.showPressureTargets(
                useFrontPressure,
                useFrontPressure ? target.frontPressure : target.rearPressure,
                target.units
        );
    }

    private t observeErrorCodes() {
        return bluetoothService.observePressureStatus()
                .j(5L, TimeUnit.SECONDS, 5)
                .G0(h.a.g0.b.a.a()).g1(h.a.q0.a.c());
    }

    private h.a.i_2 observeFirmwareStatus() {
        return bluetoothService
                .observeProfileAdded()
                .z(profiles::getProfile)
                .L(h.a.g0.b.a.a())
                .a0(h.a.q0.a.c());
    }

    /**
     * A profile with a null pressure leaves that side's desired value unchanged.
     */
    private void applyProfileChange(AirspyView view, AirspyProfile profile) {
        view.showProfileName(profile.getProfileName());
        if (profile.getFrontPressure() != null) {
            bluetoothService.setDesiredFront(profile.getFrontPressure()).g();
        }
        if (profile.getRearPressure() != null) {
            bluetoothService.setDesiredRear(profile.getRearPressure()).g();
        }
    }

    private t observeFrontConnection() {
        return bluetoothService.observeFrontConnection()
                .G0(h.a.g0.b.a.a())
                .g1(h.a.q0.a.c());
    }

    /**
     * On CONNECTED, frontState is set before CODE_FRONT_UPDATE_ID, so showFrontProfile accepts the
     * name that follows. DISCONNECTING leaves the loading indicator as it is.
     */
    private void handleFrontState(AirspyView view, f0.a state) {
        switch (state) {
            case CONNECTING:
                view.setFrontLoading(true);
                frontState = f0.a.CONNECTING;
                break;
            case CONNECTED:
                view.setFrontLoading(false);
                frontState = f0.a.CONNECTED;
                v(CODE_FRONT_UPDATE_ID);
                break;
            case DISCONNECTING:
                frontState = f0.a.DISCONNECTING;
                break;
            case DISCONNECTED:
                frontState = f0.a.DISCONNECTED;
                view.clearFront();
                break;
            default:
                view.setFrontLoading(false);
                break;
        }
    }

    private t observeRearConnection() {
        return bluetoothService.observeRearConnection()
                .G0(h.a.g0.b.a.a())
                .g1(h.a.q0.a.c());
    }

    /**
     * Mirrors handleFrontState. rearState must be CONNECTED before CODE_REAR_UPDATE_ID, or
     * showRearProfile drops the name.
     */
    private void handleRearState(AirspyView view, f0.a state) {
        switch (state) {
            case CONNECTING:
                view.setRearLoading(true);
                rearState = f0.a.CONNECTING;
                break;
            case CONNECTED:
                view.setRearLoading(false);
                rearState = f0.a.CONNECTED;
                v(CODE_REAR_UPDATE_ID);
                break;
            case DISCONNECTING:
                rearState = f0.a.DISCONNECTING;
                break;
            case DISCONNECTED:
                rearState = f0.a.DISCONNECTED;
                view.clearRear();
                break;
            default:
                view.setRearLoading(false);
                break;
        }
    }

    /**
     * Source order must match the parameter order of ServiceStateFactory.a.
     */
    private t observeCombinedState() {
        return t.p(
                bluetoothService.observeFrontConnection(),
                bluetoothService.observeRearConnection(),
                bluetoothService.observeFrontDesired(),
                bluetoothService.observeRearDesired(),
                bluetoothService.observePressureStatus(),
                ServiceStateFactory.INSTANCE
        ).G0(h.a.g0.b.a.a()).g1(h.a.q0.a.c());
    }

    private t observeActualPressures() {
        return t.r(
                bluetoothService.observeFrontDesired(),
                bluetoothService.observeRearDesired(),
                settings.getPressureUnit(),
                SensorReadings::new
        ).G0(h.a.g0.b.a.a()).g1(h.a.q0.a.c());
    }

    /**
     * Must equal the literals 1 and 2 passed in e(), because those are the codes triggered on
     * fresh creation.
     */
    private static final int CODE_FRONT_ID = 1;
    private static final int CODE_REAR_ID = 2;

    /**
     * Config is shown only while connected. The unit is read at call time, not subscribed to.
     */
    private void pushFrontConfig(AirspyView view, DeviceInfo info) {
        if (frontState.equals(f0.a.CONNECTED)) {
            view.showFrontConfig(info, (SettingsStore.PressureUnit) settings.getPressureUnit().i());
        }
    }

    private void pushRearConfig(final AirspyView view, final DeviceInfo info) {
        if (rearState.equals(f0.a.CONNECTED)) {
            view.showRearConfig(info, (SettingsStore.PressureUnit) settings.getPressureUnit().i());
        }
    }

    private t observeFrontSettings() {
        return bluetoothService.observeFrontReadings()
                .G0(h.a.g0.b.a.a())
                .g1(h.a.q0.a.c());
    }

    private t observeFrontProfiles() {
        return  bluetoothService
                .observeFrontReadings()
                .z0(DeviceInfo::getDeviceName).L()
                .m1(w -> resolveProfileForName(w))
                .G0(h.a.g0.b.a.a())
                .g1(h.a.q0.a.c());
    }

    private e0 resolveProfileForName(final String name) {
        return profiles.getProfileSummary(name).l(AltName::getAltName)
                .r(profiles.updateProfileRecord(name).I(name));
    }

    private t observeRearProfiles() {
        return bluetoothService
                .observeRearReadings()
                .z0(DeviceInfo::getDeviceName).L()
                .m1(w -> resolveProfileByName(w))
                .G0(h.a.g0.b.a.a())
                .g1(h.a.q0.a.c());
    }
    private e0 resolveProfileByName(final String name) {
        return profiles.getProfileSummary(name).l(AltName::getAltName)
                .r(profiles.updateProfileRecord(name).I(name));
    }

    private t observeConnectedProfile() {
        return bluetoothService.observeRearReadings()
                .G0(h.a.g0.b.a.a())
                .g1(h.a.q0.a.c());
    }

}
