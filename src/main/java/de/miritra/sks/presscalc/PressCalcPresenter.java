/*
 * Drives the tire pressure calculator screen. calculatePressures runs a PressureCalculator on the
 * user's inputs and shows front and rear values in the stored pressure unit. setPressures and
 * saveResults write values either to the favorite device or to a stored profile. On a fresh start
 * the presenter first makes sure at least one profile exists, creating a default favorite if the
 * store is empty, and only then are profiles shown. Writes block the calling thread until each
 * Completable finishes, front before rear.
 */
package de.miritra.sks.presscalc;

import android.os.Bundle;

import de.miritra.sks.airspyprofiles.AirspyProfileRepository;
import de.miritra.sks.bluetoothservice.AirspyRepository;
import de.miritra.sks.core.AppNavigator;
import de.miritra.sks.settings.SettingsStore;

import ui.binding.ViewResultBinder;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.List;
import java.util.UUID;

public class PressCalcPresenter extends ViewResultBinder<PressCalcView> {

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
     * Multiplies by 100, so 2.5 bar becomes 250 kPa.
     */
    private float barToKpa(float bar){
        return bar * 100.f;
    }

    /**
     * Uses 6.895 per psi, so 36 psi becomes 248.22 kPa.
     */
    private float psiToKpa(float psi){
        return psi * 6.895f;
    }

    public void calculatePressures(TerrainType type, int riderWeight, double tireWidth, boolean tubeless, boolean ebike) {
        // The calculation itself is synchronous and only the unit lookup is reactive, so each unit
        // the store emits republishes this same result in that unit.
        PressureResult result = new PressureCalculator(type,riderWeight,tireWidth, tubeless, ebike).calculate();
        settingsStore.getPressureUnit().flatMap(u -> publishPressures(result, u)).subscribe();
    }

    private ObservableSource publishPressures(PressureResult calculation, SettingsStore.PressureUnit unit) {
        double tempFront = calculation.getFront();
        double tempRear = calculation.getRear();
        // Only PSI is converted, by 14.504, so 2.5 is shown as 36.26. Any other unit shows the
        // calculator's value unchanged.
        if (unit.equals(SettingsStore.PressureUnit.PSI)) {
            tempFront = tempFront * 14.504;
            tempRear = tempRear * 14.504;
        }
        // Copied into effectively final locals so the lambda below can capture them.
        double front = tempFront;
        double rear = tempRear;
        A(v -> v.showPressures(front, rear, unit));
        // The returned Observable only gives flatMap a source to continue with; the view update is
        // requested in the call above.
        return Observable.just(unit);
    }

    public void setPressures(UUID uuid, float front, float rear) {
        Completable action;
        // Both lookups block until their repositories emit. uuid must be non-null because equals
        // is called on it.
        UUID favorite = bluetoothService.observeFavoriteProfile().blockingFirst();
        SettingsStore.PressureUnit unit = settingsStore.getPressureUnit().blockingFirst();
        // For the favorite profile the values go to the device repository exactly as given, with
        // no unit conversion. Other profiles store desired values converted to kPa from the
        // current unit.
        if(uuid.equals(favorite)) {
            bluetoothService.setFrontValue(front)
                    .blockingAwait();
            action = bluetoothService.setRearValue(rear);
        }
        else {
            if(unit.equals(SettingsStore.PressureUnit.BAR)){
                // Front is awaited before rear starts, so the two writes never overlap. The rear
                // Completable from every branch is awaited at the end.
                profileStore.setDesiredFront(uuid, barToKpa(front))
                        .blockingAwait();
                action = profileStore.setDesiredRear(uuid, barToKpa(rear));
            }
            else {
                profileStore.setDesiredFront(uuid, psiToKpa(front))
                        .blockingAwait();
                action = profileStore.setDesiredRear(uuid, psiToKpa(rear));
            }
        }
        action.blockingAwait();
    }

    /**
     * Profiles are delivered on the main thread, and subscription work stays on whichever thread
     * subscribes.
     */
    private io.reactivex.Flowable profilesOnMainThread() {
        return profileStore.getAllProfiles()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Same stream, but subscribeOn moves the subscription work to the io scheduler while emissions
     * still arrive on the main thread.
     */
    private io.reactivex.Flowable profilesOnIoThread() {
        return profileStore.getAllProfiles()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    @Override
    protected void e(Bundle savedState) {
        super.e(savedState);
        // 1 ensures a profile exists, then starts 2, which delivers the profiles to the view
        R(2, this::profilesOnMainThread, PressCalcView::showProfiles);
        N(1, this::profilesOnIoThread, this::createProfileIfEmpty);
        // Only a fresh start with no saved state calls v(1); a restored presenter skips it here.
        if (savedState == null) {
            v(1);
        }
    }

    private void createProfileIfEmpty(PressCalcView view, List list) {
        // On an empty store, a default profile with a random UUID is added and then made the
        // favorite, each write blocking in that order. v(2) follows in either case, after any such
        // writes.
        if (list.isEmpty()) {
            UUID uuid = UUID.randomUUID();
            profileStore.addDefaultProfile(uuid)
                    .blockingAwait();
            bluetoothService.setFavoriteProfile(uuid)
                    .blockingAwait();
        }
        v(2);
    }

    /**
     * Leaves for the profile list without saving anything.
     */
    public void stop() {
        sessionRecorder.openAirspyProfiles();
    }

    /**
     * Writes front and then rear to the device repository, unconverted. Navigation starts only
     * after both writes complete: it opens the device screen and then finishes the current one.
     */
    public void saveResults(float front, float rear) {
        bluetoothService.setFrontValue(front)
                .blockingAwait();
        bluetoothService.setRearValue(rear)
                .blockingAwait();
        sessionRecorder.openAirspy();
        sessionRecorder.finishCurrent();
    }

}
