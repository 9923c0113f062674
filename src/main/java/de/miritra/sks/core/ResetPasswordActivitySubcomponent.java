package de.miritra.sks.core;

import de.miritra.sks.resetpassword.ResetPasswordActivity;

import dagger.android.AndroidInjector;

/**
 * Subcomponent typed to ResetPasswordActivity; its Builder uses the same type.
 */
public interface ResetPasswordActivitySubcomponent extends AndroidInjector<ResetPasswordActivity> {
    interface Builder extends AndroidInjector.Factory<ResetPasswordActivity> {
    }

    // Other names the component uses for this factory.
    interface Factory extends Builder {
    }
}
