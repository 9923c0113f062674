/*
 * Snapshot of the unnamed trip's id and its open section's start time.
 */
package de.miritra.sks.trip;

import java.util.UUID;

public class CurrentTrip {

    public UUID currentTripId;
    public Long runningSectionStart;

}
