package de.miritra.sks.airspyprofiles;

import android.os.Bundle;

import de.miritra.sks.bluetoothservice.AirspyRepository;
import de.miritra.sks.core.AppNavigator;
import de.miritra.sks.settings.SettingsStore;

import ui.binding.i_2;

import h.a.g0.b.AndroidSchedulers;
import h.a.q0.Schedulers;

import java.util.List;
import java.util.UUID;

public class AirspyProfilesPresenter extends i_2<ProfilesView> {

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

    private h.a.t observeProfiles() {
        return profileStore.getAllProfiles()
                .i0()
                .G0(AndroidSchedulers.mainThread())
                .g1(Schedulers.c());
    }

    private void bindProfiles(ProfilesView view, List<AirspyProfile> airspyProfiles) {
        // The favourite id and pressure unit are read when a list is bound. A null id leaves every
        // row unhighlighted.
        UUID selectedId = bluetooth.observeFavoriteProfile().i();
        SettingsStore.PressureUnit unit = settings.getPressureUnit().i();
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

    /**
     * The name is not checked here, so an empty string goes to the store as is.
     */
    public void addProfile(String name) {
        profileStore.addProfile(name).g();
    }

    public void deleteProfile(UUID id) {
        profileStore.deleteProfile(id).g();
    }

    /**
     * The favourite id is written before the device names and desired pressures; the screen then
     * opens the Airspy screen and finishes. Null pressures are passed through as null.
     */
    public void saveProfile(UUID id, String deviceFront, String deviceRear, Float desiredFront, Float desiredRear) {
        bluetooth.setFavoriteProfile(id).g();
        bluetooth.setFrontDevice(deviceFront).g();
        bluetooth.setRearDevice(deviceRear).g();
        bluetooth.setDesiredFront(desiredFront).g();
        bluetooth.setDesiredRear(desiredRear).g();
        router.openAirspy();
        router.finishCurrent();
    }
}
