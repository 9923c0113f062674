package de.miritra.sks.core;

import de.miritra.sks.trip.TripReportBroadcastReceiver;

/**
 * The name the component's injector map uses for TripReportReceiverSubcomponent, which injects TripReportBroadcastReceiver.
 */
public interface TripReportBroadcastReceiverSubcomponent extends TripReportReceiverSubcomponent {
    interface Factory extends TripReportReceiverSubcomponent.Factory {
    }
}
