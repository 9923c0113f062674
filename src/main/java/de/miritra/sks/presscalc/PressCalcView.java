/*
 * Callbacks the presenter uses to display calculated pressures with their unit, and the list of
 * stored profiles.
 */
package de.miritra.sks.presscalc;

import de.miritra.sks.airspyprofiles.AirspyProfile;
import de.miritra.sks.settings.SettingsStore;

import java.util.List;

public interface PressCalcView {
    void showPressures(double front, double rear, SettingsStore.PressureUnit unit);
    void showProfiles(List<AirspyProfile> profileList);
}
