/*
 * Drives the change-data screen through three restartable tasks keyed USER, COUNTRIES and SAVE. On
 * a fresh start the country list is loaded, cached in countries and sent to the view, then the
 * stored User is shown once. saveUserData validates the form against that cache, puts the result
 * in user and starts SAVE. The SAVE stream emits false to show progress and then true once the
 * repository update completes, which stops the task and closes the screen. An error hides the
 * progress and shows a message.
 */
package de.miritra.sks.user;

import android.os.Bundle;

import de.miritra.sks.core.AppNavigator;

import app.util.Country;
import app.util.CountryProvider;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import ui.binding.ViewResultBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the synced User, checks the edited fields (first and last name required, the country one
 * of the listed names) and sends them to the backend; the screen closes once they are saved.
 */
public class ChangeUserDataPresenter extends ViewResultBinder<ChangeUserDataView> {

    private static final int USER = 1;
    private static final int COUNTRIES = 2;
    private static final int SAVE = 3;

    private final ChangeUserDataRepository repository;
    private final AppNavigator navigator;
    private final CountryProvider countryProvider;

    /**
     * Filled by loadCountries; until the list arrives it is empty, so any typed country fails the
     * lookup in findCountryCode.
     */
    private List<Country> countries = new ArrayList<>();
    /**
     * Read by saveRequest when SAVE starts, so it must be assigned before start(SAVE) is called.
     */
    private User user;

    public ChangeUserDataPresenter(ChangeUserDataRepository repository, AppNavigator navigator, CountryProvider countryProvider) {
        this.repository = repository;
        this.navigator = navigator;
        this.countryProvider = countryProvider;
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // The stored data is shown once; later edits in the form are not overwritten.
        restartableFirst(USER, this::loadUser, ChangeUserDataView::showUserData);
        restartable(COUNTRIES, this::loadCountries, ChangeUserDataView::setCountries);
        restartableObservable(SAVE, this::saveRequest, this::onSaveResult, (view, e) -> {
            view.showProgress(false);
            view.showError();
        });
        // Tasks are started here only on a fresh creation; when there is saved state, nothing is
        // started.
        if (savedState == null) {
            start(COUNTRIES);
            start(USER);
        }
    }

    public void saveUserData(String firstName, String lastName, String street, String postalCode,
                             String city, String countryName, String phone) {
        // Every check runs, so all failing fields show their errors at once.
        boolean valid = true;
        if (firstName == null || firstName.trim().isEmpty()) {
            valid = false;
            deliverSuccess(ChangeUserDataView::showFirstNameError);
        }
        if (lastName == null || lastName.trim().isEmpty()) {
            valid = false;
            deliverSuccess(ChangeUserDataView::showLastNameError);
        }
        // No country is allowed; a typed one must be one of the offered names.
        String countryCode = null;
        // Example: "germany" matches a listed "Germany" regardless of case and yields its code,
        // while a null or empty field leaves countryCode null without an error.
        if (countryName != null && !countryName.isEmpty()) {
            countryCode = findCountryCode(countryName);
            if (countryCode == null) {
                valid = false;
                deliverSuccess(ChangeUserDataView::showCountryError);
            }
        }
        if (valid) {
            user = new User(firstName, lastName, street, postalCode, city, countryCode, phone);
            start(SAVE);
        }
    }

    private String findCountryCode(String countryName) {
        for (Country country : countries) {
            // The first matching entry in list order wins.
            if (country.getName().equalsIgnoreCase(countryName)) {
                return country.getCode();
            }
        }
        return null;
    }

    private Observable<User> loadUser() {
        return repository.observeUser().observeOn(AndroidSchedulers.mainThread());
    }

    private Observable<List<Country>> loadCountries() {
        return countryProvider.getCountries().doOnNext(list -> countries = list);
    }

    private Observable<Boolean> saveRequest() {
        return repository.updateUser(user)
                .toSingleDefault(true)
                .toObservable()
                .startWith(false)
                .observeOn(AndroidSchedulers.mainThread());
    }

    private void onSaveResult(ChangeUserDataView view, Boolean saved) {
        // The first emission, false, only turns the progress on; true arrives after both the
        // backend call and the local store write have succeeded.
        if (saved) {
            stop(SAVE);
            navigator.closeCurrentScreen();
        } else {
            view.showProgress(true);
        }
    }
}
