/*
 * Callbacks the presenter uses to show a password error, switch the loading state and report a
 * connection error.
 */
package de.miritra.sks.resetpassword;

public interface ResetPasswordView {

    void showPasswordError();

    void setLoading(boolean loading);

    void showConnectionError();
}
