package de.miritra.sks.verification;

import android.os.Bundle;

import de.miritra.sks.core.AppNavigator;
import de.miritra.sks.login.AuthRepository;
import de.miritra.sks.login.LoginState;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import ui.binding.ViewResultBinder;

/**
 * Waits for the confirmation push (registration verified / password reset confirmed), which logs
 * the user in; then the app moves on to the home screen. The user can also ask the backend again.
 */
public class VerificationPresenter extends ViewResultBinder<VerificationView> {

    private static final int LOGIN_STATE = 1;
    private static final int CHECK = 2;

    private final AuthRepository authRepository;
    private final AppNavigator navigator;

    public VerificationPresenter(AuthRepository authRepository, AppNavigator navigator) {
        this.authRepository = authRepository;
        this.navigator = navigator;
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        restartable(LOGIN_STATE, this::observeLoginState, this::onLoginState);
        restartableObservable(CHECK, this::checkVerification, (view, done) -> view.showProgress(!done), (view, e) -> {
            view.showProgress(false);
            view.showConnectionError();
        });
        if (savedState == null) {
            start(LOGIN_STATE);
        }
    }

    /**
     * Re-checks the pending state with the backend (clearSession resumes a pending login).
     */
    public void checkAgain() {
        start(CHECK);
    }

    private Observable<LoginState> observeLoginState() {
        return authRepository.observeLoginState().observeOn(AndroidSchedulers.mainThread());
    }

    private Observable<Boolean> checkVerification() {
        return authRepository.clearSession()
                .subscribeOn(Schedulers.io())
                .toSingleDefault(true)
                .toObservable()
                .startWith(false)
                .observeOn(AndroidSchedulers.mainThread());
    }

    private void onLoginState(VerificationView view, LoginState state) {
        switch (state) {
            case AWAIT_REGISTRATION_VERIFICATION:
                view.showRegistrationPending();
                break;
            case AWAIT_PASSWORD_RESET_CONFIRMATION:
                view.showPasswordResetPending();
                break;
            case LOGGED_IN:
                stop(LOGIN_STATE);
                navigator.openMenuTile();
                navigator.closeCurrentScreen();
                break;
            default:
                // Nothing pending any more (the account was not found): start over.
                stop(LOGIN_STATE);
                navigator.openLanding();
                break;
        }
    }
}
