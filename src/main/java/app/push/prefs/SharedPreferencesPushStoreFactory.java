package app.push.prefs;

import android.content.SharedPreferences;

import f.c.e_2;

import i.a.a;

public final class SharedPreferencesPushStoreFactory implements e_2<SharedPreferencesPushStore> {
	private final a<SharedPreferences> prefsProvider;

	private final a<String> installIdKeyProvider;

	/**
	 * The second provider must yield the preferences key name, because the store reads and writes
	 * the install id under it.
	 */
	public SharedPreferencesPushStoreFactory(a<SharedPreferences> prefsProvider,
																					 a<String> installIdKeyProvider) {
		this.prefsProvider = prefsProvider;
		this.installIdKeyProvider = installIdKeyProvider;
	}

	@Override
	public SharedPreferencesPushStore get() {
		// A new store is built on each call; it keeps nothing besides the preferences and key it
		// receives.
		return new SharedPreferencesPushStore(prefsProvider.get(), installIdKeyProvider.get());
	}

	public static SharedPreferencesPushStoreFactory create(a<SharedPreferences> prefsProvider,
																												 a<String> installIdKeyProvider) {
		return new SharedPreferencesPushStoreFactory(prefsProvider, installIdKeyProvider);
	}
}
