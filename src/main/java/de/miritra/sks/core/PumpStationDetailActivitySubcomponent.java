package de.miritra.sks.core;

import de.miritra.sks.pumpstation.PumpStationDetailActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for PumpStationDetailActivity; Builder is the factory Dagger uses to create it.
 */
public interface PumpStationDetailActivitySubcomponent
    extends AndroidInjector<PumpStationDetailActivity> {

  interface Builder
      extends AndroidInjector.Factory<PumpStationDetailActivity> {
  }

    // Other names the component uses for this factory.
    interface Factory extends Builder {
    }
}
