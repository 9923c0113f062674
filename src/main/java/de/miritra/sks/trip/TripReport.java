/*
 * Running totals of one trip's movement, built up sample by sample and stored as a trip_report
 * row. The Trip-based constructor starts every total at zero with the current time as timestamp.
 * addSample adds one sample's distance, elevation gain, loss and speed and counts it, so average
 * speed can later be derived as sum over count. It mutates and returns the same object, which lets
 * TripSampleAccumulator use it as a reduction step.
 */
package de.miritra.sks.trip;

import de.miritra.sks.location.LocationSample;

import java.util.UUID;

public class TripReport {

    private long timestamp;
    private UUID tripId;
    private double distance;
    private double ascent;
    private double descent;
    private double speedMeasurementsSum;
    private int speedMeasurementsCount;

    public TripReport(long timestamp, UUID tripId, double distance, double ascent, double descent, double speedMeasurementsSum, int speedMeasurementsCount) {
        this.timestamp = timestamp;
        this.tripId = tripId;
        this.distance = distance;
        this.ascent = ascent;
        this.descent = descent;
        this.speedMeasurementsSum = speedMeasurementsSum;
        this.speedMeasurementsCount = speedMeasurementsCount;
    }

    public TripReport(Trip trip) {
        this(System.currentTimeMillis(), trip.getId2(), 0, 0, 0, 0, 0);
    }

    public TripReport addSample(LocationSample sample) {
        distance += sample.distanceFromPrevious;
        ascent += sample.elevationGain;
        descent += sample.elevationLoss;
        speedMeasurementsSum += sample.speed;
        speedMeasurementsCount++;
        return this;
    }

    public double getAscent() {
        return ascent;
    }

    public double getDescent() {
        return descent;
    }

    public double getDistance() {
        return distance;
    }

    public int getSpeedMeasurementsCount() {
        return speedMeasurementsCount;
    }

    public double getSpeedMeasurementsSum() {
        return speedMeasurementsSum;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public UUID getTripId() {
        return tripId;
    }

    /**
     * One sample whose values are all zero still raises the count to 1, so the report stops being
     * empty.
     */
    public boolean isEmpty() {
        return distance == 0 && ascent == 0 && descent == 0 && speedMeasurementsSum == 0 && speedMeasurementsCount == 0;
    }
}
