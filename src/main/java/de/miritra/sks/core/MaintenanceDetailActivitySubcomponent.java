package de.miritra.sks.core;

import de.miritra.sks.maintenance.MaintenanceDetailActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for MaintenanceDetailActivity; Builder is the factory Dagger uses to create it.
 */
public interface MaintenanceDetailActivitySubcomponent extends AndroidInjector<MaintenanceDetailActivity> {

  interface Builder extends AndroidInjector.Factory<MaintenanceDetailActivity> {
  }

    // Other names the component uses for this factory.
    interface Factory extends Builder {
    }
}
