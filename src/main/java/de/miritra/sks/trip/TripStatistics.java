/*
 * Aggregated trip totals read from the database, with derived average speed and duration.
 */
package de.miritra.sks.trip;

public class TripStatistics {
    public double distance;
    public double ascent;
    public double descent;
    public double speedMeasurementsSum;
    public int speedMeasurementsCount;
    public int previousDuration;
    public Long startedAt;

    public double getAverageSpeed() {
        return speedMeasurementsCount > 0 ? speedMeasurementsSum / speedMeasurementsCount : 0;
    }

    /**
     * Adds the open section's elapsed seconds to previousDuration; with 120 s closed and a section
     * started 30500 ms ago, the result is 120 + 31 = 151.
     */
    public int getDuration() {
        return startedAt != null ? (int) (previousDuration + Math.round((System.currentTimeMillis() - startedAt) / 1000.0)) : previousDuration;
    }
}
