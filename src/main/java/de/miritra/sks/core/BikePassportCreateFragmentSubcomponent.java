package de.miritra.sks.core;

import de.miritra.sks.bikepassportcreateedit.CreateEditFragment;

/**
 * The name the component's injector map uses for BikePassportCreateEditFragmentSubcomponent, which injects CreateEditFragment.
 */
public interface BikePassportCreateFragmentSubcomponent extends BikePassportCreateEditFragmentSubcomponent {
    interface Factory extends BikePassportCreateEditFragmentSubcomponent.Factory {
    }
}
