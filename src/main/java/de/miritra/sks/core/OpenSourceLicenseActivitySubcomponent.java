/*
 * Dagger Android injector contract for OpenSourceLicenseActivity; the nested factory interfaces
 * let the generated component create the injector under either of the two names.
 */
package de.miritra.sks.core;

import de.miritra.sks.staticcontent.OpenSourceLicenseActivity;

import dagger.android.AndroidInjector;

public interface OpenSourceLicenseActivitySubcomponent extends AndroidInjector<OpenSourceLicenseActivity> {
  interface OpenSourceLicenseActivitySubcomponentBuilder extends AndroidInjector.Factory<OpenSourceLicenseActivity> {
  }

    // Other names the component uses for this factory.
    interface Factory extends OpenSourceLicenseActivitySubcomponentBuilder {
    }
}
