package de.miritra.sks.core;

import de.miritra.sks.navigation.LocationSearchFragment;

/**
 * The name the component's injector map uses for NavigationActivitySubcomponent, which injects LocationSearchFragment.
 */
public interface LocationSearchFragmentSubcomponent extends NavigationActivitySubcomponent {
    interface Factory extends NavigationActivitySubcomponent.Factory {
    }
}
