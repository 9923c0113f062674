/*
 * Builds the Retrofit type that PumpStationProvider, SynchronizerProvider and
 * TripRestServiceProvider take as input. get() asks both injected providers on every call and
 * passes the client and Gson to ServiceModule2.provideRetrofit; static create and provide methods
 * serve component code.
 */
package de.miritra.sks.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ServiceProvider implements Factory<retrofit2.Retrofit> {
    /**
     * Supplies the OkHttpClient that is passed as the client argument to provideRetrofit.
     */
    private final Provider<okhttp3.OkHttpClient> baseUrlProvider;

    private final Provider<com.google.gson.Gson> gsonProvider;

    public ServiceProvider(Provider<okhttp3.OkHttpClient> baseUrlProvider,
                           Provider<com.google.gson.Gson> gsonProvider) {
        this.baseUrlProvider = baseUrlProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public retrofit2.Retrofit get() {
        return provideRetrofit(baseUrlProvider.get(), gsonProvider.get());
    }

    public static ServiceProvider create(Provider<okhttp3.OkHttpClient> baseUrlProvider,
                                         Provider<com.google.gson.Gson> gsonProvider) {
        return new ServiceProvider(baseUrlProvider, gsonProvider);
    }

    public static retrofit2.Retrofit provideRetrofit(okhttp3.OkHttpClient client, com.google.gson.Gson gson) {
        // checkNotNull throws a NullPointerException with this message if the module returns null,
        // so no API provider receives a null Retrofit.
        return Preconditions.checkNotNull(ServiceModule2.provideRetrofit(client, gson), "Cannot return null from a non-@Nullable @Provides method");
    }
}
