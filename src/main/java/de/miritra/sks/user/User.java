/*
 * Holds a user's name, address, country and phone as plain values, set once in the constructor and
 * read through getters. It has no setters or checks, so any field may be null if passed in as
 * null.
 */
package de.miritra.sks.user;

public class User {
  private String firstName;
  private String lastName;
  private String street;
  private String postalCode;
  private String city;
  /**
   * ChangeUserDataFragment reads this value as a region code for Locale.
   */
  private String country;
  private String phone;

  public User(String firstName, String lastName, String street, String postalCode,
      String city, String country, String phone) {
    this.firstName = firstName;
    this.lastName = lastName;
    this.street = street;
    this.postalCode = postalCode;
    this.city = city;
    this.country = country;
    this.phone = phone;
  }

  public String getCity() {
    return city;
  }

  public String getCountry() {
    return country;
  }

  public String getFirstName() {
    return firstName;
  }

  public String getLastName() {
    return lastName;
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
}
