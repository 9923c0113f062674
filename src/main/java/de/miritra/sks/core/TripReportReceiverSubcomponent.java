/*
 * Dagger Android injector contract for the TripReportBroadcastReceiver; the nested factory
 * interfaces let the generated component create it under either name.
 */
package de.miritra.sks.core;

import de.miritra.sks.trip.TripReportBroadcastReceiver;

import dagger.android.AndroidInjector;

public interface TripReportReceiverSubcomponent extends AndroidInjector<TripReportBroadcastReceiver> {
  interface TripReportReceiverSubcomponentBuilder extends AndroidInjector.Factory<TripReportBroadcastReceiver> {
  }

    // Other names the component uses for this factory.
    interface Factory extends TripReportReceiverSubcomponentBuilder {
    }
}
