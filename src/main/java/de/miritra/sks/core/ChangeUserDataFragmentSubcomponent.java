package de.miritra.sks.core;

import de.miritra.sks.user.ChangeUserDataFragment;

import dagger.android.AndroidInjector;

/**
 * Injector for ChangeUserDataFragment; Builder is the factory Dagger uses to create it.
 */
public interface ChangeUserDataFragmentSubcomponent extends AndroidInjector<ChangeUserDataFragment> {

    interface Builder extends AndroidInjector.Factory<ChangeUserDataFragment> {
    }

    // Other names the component uses for this factory.
    interface Factory extends Builder {
    }
}
