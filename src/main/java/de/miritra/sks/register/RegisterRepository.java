/*
 * Declares the registration backend calls as RxJava types, along with the runtime exceptions that
 * wrap their failures.
 */
package de.miritra.sks.register;

public interface RegisterRepository {
	io.reactivex.Completable createAccount(String email, String password, String firstName, String lastName);
	
	io.reactivex.Single<TokenValidation> fetchTokenValidation(String token);

	io.reactivex.Completable completeRegistration(String token, String password);
	
	io.reactivex.Completable updatePassword(String token, String password);

	/**
	 * All three exception constructors are package-private and take only a cause, so only code in
	 * this package can create these wrappers.
	 */
	class RegistrationException extends RuntimeException {
		RegistrationException(Throwable cause) {
			super(cause);
		}
	}

	class RepositoryException extends RuntimeException {
		RepositoryException(Throwable cause) {
			super(cause);
		}
	}

	/**
	 * DealerRegisterPresenter checks for this type to send the user back to the landing screen
	 * instead of showing a connection error.
	 */
	class InvalidTokenException extends RuntimeException {
		InvalidTokenException(Throwable cause) {
			super(cause);
		}
	}
}
