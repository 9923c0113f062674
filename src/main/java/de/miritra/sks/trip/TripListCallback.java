/*
 * Receiver for the full trip list plus the length unit for display.
 */
package de.miritra.sks.trip;

import de.miritra.sks.settings.SettingsStore;

import java.util.List;

public interface TripListCallback {

    void showTrips(List<Trip> trips, SettingsStore.LengthUnit unit);

}
