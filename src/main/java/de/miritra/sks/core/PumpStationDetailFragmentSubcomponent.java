package de.miritra.sks.core;

import de.miritra.sks.pumpstation.PumpStationDetailFragment;

import dagger.android.AndroidInjector;

/**
 * Injector for PumpStationDetailFragment; Builder is the factory Dagger uses to create it.
 */
public interface PumpStationDetailFragmentSubcomponent
    extends AndroidInjector<PumpStationDetailFragment> {

  interface Builder
      extends AndroidInjector.Factory<PumpStationDetailFragment> {
  }

    // Other names the component uses for this factory.
    interface Factory extends Builder {
    }
}
