package de.miritra.sks.core;

import dagger.android.AndroidInjector;

import de.miritra.sks.verification.VerificationActivity;

/**
 * Injects a single VerificationActivity; dagger.android creates it through Builder.
 */
public interface VerificationActivitySubcomponent extends AndroidInjector<VerificationActivity> {

    interface Builder extends AndroidInjector.Factory<VerificationActivity> {}

    // Other names the component uses for this factory.
    interface Factory extends Builder {
    }
}
