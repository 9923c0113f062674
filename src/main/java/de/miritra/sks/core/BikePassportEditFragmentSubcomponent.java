package de.miritra.sks.core;

import de.miritra.sks.bikepassportcreateedit.BikePassportEditFragment;

/**
 * The name the component's injector map uses for BikePassportCreateSubcomponent, which injects BikePassportEditFragment.
 */
public interface BikePassportEditFragmentSubcomponent extends BikePassportCreateSubcomponent {
    interface Factory extends BikePassportCreateSubcomponent.Factory {
    }
}
