package de.miritra.sks.core;

import de.miritra.sks.resetpassword.ResetPasswordFragment;

import dagger.android.AndroidInjector;

/**
 * Subcomponent typed to ResetPasswordFragment; its Builder uses the same type.
 */
public interface ResetPasswordFragmentSubcomponent extends AndroidInjector<ResetPasswordFragment> {
    interface Builder extends AndroidInjector.Factory<ResetPasswordFragment> {
    }

    // Other names the component uses for this factory.
    interface Factory extends Builder {
    }
}
