package de.miritra.sks.core;

import dagger.android.AndroidInjector;

import de.miritra.sks.bikepassportcreateedit.BikePassportEditFragment;

/**
 * Injects a single BikePassportEditFragment; dagger.android creates it through Builder.
 */
public interface BikePassportCreateSubcomponent extends AndroidInjector<BikePassportEditFragment> {

    interface Builder extends AndroidInjector.Factory<BikePassportEditFragment> {}

    // Other names the component uses for this factory.
    interface Factory extends Builder {
    }
}
