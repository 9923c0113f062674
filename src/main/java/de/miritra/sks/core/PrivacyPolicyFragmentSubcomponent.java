package de.miritra.sks.core;

import de.miritra.sks.staticcontent.PrivacyPolicyFragment;

import dagger.android.AndroidInjector;

/**
 * Injector for PrivacyPolicyFragment; Builder is the factory Dagger uses to create it.
 */
public interface PrivacyPolicyFragmentSubcomponent extends AndroidInjector<PrivacyPolicyFragment> {
    interface Builder extends AndroidInjector.Factory<PrivacyPolicyFragment> {

    }

    // Other names the component uses for this factory.
    interface Factory extends Builder {
    }
}
