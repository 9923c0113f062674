package de.miritra.sks.core;

import de.miritra.sks.trip.TripRestService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for TripRestService. Each get() takes a q.s from the provider and calls
 * ServiceModule.provideTripService.
 */
public final class TripRestServiceProvider implements Factory<TripRestService> {
    private final Provider<q.s> serviceProvider;

    public TripRestServiceProvider(Provider<q.s> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    @Override
    public TripRestService get() {
        return provideTripRestService(serviceProvider.get());
    }

    public static TripRestServiceProvider create(Provider<q.s> serviceProvider) {
        return new TripRestServiceProvider(serviceProvider);
    }

    /**
     * Throws NullPointerException if the module method returns null.
     */
    public static TripRestService provideTripRestService(q.s service) {
        return Preconditions.checkNotNull(ServiceModule.provideTripService(service), "Cannot return null from a non-@Nullable @Provides method");
    }
}
