/*
 * Runs the sign-in request for the login screen and maps its outcome onto LoginView. login
 * validates the password and stores the credentials before starting task 1. onCreate registers
 * that task as a single-result request whose results and errors are delivered to the view. onSave
 * keeps only the e-mail across recreation.
 */
package de.miritra.sks.login;

import android.os.Bundle;

import de.miritra.sks.core.AppNavigator;

import ui.binding.ViewResultBinder;

import io.reactivex.Observable;

public class LoginPresenter extends ViewResultBinder<LoginView> {

    private final AuthRepository authRepository;
    private final AppNavigator navigator;

    private String email;
    private String password;

    public LoginPresenter(AuthRepository authRepository, AppNavigator navigator) {
        this.authRepository = authRepository;
        this.navigator = navigator;
    }

    /**
     * Emits a loading marker first (success true, authorized null), then the sign-in answer with
     * success false and the authorized flag, all observed on the main thread.
     */
    private Observable<LoginResult> createLoginRequest() {
        return authRepository.signIn(email, password)
                .map(authorized -> new LoginResult(false, authorized))
                .toObservable()
                .startWith(new LoginResult(true, null))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * The marker shows the progress view. A real answer of true opens the menu tiles and finishes;
     * false hides the progress and reports invalid credentials. Either way stop(1) then ends the
     * task. Example: signIn yields false, giving LoginResult(false, false), which leads to
     * showLoading(false) and showInvalidLogin.
     */
    private void applyLoginResult(LoginView view, LoginResult loginResult) {
        if (!loginResult.success && loginResult.authorized != null) {
            if (loginResult.authorized) {
                navigator.openMenuTile();
                navigator.finish();
            } else {
                view.showLoading(false);
                view.showInvalidLogin();
            }
            stop(1);
        } else {
            view.showLoading(true);
        }
    }

    public void login(final String email, final String password) {
        boolean isValid = true;

        // Rejects null and anything shorter than 8 characters before any request is made; a
        // 7-character password only shows the field error.
        if (password == null || password.isEmpty() || password.length() < 8) {
            deliverSuccess(LoginView::showPasswordError);
            isValid = false;
        }

        if (isValid) {
            // Stored in fields because createLoginRequest reads them when task 1 starts.
            this.email = email;
            this.password = password;
            start(1);
        }
    }

    public void requestPasswordReset(String email) {
        navigator.openResetPassword(email);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the e-mail. The password is not saved, so a restarted request 1 fails and the
        // user signs in again.
        if (savedInstanceState != null) {
            email = savedInstanceState.getString("email");
        }
        deliverStateSingle(1,
                this::createLoginRequest,
                this::applyLoginResult,
                (view, throwable) -> {
                    // A failing sign-in stream hides the progress view and shows the connection
                    // error.
                    view.showLoading(false);
                    view.showConnectionError();
                });
    }

    @Override
    protected void onSave(Bundle state) {
        super.onSave(state);
        state.putString("email", email);
    }

    /**
     * Pairs a loading flag with the sign-in answer: success is true and authorized null only for
     * the loading marker.
     */
    private static class LoginResult {
        private final boolean success;
        private final Boolean authorized;

        LoginResult(boolean success, Boolean authorized) {
            this.success = success;
            this.authorized = authorized;
        }
    }
}
