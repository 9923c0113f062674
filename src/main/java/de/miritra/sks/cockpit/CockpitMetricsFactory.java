package de.miritra.sks.cockpit;

import de.miritra.sks.location.LocationSource;
import de.miritra.sks.trip.TripRepository;

import f.c.e_2;

import i.a.a;

/**
 * Each get() builds a new DefaultTripMetrics, so every instance keeps its own cached trip stream.
 */
public final class CockpitMetricsFactory implements e_2<DefaultTripMetrics>
{
    private final a<LocationSource> locationProvider;
    private final a<TripRepository> tripRepositoryProvider;

    public CockpitMetricsFactory(
            a<LocationSource> locationProvider,
            a<TripRepository> tripRepositoryProvider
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
            a<LocationSource> locationProvider,
            a<TripRepository> tripRepositoryProvider
    )
    {
        return new CockpitMetricsFactory(locationProvider, tripRepositoryProvider);
    }
}
