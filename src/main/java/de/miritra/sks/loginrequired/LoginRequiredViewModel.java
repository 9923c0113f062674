/*
 * Leaves the login-required screen by clearing the skipped-landing flag and then opening the
 * landing page.
 */
package de.miritra.sks.loginrequired;

import de.miritra.sks.core.AppNavigator;
import de.miritra.sks.login.AuthRepository;

import ui.binding.ViewResultBinder;

public class LoginRequiredViewModel extends ViewResultBinder<Object> {

    private final AuthRepository loginManager;
    private final AppNavigator navigator;

    public LoginRequiredViewModel(AuthRepository loginManager, AppNavigator navigator) {
        this.loginManager = loginManager;
        this.navigator = navigator;
    }

    void exitLoginRequired() {
        // blockingAwait finishes the preference write on the calling thread before navigation
        // starts.
        loginManager.markLandingSkipped(false).blockingAwait();
        navigator.openLanding();
    }

}
