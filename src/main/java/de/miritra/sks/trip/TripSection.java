/*
 * One recording interval of a trip, with start and end in epoch milliseconds; end stays null while
 * the interval is open. The one-argument constructor opens a section starting now.
 */
package de.miritra.sks.trip;

import java.util.UUID;

public class TripSection {

    private long start;

    private Long end;

    private UUID tripId;

    public TripSection(long start, Long end, UUID tripId) {
        this.start = start;
        this.end = end;
        this.tripId = tripId;
    }

    public TripSection(UUID tripId) {
        this(System.currentTimeMillis(), null, tripId);
    }

    public Long getEnd() {
        return end;
    }

    public long getStart() {
        return start;
    }

    public UUID getTripId() {
        return tripId;
    }
}
