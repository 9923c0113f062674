/*
 * Holds the primary and secondary reading series together with the display settings. It is built
 * either from ready series or from two optional floats and a pressure unit, and it only stores and
 * returns what it is given.
 */
package de.miritra.sks.bluetoothservice;

import common.core.data.series.ValueSeries;
import de.miritra.sks.settings.SettingsStore;

import app.util.OptionalValue;

public class SensorReadings {

    private ValueSeries<Float> primaryReadings;
    private ValueSeries<Float> secondaryReadings;
    private de.miritra.sks.settings.model.Settings settings;

    public SensorReadings(ValueSeries<Float> primaryReadings, ValueSeries<Float> secondaryReadings, de.miritra.sks.settings.model.Settings settings) {
        this.primaryReadings = primaryReadings;
        this.secondaryReadings = secondaryReadings;
        this.settings = settings;
    }

    /**
     * Built from the front and rear values as the presenter combines them, with the unit to show.
     */
    public SensorReadings(OptionalValue<Float> primary, OptionalValue<Float> secondary, SettingsStore.PressureUnit unit) {
        // An absent optional becomes a series built from null, and the unit is wrapped in a new
        // Settings object, so both constructors end up filling the same three fields.
        this(new ValueSeries<>(primary.orElse(null)), new ValueSeries<>(secondary.orElse(null)), new de.miritra.sks.settings.model.Settings(unit));
    }


    public ValueSeries<Float> getPrimaryReadings() {
        return primaryReadings;
    }

    public ValueSeries<Float> getSecondaryReadings() {
        return secondaryReadings;
    }

    public de.miritra.sks.settings.model.Settings getSettings() {
        return settings;
    }
}
