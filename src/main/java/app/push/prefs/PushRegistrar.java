/*
 * Ensures push registration and accepts replacement push tokens.
 */
package app.push.prefs;

import io.reactivex.Completable;

public interface PushRegistrar {
	Completable ensureRegistered();

	void updateToken(String pushToken);
}
