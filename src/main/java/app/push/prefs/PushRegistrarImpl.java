package app.push.prefs;

import com.google.firebase.iid.FirebaseInstanceId;

import app.push.api.PushApi;

import f.a;

import h.a.b;
import h.a.n_2;
import h.a.o_2;

public class PushRegistrarImpl implements PushRegistrar {
	private PushPreferences store;
	private a<PushApi> apiProvider;

	public PushRegistrarImpl(PushPreferences store, a<PushApi> apiProvider) {
		this.store = store;
		this.apiProvider = apiProvider;
	}

	/**
	 * Sends null as the token, so only the install id is reported; markActivated is chained onto
	 * the call.
	 */
	private b registerWithServer() {
		return apiProvider.get()
								 .register(store.getInstallId(), null)
								 .E(h.a.q0.a.c())
								 .m(this::markActivated);
	}

	private n_2<String> fetchToken() {
		return n_2.b(this::emitToken);
	}

	// Emits the stored push token, or requests one from Firebase if none is stored yet
	private void emitToken(o_2 emitter) {
		final String pushToken = store.getPushToken();
		if (pushToken != null)
			emitter.onSuccess(pushToken);
		else
			FirebaseInstanceId.a().b().b(itask -> {
				if (itask.p())
					emitter.onSuccess(itask.l().a());
				else
					emitter.a(itask.k());
			});
	}

	private void markActivated() {
		store.setPushActivated(true);
	}

	private void markRegistered() {
		// Both flags are set, so ensureRegistered takes neither server path afterwards.
		store.setPushRegistered(true);
		store.setPushActivated(true);
	}

	/**
	 * The install id is read when the request is built, and a null API result is tolerated rather
	 * than dereferenced.
	 */
	private h.a.f_2 registerToken(String token) {
		b result = apiProvider.get()
													 .unregister(token, store.getInstallId());

		return result != null ? result.E(h.a.q0.a.c()).m(this::markRegistered) : b.h();
	}

	private b syncRegistration() {
		return fetchToken().m()
											 .i(this::registerToken);
	}

	@Override
	public b ensureRegistered() {
		// Registration is checked first: an unregistered install resends the token even if
		// activation is also missing.
		if (!store.isPushRegistered())
			return syncRegistration();
		else if (!store.isPushActivated())
			return registerWithServer();
		else
			return b.h();
	}

	@Override
	public void updateToken(String pushToken) {
		store.setPushToken(pushToken);
		// The flag is cleared before syncing, so a failed sync leaves ensureRegistered to retry
		// later.
		store.setPushRegistered(false);
		try {
			syncRegistration().g();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
