/*
 * Dagger Android injector contract for BikePassportActivity; the nested factory interfaces let the
 * generated component create it under either name.
 */
package de.miritra.sks.core;

import de.miritra.sks.bikepassport.BikePassportActivity;

import dagger.android.AndroidInjector;

public interface BikePassportActivitySubcomponent extends AndroidInjector<BikePassportActivity> {
  interface BikePassportActivitySubcomponentBuilder extends AndroidInjector.Factory<BikePassportActivity> {
  }

    // Other names the component uses for this factory.
    interface Factory extends BikePassportActivitySubcomponentBuilder {
    }
}
