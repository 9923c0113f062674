/*
 * Callbacks the guest presenter drives: field errors, loading state and shown text.
 */
package de.miritra.sks.pumpstation;

public interface GuestProblemView {
    void showEmailInvalid();

    void showEmail(String plainText);

    void showFirstNameError();

    void setLoading(boolean isLoading);

    void showLastNameError();
}
