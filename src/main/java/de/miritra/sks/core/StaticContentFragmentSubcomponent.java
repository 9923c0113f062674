/*
 * Dagger Android injector contract for OpenSourceLicenseFragment; the nested factory interfaces
 * let the generated component create the injector under either of two names.
 */
package de.miritra.sks.core;

import de.miritra.sks.staticcontent.OpenSourceLicenseFragment;

import dagger.android.AndroidInjector;

public interface StaticContentFragmentSubcomponent extends AndroidInjector<OpenSourceLicenseFragment> {
  interface StaticContentFragmentSubcomponentBuilder extends AndroidInjector.Factory<OpenSourceLicenseFragment> {
  }

    // Other names the component uses for this factory.
    interface Factory extends StaticContentFragmentSubcomponentBuilder {
    }
}
