package de.miritra.sks.cockpit;

import android.location.Location;

import de.miritra.sks.location.LocationSource;
import de.miritra.sks.settings.SettingsStore.LengthUnit;
import de.miritra.sks.trip.Trip;
import de.miritra.sks.trip.TripRepository;
import de.miritra.sks.trip.TripStatistics;

import app.util.q_2;

import h.a.i_2;
import h.a.k0.c_2;
import h.a.k0.k_2;
import h.a.k0.l_2;

import java.util.concurrent.TimeUnit;

/**
 * Combines live locations with the stored statistics of the current trip; trip-based values fall
 * back to a default when there is no trip.
 */
public class DefaultTripMetrics implements TripMetrics
{
    private final LocationSource locationProvider;
    private final TripRepository tripRepository;
    /**
     * Built on first use and shared by every trip-based metric of this instance.
     */
    private i_2<q_2<TripStatistics>> cachedTripStream;

    DefaultTripMetrics(LocationSource locationProvider, TripRepository tripRepository)
    {
        this.locationProvider = locationProvider;
        this.tripRepository = tripRepository;
    }

    @Override
    public i_2<Double> observeDistance(LengthUnit unit)
    {
        // Without a current trip the value is 0.
        return switchTripOrDefault(t -> distanceFlow(unit, t), 0D);
    }

    @Override
    public i_2<Double> observeAverageSpeed(LengthUnit unit)
    {
        return switchTripOrDefault(t -> averageSpeedFlow(unit, t), 0D);
    }

    @Override
    public i_2<Integer> observeElapsedTime()
    {
        // For a stored duration of 125 s the first delay is 60 - 125 % 60 = 55 s, then 60 s; each
        // tick re-reads getDuration.
        return switchTripOrDefault(statistics -> {
            int elapsedTime = statistics.getDuration();

            // A null startedAt yields the stored duration once, with no further updates.
            return statistics.startedAt == null ?
                    i_2.I(elapsedTime) :
                    i_2.G(60 - elapsedTime % 60, 60, TimeUnit.SECONDS)
                            .J(it -> statistics.getDuration())
                            .U(elapsedTime);
        }, 0);
    }

    @Override
    public i_2<Double> observeAltitude(LengthUnit unit)
    {
        // Double.MIN_VALUE is the smallest positive double, not the most negative one, so the
        // fallback and starting altitude are almost 0.
        return locationProvider.mapAccurateLocation(Location::getAltitude, Double.MIN_VALUE)
                .z0(unit::toFeet)
                .a1(Double.MIN_VALUE)
                .s1(h.a.a.LATEST);
    }

    @Override
    public i_2<TripControlState> observeTripState()
    {
        return tripRepository.getTripState().J(s -> {
            switch (s)
            {
                case RUNNING:
                    return TripControlState.PAUSE_STOP;
                case PAUSED:
                    return TripControlState.CONTINUE;
                default:
                    return TripControlState.START;
            }
        });
    }

    @Override
    public i_2<Float> observeSpeed(LengthUnit unit)
    {
        // Missing accurate locations count as speed 0, which is also the starting value.
        return locationProvider.mapAccurateLocation(Location::getSpeed, 0F)
                .z0(s -> (float) unit.toSpeed(s))
                .a1(0F)
                .s1(h.a.a.LATEST);
    }

    private <T> i_2<T> switchTripOrDefault(k_2<TripStatistics, i_2<T>> map, T defaultValue)
    {
        return tripStream().c0(
                optionalOfProgress -> optionalOfProgress.c() ? map.c(optionalOfProgress.b()) : i_2.I(defaultValue)
        );
    }

    private i_2<q_2<TripStatistics>> tripStream()
    {
        if (cachedTripStream == null)
        {
            cachedTripStream = tripRepository.observeCurrentTrip()
                    .c0(this::fetchTripPoints)
                    .R(1)
                    .m0();
        }
        return cachedTripStream;
    }

    /**
     * Only locations with speed above 0 add distance; the stored trip distance is added before
     * toMiles converts it.
     */
    private i_2<Double> distanceFlow(LengthUnit lengthUnit, TripStatistics statistics)
    {
        return sampleLocations(
                l -> l.getSpeed() > 0,
                Coordinates::new,
                DefaultTripMetrics::calculateDistance
        ).J(it -> lengthUnit.toMiles(it + statistics.distance));
    }

    private i_2<Double> averageSpeedFlow(LengthUnit lengthUnit, TripStatistics statistics)
    {
        return locationProvider.mapAccurateLocation(Location::getSpeed, 0F)
                .c0(speed -> speed > 0)
                .T0(new SpeedAccumulator(0, 0), SpeedAccumulator::addSpeed)
                .z0(it -> it.plus(new SpeedAccumulator(statistics)))
                .z0(SpeedAccumulator::average)
                .z0(lengthUnit::toSpeed)
                .s1(h.a.a.LATEST);
    }

    private static double calculateDistance(Coordinates start, Coordinates end)
    {
        float[] distance = new float[1];
        // Location.distanceBetween writes meters into distance[0]; the result is the same in
        // either direction.
        Location.distanceBetween(end.latitude, end.longitude, start.latitude, start.longitude, distance);
        return distance[0];
    }

    /**
     * An absent trip maps to absent statistics, which switchTripOrDefault turns into the default.
     */
    private o.a.a<q_2<TripStatistics>> fetchTripPoints(q_2<Trip> trip)
    {
        return trip.c()
                ? tripRepository.getStatistics(trip.b()).J(q_2::d)
                : i_2.I(q_2.a());
    }

    private <T> i_2<Double> sampleLocations(
            l_2<Location> trigger,
            k_2<Location, T> coordinatesProvider,
            c_2<T, T, Double> distanceMapper
    )
    {
        return locationProvider.observeAccurateLocation()
                .c0(trigger)
                .z0(it -> new ValueWithDistance<>(coordinatesProvider.c(it)))
                .T0(new ValueWithDistance<T>(null), (start, it) -> {
                    T lastCoordinates = it.value == null ? start.value : it.value;
                    double distance = start.distance + it.distance;
                    if (it.value != null && start.value != null)
                        distance += distanceMapper.a(it.value, start.value);
                    return new ValueWithDistance<>(lastCoordinates, distance);
                })
                .z0(it -> it.distance)
                .s1(h.a.a.LATEST)
                .U(0.0);
    }

    private static class Coordinates
    {
        final double latitude, longitude;

        Coordinates(double latitude, double longitude)
        {
            this.latitude = latitude;
            this.longitude = longitude;
        }

        Coordinates(Location it)
        {
            this(it.getLatitude(), it.getLongitude());
        }
    }

    private static class ValueWithDistance<T>
    {
        final T value;
        final double distance;

        ValueWithDistance(T value)
        {
            this(value, 0D);
        }

        ValueWithDistance(T value, double distance)
        {
            this.value = value;
            this.distance = distance;
        }
    }

    /**
     * Immutable sum and count of speeds. Example: stored 30 over 3 plus live 6 and 9 gives 45 / 5
     * = 9. With count 0 average() is a double division by zero.
     */
    private static class SpeedAccumulator
    {
        final double sum;
        final int count;

        SpeedAccumulator(double sum, int count)
        {
            this.sum = sum;
            this.count = count;
        }

        SpeedAccumulator(TripStatistics statistics)
        {
            this(statistics.speedMeasurementsSum, statistics.speedMeasurementsCount);
        }

        SpeedAccumulator addSpeed(float speed)
        {
            return new SpeedAccumulator(sum + speed, count + 1);
        }

        double average()
        {
            return sum / count;
        }

        SpeedAccumulator plus(SpeedAccumulator other)
        {
            return new SpeedAccumulator(sum + other.sum, count + other.count);
        }
    }
}
