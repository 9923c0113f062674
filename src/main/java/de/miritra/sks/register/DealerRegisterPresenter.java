/*
 * Checks a dealer registration link and then completes the registration with a password the user
 * chooses. submitToken validates the URL, extracts the token and starts task 1, which fetches the
 * token's validation and either greets the user or reports a bad QR code. registerWithPassword
 * checks the password, extracts the token again and starts task 2, which completes the
 * registration. Token and password are saved and restored, so task 2 can be rebuilt from the
 * fields.
 */
package de.miritra.sks.register;

import android.os.Bundle;

import de.miritra.sks.core.AppNavigator;

import app.util.LinkValidator;
import ui.binding.ViewResultBinder;

import io.reactivex.Observable;

public class DealerRegisterPresenter extends ViewResultBinder<DealerRegisterView> {
    private final RegisterRepository repository;
    private final LinkValidator tokenCodec;
    private final AppNavigator session;

    private String token;
    private String password;

    public DealerRegisterPresenter(final LinkValidator tokenCodec, final RegisterRepository repository, final AppNavigator session) {
        this.tokenCodec = tokenCodec;
        this.repository = repository;
        this.session = session;
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        if (savedState != null) {
            token = savedState.getString("token");
            password = savedState.getString("password");
        }

        // An invalid token only shows the scan error, and the user stays on this screen.
        deliverStateSingle(1, this::fetchTokenValidation, (view, validation) -> {
            if (validation.isValid()) {
                view.showGreeting(validation.getFirstName());
            } else {
                view.showScanQrError();
            }
        });
        // Task 2 routes its values to handleRegistrationResult and its errors to
        // handleRegistrationError. Both run with the current view.
        restartableObservable(2, this::submitRegistration, this::handleRegistrationResult, this::handleRegistrationError);
    }

    public void registerWithPassword(String url, String password) {
        // This sets the same minimum of 8 characters as the app registration. For example,
        // "secret7" (7 characters) is rejected and "secret78" is accepted.
        if (password == null || password.isEmpty() || password.length() <= 7) {
            deliverSuccess(DealerRegisterView::showPasswordError);
        } else {
            // The token comes from the URL passed in, so the field is replaced even when
            // submitToken already set it.
            token = tokenCodec.extractToken(url);
            this.password = password;
            start(2);
        }
    }

    public void submitToken(String url) {
        // Null, empty and non-register links are rejected before extraction, so on this path
        // extractToken sees only links that passed isRegisterLink.
        if (url == null || url.isEmpty() || !tokenCodec.isRegisterLink(url)) {
            deliverSuccess(DealerRegisterView::showScanQrError);
        } else {
            this.token = tokenCodec.extractToken(url);
            start(1);
        }
    }

    @Override
    protected void onSave(Bundle state) {
        super.onSave(state);
        state.putString("token", token);
        state.putString("password", password);
    }

    private io.reactivex.Single<TokenValidation> fetchTokenValidation() {
        return repository.fetchTokenValidation(token)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    private Observable<Boolean> submitRegistration() {
        // This is the reverse of the app registration flow: TRUE comes first and means loading,
        // and FALSE comes on completion and means done. A success emits TRUE, FALSE; a failure
        // emits TRUE and then the error.
        return repository.completeRegistration(token, password)
                .toSingleDefault(Boolean.FALSE)
                .toObservable()
                .startWith(Boolean.TRUE)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    private void handleRegistrationResult(DealerRegisterView view, Boolean loading) {
        if (loading) {
            view.showLoading(true);
        } else {
            // Once registration is done, the app opens the cockpit and stops task 2.
            session.openCockpit();
            stop(2);
        }
    }

    private void handleRegistrationError(DealerRegisterView view, Throwable exception) {
        // An invalid token sends the user back to the landing screen, and any other failure shows
        // a connection error. In both cases the loading state is cleared afterwards, so the form
        // becomes visible again.
        if (exception instanceof RegisterRepository.InvalidTokenException) {
            session.openLanding();
        } else {
            view.showConnectionError();
        }
        view.showLoading(false);
    }
}
