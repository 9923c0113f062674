package de.miritra.sks.core;

import de.miritra.sks.airspyconnect.AirspyConnectFragment;

import dagger.android.AndroidInjector;

/**
 * Subcomponent typed to AirspyConnectFragment; its Builder uses the same type.
 */
public interface AirspyConnectFragmentSubcomponent extends AndroidInjector<AirspyConnectFragment> {
    interface Builder extends AndroidInjector.Factory<AirspyConnectFragment> {
    }

    // Other names the component uses for this factory.
    interface Factory extends Builder {
    }
}
