package de.miritra.sks.core;

import dagger.android.AndroidInjector;

import de.miritra.sks.navigation.LocationSearchFragment;

/**
 * Injects a single LocationSearchFragment; dagger.android creates it through Builder.
 */
public interface NavigationActivitySubcomponent extends AndroidInjector<LocationSearchFragment> {

    interface Builder extends AndroidInjector.Factory<LocationSearchFragment> {}

    // Other names the component uses for this factory.
    interface Factory extends Builder {
    }
}
