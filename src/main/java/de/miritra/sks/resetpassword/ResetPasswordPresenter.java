/*
 * Drives the password reset screen through two numbered requests on ViewResultBinder. Request 1
 * makes sure push registration is done and ignores its errors; request 2 sends the reset.
 * submitPasswordReset validates the password, stores the email and password in fields, and starts
 * request 2, which reads those fields. The fields are also written to and read back from the
 * instance state, so they are still set after recreation.
 */
package de.miritra.sks.resetpassword;

import android.os.Bundle;

import app.push.prefs.PushRegistrar;
import de.miritra.sks.core.AppNavigator;
import de.miritra.sks.register.RegisterRepository;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import ui.binding.ViewResultBinder;

public class ResetPasswordPresenter extends ViewResultBinder<ResetPasswordView> {

    private RegisterRepository registerRepository;
    private final PushRegistrar sessionRepository;
    private AppNavigator navigator;
    private String email;
    private String password;

    public ResetPasswordPresenter(RegisterRepository registerRepository, PushRegistrar sessionRepository, AppNavigator navigator) {
        this.registerRepository = registerRepository;
        this.sessionRepository = sessionRepository;
        this.navigator = navigator;
    }

    /**
     * onErrorComplete swallows errors from ensureRegistered, so a failed registration never
     * reaches the view.
     */
    private Disposable sessionStatusStream() {
        return sessionRepository.ensureRegistered().onErrorComplete().subscribe();
    }

    private Observable<Boolean> resetPasswordRequest() {
        // Emits false first and true after updatePassword completes, both delivered on the main
        // thread. For example, a successful reset gives false then true, and a failed one gives
        // false then the error.
        return registerRepository.updatePassword(email, password).toSingleDefault(true).toObservable().startWith(Observable.just(false)).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * On success, opens verification, closes this screen, and finishes request 2.
     */
    private void handleResetResult(ResetPasswordView view, Boolean success) {
        if (success) {
            navigator.openVerification();
            navigator.finish();
            finishRequest(2);
        } else {
            // The leading false marks the start of the request, so the form is hidden behind the
            // progress bar.
            view.setLoading(true);
        }
    }

    public void submitPasswordReset(String email, String password) {
        // Rejects null, empty and anything shorter than 8 characters; for example, "abc123" (6
        // characters) fails and "abcd1234" (8 characters) passes. The email is not checked.
        boolean passwordValid = password != null && !password.isEmpty() && password.length() >= 8;
        if (!passwordValid) {
            // When the password is invalid, only the error is shown and no request is sent.
            deliverSuccess(ResetPasswordView::showPasswordError);
        }
        if (passwordValid) {
            this.email = email;
            this.password = password;
            executeRequest(2);
        }
    }

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        // Restores the fields before the requests are registered, so request 2 has the email and
        // password after recreation.
        if (state != null) {
            email = state.getString("email");
            password = state.getString("password");
        }
        registerRequest(1, this::sessionStatusStream);
        // Any error shows the form again and reports a connection error, whatever the error type.
        registerRequestWithResult(2, this::resetPasswordRequest, this::handleResetResult, (view, error) -> {
            view.setLoading(false);
            view.showConnectionError();
        });
        // Request 1 runs only on first creation, not after a restore.
        if (state == null) {
            executeRequest(1);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("email", email);
        outState.putString("password", password);
    }
}
