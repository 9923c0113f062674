package de.miritra.sks.core;

import de.miritra.sks.pumpstation.PumpStationReportFragment;

import dagger.android.AndroidInjector;

/**
 * Subcomponent typed to PumpStationReportFragment; its Builder uses the same type.
 */
public interface PumpStationReportFragmentSubcomponent extends AndroidInjector<PumpStationReportFragment> {
    interface Builder extends AndroidInjector.Factory<PumpStationReportFragment> {
    }

    // Other names the component uses for this factory.
    interface Factory extends Builder {
    }
}
