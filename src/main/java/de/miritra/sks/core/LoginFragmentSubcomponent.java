package de.miritra.sks.core;

import dagger.android.AndroidInjector;

import de.miritra.sks.login.LoginFragment;

/**
 * Injects a single LoginFragment; dagger.android creates it through Builder.
 */
public interface LoginFragmentSubcomponent extends AndroidInjector<LoginFragment> {

    interface Builder extends AndroidInjector.Factory<LoginFragment> {}

    // Other names the component uses for this factory.
    interface Factory extends Builder {
    }
}
