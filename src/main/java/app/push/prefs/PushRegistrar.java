package app.push.prefs;

import h.a.b;

public interface PushRegistrar {
	b ensureRegistered();

	/**
	 * The implementation stores the token, then resynchronizes the registration.
	 */
	void updateToken(String pushToken);
}
