package de.miritra.sks.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for q.s. Each get() reads both providers and calls ServiceModule.provideRetrofit, so no
 * instance is shared between calls.
 */
public final class ServiceProvider implements Factory<q.s> {
    private final Provider<m.c0> baseUrlProvider;

    private final Provider<com.google.gson.f_2> gsonProvider;

    public ServiceProvider(Provider<m.c0> baseUrlProvider,
                           Provider<com.google.gson.f_2> gsonProvider) {
        this.baseUrlProvider = baseUrlProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public q.s get() {
        return provideRetrofit(baseUrlProvider.get(), gsonProvider.get());
    }

    public static ServiceProvider create(Provider<m.c0> baseUrlProvider,
                                         Provider<com.google.gson.f_2> gsonProvider) {
        return new ServiceProvider(baseUrlProvider, gsonProvider);
    }

    /**
     * The argument order follows ServiceModule.provideRetrofit: the value from baseUrlProvider
     * goes first and the value from gsonProvider second. A null result throws.
     */
    public static q.s provideRetrofit(m.c0 client, com.google.gson.f_2 gson) {
        return Preconditions.checkNotNull(ServiceModule.provideRetrofit(client, gson), "Cannot return null from a non-@Nullable @Provides method");
    }
}
