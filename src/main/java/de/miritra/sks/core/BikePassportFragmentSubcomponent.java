package de.miritra.sks.core;

import dagger.android.AndroidInjector;

import de.miritra.sks.bikepassport.BikePassportFragment;

/**
 * Injects a single BikePassportFragment; dagger.android creates it through Builder.
 */
public interface BikePassportFragmentSubcomponent extends AndroidInjector<BikePassportFragment> {

    interface Builder extends AndroidInjector.Factory<BikePassportFragment> {}

    // Other names the component uses for this factory.
    interface Factory extends Builder {
    }
}
