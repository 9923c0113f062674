/*
 * Turns info-screen actions into router calls: opening a link, returning to the cockpit, or
 * switching to the Airspy tutorial.
 */
package de.miritra.sks.airspyinfo;

import android.os.Bundle;

import de.miritra.sks.core.AppNavigator;
import de.miritra.sks.settings.SettingsStore;

import l.b.c_2;

public class AirspyInfoPresenter extends c_2<Object> {

    private final AppNavigator router;
    private final SettingsStore settings;

    public AirspyInfoPresenter(SettingsStore settings, AppNavigator router) {
        this.settings = settings;
        this.router = router;
    }

    public void openLink(String link) {
        router.openLink(link);
    }

    @Override protected void e(Bundle savedState) {
        super.e(savedState);
    }

    public void goBack() {
        router.openCockpitClearTop();
    }

    /**
     * The tutorial is requested before the current screen is finished, the same pair of steps the
     * profiles presenter's saveProfile ends with.
     */
    public void openConfiguration() {
        router.openAirspyTutorial();
        router.finishCurrent();
    }

}
