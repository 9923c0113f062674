package de.miritra.sks.core;

import de.miritra.sks.pumpstation.ReportRegisterActivity;

import dagger.android.AndroidInjector;

/**
 * Subcomponent typed to ReportRegisterActivity; its Builder uses the same type.
 */
public interface ReportRegisterActivitySubcomponent extends AndroidInjector<ReportRegisterActivity> {
    interface Builder extends AndroidInjector.Factory<ReportRegisterActivity> {
    }

    // Other names the component uses for this factory.
    interface Factory extends Builder {
    }
}
