package de.miritra.sks.dealer;

import de.miritra.qnect.sync.room.UuidDiffSynchronizedModel;

import java.util.UUID;

/**
 * @brief Model of the own dealer.
 */
public class MyDealer extends BaseDealer implements UuidDiffSynchronizedModel {
    /**
     * Boxed Double, so either coordinate may be null, and unboxing a null one throws
     * NullPointerException.
     */
    private Double latitude, longitude;
    /**
     * Set only at construction; there is no setter.
     */
    private boolean registered;

    /**
     * Create a new model of a dealer with the specified name and the geo coordinates, and
     * a status if the customer is already registered at the dealer.
     *
     * @param name       dealer name.
     * @param lat        latitude of the dealer position.
     * @param lon        longitude of the dealer position.
     * @param registered customer is already registered at the dealer.
     */
    public MyDealer(UUID id, String name, Double lat, Double lon, boolean registered) {
        super(id, name);

        this.latitude = lat;
        this.longitude = lon;
        this.registered = registered;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public boolean isRegistered() {
        return registered;
    }

}
