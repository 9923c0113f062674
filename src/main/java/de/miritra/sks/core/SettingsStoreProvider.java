/*
 * Wraps SharedPreferences into RxSharedPreferences through Dagger: get() takes the preferences
 * from the injected provider, which is the type SharedPreferencesProvider produces, and passes
 * them to AppModule.provideSettingsRepository. Static create and provide methods let component
 * code build this factory or call the module path directly.
 */
package de.miritra.sks.core;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsStoreProvider implements Factory<com.f2prateek.rx.preferences2.RxSharedPreferences> {
    private final Provider<SharedPreferences> preferencesProvider;

    public SettingsStoreProvider(Provider<SharedPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public com.f2prateek.rx.preferences2.RxSharedPreferences get() {
        return provideSettingsStore(preferencesProvider.get());
    }

    public static SettingsStoreProvider create(
            Provider<SharedPreferences> preferencesProvider) {
        return new SettingsStoreProvider(preferencesProvider);
    }

    public static com.f2prateek.rx.preferences2.RxSharedPreferences provideSettingsStore(SharedPreferences preferences) {
        // checkNotNull throws a NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(AppModule.provideSettingsRepository(preferences), "Cannot return null from a non-@Nullable @Provides method");
    }
}
