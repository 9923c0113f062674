/*
 * Keeps the server push registration in step with the flags in PushPreferences. ensureRegistered
 * takes one step. When the registered flag is not set, it gets a token (the stored one, or else
 * one from Firebase) and sends it with the install id, setting both flags on success. When
 * registered but not activated, it calls register with the install id and a null token, setting
 * only the activated flag. Otherwise it completes at once. updateToken stores a new token and
 * reruns the token step, blocking its caller.
 */
package app.push.prefs;

import com.google.firebase.iid.FirebaseInstanceId;

import app.push.api.PushApi;

import dagger.Lazy;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;

public class PushRegistrarImpl implements PushRegistrar {
	private PushPreferences store;
	private Lazy<PushApi> apiProvider;

	public PushRegistrarImpl(PushPreferences store, Lazy<PushApi> apiProvider) {
		this.store = store;
		this.apiProvider = apiProvider;
	}

	private Completable registerWithServer() {
		return apiProvider.get()
								 .register(store.getInstallId(), null)
								 .subscribeOn(io.reactivex.schedulers.Schedulers.io())
								 .doOnComplete(this::markActivated);
	}

	private Maybe<String> fetchToken() {
		return Maybe.create(this::emitToken);
	}

	// Emits the stored push token, or requests one from Firebase if none is stored yet
	private void emitToken(MaybeEmitter<String> emitter) {
		final String pushToken = store.getPushToken();
		if (pushToken != null)
			emitter.onSuccess(pushToken);
		else
			FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(itask -> {
				if (itask.isSuccessful())
					emitter.onSuccess(itask.getResult().getToken());
				else
					emitter.onError(itask.getException());
			});
	}

	private void markActivated() {
		store.setPushActivated(true);
	}

	private void markRegistered() {
		store.setPushRegistered(true);
		store.setPushActivated(true);
	}

	private io.reactivex.CompletableSource registerToken(String token) {
		Completable result = apiProvider.get()
													 .unregister(token, store.getInstallId());

		return result != null ? result.subscribeOn(io.reactivex.schedulers.Schedulers.io()).doOnComplete(this::markRegistered) : Completable.complete();
	}

	private Completable syncRegistration() {
		// A failed token fetch is swallowed: the Maybe completes empty, so nothing is sent and no
		// flag changes.
		return fetchToken().onErrorComplete()
											 .flatMapCompletable(this::registerToken);
	}

	@Override
	public Completable ensureRegistered() {
		if (!store.isPushRegistered())
			return syncRegistration();
		else if (!store.isPushActivated())
			return registerWithServer();
		else
			return Completable.complete();
	}

	@Override
	public void updateToken(String pushToken) {
		store.setPushToken(pushToken);
		// Clearing the flag before sending means a failed send leaves it false, so the next
		// ensureRegistered retries the token step.
		store.setPushRegistered(false);
		try {
			syncRegistration().blockingAwait();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
