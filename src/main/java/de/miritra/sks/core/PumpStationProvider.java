/*
 * Supplies ProblemApi through Dagger: get() takes a Retrofit instance from the injected provider
 * and passes it to ServiceModule2.providePumpStationService, with static create and provide
 * methods for component code.
 */
package de.miritra.sks.core;

import de.miritra.sks.pumpstation.ProblemApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PumpStationProvider implements Factory<ProblemApi> {
    private final Provider<retrofit2.Retrofit> serviceProvider;

    public PumpStationProvider(Provider<retrofit2.Retrofit> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    @Override
    public ProblemApi get() {
        return providePumpStation(serviceProvider.get());
    }

    public static PumpStationProvider create(Provider<retrofit2.Retrofit> serviceProvider) {
        return new PumpStationProvider(serviceProvider);
    }

    public static ProblemApi providePumpStation(retrofit2.Retrofit service) {
        // A null from the module becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(ServiceModule2.providePumpStationService(service), "Cannot return null from a non-@Nullable @Provides method");
    }
}
