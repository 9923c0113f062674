package de.miritra.sks.core;

import de.miritra.sks.pumpstation.ProblemApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for ProblemApi. Each get() pulls a q.s from the provider and builds the result through
 * ServiceModule.providePumpStationService.
 */
public final class PumpStationProvider implements Factory<ProblemApi> {
    private final Provider<q.s> serviceProvider;

    public PumpStationProvider(Provider<q.s> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    @Override
    public ProblemApi get() {
        return providePumpStation(serviceProvider.get());
    }

    public static PumpStationProvider create(Provider<q.s> serviceProvider) {
        return new PumpStationProvider(serviceProvider);
    }

    /**
     * Throws NullPointerException if the module method returns null.
     */
    public static ProblemApi providePumpStation(q.s service) {
        return Preconditions.checkNotNull(ServiceModule.providePumpStationService(service), "Cannot return null from a non-@Nullable @Provides method");
    }
}
