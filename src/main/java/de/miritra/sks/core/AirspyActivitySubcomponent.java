package de.miritra.sks.core;

import de.miritra.sks.airspy.AirspyActivity;

import dagger.android.AndroidInjector;

/**
 * Subcomponent typed to AirspyActivity; its Builder uses the same type.
 */
public interface AirspyActivitySubcomponent extends AndroidInjector<AirspyActivity> {
    interface Builder extends AndroidInjector.Factory<AirspyActivity> {
    }

    // Other names the component uses for this factory.
    interface Factory extends Builder {
    }
}
