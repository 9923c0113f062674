package de.miritra.sks.register;

import de.miritra.sks.login.AuthRepository;

import app.push.prefs.PushPreferences;

import f.Lazy;

import h.a.Completable;
import h.a.Single;
import h.a.SingleSource;

import q.HttpException;

/**
 * Wraps RegisterApi and maps HTTP failures to domain exceptions, so callers never see raw
 * HttpException.
 */
public class RegisterRepositoryImpl implements RegisterRepository {

    private final RegisterApi api;
    private final Lazy<AuthRepository> loginManager;
    private final Lazy<PushPreferences> deviceInfo;

    public RegisterRepositoryImpl(RegisterApi api, Lazy<AuthRepository> loginManager, Lazy<PushPreferences> deviceInfo) {
        this.api = api;
        this.loginManager = loginManager;
        this.deviceInfo = deviceInfo;
    }

    /**
     * Uses the email the server returned for the account, not one typed by the user, together with
     * the password just chosen.
     */
    private SingleSource signIn(String password, DealerRegisterAccount registerAccount) {
        return loginManager.get().register(registerAccount.getEmail(), password).I(registerAccount);
    }

    @Override
    public Single<TokenValidation> fetchTokenValidation(String token) {
        return api.validateToken(token).I(h.a.q0.Schedulers.c());
    }

    @Override
    public Completable completeRegistration(String token, String password) {
        return api.registerDealer(token, password).s(registerAccount -> {
            return signIn(password, registerAccount);
        }).N().E(h.a.q0.Schedulers.c()).y(error -> {
            if (error instanceof HttpException && ((HttpException) error).a() == 404) {
                return Completable.error(new InvalidTokenException(error));
            } else {
                return Completable.error(new RegistrationException(error));
            }
        });
    }

    @Override
    public Completable updatePassword(String email, String password) {
        // The changePassword Completable is built when this method runs, because Java evaluates
        // arguments first. A 404 maps to RepositoryException, anything else to
        // RegistrationException.
        return api.resetPassword(email, password, deviceInfo.get().getInstallId()).u(loginManager.get().changePassword(email, password)).E(h.a.q0.Schedulers.c()).y(error -> {
            if (error instanceof HttpException && ((HttpException) error).a() == 404) {
                return Completable.error(new RepositoryException(error));
            } else {
                return Completable.error(new RegistrationException(error));
            }
        });
    }

    @Override
    public Completable createAccount(String email, String password, String firstName, String lastName) {
        // Here a 400, not a 404, maps to RepositoryException; everything else maps to
        // RegistrationException.
        return api.registerUser(email, password, firstName, lastName, deviceInfo.get().getInstallId()).u(loginManager.get().resetPassword(email, password)).E(h.a.q0.Schedulers.c()).y(error -> {
            if (error instanceof HttpException && ((HttpException) error).a() == 400) {
                return Completable.error(new RepositoryException(error));
            } else {
                return Completable.error(new RegistrationException(error));
            }
        });
    }
}
