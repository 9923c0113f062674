package de.miritra.sks.core;

import de.miritra.sks.pumpstation.ReportRegisterFragment;

import f.b.b;

/**
 * Subcomponent typed to ReportRegisterFragment; its Builder uses the same type.
 */
public interface ReportRegisterFragmentSubcomponent extends b<ReportRegisterFragment> {
    interface Builder extends b.a<ReportRegisterFragment> {
    }
}
