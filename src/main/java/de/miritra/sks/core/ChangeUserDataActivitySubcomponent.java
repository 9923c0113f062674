package de.miritra.sks.core;

import de.miritra.sks.user.ChangeUserDataActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for ChangeUserDataActivity; Builder is the factory Dagger uses to create it.
 */
public interface ChangeUserDataActivitySubcomponent extends AndroidInjector<ChangeUserDataActivity> {

    interface Builder extends AndroidInjector.Factory<ChangeUserDataActivity> {
    }

    // Other names the component uses for this factory.
    interface Factory extends Builder {
    }
}
