/*
 * Dagger Android injector contract for LocationActivity; the nested factory interfaces let the
 * generated component create it under either name.
 */
package de.miritra.sks.core;

import de.miritra.sks.navigation.LocationActivity;

import dagger.android.AndroidInjector;

public interface LocationActivitySubcomponent extends AndroidInjector<LocationActivity> {
  interface LocationActivitySubcomponentBuilder extends AndroidInjector.Factory<LocationActivity> {
  }

    // Other names the component uses for this factory.
    interface Factory extends LocationActivitySubcomponentBuilder {
    }
}
