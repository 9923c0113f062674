package de.miritra.sks.login;

import static de.miritra.sks.login.LoginState.AWAIT_PASSWORD_RESET_CONFIRMATION;
import static de.miritra.sks.login.LoginState.AWAIT_REGISTRATION_VERIFICATION;
import static de.miritra.sks.login.LoginState.LOGGED_IN;
import static de.miritra.sks.login.LoginState.LOGGED_OUT;
import static de.miritra.sks.login.LoginState.SKIPPED_LANDING;

import de.miritra.sks.emailcheck.UserState;
import de.miritra.sks.emailcheck.UserStateRepository;

import e.a.a.a.g_2;
import e.a.a.a.i_2;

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

    private final i_2 preferences;
    private final Lazy<SyncManager> apiProvider;
    private final Lazy<UserStateRepository> emailCheckerProvider;

    public LoginManager(i_2 preferences, Lazy<SyncManager> apiProvider, Lazy<UserStateRepository> emailCheckerProvider) {
        this.preferences = preferences;
        this.apiProvider = apiProvider;
        this.emailCheckerProvider = emailCheckerProvider;
    }

    private void applyCredentials(Credentials credentials) {
        saveSession(credentials.email, credentials.password);
    }

    private SingleSource<Boolean> requestLogin(Credentials credentials) {
        return apiProvider.get()
                .observeState(true)
                .t0()
                .I(true)
                .D(throwable -> {
                    if (throwable instanceof HttpException) {
                        int error = ((HttpException) throwable).code();
                        if (error == 401 || error == 404) {
                            return Single.x(false);
                        }
                    }
                    return Single.p(throwable);
                });
    }

    private void handleLoginResult(Boolean success) {
        if (success) {
            setState(LOGGED_IN);
            userDataSynced().set(true);
        }
    }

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

    private g_2<Boolean> loginVerified() {
        return preferences.b("login_verified", false);
    }

    private g_2<String> savedPassword() {
        return preferences.h("login_password");
    }

    private g_2<Boolean> passwordResetConfirmation() {
        return preferences.b("password_reset_confirmation", false);
    }

    private g_2<Boolean> registrationVerification() {
        return preferences.b("registration_verification", false);
    }

    private g_2<Boolean> skippedLanding() {
        return preferences.b("skipped_landing", false);
    }

    private void saveSession(String email, String password) {
        loginVerified().set(false);
        if (email != null && password != null) {
            userDataSynced().set(false);
        }

        if (email != null) {
            loginEmail().set(email);
        } else {
            loginEmail().d();
        }

        g_2<String> savedPassword = savedPassword();
        if (password != null) {
            savedPassword.set(password);
        } else {
            savedPassword.d();
        }
    }

    private void setState(LoginState state) {
        loginVerified().set(state == LOGGED_IN);
        registrationVerification().set(state == AWAIT_REGISTRATION_VERIFICATION);
        passwordResetConfirmation().set(state == AWAIT_PASSWORD_RESET_CONFIRMATION);
    }

    private g_2<Boolean> userDataSynced() {
        return preferences.b("user_data_synced", false);
    }

    private g_2<String> loginEmail() {
        return preferences.h("login_email");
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

    private void resumePending(CompletableEmitter emitter) {
        LoginState state = observeLoginState().i();
        switch (state) {
            case AWAIT_REGISTRATION_VERIFICATION -> {
                UserState.State userState = emailCheckerProvider.get().fetchUserState(loginEmail().get()).f();
                switch (userState) {
                    case NEW -> {
                        saveSession(null, null);
                        setState(LOGGED_OUT);
                    }
                    case REGISTERED -> {
                        if (!savedPassword().get().isEmpty()) {
                            refreshSession().g();
                            break;
                        }
                        saveSession(null, null);
                        setState(LOGGED_OUT);
                    }
                }
            }
            case AWAIT_PASSWORD_RESET_CONFIRMATION -> signIn(loginEmail().get(), savedPassword().get()).f();
        }
        emitter.onComplete();
    }

    private void refreshLoggedIn(CompletableEmitter emitter) {
        if (observeLoginState().i() != LOGGED_IN) {
            setState(LOGGED_IN);
            userDataSynced().set(false);
        }
        emitter.onComplete();
    }

    private void performLogin(String email, String password, CompletableEmitter emitter) {
        saveSession(email, password);
        setState(LOGGED_IN);
        userDataSynced().set(false);
        emitter.onComplete();
    }

    private ObservableSource<LoginState> resolveState(Boolean verified) {
        if (verified) {
            return Observable.w0(LOGGED_IN);
        }
        return Observable.r(registrationVerification().a(),
                passwordResetConfirmation().a(),
                skippedLanding().a(),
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
        return Completable.j(emitter -> performLogin(email, password, emitter));
    }

    @Override
    public Completable logout() {
        return Completable
                .j(this::performLogout)
                .E(Schedulers.c());
    }

    @Override
    public Observable<Boolean> observeLoggedIn() {
        return observeLoginState()
                .z0(loginState -> loginState == LOGGED_IN);
    }

    @Override
    public Completable clearSession() {
        return Completable.j(emitter -> resumePending(emitter));
    }

    @Override
    public Completable refreshSession() {
        return Completable.j(this::refreshLoggedIn);
    }

    @Override
    public Observable<Boolean> observeRegistrationPending() {
        return userDataSynced().a().L();
    }

    @Override
    public Observable<String> observeEmail() {
        return savedPassword().a().L();
    }

    @Override
    public Observable<LoginState> observeLoginState() {
        return loginVerified()
                .a()
                .j1(this::resolveState)
                .L();
    }

    @Override
    public Completable completeOnboarding() {
        return Completable.j(this::markUserDataSynced);
    }

    @Override
    public Single<Boolean> signIn(String email, String password) {
        Credentials credentials = new Credentials(email, password);
        return Single.x(credentials)
                .o(this::applyCredentials)
                .s(this::requestLogin)
                .o(this::handleLoginResult);
    }

    @Override
    public Observable<String> observeCurrentEmail() {
        return loginEmail().a().L();
    }

    @Override
    public Completable resetPassword(String email, String password) {
        return Completable.j(emitter -> awaitRegistrationVerification(email, password, emitter));
    }

    @Override
    public Completable markLandingSkipped(boolean skipped) {
        return Completable.q(() -> storeSkippedLanding(skipped));
    }

    @Override
    public Completable changePassword(String email, String password) {
        return Completable.j(emitter -> awaitPasswordReset(email, password, emitter));
    }

    private static class Credentials {

        final String email;
        final String password;

        Credentials(String email, String password) {
            this.email = email;
            this.password = password;
        }
    }
}
