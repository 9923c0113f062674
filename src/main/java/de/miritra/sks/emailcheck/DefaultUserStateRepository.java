package de.miritra.sks.emailcheck;

import de.miritra.sks.login.AuthRepository;
import de.miritra.sks.login.LoginState;

import h.a.a0;
import h.a.e0;

import q.h_2;

/**
 * Fetches an email's state, passes it through ensureLoggedIn and wraps any failure.
 */
public class DefaultUserStateRepository implements UserStateRepository {

    private final UserStateApi api;
    private final f.a<AuthRepository> sessionProvider;

    public DefaultUserStateRepository(UserStateApi api, f.a<AuthRepository> sessionProvider) {
        this.api = api;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public a0<UserState.State> fetchUserState(String email) {
        return api.fetchUserState(email)
            .y(UserState::getState)
            .s(state -> ensureLoggedIn(email, state))
            .I(h.a.q0.a.c())
            .D(e -> {
                // An h_2 error with a() equal to 400 becomes InvalidEmailException. Any other
                // error, including one from the reset, becomes UnexpectedException.
                if (e instanceof h_2 && ((h_2)e).a() == 400) {
                    return a0.p(new InvalidEmailException(e));
                } else {
                    return a0.p(new UnexpectedException(e));
                }
            });
    }

    private e0 ensureLoggedIn(String email, UserState.State state) {
        // Logged-out users awaiting verification get a password reset before the state is passed on
        if (state == UserState.State.VERIFICATION && sessionProvider.get().loginState().i() == LoginState.LOGGED_OUT) {
            return sessionProvider.get()
                .resetPassword(email, null)
                .I(state);
        }
        // All other states pass through unchanged.
        return a0.x(state);
    }
}
