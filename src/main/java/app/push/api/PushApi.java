package app.push.api;

import io.reactivex.Completable;

/**
 * Both calls take the install id, but in opposite argument order.
 */
public interface PushApi {
	/**
	 * Activates the install id on the server.
	 */
	Completable register(String installId, String token);

	/**
	 * Sends the push token together with the install id to the server.
	 */
	Completable unregister(String token, String installId);
}
