package de.miritra.sks.core;

import dagger.android.AndroidInjector;

import de.miritra.sks.login.LoginActivity;

/**
 * Injects a single LoginActivity; dagger.android creates it through Builder.
 */
public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {

    interface Builder extends AndroidInjector.Factory<LoginActivity> {}

    // Other names the component uses for this factory.
    interface Factory extends Builder {
    }
}
