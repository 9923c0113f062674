package de.miritra.sks.dealer;

import de.miritra.qnect.sync.room.UuidDiffSynchronizedModel;

import java.util.UUID;

/**
 * @brief Model of a dealer which consists of the name and the geo coordinates.
 */

public class Dealer extends BaseDealer implements UuidDiffSynchronizedModel {
    /**
     * Primitive doubles, so a Dealer always has a position; MyDealer uses Double, where a
     * coordinate can be null.
     */
    private double latitude, longitude;

    /**
     * Create a new dealer model with the name and the geo-coordinates.
     *
     * @param name  dealer name.
     * @param lat latitude of dealer.
     * @param lon longitude of dealer.
     */
    public Dealer(UUID id, String name, double lat, double lon) {
        super(id, name);

        this.latitude = lat;
        this.longitude = lon;
    }

    public double getLatitude() {
        return this.latitude;
    }

    public double getLongitude() {
        return this.longitude;
    }

}
