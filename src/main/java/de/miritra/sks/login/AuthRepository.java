/*
 * Contract for authentication: a stream of login states, observations of the current e-mail,
 * password and login flags, and Completable or Single operations for registration, sign-in,
 * password changes, session refresh, logout and marking the landing screen as skipped.
 */
package de.miritra.sks.login;

import io.reactivex.Single;
import io.reactivex.Completable;
import io.reactivex.Observable;

public interface AuthRepository {
    Observable<LoginState> observeLoginState();

    Completable register(String email, String password);

    Completable resetPassword(String email, String password);

    Completable completeOnboarding();

    Completable changePassword(String password, String passwordnew);

    Completable logout();

    Observable<String> observePassword();

    Observable<Boolean> observeLoggedIn();

    Completable refreshSession();

    Observable<Boolean> observeRegistrationPending();

    Single<Boolean> signIn(String email, String password);

    Completable clearSession();

    Observable<String> observeCurrentEmail();

    Completable markLandingSkipped(boolean skipped);
}
