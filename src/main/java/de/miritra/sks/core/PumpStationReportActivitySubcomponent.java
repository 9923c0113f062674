package de.miritra.sks.core;

import de.miritra.sks.pumpstation.PumpStationReportActivity;

/**
 * The name the component's injector map uses for PumpStationReportSubcomponent, which injects PumpStationReportActivity.
 */
public interface PumpStationReportActivitySubcomponent extends PumpStationReportSubcomponent {
    interface Factory extends PumpStationReportSubcomponent.Factory {
    }
}
