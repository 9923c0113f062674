/*
 * Looks up the account state for an email through the remote API and maps failures to the
 * repository's two exception types. The state passes through ensureLoggedIn, which may first
 * request a password reset, before it reaches the caller. The request runs on the io scheduler.
 */
package de.miritra.sks.emailcheck;

import de.miritra.sks.login.AuthRepository;
import de.miritra.sks.login.LoginState;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import retrofit2.HttpException;

public class DefaultUserStateRepository implements UserStateRepository {

    private final UserStateApi api;
    private final dagger.Lazy<AuthRepository> sessionProvider;

    public DefaultUserStateRepository(UserStateApi api, dagger.Lazy<AuthRepository> sessionProvider) {
        this.api = api;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public Single<UserState.State> fetchUserState(String email) {
        return api.fetchUserState(email)
            .map(UserState::getState)
            .flatMap(state -> ensureLoggedIn(email, state))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .onErrorResumeNext(e -> {
                if (e instanceof HttpException && ((HttpException)e).code() == 400) {
                    return Single.error(new InvalidEmailException(e));
                } else {
                    return Single.error(new UnexpectedException(e));
                }
            });
    }

    private SingleSource<UserState.State> ensureLoggedIn(String email, UserState.State state) {
        // Logged-out users awaiting verification get a password reset before the state is passed on
        if (state == UserState.State.VERIFICATION && sessionProvider.get().observeLoginState().blockingFirst() == LoginState.LOGGED_OUT) {
            // The reset's completion is turned back into the same state value, so the caller still
            // receives VERIFICATION.
            return sessionProvider.get()
                .resetPassword(email, null)
                .toSingleDefault(state);
        }
        return Single.just(state);
    }
}
