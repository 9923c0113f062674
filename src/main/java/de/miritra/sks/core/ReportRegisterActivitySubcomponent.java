package de.miritra.sks.core;

import de.miritra.sks.pumpstation.ReportRegisterActivity;

import f.b.b;

/**
 * Subcomponent typed to ReportRegisterActivity; its Builder uses the same type.
 */
public interface ReportRegisterActivitySubcomponent extends b<ReportRegisterActivity> {
    interface Builder extends b.a<ReportRegisterActivity> {
    }
}
