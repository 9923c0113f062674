package de.miritra.sks.bluetoothservice;

import common.core.data.series.ValueSeries;

/**
 * Holds the two reading series and the settings exactly as passed in. No copies are made, so
 * changes to the series show through the getters.
 */
public class SensorReadings {

    private ValueSeries<Float> primaryReadings;
    private ValueSeries<Float> secondaryReadings;
    private de.miritra.sks.settings.model.Settings settings;

    public SensorReadings(ValueSeries<Float> primaryReadings, ValueSeries<Float> secondaryReadings, de.miritra.sks.settings.model.Settings settings) {
        this.primaryReadings = primaryReadings;
        this.secondaryReadings = secondaryReadings;
        this.settings = settings;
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
