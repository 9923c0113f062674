/*
 * One recorded location sample of a trip. It carries its own random UUID, the owning trip's UUID,
 * latitude, longitude and a timestamp counted from the trip's start.
 */
package de.miritra.sks.trip;

import com.mapbox.geojson.Point;

import de.miritra.qnect.sync.room.UuidDiffSynchronizedModel;

import java.util.UUID;

public class TripCoordinates implements UuidDiffSynchronizedModel {

    public static final int MIN_DISTANCE_BETWEEN = 5;
    private UUID id;
    private UUID tripId;
    private double latitude;
    private double longitude;
    private long timestamp;

    public TripCoordinates(Trip trip, double latitude, double longitude) {
        // The timestamp is milliseconds since the trip start. For example, a trip started at
        // 1,000,000 ms and sampled at 1,060,000 ms gives 60,000. The trip and its start must be
        // non-null.
        this(UUID.randomUUID(), trip.getUuid(), System.currentTimeMillis() - trip.getStart().getTime(), latitude, longitude);
    }

    public TripCoordinates(UUID id, UUID tripId, long timestamp, double latitude, double longitude) {
        this.id = id;
        this.tripId = tripId;
        this.timestamp = timestamp;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public UUID getId() {
        return id;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public UUID getTripId() {
        return tripId;
    }

    public Point toPoint() {
        // GeoJSON points take longitude first, so the argument order is swapped relative to the
        // field names.
        return Point.fromLngLat(longitude, latitude);
    }
}
