/*
 * Sets the dependencies of TripReportService by writing straight into its fields: cockpit metrics,
 * location source, settings store and trip repository. Nothing orders the calls; each one only
 * overwrites its own field.
 */
package de.miritra.sks.trip;

import de.miritra.sks.cockpit.TripMetrics;
import de.miritra.sks.location.LocationSource;
import de.miritra.sks.settings.SettingsStore;

public final class TripReportServiceInjector {

    public static void injectCockpit(TripReportService instance, TripMetrics cockpitStats) {
        instance.cockpitStats = cockpitStats;
    }

    public static void injectLocation(TripReportService instance, LocationSource locationTracker) {
        instance.locationTracker = locationTracker;
    }

    public static void injectSettings(TripReportService instance, SettingsStore unitSettings) {
        instance.unitSettings = unitSettings;
    }

    public static void injectRepository(TripReportService instance, TripRepository tripRepository) {
        instance.tripRepository = tripRepository;
    }
}
