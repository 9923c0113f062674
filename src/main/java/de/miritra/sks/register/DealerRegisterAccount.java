/*
 * Holds one email value exposed read-only; this class never assigns it.
 */
package de.miritra.sks.register;

public class DealerRegisterAccount {
    private String email;

    public String getEmail() {
        return email;
    }
}
