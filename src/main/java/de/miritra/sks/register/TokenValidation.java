/*
 * Result of a token check; DealerRegisterPresenter reads only isValid and getFirstName, never
 * lastName.
 */
package de.miritra.sks.register;

public class TokenValidation {
    private String firstName;
    private String lastName;
    private boolean valid;

    public String getFirstName() {
        return firstName;
    }

    public boolean isValid() {
        return valid;
    }
}
