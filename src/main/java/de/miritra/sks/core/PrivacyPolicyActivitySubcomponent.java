package de.miritra.sks.core;

import dagger.android.AndroidInjector;

import de.miritra.sks.staticcontent.PrivacyPolicyActivity;

/**
 * Injects a single PrivacyPolicyActivity; dagger.android creates it through Builder.
 */
public interface PrivacyPolicyActivitySubcomponent extends AndroidInjector<PrivacyPolicyActivity> {

    interface Builder extends AndroidInjector.Factory<PrivacyPolicyActivity> {}

    // Other names the component uses for this factory.
    interface Factory extends Builder {
    }
}
