package de.miritra.sks.core;

import de.miritra.sks.pumpstation.PumpStationReportActivity;

import f.b.b;

/**
 * Subcomponent typed to PumpStationReportActivity; its Builder uses the same type.
 */
public interface PumpStationReportSubcomponent extends b<PumpStationReportActivity> {
    interface Builder extends b.a<PumpStationReportActivity> {
    }
}
