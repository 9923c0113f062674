/*
 * Immutable location sample that serves as the accumulator of a scan over fixes. The one-argument
 * constructor wraps a single fix with zero distance and elevation change. The two-argument
 * constructor combines a previous sample with a new one: it takes the new position and speed and
 * computes the step distance and the climb or descent between the two.
 */
package de.miritra.sks.location;

import android.location.Location;

public class LocationSample {

    public final double latitude;
    public final double longitude;
    public final Double altitude;
    public final float speed;
    public final float distanceFromPrevious;
    public final double elevationGain;
    public final double elevationLoss;

    LocationSample(Location location) {
        this.latitude = location.getLatitude();
        this.longitude = location.getLongitude();
        this.altitude = location.hasAltitude() ? Double.valueOf(location.getAltitude()) : null;
        this.speed = location.getSpeed();
        this.distanceFromPrevious = 0;
        this.elevationGain = 0;
        this.elevationLoss = 0;
    }

    LocationSample(LocationSample previous, LocationSample next) {
        this.latitude = next.latitude;
        this.longitude = next.longitude;
        // Keep the last known altitude when the new fix has none
        this.altitude = next.altitude == null ? previous.altitude : next.altitude;
        this.speed = next.speed;
        this.distanceFromPrevious = computeDistance(next, previous);
        this.elevationGain = computeElevationGain(next, previous);
        this.elevationLoss = computeElevationLoss(next, previous);
    }

    /**
     * Gain and loss are both zero when either altitude is missing. Example: 100 m followed by 112
     * m gives a gain of 12 and a loss of 0.
     */
    private double computeElevationGain(LocationSample next, LocationSample previous) {
        return next.altitude != null && previous.altitude != null && next.altitude > previous.altitude ? next.altitude - previous.altitude : 0;
    }

    private double computeElevationLoss(LocationSample next, LocationSample previous) {
        return next.altitude != null && previous.altitude != null && next.altitude < previous.altitude ? previous.altitude - next.altitude : 0;
    }

    /**
     * Location.distanceBetween writes the distance in metres into results[0].
     */
    private float computeDistance(LocationSample next, LocationSample previous) {
        float[] results = new float[1];
        Location.distanceBetween(previous.latitude, previous.longitude, next.latitude, next.longitude, results);
        return results[0];
    }

    public float distanceTo(LocationSample next) {
        return computeDistance(this, next);
    }
}
