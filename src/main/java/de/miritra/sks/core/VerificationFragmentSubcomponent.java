package de.miritra.sks.core;

import dagger.android.AndroidInjector;

import de.miritra.sks.verification.VerificationFragment;

/**
 * Injects a single VerificationFragment; dagger.android creates it through Builder.
 */
public interface VerificationFragmentSubcomponent extends AndroidInjector<VerificationFragment> {

    interface Builder extends AndroidInjector.Factory<VerificationFragment> {}

    // Other names the component uses for this factory.
    interface Factory extends Builder {
    }
}
