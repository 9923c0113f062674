package de.miritra.sks.core;

import de.miritra.sks.cockpit.CockpitFragment;

import dagger.android.AndroidInjector;

/**
 * Subcomponent typed to CockpitFragment; its Builder uses the same type.
 */
public interface CockpitFragmentSubcomponent extends AndroidInjector<CockpitFragment> {
    interface Builder extends AndroidInjector.Factory<CockpitFragment> {
    }

    // Other names the component uses for this factory.
    interface Factory extends Builder {
    }
}
