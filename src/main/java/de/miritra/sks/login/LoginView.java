/*
 * Callbacks LoginPresenter uses to drive the login screen's progress view and error messages.
 */
package de.miritra.sks.login;

public interface LoginView {
    void showLoading(boolean loading);

    void showInvalidLogin();

    void showConnectionError();

    void showPasswordError();
}
