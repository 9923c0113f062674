package de.miritra.sks.core;

import de.miritra.sks.loginrequired.LoginRequiredFragment;

import dagger.android.AndroidInjector;

/**
 * Injector for LoginRequiredFragment; Builder is the factory Dagger uses to create it.
 */
public interface LoginRequiredFragmentSubcomponent extends AndroidInjector<LoginRequiredFragment> {
    interface Builder extends AndroidInjector.Factory<LoginRequiredFragment> {

    }

    // Other names the component uses for this factory.
    interface Factory extends Builder {
    }
}
