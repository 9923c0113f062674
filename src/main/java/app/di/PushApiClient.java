/*
 * Implements PushApi by delegating to the Retrofit PushService. register posts the tag to the
 * reactivate endpoint for an installation, and unregister posts both ids to the device endpoint.
 */
package app.di;

import app.push.api.PushApi;

public class PushApiClient implements PushApi {
	private final PushService service;

	public PushApiClient(PushService service) {
		this.service = service;
	}

	@Override
	public io.reactivex.Completable register(String installationId, String tag) {
		return service.reactivatePush(installationId, tag);
	}

	@Override
	public io.reactivex.Completable unregister(String registrationId, String installationId) {
		return service.registerDevice(registrationId, installationId);
	}
}
