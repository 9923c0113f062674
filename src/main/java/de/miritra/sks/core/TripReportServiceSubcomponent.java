package de.miritra.sks.core;

import de.miritra.sks.trip.TripReportService;

import dagger.android.AndroidInjector;

/**
 * Injector for TripReportService; Builder is the factory Dagger uses to create it.
 */
public interface TripReportServiceSubcomponent extends AndroidInjector<TripReportService> {

  interface Builder extends AndroidInjector.Factory<TripReportService> {
  }

    // Other names the component uses for this factory.
    interface Factory extends Builder {
    }
}
