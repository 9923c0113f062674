/*
 * Supplies the Mapbox OfflineManager through Dagger: get() takes a Context from the injected
 * provider and passes it to AppModule.provideOfflineManager, with static create and provide
 * methods for component code.
 */
package de.miritra.sks.core;

import android.content.Context;

import com.mapbox.mapboxsdk.offline.OfflineManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OfflineManagerProvider implements Factory<OfflineManager> {
    private final Provider<Context> contextProvider;

    public OfflineManagerProvider(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public OfflineManager get() {
        return provideOfflineManager(contextProvider.get());
    }

    public static OfflineManagerProvider create(Provider<Context> contextProvider) {
        return new OfflineManagerProvider(contextProvider);
    }

    public static OfflineManager provideOfflineManager(Context context) {
        // checkNotNull throws a NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(AppModule.provideOfflineManager(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
