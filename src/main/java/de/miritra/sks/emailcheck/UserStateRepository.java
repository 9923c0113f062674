/*
 * Contract for looking up an email's account state, together with the two error types
 * DefaultUserStateRepository maps failures to: one for a rejected email and one for any other
 * failure.
 */
package de.miritra.sks.emailcheck;

import io.reactivex.Single;

public interface UserStateRepository {
    Single<UserState.State> fetchUserState(String email);

    class UnexpectedException extends RuntimeException {
        UnexpectedException(Throwable throwable) {
            super(throwable);
        }
    }

    class InvalidEmailException extends RuntimeException {
        InvalidEmailException(Throwable throwable) {
            super(throwable);
        }
    }

}
