package app.push.prefs;

import app.push.api.PushApi;

import f.c.d_2;
import f.c.e_2;

import i.a.a;

public final class PushRegistrarImplFactory implements e_2<PushRegistrarImpl> {
	private final a<PushPreferences> storeProvider;

	private final a<PushApi> apiProvider;

	public PushRegistrarImplFactory(a<PushPreferences> storeProvider,
																	a<PushApi> apiProvider) {
		this.storeProvider = storeProvider;
		this.apiProvider = apiProvider;
	}

	@Override
	public PushRegistrarImpl get() {
		// The store is fetched now; PushApi is obtained from its provider only when a request is
		// built.
		return new PushRegistrarImpl(storeProvider.get(), d_2.a(apiProvider));
	}

	public static PushRegistrarImplFactory create(a<PushPreferences> storeProvider,
																								a<PushApi> apiProvider) {
		return new PushRegistrarImplFactory(storeProvider, apiProvider);
	}
}
