/*
 * Supplies ChangesApi through Dagger: get() takes a Retrofit instance from the injected provider
 * and passes it to ServiceModule2.provideSynchronizationService, with static create and provide
 * methods for component code.
 */
package de.miritra.sks.core;

import de.miritra.sks.synchronization.ChangesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SynchronizerProvider implements Factory<ChangesApi> {
    private final Provider<retrofit2.Retrofit> serviceProvider;

    public SynchronizerProvider(Provider<retrofit2.Retrofit> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    @Override
    public ChangesApi get() {
        return provideSynchronizer(serviceProvider.get());
    }

    public static SynchronizerProvider create(Provider<retrofit2.Retrofit> serviceProvider) {
        return new SynchronizerProvider(serviceProvider);
    }

    public static ChangesApi provideSynchronizer(retrofit2.Retrofit service) {
        // A null from the module becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(ServiceModule2.provideSynchronizationService(service), "Cannot return null from a non-@Nullable @Provides method");
    }
}
