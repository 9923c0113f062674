package de.miritra.sks.register;

public interface RegisterRepository {
	h.a.b createAccount(String email, String password, String firstName, String lastName);
	
	h.a.a0<TokenValidation> fetchTokenValidation(String token);

	h.a.b completeRegistration(String token, String password);
	
	h.a.b updatePassword(String token, String password);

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
	 * DealerRegisterPresenter handles this by opening the landing screen instead of showing a
	 * connection error.
	 */
	class InvalidTokenException extends RuntimeException {
		InvalidTokenException(Throwable cause) {
			super(cause);
		}
	}
}
