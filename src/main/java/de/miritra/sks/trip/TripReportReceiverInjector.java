/*
 * Assigns the repository directly into the broadcast receiver's field.
 */
package de.miritra.sks.trip;

public final class TripReportReceiverInjector {
    public static void injectRepository(TripReportBroadcastReceiver instance, TripRepository repository) {
        instance.tripRepository = repository;
    }
}
