package de.miritra.sks.pumpstation;

import java.io.Serializable;

/**
 * The guest who reports a pump problem: the names and e-mail entered on the register form, sent
 * along with the report.
 */
public class Reporter implements Serializable {
    private final String firstName;
    private final String lastName;
    private final String email;

    public Reporter(String firstName, String lastName, String email) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }
}
