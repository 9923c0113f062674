package de.miritra.sks.core;

import de.miritra.sks.pumpstation.ReportRegisterFragment;

import dagger.android.AndroidInjector;

/**
 * Subcomponent typed to ReportRegisterFragment; its Builder uses the same type.
 */
public interface ReportRegisterFragmentSubcomponent extends AndroidInjector<ReportRegisterFragment> {
    interface Builder extends AndroidInjector.Factory<ReportRegisterFragment> {
    }

    // Other names the component uses for this factory.
    interface Factory extends Builder {
    }
}
