/*
 * Wraps RegisterApi calls in RxJava streams that subscribe on the IO scheduler, and follows each
 * server call with a matching step in AuthRepository. HTTP failures become repository exceptions:
 * which status code is singled out depends on the operation, and any other error, including
 * non-HTTP ones such as a network failure, becomes RegistrationException. The auth repository and
 * push preferences are held as Lazy values, so they are resolved only when a method first calls
 * get() on them.
 */
package de.miritra.sks.register;

import de.miritra.sks.login.AuthRepository;

import app.push.prefs.PushPreferences;

import dagger.Lazy;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import retrofit2.HttpException;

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
     * Signs in with the email from the server's reply and the password the user typed, then emits
     * that same account so the chain can continue after the Completable finishes.
     */
    private SingleSource<DealerRegisterAccount> signIn(String password, DealerRegisterAccount registerAccount) {
        return loginManager.get().register(registerAccount.getEmail(), password).toSingleDefault(registerAccount);
    }

    @Override
    public Single<TokenValidation> fetchTokenValidation(String token) {
        return api.validateToken(token).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    @Override
    public Completable completeRegistration(String token, String password) {
        // Runs registerDealer and then signIn, so an error from either step reaches the mapping
        // below. A 404 becomes InvalidTokenException; a 500 or a network failure becomes
        // RegistrationException.
        return api.registerDealer(token, password).flatMap(registerAccount -> {
            return signIn(password, registerAccount);
        }).ignoreElement().subscribeOn(io.reactivex.schedulers.Schedulers.io()).onErrorResumeNext(error -> {
            if (error instanceof HttpException && ((HttpException) error).code() == 404) {
                return Completable.error(new InvalidTokenException(error));
            } else {
                return Completable.error(new RegistrationException(error));
            }
        });
    }

    @Override
    public Completable updatePassword(String email, String password) {
        // The install ID is read when updatePassword is called, not when the result is subscribed.
        // changePassword is subscribed only after resetPassword completes. A 404 maps to
        // RepositoryException, and any other error maps to RegistrationException.
        return api.resetPassword(email, password, deviceInfo.get().getInstallId()).andThen(loginManager.get().changePassword(email, password)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).onErrorResumeNext(error -> {
            if (error instanceof HttpException && ((HttpException) error).code() == 404) {
                return Completable.error(new RepositoryException(error));
            } else {
                return Completable.error(new RegistrationException(error));
            }
        });
    }

    @Override
    public Completable createAccount(String email, String password, String firstName, String lastName) {
        // Registers the user, then calls resetPassword on AuthRepository with the same email and
        // password. Here a 400 is singled out as RepositoryException; every other error becomes
        // RegistrationException.
        return api.registerUser(email, password, firstName, lastName, deviceInfo.get().getInstallId()).andThen(loginManager.get().resetPassword(email, password)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).onErrorResumeNext(error -> {
            if (error instanceof HttpException && ((HttpException) error).code() == 400) {
                return Completable.error(new RepositoryException(error));
            } else {
                return Completable.error(new RegistrationException(error));
            }
        });
    }
}
