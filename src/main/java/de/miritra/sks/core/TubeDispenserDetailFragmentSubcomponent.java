/*
 * Dagger Android injector contract for TubeDispenserDetailFragment; the nested factory interfaces
 * let the generated component create the injector under either of the two names.
 */
package de.miritra.sks.core;

import de.miritra.sks.tubedispenser.TubeDispenserDetailFragment;

import dagger.android.AndroidInjector;

public interface TubeDispenserDetailFragmentSubcomponent extends AndroidInjector<TubeDispenserDetailFragment> {
  interface TubeDispenserDetailFragmentSubcomponentBuilder extends AndroidInjector.Factory<TubeDispenserDetailFragment> {
  }

    // Other names the component uses for this factory.
    interface Factory extends TubeDispenserDetailFragmentSubcomponentBuilder {
    }
}
