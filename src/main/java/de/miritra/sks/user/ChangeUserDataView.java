/*
 * Receives from ChangeUserDataPresenter the loaded user and countries, one error per invalid
 * field, a progress toggle and a save failure.
 */
package de.miritra.sks.user;

import app.util.Country;

import java.util.List;

/**
 * What ChangeUserDataPresenter shows on the change-data screen.
 */
public interface ChangeUserDataView {

    void showUserData(User user);

    void setCountries(List<Country> countries);

    void showFirstNameError();

    void showLastNameError();

    void showCountryError();

    void showProgress(boolean show);

    void showError();
}
