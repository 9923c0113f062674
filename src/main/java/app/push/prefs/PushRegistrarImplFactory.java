/*
 * Dagger factory that builds a new PushRegistrarImpl on every get(). It reads the store from its
 * provider each time and wraps the PushApi provider in DoubleCheck.lazy, so each registrar obtains
 * the API once, on its first server call, and reuses it.
 */
package app.push.prefs;

import app.push.api.PushApi;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushRegistrarImplFactory implements Factory<PushRegistrarImpl> {
	private final Provider<PushPreferences> storeProvider;

	private final Provider<PushApi> apiProvider;

	public PushRegistrarImplFactory(Provider<PushPreferences> storeProvider,
																	Provider<PushApi> apiProvider) {
		this.storeProvider = storeProvider;
		this.apiProvider = apiProvider;
	}

	@Override
	public PushRegistrarImpl get() {
		return new PushRegistrarImpl(storeProvider.get(), DoubleCheck.lazy(apiProvider));
	}

	public static PushRegistrarImplFactory create(Provider<PushPreferences> storeProvider,
																								Provider<PushApi> apiProvider) {
		return new PushRegistrarImplFactory(storeProvider, apiProvider);
	}
}
