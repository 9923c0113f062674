/*
 * Mutable model of a recorded bike trip that is synchronized by UUID and can be uploaded. A new
 * trip starts with only an id, a start time and the NEW upload state, and updateStats fills in the
 * measured values later. Equality and hashing cover the id, start and all stats but not the upload
 * state, so the same trip in two upload states compares equal.
 */
package de.miritra.sks.trip;

import de.miritra.qnect.sync.domain.model.UploadState;
import de.miritra.qnect.sync.room.UuidDiffSynchronizedModel;
import de.miritra.qnect.sync.uploader.UploadItem;

import java.util.Date;
import java.util.Objects;
import java.util.UUID;

public class Trip implements UuidDiffSynchronizedModel, UploadItem {
    private UUID id;
    private Date start;
    private String name;
    private Integer distance;
    private Integer duration;
    private Double ascent;
    private Double descent;
    private Double averageSpeed;
    /**
     * Read only through the package-private getUploadState and left out of equals and hashCode.
     */
    private UploadState uploadState;

    public Trip(UUID id, Date start, String name, Integer distance, Integer duration,
                Double ascent, Double descent, Double averageSpeed, UploadState uploadState) {
        this.id = id;
        this.start = start;
        this.name = name;
        this.distance = distance;
        this.duration = duration;
        this.ascent = ascent;
        this.descent = descent;
        this.averageSpeed = averageSpeed;
        this.uploadState = uploadState;
    }

    public static Trip createNew() {
        // Uses a random UUID and the current time as start. All stats stay null until updateStats
        // runs.
        return new Trip(UUID.randomUUID(), new Date(), null, null, null, null, null, null, UploadState.NEW);
    }

    @Override
    public UUID getId() {
        return id;
    }

    /**
     * Mutates this instance and returns it for chaining. The primitive arguments are boxed, so the
     * stats are never null afterwards.
     */
    public Trip updateStats(String name, int distance, int duration, double ascent, double descent, double averageSpeed) {
        this.name = name;
        this.distance = distance;
        this.duration = duration;
        this.ascent = ascent;
        this.descent = descent;
        // NaN is stored as 0, so an averageSpeed of NaN becomes 0.0.
        this.averageSpeed = Double.isNaN(averageSpeed) ? 0 : averageSpeed;
        return this;
    }

    /**
     * Returns the same UUID as getId.
     */
    public UUID getUuid() {
        return id;
    }

    /**
     * Same value as getId; the name the trip screens and services call.
     */
    public UUID getId2() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Date getStart() {
        return start;
    }

    public Double getAscent() {
        return ascent;
    }

    public Double getAverageSpeed() {
        return averageSpeed;
    }

    UploadState getUploadState() {
        return uploadState;
    }

    public Double getDescent() {
        return descent;
    }

    public Integer getDistance() {
        return distance;
    }

    public Integer getDuration() {
        return duration;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Trip trip = (Trip) o;
        // id and start are dereferenced directly, so both must be non-null. The nullable stats are
        // compared with Objects.equals.
        return id.equals(trip.id) &&
                start.equals(trip.start) &&
                Objects.equals(name, trip.name) &&
                Objects.equals(distance, trip.distance) &&
                Objects.equals(duration, trip.duration) &&
                Objects.equals(ascent, trip.ascent) &&
                Objects.equals(descent, trip.descent) &&
                Objects.equals(averageSpeed, trip.averageSpeed);
    }

    @Override
    public int hashCode() {
        // Uses the same eight fields as equals, so equal trips always hash alike.
        return Objects.hash(id, start, name, distance, duration, ascent, descent, averageSpeed);
    }
}
