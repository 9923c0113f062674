/*
 * Immutable profile value: every field is final and set once by the constructor, and the getters
 * return the fields as stored, with three pairs of getters returning the same field under two
 * names.
 */
package de.miritra.sks.airspyprofiles;

import java.util.UUID;

/**
 * A row of the airspy_profile table: a named profile with the desired pressures (kPa, null when
 * unset) and the MAC address and name of its front and rear sensor.
 */
public class AirspyProfile {

    private final UUID id;
    private final String name;
    /**
     * Boxed Float so an unset pressure can be null; unboxing a null into float throws a
     * NullPointerException, so callers check first.
     */
    private final Float desiredFront;
    private final Float desiredRear;
    /**
     * Nothing in this class checks the MAC or name strings, so they may be null.
     */
    private final String airspyMacAddressFront;
    private final String airspyMacAddressRear;
    private final String airspyNameFront;
    private final String airspyNameRear;

    public AirspyProfile(UUID id, String name, Float desiredFront, Float desiredRear, String airspyMacAddressFront,
                         String airspyMacAddressRear, String airspyNameFront, String airspyNameRear) {
        this.id = id;
        this.name = name;
        this.desiredFront = desiredFront;
        this.desiredRear = desiredRear;
        this.airspyMacAddressFront = airspyMacAddressFront;
        this.airspyMacAddressRear = airspyMacAddressRear;
        this.airspyNameFront = airspyNameFront;
        this.airspyNameRear = airspyNameRear;
    }

    public UUID getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Same value as getName.
     */
    public String getProfileName() {
        return name;
    }

    public Float getDesiredFront() {
        return desiredFront;
    }

    /**
     * Same value as getDesiredFront, so it is null when unset.
     */
    public Float getFrontPressure() {
        return desiredFront;
    }

    public Float getDesiredRear() {
        return desiredRear;
    }

    /**
     * Same value as getDesiredRear, so it is null when unset.
     */
    public Float getRearPressure() {
        return desiredRear;
    }

    public String getAirspyMacAddressFront() {
        return airspyMacAddressFront;
    }

    public String getAirspyMacAddressRear() {
        return airspyMacAddressRear;
    }

    public String getAirspyNameFront() {
        return airspyNameFront;
    }

    public String getAirspyNameRear() {
        return airspyNameRear;
    }
}
