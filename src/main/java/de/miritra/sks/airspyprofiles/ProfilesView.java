/*
 * Receives the profile list with the favorite id and pressure unit to display.
 */
package de.miritra.sks.airspyprofiles;

import de.miritra.sks.settings.SettingsStore;

import java.util.List;
import java.util.UUID;

public interface ProfilesView {

    void showProfiles(List<AirspyProfile> profilesList, UUID selectedId, SettingsStore.PressureUnit unit);
}
