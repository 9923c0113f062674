package app.push.api;

import h.a.b;

/**
 * Both calls take the install id, but in opposite argument order.
 */
public interface PushApi {
	/**
	 * Activates the install id on the server.
	 */
	b register(String installId, String token);

	/**
	 * Sends the push token together with the install id to the server.
	 */
	b unregister(String token, String installId);
}
