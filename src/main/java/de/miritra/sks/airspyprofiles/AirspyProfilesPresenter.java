/*
 * Loads the stored profiles on an io thread and delivers them on the main thread together with the
 * favorite profile id and pressure unit, and it carries out the view's add, delete and save
 * requests. Saving writes the chosen profile, its devices and desired pressures to the Airspy
 * repository one after another, then moves to the Airspy screen.
 */
package de.miritra.sks.airspyprofiles;

import android.os.Bundle;

import de.miritra.sks.bluetoothservice.AirspyRepository;
import de.miritra.sks.core.AppNavigator;
import de.miritra.sks.settings.SettingsStore;

import ui.binding.ViewResultBinder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.UUID;

public class AirspyProfilesPresenter extends ViewResultBinder<ProfilesView> {

    private final AirspyProfileRepository profileStore;
    private final AirspyRepository bluetooth;
    private final SettingsStore settings;
    private final AppNavigator router;

    public AirspyProfilesPresenter(AirspyRepository bluetooth, AirspyProfileRepository profileStore, SettingsStore settings, AppNavigator router) {
        this.bluetooth = bluetooth;
        this.profileStore = profileStore;
        this.settings = settings;
        this.router = router;
    }

    /**
     * subscribeOn puts the query on the io thread regardless of its position in the chain, while
     * observeOn moves each emitted list to the main thread.
     */
    private io.reactivex.Observable<List<AirspyProfile>> observeProfiles() {
        return profileStore.getAllProfiles()
                .toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    private void bindProfiles(ProfilesView view, List<AirspyProfile> airspyProfiles) {
        // blockingFirst waits for the first value of each stream, so the view gets the favorite id
        // and unit current at that moment.
        UUID selectedId = bluetooth.observeFavoriteProfile().blockingFirst();
        SettingsStore.PressureUnit unit = settings.getPressureUnit().blockingFirst();
        view.showProfiles(airspyProfiles, selectedId, unit);
    }

    @Override protected void e(Bundle savedState) {
        super.e(savedState);

        //register the result
        s(1,
                this::observeProfiles,
                this::bindProfiles);

        if (savedState == null) {
            // start observing the profiles only on the first creation
            v(1);
        }
    }

    public void addProfile(String name) {
        profileStore.addProfile(name).blockingAwait();
    }

    public void deleteProfile(UUID id) {
        profileStore.deleteProfile(id).blockingAwait();
    }

    /**
     * Each write completes before the next starts, navigation happens only after all five, and a
     * failing write throws before navigating.
     */
    public void saveProfile(UUID id, String deviceFront, String deviceRear, Float desiredFront, Float desiredRear) {
        bluetooth.setFavoriteProfile(id).blockingAwait();
        bluetooth.setFrontDevice(deviceFront).blockingAwait();
        bluetooth.setRearDevice(deviceRear).blockingAwait();
        bluetooth.setDesiredFront(desiredFront).blockingAwait();
        bluetooth.setDesiredRear(desiredRear).blockingAwait();
        router.openAirspy();
        router.finishCurrent();
    }
}
