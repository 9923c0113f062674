/*
 * Holds a dealer's contact and address data: a UUID and name fixed at construction, plus optional
 * fields filled later through setters. Two getters derive values instead of returning the raw
 * field. getFullAddress joins the present address parts into one line, and getHomepage adds a
 * scheme when none is given.
 */
package de.miritra.sks.dealer;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public abstract class BaseDealer {

    private String city;
    private String country;
    private String email;
    private String homepage;
    private String hours;
    private UUID id;
    private String name;
    private String phone;
    private String postalCode;
    private String street;

    /**
     * Package-private, so only classes in this package can extend it; id and name have no setters
     * and keep the values given here.
     */
    BaseDealer(UUID uuid, String name) {
        this.id = uuid;
        this.name = name;
    }

    /**
     * Adds street, city, postal code and country in that order, skipping nulls but keeping empty
     * strings. The country code becomes its display name in the default locale. Example: street
     * "Main St 1", city null, postal code "12345", country "DE" gives "Main St 1, 12345, Germany"
     * in an English locale. Returns null, not "", when all four are null.
     */
    public String getFullAddress() {
        List<String> lines = new ArrayList<>();

        if (street != null)
            lines.add(this.street);
        if (city != null)
            lines.add(this.city);
        if (postalCode != null)
            lines.add(this.postalCode);
        if (country != null)
            lines.add(new Locale("", country).getDisplayCountry());

        return lines.size() > 0 ? TextUtils.join(", ", lines) : null;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getEmail() {
        return email;
    }

    public String getHomepage() {
        if (homepage != null && !homepage.matches("^http[s]?://.*$")) {
            return "http://" + homepage;
        } else {
            return homepage;
        }
    }

    public String getHours() {
        return hours;
    }

    public UUID getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getStreet() {
        return street;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setHomepage(String homepage) {
        this.homepage = homepage;
    }

    public void setHours(String hours) {
        this.hours = hours;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setStreet(String street) {
        this.street = street;
    }

}
