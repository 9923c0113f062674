/*
 * Validates an email and looks up its account state, then opens registration, verification or
 * login and closes the current screen. submitEmail stores the address and starts task STATE, which
 * onCreate registers with loadUserState and handleUserState. onSave and onCreate save and restore
 * the email, so the address survives a saved-state round trip.
 */
package de.miritra.sks.emailcheck;

import android.os.Bundle;

import de.miritra.sks.core.AppNavigator;

import app.util.LinkValidator;

import ui.binding.ViewResultBinder;

import io.reactivex.Observable;

public class EmailCheckPresenter extends ViewResultBinder<EmailCheckView> {

    private static final int STATE = 1;

    private UserStateRepository repository;
    private LinkValidator validator;
    private String email;

    private AppNavigator navigator;

    public EmailCheckPresenter(UserStateRepository repository, LinkValidator validator, AppNavigator navigator) {
        this.repository = repository;
        this.validator = validator;
        this.navigator = navigator;
    }

    public void submitEmail(String email) {
        boolean valid;
        // Because of short-circuit order, null or empty input is reported invalid without calling
        // the validator.
        if (email != null && email.length() != 0 && validator.isValidEmail(email)) {
            valid = true;
        } else {
            deliverSuccess(EmailCheckView::showInvalidEmail);
            valid = false;
        }
        if (valid) {
            this.email = email;
            deliverSuccess(view -> view.showLoading(true));
            // STATE is the id registered in onCreate; changing one requires changing the other.
            start(STATE);
        }
    }

    private Observable<UserState.State> loadUserState() {
        // Results come back on the main thread because handleUserState navigates.
        return repository.fetchUserState(email).toObservable().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    private void handleUserState(EmailCheckView view, UserState.State state) {
        switch (state) {
            case NEW:
                navigator.openAppRegister(email);
                break;
            case VERIFICATION:
                navigator.openVerification();
                break;
            case REGISTERED:
                navigator.openLogin(email);
                break;
        }
        // Runs whichever case matched, so the email screen closes after the next screen is opened.
        navigator.finish();
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        if (savedState != null) {
            email = savedState.getString("email");
        }
        deliverLatest(STATE,
                () -> loadUserState(),
                (view, state) -> handleUserState(view, state),
                (view, throwable) -> {
                    view.showLoading(false);
                    view.showConnectionError();
                });
    }

    @Override
    protected void onSave(Bundle out) {
        super.onSave(out);
        out.putString("email", this.email);
    }
}
