/*
 * Supplies SharedPreferences through Dagger: get() takes a Context from the injected provider and
 * passes it to AppModule.provideSharedPreferences, with static create and provide methods for
 * component code.
 */
package de.miritra.sks.core;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SharedPreferencesProvider implements Factory<SharedPreferences> {
    private final Provider<Context> contextProvider;

    public SharedPreferencesProvider(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public SharedPreferences get() {
        return provideSharedPreferences(contextProvider.get());
    }

    public static SharedPreferencesProvider create(Provider<Context> contextProvider) {
        return new SharedPreferencesProvider(contextProvider);
    }

    public static SharedPreferences provideSharedPreferences(Context context) {
        // checkNotNull throws a NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(AppModule.provideSharedPreferences(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
