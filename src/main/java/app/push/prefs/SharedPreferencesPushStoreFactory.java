/*
 * Dagger factory that builds a new SharedPreferencesPushStore on every get(). It takes the
 * SharedPreferences and the install-id key string from its two providers; create only wraps them.
 */
package app.push.prefs;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedPreferencesPushStoreFactory implements Factory<SharedPreferencesPushStore> {
	private final Provider<SharedPreferences> prefsProvider;

	private final Provider<String> installIdKeyProvider;

	public SharedPreferencesPushStoreFactory(Provider<SharedPreferences> prefsProvider,
																					 Provider<String> installIdKeyProvider) {
		this.prefsProvider = prefsProvider;
		this.installIdKeyProvider = installIdKeyProvider;
	}

	@Override
	public SharedPreferencesPushStore get() {
		// Both providers are queried on each call, so every store uses whatever they return at
		// that moment.
		return new SharedPreferencesPushStore(prefsProvider.get(), installIdKeyProvider.get());
	}

	public static SharedPreferencesPushStoreFactory create(Provider<SharedPreferences> prefsProvider,
																												 Provider<String> installIdKeyProvider) {
		return new SharedPreferencesPushStoreFactory(prefsProvider, installIdKeyProvider);
	}
}
