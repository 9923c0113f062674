/*
 * Builds DefaultTripMetrics instances for Dagger from two providers. Each get() takes one
 * LocationSource and one TripRepository from the providers and constructs a new
 * DefaultTripMetrics, so each call yields a separate object with its own cached trip stream.
 * create() is the static entry point that wraps the two providers.
 */
package de.miritra.sks.cockpit;

import de.miritra.sks.location.LocationSource;
import de.miritra.sks.trip.TripRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CockpitMetricsFactory implements Factory<DefaultTripMetrics>
{
    private final Provider<LocationSource> locationProvider;
    private final Provider<TripRepository> tripRepositoryProvider;

    public CockpitMetricsFactory(
            Provider<LocationSource> locationProvider,
            Provider<TripRepository> tripRepositoryProvider
    )
    {
        this.locationProvider = locationProvider;
        this.tripRepositoryProvider = tripRepositoryProvider;
    }

    @Override
    public DefaultTripMetrics get()
    {
        return new DefaultTripMetrics(locationProvider.get(), tripRepositoryProvider.get());
    }

    public static CockpitMetricsFactory create(
            Provider<LocationSource> locationProvider,
            Provider<TripRepository> tripRepositoryProvider
    )
    {
        return new CockpitMetricsFactory(locationProvider, tripRepositoryProvider);
    }
}
