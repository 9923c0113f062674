/*
 * Keeps the login session in shared preferences and exposes it as reactive streams and
 * completables. The shared state is the email, the password and four boolean flags. saveSession
 * writes the credentials, and setState turns on at most one of the verified,
 * registration-verification and password-reset flags. observeLoginState derives a LoginState from
 * those flags plus the skipped-landing flag. signIn stores the credentials, asks the sync layer
 * for its state and marks the session logged in only on success, turning 401 and 404 into false;
 * clearSession settles a pending state by blocking on the email check or on signIn.
 */
package de.miritra.sks.login;

import static de.miritra.sks.login.LoginState.AWAIT_PASSWORD_RESET_CONFIRMATION;
import static de.miritra.sks.login.LoginState.AWAIT_REGISTRATION_VERIFICATION;
import static de.miritra.sks.login.LoginState.LOGGED_IN;
import static de.miritra.sks.login.LoginState.LOGGED_OUT;
import static de.miritra.sks.login.LoginState.SKIPPED_LANDING;

import de.miritra.sks.emailcheck.UserState;
import de.miritra.sks.emailcheck.UserStateRepository;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.Lazy;

import app.sync.impl.SyncManager;

import io.reactivex.CompletableEmitter;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.schedulers.Schedulers;

import retrofit2.HttpException;

public class LoginManager implements AuthRepository {

    private final RxSharedPreferences preferences;
    /**
     * Dagger's Lazy resolves the sync manager and the email checker on the first get(), not when
     * this object is built.
     */
    private final Lazy<SyncManager> apiProvider;
    private final Lazy<UserStateRepository> emailCheckerProvider;

    public LoginManager(RxSharedPreferences preferences, Lazy<SyncManager> apiProvider, Lazy<UserStateRepository> emailCheckerProvider) {
        this.preferences = preferences;
        this.apiProvider = apiProvider;
        this.emailCheckerProvider = emailCheckerProvider;
    }

    private void applyCredentials(Credentials credentials) {
        saveSession(credentials.email, credentials.password);
    }

    /**
     * The single emits true only after observeState completes, because its items are ignored and
     * only completion or an error counts.
     */
    private SingleSource<Boolean> requestLogin(Credentials credentials) {
        return apiProvider.get()
                .observeState(true)
                .ignoreElements()
                .toSingleDefault(true)
                .onErrorResumeNext(throwable -> {
                    if (throwable instanceof HttpException) {
                        int error = ((HttpException) throwable).code();
                        // A 401 or 404 response becomes a false result; every other failure, HTTP
                        // or not, is passed on as an error.
                        if (error == 401 || error == 404) {
                            return Single.just(false);
                        }
                    }
                    return Single.error(throwable);
                });
    }

    /**
     * On false nothing is written, so the credentials stored by applyCredentials stay saved and
     * the verified flag stays off.
     */
    private void handleLoginResult(Boolean success) {
        if (success) {
            setState(LOGGED_IN);
            // Unlike register, a successful sign-in marks user data as synced.
            userDataSynced().set(true);
        }
    }

    /**
     * skippedLanding is not touched, so a user who skipped the landing page observes
     * SKIPPED_LANDING after logout rather than LOGGED_OUT.
     */
    private void performLogout(CompletableEmitter emitter) {
        saveSession(null, null);
        setState(LOGGED_OUT);
        apiProvider.get().clearState();

        emitter.onComplete();
    }

    private void markUserDataSynced(CompletableEmitter emitter) {
        userDataSynced().set(true);
        emitter.onComplete();
    }

    private void storeSkippedLanding(boolean skipped) {
        skippedLanding().set(skipped);
    }

    private Preference<Boolean> loginVerified() {
        return preferences.getBoolean("login_verified", false);
    }

    private Preference<String> savedPassword() {
        return preferences.getString("login_password");
    }

    private Preference<Boolean> passwordResetConfirmation() {
        return preferences.getBoolean("password_reset_confirmation", false);
    }

    private Preference<Boolean> registrationVerification() {
        return preferences.getBoolean("registration_verification", false);
    }

    private Preference<Boolean> skippedLanding() {
        return preferences.getBoolean("skipped_landing", false);
    }

    /**
     * Every call drops the verified flag, so reaching LOGGED_IN needs a setState afterwards.
     * userDataSynced is reset only when both values are given, and a null deletes the stored
     * value.
     */
    private void saveSession(String email, String password) {
        loginVerified().set(false);
        if (email != null && password != null) {
            userDataSynced().set(false);
        }

        if (email != null) {
            loginEmail().set(email);
        } else {
            loginEmail().delete();
        }

        Preference<String> savedPassword = savedPassword();
        if (password != null) {
            savedPassword.set(password);
        } else {
            savedPassword.delete();
        }
    }

    /**
     * All three flags are written on each call, so at most one is true; LOGGED_OUT and
     * SKIPPED_LANDING turn all three off.
     */
    private void setState(LoginState state) {
        loginVerified().set(state == LOGGED_IN);
        registrationVerification().set(state == AWAIT_REGISTRATION_VERIFICATION);
        passwordResetConfirmation().set(state == AWAIT_PASSWORD_RESET_CONFIRMATION);
    }

    private Preference<Boolean> userDataSynced() {
        return preferences.getBoolean("user_data_synced", false);
    }

    private Preference<String> loginEmail() {
        return preferences.getString("login_email");
    }

    private void awaitPasswordReset(String email, String password, CompletableEmitter emitter) {
        saveSession(email, password);
        setState(AWAIT_PASSWORD_RESET_CONFIRMATION);
        emitter.onComplete();
    }

    private void awaitRegistrationVerification(String email, String password, CompletableEmitter emitter) {
        saveSession(email, password);
        setState(AWAIT_REGISTRATION_VERIFICATION);
        emitter.onComplete();
    }

    /**
     * Runs on the subscribing thread and blocks on the current state and on each network call,
     * unlike logout, which moves itself to the io scheduler.
     */
    private void resumePending(CompletableEmitter emitter) {
        LoginState state = observeLoginState().blockingFirst();
        switch (state) {
            case AWAIT_REGISTRATION_VERIFICATION -> {
                // For a pending registration the user state decides: NEW discards the session,
                // REGISTERED with a non-empty stored password refreshes it into LOGGED_IN, and any
                // other value leaves the flags as they are.
                UserState.State userState = emailCheckerProvider.get().fetchUserState(loginEmail().get()).blockingGet();
                switch (userState) {
                    case NEW -> {
                        saveSession(null, null);
                        setState(LOGGED_OUT);
                    }
                    case REGISTERED -> {
                        if (!savedPassword().get().isEmpty()) {
                            refreshSession().blockingAwait();
                            // break leaves the inner switch, so the logout below runs only when
                            // the stored password is empty.
                            break;
                        }
                        saveSession(null, null);
                        setState(LOGGED_OUT);
                    }
                }
            }
            // A pending reset is finished by signing in with the stored credentials. A false
            // result leaves the reset flag on, and an error thrown by blockingGet is routed by
            // Completable.create to the emitter's onError.
            case AWAIT_PASSWORD_RESET_CONFIRMATION -> signIn(loginEmail().get(), savedPassword().get()).blockingGet();
        }
        emitter.onComplete();
    }

    /**
     * userDataSynced is reset only on a change into LOGGED_IN; if the session is already logged
     * in, nothing is written.
     */
    private void refreshLoggedIn(CompletableEmitter emitter) {
        if (observeLoginState().blockingFirst() != LOGGED_IN) {
            setState(LOGGED_IN);
            userDataSynced().set(false);
        }
        emitter.onComplete();
    }

    /**
     * Used by register: it marks the session logged in locally with no server call and leaves user
     * data unsynced.
     */
    private void performLogin(String email, String password, CompletableEmitter emitter) {
        saveSession(email, password);
        setState(LOGGED_IN);
        userDataSynced().set(false);
        emitter.onComplete();
    }

    /**
     * Verified wins over every other flag. Otherwise the flags are checked in the order
     * registration, reset, skipped; for example registration off, reset on and skipped on gives
     * AWAIT_PASSWORD_RESET_CONFIRMATION.
     */
    private ObservableSource<LoginState> resolveState(Boolean verified) {
        if (verified) {
            return Observable.just(LOGGED_IN);
        }
        return Observable.combineLatest(registrationVerification().asObservable(),
                passwordResetConfirmation().asObservable(),
                skippedLanding().asObservable(),
                (registrationVerification, passwordReset, skipped) -> {
                    if (registrationVerification) {
                        return AWAIT_REGISTRATION_VERIFICATION;
                    }
                    if (passwordReset) {
                        return AWAIT_PASSWORD_RESET_CONFIRMATION;
                    }
                    if (skipped) {
                        return SKIPPED_LANDING;
                    }
                    return LOGGED_OUT;
                });
    }

    @Override
    public Completable register(String email, String password) {
        return Completable.create(emitter -> performLogin(email, password, emitter));
    }

    @Override
    public Completable logout() {
        return Completable
                .create(this::performLogout)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Boolean> observeLoggedIn() {
        return observeLoginState()
                .map(loginState -> loginState == LOGGED_IN);
    }

    @Override
    public Completable clearSession() {
        return Completable.create(emitter -> resumePending(emitter));
    }

    @Override
    public Completable refreshSession() {
        return Completable.create(this::refreshLoggedIn);
    }

    @Override
    public Observable<Boolean> observeRegistrationPending() {
        // distinctUntilChanged suppresses writes that store the same value again.
        return userDataSynced().asObservable().distinctUntilChanged();
    }

    @Override
    public Observable<String> observePassword() {
        return savedPassword().asObservable().distinctUntilChanged();
    }

    @Override
    public Observable<LoginState> observeLoginState() {
        // switchMap drops the flag-combining stream each time the verified flag changes.
        // distinctUntilChanged stops the several writes made by saveSession and setState from
        // re-emitting an unchanged state.
        return loginVerified()
                .asObservable()
                .switchMap(this::resolveState)
                .distinctUntilChanged();
    }

    @Override
    public Completable completeOnboarding() {
        return Completable.create(this::markUserDataSynced);
    }

    /**
     * Credentials are saved and the verified flag dropped before the network call, so they stay
     * saved even when login fails. Nothing runs until the single is subscribed.
     */
    @Override
    public Single<Boolean> signIn(String email, String password) {
        Credentials credentials = new Credentials(email, password);
        return Single.just(credentials)
                .doOnSuccess(this::applyCredentials)
                .flatMap(this::requestLogin)
                .doOnSuccess(this::handleLoginResult);
    }

    @Override
    public Observable<String> observeCurrentEmail() {
        return loginEmail().asObservable().distinctUntilChanged();
    }

    @Override
    public Completable resetPassword(String email, String password) {
        // Stores the credentials and enters AWAIT_REGISTRATION_VERIFICATION.
        return Completable.create(emitter -> awaitRegistrationVerification(email, password, emitter));
    }

    @Override
    public Completable markLandingSkipped(boolean skipped) {
        // The flag affects the derived state only while neither the verified flag nor a pending
        // flag is set.
        return Completable.fromAction(() -> storeSkippedLanding(skipped));
    }

    @Override
    public Completable changePassword(String email, String password) {
        // Stores the credentials and enters AWAIT_PASSWORD_RESET_CONFIRMATION, which clearSession
        // later settles by signing in.
        return Completable.create(emitter -> awaitPasswordReset(email, password, emitter));
    }

    /**
     * Carries the email and password through the signIn chain.
     */
    private static class Credentials {

        final String email;
        final String password;

        Credentials(String email, String password) {
            this.email = email;
            this.password = password;
        }
    }
}
