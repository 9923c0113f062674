/*
 * Supplies TripRestService through Dagger: get() takes a Retrofit instance from the injected
 * provider and passes it to ServiceModule2.provideTripService, with static create and provide
 * methods for component code.
 */
package de.miritra.sks.core;

import de.miritra.sks.trip.TripRestService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TripRestServiceProvider implements Factory<TripRestService> {
    private final Provider<retrofit2.Retrofit> serviceProvider;

    public TripRestServiceProvider(Provider<retrofit2.Retrofit> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    @Override
    public TripRestService get() {
        return provideTripRestService(serviceProvider.get());
    }

    public static TripRestServiceProvider create(Provider<retrofit2.Retrofit> serviceProvider) {
        return new TripRestServiceProvider(serviceProvider);
    }

    public static TripRestService provideTripRestService(retrofit2.Retrofit service) {
        // A null from the module becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(ServiceModule2.provideTripService(service), "Cannot return null from a non-@Nullable @Provides method");
    }
}
