/*
 * Dagger factory for GsonValueAdapterFactory that takes its Gson from an injected provider.
 */
package de.miritra.qnect.sync.room;

import com.google.gson.Gson;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GsonValueAdapterFactoryProvider implements Factory<GsonValueAdapterFactory> {

    private final Provider<Gson> gsonProvider;

    public GsonValueAdapterFactoryProvider(Provider<Gson> gsonProvider) {

        this.gsonProvider = gsonProvider;
    }

    public static GsonValueAdapterFactoryProvider create(Provider<Gson> gsonProvider) {
        return new GsonValueAdapterFactoryProvider(gsonProvider);
    }

    @Override
    public GsonValueAdapterFactory get() {
        // Each call builds a new factory and asks the provider for Gson again, so sharing depends
        // on that provider's scope.
        return new GsonValueAdapterFactory(this.gsonProvider.get());
    }
}
