package de.miritra.sks.core;

import de.miritra.sks.pumpstation.PumpStationReportFragment;

import f.b.b;

/**
 * Subcomponent typed to PumpStationReportFragment; its Builder uses the same type.
 */
public interface PumpStationReportFragmentSubcomponent extends b<PumpStationReportFragment> {
    interface Builder extends b.a<PumpStationReportFragment> {
    }
}
