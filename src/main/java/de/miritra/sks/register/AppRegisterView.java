/*
 * Callbacks through which AppRegisterPresenter drives the registration screen; AppRegisterFragment
 * implements them.
 */
package de.miritra.sks.register;

public interface AppRegisterView {
    void showLoading(boolean loading);
    void showConnectionError();
    void showFirstNameError();
    void showLastNameError();
    void showPasswordError();
    void showPrivacyPolicy(String policyText);
    void showCheckError(boolean show);
}
