package de.miritra.sks.core;

import de.miritra.sks.cockpit.CockpitActivity;

import dagger.android.AndroidInjector;

/**
 * Subcomponent typed to CockpitActivity; its Builder uses the same type.
 */
public interface CockpitActivitySubcomponent extends AndroidInjector<CockpitActivity> {
    interface Builder extends AndroidInjector.Factory<CockpitActivity> {
    }

    // Other names the component uses for this factory.
    interface Factory extends Builder {
    }
}
