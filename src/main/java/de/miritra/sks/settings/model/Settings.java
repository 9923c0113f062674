package de.miritra.sks.settings.model;

import de.miritra.sks.settings.SettingsStore;

/**
 * The display settings a set of readings is shown with.
 */
public class Settings {

    private final SettingsStore.PressureUnit pressureUnit;

    public Settings(SettingsStore.PressureUnit pressureUnit) {
        this.pressureUnit = pressureUnit;
    }

    public SettingsStore.PressureUnit getPressureUnit() {
        return pressureUnit;
    }
}
