/*
 * Dagger Android injector contract for TubeDispenserDetailActivity; the nested factory interfaces
 * let the generated component create the injector under either of the two names.
 */
package de.miritra.sks.core;

import de.miritra.sks.tubedispenser.TubeDispenserDetailActivity;

import dagger.android.AndroidInjector;

public interface TubeDispenserDetailActivitySubcomponent extends AndroidInjector<TubeDispenserDetailActivity> {
  interface TubeDispenserDetailActivitySubcomponentBuilder extends AndroidInjector.Factory<TubeDispenserDetailActivity> {
  }

    // Other names the component uses for this factory.
    interface Factory extends TubeDispenserDetailActivitySubcomponentBuilder {
    }
}
