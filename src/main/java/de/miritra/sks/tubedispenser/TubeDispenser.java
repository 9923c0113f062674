/*
 * TubeDispenser is a location record for one tube dispenser: its UUID, postal address, coordinates
 * and owner contact details. All values arrive through the single constructor, and the class has
 * no setters, so a row read by the DAO stays fixed once built. The DAO writes the getters' values
 * into the tubeDispensers table and rebuilds instances from its rows. The detail screen reads the
 * address and contact fields, and the presenter reads the coordinates.
 */
package de.miritra.sks.tubedispenser;

import de.miritra.qnect.sync.room.UuidDiffSynchronizedModel;

import java.util.UUID;

public class TubeDispenser implements UuidDiffSynchronizedModel {

    /**
     * Primary key of the row; the DAO stores it as a string produced by UuidConverter.formatUuid.
     */
    private UUID id;

    /**
     * Address and owner fields may be null or empty; the detail fragment skips or disables
     * whatever has no text.
     */
    private String street;
    private String postalCode;
    private String city;
    private String country;
    /**
     * Latitude and longitude are primitives, so they always hold a number and the DAO binds them
     * without a null check.
     */
    private double latitude;
    private double longitude;
    private String ownerName;
    private String ownerPhone;
    private String ownerHomepage;


    public TubeDispenser(UUID id,
                         String street,
                         String postalCode,
                         String city,
                         String country,
                         double latitude,
                         double longitude,
                         String ownerName,
                         String ownerPhone,
                         String ownerHomepage) {

        this.id = id;
        this.street = street;
        this.postalCode = postalCode;
        this.city = city;
        this.country = country;
        this.latitude = latitude;
        this.longitude = longitude;
        this.ownerName = ownerName;
        this.ownerPhone = ownerPhone;
        this.ownerHomepage = ownerHomepage;
    }

    public String getCity() {
        return this.city;
    }

    public String getCountry() {
        return this.country;
    }

    public UUID getId() {
        return this.id;
    }

    public double getLatitude() {
        return this.latitude;
    }

    public double getLongitude() {
        return this.longitude;
    }

    public String getOwnerHomepage() {
        return this.ownerHomepage;
    }

    public String getOwnerName() {
        return this.ownerName;
    }

    public String getOwnerPhone() {
        return this.ownerPhone;
    }

    public String getPostalCode() {
        return this.postalCode;
    }

    public String getStreet() {
        return this.street;
    }
}
