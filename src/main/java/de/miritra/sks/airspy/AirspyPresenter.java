/*
 * Drives the Airspy screen by turning Bluetooth, profile and settings streams into calls on an
 * AirspyView, and by turning user actions into repository writes or navigation. In e, each stream
 * factory is paired with a rendering lambda under an integer code. The same codes are passed to v
 * elsewhere: most on a fresh start, the pressure code from setUseFront, and the name-update codes
 * from the connection handlers. Connection events update frontState and rearState, which decide
 * whether device configuration and names are shown. Streams work on the io scheduler and deliver
 * on the Android main thread, where some callbacks wait on repository calls.
 */
package de.miritra.sks.airspy;

import android.os.Bundle;

import de.miritra.sks.airspyprofiles.AirspyProfile;
import de.miritra.sks.airspyprofiles.AirspyProfileRepository;
import de.miritra.sks.airspyprofiles.AltName;
import de.miritra.sks.bluetoothservice.AirspyRepository;
import de.miritra.sks.bluetoothservice.PressureIndicatorState;
import de.miritra.sks.bluetoothservice.PressureStatus;
import de.miritra.sks.bluetoothservice.SensorReadings;
import de.miritra.sks.core.AppNavigator;
import de.miritra.sks.settings.SettingsStore;

import com.polidea.rxandroidble2.RxBleConnection;

import app.util.OptionalValue;
import ui.binding.ViewResultBinder;

import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class AirspyPresenter extends ViewResultBinder<AirspyView> {

    // Data
    private RxBleConnection.RxBleConnectionState frontState;
    /**
     * frontState and rearState mirror the last connection state seen by the handlers; only
     * CONNECTED lets names and device configuration through.
     */
    private RxBleConnection.RxBleConnectionState rearState;
    /**
     * Chooses whether renderPressures shows the front or the rear target; it stays false until
     * setUseFront is called.
     */
    private boolean useFrontPressure;

    /**
     * Immutable holder for one combined emission of front target, rear target and pressure unit,
     * built by observePressureTargets.
     */
    private static class PressureTarget {
        private final OptionalValue<Float> frontPressure;
        private final OptionalValue<Float> rearPressure;
        private final SettingsStore.PressureUnit units;

        public PressureTarget(OptionalValue<Float> frontPressure, OptionalValue<Float> rearPressure, SettingsStore.PressureUnit units) {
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

    /**
     * Both sides start DISCONNECTED, so nothing gated on a connection is shown before a CONNECTED
     * event arrives.
     */
    public AirspyPresenter(AirspyRepository bluetoothService,
                           SettingsStore settings,
                           AirspyProfileRepository profiles,
                           AppNavigator coreService) {
        this.bluetoothService = bluetoothService;
        this.settings = settings;
        this.profiles = profiles;
        this.coreService = coreService;
        this.frontState = RxBleConnection.RxBleConnectionState.DISCONNECTED;
        this.rearState = RxBleConnection.RxBleConnectionState.DISCONNECTED;
    }

    /**
     * Only opens the pressure calculator screen; nothing is refreshed here.
     */
    public void refreshAll() {
        coreService.openPressCalc();
    }

    /**
     * Opens the Airspy profiles screen; no state is cleared.
     */
    public void clearFrontState() {
        coreService.openAirspyProfiles();
    }

    public void refreshFront() {
        coreService.openAirspyDfu();
    }

    public void refreshRear() {
        coreService.openCockpitClearTop();
    }

    /**
     * poll is passed straight to openAirspyConnect; no polling is set up here.
     */
    public void setPolling(boolean poll) {
        coreService.openAirspyConnect(poll);
    }

    /**
     * Takes the current favourite profile id by blocking on the first emission, then waits until
     * the new name is stored; the caller's thread is held for both steps.
     */
    public void renameProfile(final String newName) {
        final UUID profileId = (UUID) bluetoothService.observeFavoriteProfile().blockingFirst();
        profiles.setName(profileId, newName).blockingAwait();
    }

    public void createProfile(final String oldName, final String newName) {
        profiles.replaceProfileName(oldName, newName).blockingAwait();
    }

    /**
     * setFront picks which setter runs: for example, true with 2.5 calls setFrontValue(2.5). The
     * call blocks until the write completes.
     */
    public void setTargetPressure(final boolean setFront, final float value) {
        (setFront ? bluetoothService.setFrontValue(value) : bluetoothService.setRearValue(value)).blockingAwait();
    }

    /**
     * After the call with CODE_FRONT_UPDATE_ID, the favourite profile's front address is set to
     * null and then the front device is set to null. Each step is awaited before the next, so the
     * profile record is cleared before the device.
     */
    public void connectFront() {
        this.w(CODE_FRONT_UPDATE_ID);
        profiles.setMacAddressFront((UUID) bluetoothService.observeFavoriteProfile().blockingFirst(), null).blockingAwait();
        bluetoothService.setFrontDevice(null).blockingAwait();
    }

    /**
     * Same sequence as connectFront for the rear side, using CODE_REAR_UPDATE_ID.
     */
    public void connectRear() {
        this.w(CODE_REAR_UPDATE_ID);
        profiles.setMacAddressRear((UUID) bluetoothService.observeFavoriteProfile().blockingFirst(), null).blockingAwait();
        bluetoothService.setRearDevice(null).blockingAwait();
    }

    /**
     * Stores the choice before calling v with CODE_PRESSURES, the code paired with
     * observePressureTargets and renderPressures in e.
     */
    public void setUseFront(boolean useFront) {
        this.useFrontPressure = useFront;
        v(CODE_PRESSURES);
    }

    /**
     * Drops the name unless the front is CONNECTED, so a lookup that finishes after a disconnect
     * does not repaint a cleared slot.
     */
    private void showFrontProfile(final AirspyView view, final String profileName) {
        if (frontState == RxBleConnection.RxBleConnectionState.CONNECTED) {
            view.showFrontName(profileName);
        }
    }

    private void showRearProfile(final AirspyView view, final String profileName) {
        if (rearState == RxBleConnection.RxBleConnectionState.CONNECTED) {
            view.showRearName(profileName);
        }
    }

    /**
     * The literals 1 and 2 passed in e equal CODE_FRONT_ID and CODE_REAR_ID, which are declared
     * further down, so the codes here start at 3.
     */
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
     * Every pairing is set up on each call, but the codes are passed to v only when
     * savedInstanceState is null, that is, on a fresh start rather than on restore.
     */
    @Override
    protected void e(Bundle savedInstanceState) {

        super.e(savedInstanceState);

        // Id 1 pairs front readings with pushFrontConfig; exceptions are printed rather than
        // shown.
        t(1,
                () -> observeFrontSettings(),
                (v, o) -> pushFrontConfig(v, o),
                (v, th) -> th.printStackTrace()
        );

        // Id 2 pairs rear readings from observeConnectedProfile with pushRearConfig.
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
        // Missing primary or secondary readings are unwrapped to null for the view, together with
        // the unit carried in the readings' settings.
        s(CODE_ACTUAL_PRESSURES,
                () -> observeActualPressures(),
                (v, sensorReadings) -> v.showActualPressures(sensorReadings.getPrimaryReadings().orElse(null), sensorReadings.getSecondaryReadings().orElse(null), sensorReadings.getSettings().getPressureUnit()));

        // computeIndicator reduces the combined snapshot of connections, targets and status to one
        // indicator for the view.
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
                    // For example, a buffer of [X, NO_ERROR, Y] shows Y, while [NO_ERROR, Y] or
                    // [Y, NO_ERROR] shows nothing, and an empty buffer from a quiet five seconds
                    // is skipped.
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

        // CODE_PRESSURES and the two name-update codes are absent here; they come from
        // setUseFront, the connect methods and the connection handlers instead.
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

    /**
     * combineLatest emits only after the front target, rear target and unit have each emitted
     * once, and again whenever any of them changes.
     */
    private Observable<PressureTarget> observePressureTargets() {
        return Observable.combineLatest(
                bluetoothService.observeFrontDesired(),
                bluetoothService.observeRearDesired(),
                settings.getPressureUnit(),
                PressureTarget::new
        ).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * For example, with useFrontPressure false, a front target of 2.0 and a rear target of 2.5,
     * the view gets false, 2.5 and the current unit.
     */
    private void renderPressures(final AirspyView view, final PressureTarget target) {
        view.showPressureTargets(
                useFrontPressure,
                useFrontPressure ? target.frontPressure : target.rearPressure,
                target.units
        );
    }

    /**
     * buffer emits a list every five seconds or as soon as five codes arrive, whichever comes
     * first, so each list holds zero to five codes.
     */
    private Observable<java.util.List<PressureStatus.PressureCode>> observeErrorCodes() {
        return bluetoothService.observePressureStatus()
                .buffer(5L, TimeUnit.SECONDS, 5)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * Each added-profile emission is resolved through profiles.getProfile into a stored
     * AirspyProfile; the result is a Flowable paired under CODE_PROFILE_ADDED in e.
     */
    private io.reactivex.Flowable<AirspyProfile> observeFirmwareStatus() {
        return bluetoothService
                .observeProfileAdded()
                .flatMap(profiles::getProfile)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Shows the profile name and copies its non-null front and rear pressures into the desired
     * values, waiting for each write on the delivering thread, which is the main thread.
     */
    private void applyProfileChange(AirspyView view, AirspyProfile profile) {
        view.showProfileName(profile.getProfileName());
        if (profile.getFrontPressure() != null) {
            bluetoothService.setDesiredFront(profile.getFrontPressure()).blockingAwait();
        }
        if (profile.getRearPressure() != null) {
            bluetoothService.setDesiredRear(profile.getRearPressure()).blockingAwait();
        }
    }

    private Observable<RxBleConnection.RxBleConnectionState> observeFrontConnection() {
        return bluetoothService.observeFrontConnection()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Records the state so the gated show methods can check it. CONNECTING turns loading on.
     * CONNECTED turns it off and passes CODE_FRONT_UPDATE_ID, the code paired with
     * observeFrontProfiles. DISCONNECTED clears the front slot, and DISCONNECTING leaves the view
     * unchanged.
     */
    private void handleFrontState(AirspyView view, RxBleConnection.RxBleConnectionState state) {
        switch (state) {
            case CONNECTING:
                view.setFrontLoading(true);
                frontState = RxBleConnection.RxBleConnectionState.CONNECTING;
                break;
            case CONNECTED:
                view.setFrontLoading(false);
                frontState = RxBleConnection.RxBleConnectionState.CONNECTED;
                v(CODE_FRONT_UPDATE_ID);
                break;
            case DISCONNECTING:
                frontState = RxBleConnection.RxBleConnectionState.DISCONNECTING;
                break;
            case DISCONNECTED:
                frontState = RxBleConnection.RxBleConnectionState.DISCONNECTED;
                view.clearFront();
                break;
            // Any other state only hides the loading indicator and leaves frontState as it was.
            default:
                view.setFrontLoading(false);
                break;
        }
    }

    private Observable<RxBleConnection.RxBleConnectionState> observeRearConnection() {
        return bluetoothService.observeRearConnection()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Mirrors handleFrontState for the rear side, using rearState and CODE_REAR_UPDATE_ID.
     */
    private void handleRearState(AirspyView view, RxBleConnection.RxBleConnectionState state) {
        switch (state) {
            case CONNECTING:
                view.setRearLoading(true);
                rearState = RxBleConnection.RxBleConnectionState.CONNECTING;
                break;
            case CONNECTED:
                view.setRearLoading(false);
                rearState = RxBleConnection.RxBleConnectionState.CONNECTED;
                v(CODE_REAR_UPDATE_ID);
                break;
            case DISCONNECTING:
                rearState = RxBleConnection.RxBleConnectionState.DISCONNECTING;
                break;
            case DISCONNECTED:
                rearState = RxBleConnection.RxBleConnectionState.DISCONNECTED;
                view.clearRear();
                break;
            default:
                view.setRearLoading(false);
                break;
        }
    }

    /**
     * The source order must match the order in which ServiceStateFactory casts its arguments:
     * front and rear connection, front and rear target, then status.
     */
    private Observable<PressureIndicatorState> observeCombinedState() {
        return Observable.combineLatest(
                bluetoothService.observeFrontConnection(),
                bluetoothService.observeRearConnection(),
                bluetoothService.observeFrontDesired(),
                bluetoothService.observeRearDesired(),
                bluetoothService.observePressureStatus(),
                ServiceStateFactory.INSTANCE
        ).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * Built from the same desired-value streams and unit as observePressureTargets, but combined
     * into SensorReadings instead.
     */
    private Observable<SensorReadings> observeActualPressures() {
        return Observable.combineLatest(
                bluetoothService.observeFrontDesired(),
                bluetoothService.observeRearDesired(),
                settings.getPressureUnit(),
                SensorReadings::new
        ).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    private static final int CODE_FRONT_ID = 1;
    private static final int CODE_REAR_ID = 2;

    /**
     * Shown only while the front is CONNECTED; the unit is read synchronously from the first value
     * of the settings stream on each emission.
     */
    private void pushFrontConfig(AirspyView view, DeviceInfo info) {
        if (frontState.equals(RxBleConnection.RxBleConnectionState.CONNECTED)) {
            view.showFrontConfig(info, (SettingsStore.PressureUnit) settings.getPressureUnit().blockingFirst());
        }
    }

    private void pushRearConfig(final AirspyView view, final DeviceInfo info) {
        if (rearState.equals(RxBleConnection.RxBleConnectionState.CONNECTED)) {
            view.showRearConfig(info, (SettingsStore.PressureUnit) settings.getPressureUnit().blockingFirst());
        }
    }

    private Observable<DeviceInfo> observeFrontSettings() {
        return bluetoothService.observeFrontReadings()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * distinctUntilChanged skips lookups while the device name repeats, and switchMapSingle drops
     * an unfinished lookup once a new name arrives, so only the latest name reaches
     * showFrontProfile.
     */
    private Observable<String> observeFrontProfiles() {
        return  bluetoothService
                .observeFrontReadings()
                .map(DeviceInfo::getDeviceName).distinctUntilChanged()
                .switchMapSingle(w -> resolveProfileForName(w))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Uses the stored alternative name when a summary exists for the device name. Otherwise it
     * awaits updateProfileRecord and falls back to the device name itself: an unknown name N is
     * recorded and N is shown.
     */
    private SingleSource<String> resolveProfileForName(final String name) {
        return profiles.getProfileSummary(name).map(AltName::getAltName)
                .switchIfEmpty(profiles.updateProfileRecord(name).toSingleDefault(name));
    }

    private Observable<String> observeRearProfiles() {
        return bluetoothService
                .observeRearReadings()
                .map(DeviceInfo::getDeviceName).distinctUntilChanged()
                .switchMapSingle(w -> resolveProfileByName(w))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
    /**
     * Same lookup as resolveProfileForName, used for the rear side.
     */
    private SingleSource<String> resolveProfileByName(final String name) {
        return profiles.getProfileSummary(name).map(AltName::getAltName)
                .switchIfEmpty(profiles.updateProfileRecord(name).toSingleDefault(name));
    }

    /**
     * Returns the rear readings stream, which is the source paired with pushRearConfig under id 2.
     */
    private Observable<DeviceInfo> observeConnectedProfile() {
        return bluetoothService.observeRearReadings()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

}
