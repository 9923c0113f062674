package de.miritra.sks.core;

import de.miritra.sks.pumpstation.PumpStationReportActivity;

import dagger.android.AndroidInjector;

/**
 * Subcomponent typed to PumpStationReportActivity; its Builder uses the same type.
 */
public interface PumpStationReportSubcomponent extends AndroidInjector<PumpStationReportActivity> {
    interface Builder extends AndroidInjector.Factory<PumpStationReportActivity> {
    }

    // Other names the component uses for this factory.
    interface Factory extends Builder {
    }
}
