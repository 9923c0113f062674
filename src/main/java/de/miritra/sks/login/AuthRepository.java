package de.miritra.sks.login;

import h.a.a0;
import h.a.b;
import h.a.t;

/**
 * Authentication state and actions. LoginPresenter reads the Boolean from signIn as authorized or
 * not.
 */
public interface AuthRepository {
    t<LoginState> observeLoginState();

    b register(String email, String password);

    b resetPassword(String email, String password);

    b completeOnboarding();

    b changePassword(String password, String passwordnew);

    b logout();

    t<String> observeEmail();

    t<Boolean> observeLoggedIn();

    b refreshSession();

    t<Boolean> observeRegistrationPending();

    a0<Boolean> signIn(String email, String password);

    b clearSession();

    t<String> observeCurrentEmail();

    b markLandingSkipped(boolean skipped);
}
