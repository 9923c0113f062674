package de.miritra.sks.core;

import de.miritra.sks.staticcontent.OpenSourceLicenseFragment;

/**
 * The name the component's injector map uses for StaticContentFragmentSubcomponent, which injects OpenSourceLicenseFragment.
 */
public interface OpenSourceLicenseFragmentSubcomponent extends StaticContentFragmentSubcomponent {
    interface Factory extends StaticContentFragmentSubcomponent.Factory {
    }
}
