/*
 * Drives the landing screen by watching the login state and routing to the next screen. onCreate
 * registers restartable task 1, the login-state subscription, and task 2, the location-state
 * subscription. It starts both only on a fresh creation. Each user action stops task 1 before
 * navigating, so the login-state handler no longer reacts to changes that action causes.
 */
package de.miritra.sks.landing;

import android.os.Bundle;

import de.miritra.sks.core.AppNavigator;
import de.miritra.sks.login.AuthRepository;
import de.miritra.sks.login.LoginState;

import ui.binding.ViewResultBinder;
import app.sync.impl.SyncManager;

import io.reactivex.disposables.Disposable;

public class LandingPresenter extends ViewResultBinder<Object> {

    private final AuthRepository authRepository;
    private final AppNavigator navigator;
    private final SyncManager locationSource;

    public LandingPresenter(AuthRepository authRepository, SyncManager locationSource, AppNavigator navigator) {
        this.authRepository = authRepository;
        this.locationSource = locationSource;
        this.navigator = navigator;
    }

    /**
     * LOGGED_IN or SKIPPED_LANDING opens the menu tiles, and either awaiting state opens
     * verification; both cases then finish this screen. Any other state returns early and leaves
     * the landing screen open.
     */
    private void onLoginStateChanged(LoginState loginState) {
        switch (loginState) {
            case LOGGED_IN:
            case SKIPPED_LANDING:
                navigator.openMenuTile();
                break;
            case AWAIT_PASSWORD_RESET_CONFIRMATION:
            case AWAIT_REGISTRATION_VERIFICATION:
                navigator.openVerification();
                break;
            default:
                return;
        }
        navigator.finish();
    }

    private Disposable observeLoginState() {
        return authRepository.observeLoginState()
                .subscribe(this::onLoginStateChanged);
    }

    private Disposable observeLocationUpdates() {
        return locationSource
                .observeCurrentState()
                .subscribe(state -> {
                }, e -> {
                });
    }

    public void openLogin() {
        stop(1);
        navigator.openEmailCheck();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        restartable(1, this::observeLoginState);
        restartable(2, this::observeLocationUpdates);
        // Tasks are started only when there is no saved state; a recreated presenter does not
        // start them here.
        if (savedInstanceState == null) {
            start(2);
            start(1);
        }
    }

    public void openScan() {
        stop(1);
        navigator.openScan();
    }

    public void skipLanding() {
        stop(1);
        // blockingAwait holds the calling thread until the skipped flag is stored, so the flag is
        // written before the menu opens and this screen finishes.
        authRepository.markLandingSkipped(true).blockingAwait();
        navigator.openMenuTile();
        navigator.finish();
    }
}
