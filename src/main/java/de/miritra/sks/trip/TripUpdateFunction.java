/*
 * Rx mapping step that writes a trip name and the given statistics into a Trip and returns the
 * same object. Distance is rounded to a whole number, and duration is computed when apply runs, so
 * an open section counts up to that moment.
 */
package de.miritra.sks.trip;

import io.reactivex.functions.Function;

public final class TripUpdateFunction implements Function {
    public final String tripName;

    public final TripStatistics statistics;

    public TripUpdateFunction(String tripName, TripStatistics statistics) {
        this.tripName = tripName;
        this.statistics = statistics;
    }

    @Override
    public final Object apply(Object obj) {
        String name = tripName;
        TripStatistics tripStatistics = statistics;
        Trip trip = (Trip) obj;
        trip.updateStats(name, (int) Math.round(tripStatistics.distance), tripStatistics.getDuration(), tripStatistics.ascent, tripStatistics.descent, tripStatistics.getAverageSpeed());
        return trip;
    }
}
