/*
 * Holds one public bike pump's address, coordinates and accessibility text under a UUID. The
 * detail and report screens read it through getters to fill their views. All fields are set in the
 * constructor, and no shown method changes them afterwards.
 */
package de.miritra.sks.pumpstation;

import de.miritra.qnect.sync.room.UuidDiffSynchronizedModel;

import java.util.UUID;

public class PublicBikePump implements UuidDiffSynchronizedModel {

    /**
     * The same UUID is what the pump screens pass to each other as the station id in their intent
     * extras and fragment arguments.
     */
    private UUID id;
    private String street;
    private String postalCode;
    private String city;
    private String country;
    /**
     * Coordinates are stored as plain doubles, with no range or validity check made here.
     */
    private double latitude;
    private double longitude;
    /**
     * Free text that the detail and report screens show as the pump's heading whenever it is
     * non-null.
     */
    private String accessibility;

    public PublicBikePump(UUID id, String street, String postalCode, String city, String country, double latitude, double longitude, String accessibility) {
        this.id = id;
        this.street = street;
        this.postalCode = postalCode;
        this.city = city;
        this.country = country;
        this.latitude = latitude;
        this.longitude = longitude;
        this.accessibility = accessibility;
    }

    public String getAccessibility() {
        return accessibility;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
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

    public String getPostalCode() {
        return postalCode;
    }

    public String getStreet() {
        return street;
    }
}
