package de.miritra.sks.core;

import de.miritra.sks.bikepassportcreateedit.DealerSelectionFragment;

/**
 * The name the component's injector map uses for BikePassportCreateEditSubcomponent, which injects DealerSelectionFragment.
 */
public interface DealerSelectionFragmentSubcomponent extends BikePassportCreateEditSubcomponent {
    interface Factory extends BikePassportCreateEditSubcomponent.Factory {
    }
}
