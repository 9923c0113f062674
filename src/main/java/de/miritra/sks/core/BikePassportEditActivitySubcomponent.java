package de.miritra.sks.core;

import dagger.android.AndroidInjector;

import de.miritra.sks.bikepassportcreateedit.BikePassportEditActivity;

/**
 * Injects a single BikePassportEditActivity; dagger.android creates it through Builder.
 */
public interface BikePassportEditActivitySubcomponent extends AndroidInjector<BikePassportEditActivity> {

    interface Builder extends AndroidInjector.Factory<BikePassportEditActivity> {}

    // Other names the component uses for this factory.
    interface Factory extends Builder {
    }
}
