/*
 * Computes cockpit metrics from the location source and the trip repository. Speed and altitude
 * come straight from accurate location fixes. Distance, average speed and elapsed time combine
 * live fixes with the current trip's stored TripStatistics through switchTripOrDefault. That
 * method shares one lazily built, replayed statistics stream, switches to a new inner stream
 * whenever the statistics change, and emits a fixed default while there is no trip.
 */
package de.miritra.sks.cockpit;

import android.location.Location;

import de.miritra.sks.location.LocationSource;
import de.miritra.sks.settings.SettingsStore.LengthUnit;
import de.miritra.sks.trip.Trip;
import de.miritra.sks.trip.TripRepository;
import de.miritra.sks.trip.TripStatistics;

import app.util.OptionalValue;

import io.reactivex.Flowable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.concurrent.TimeUnit;

public class DefaultTripMetrics implements TripMetrics
{
    private final LocationSource locationProvider;
    private final TripRepository tripRepository;
    /**
     * Created on first use by tripStream(). replay(1).refCount() lets all trip-based metrics share
     * one upstream and gives late subscribers the latest statistics. The upstream is dropped when
     * the last subscriber leaves and subscribed again on the next.
     */
    private Flowable<OptionalValue<TripStatistics>> cachedTripStream;

    DefaultTripMetrics(LocationSource locationProvider, TripRepository tripRepository)
    {
        this.locationProvider = locationProvider;
        this.tripRepository = tripRepository;
    }

    @Override
    public Flowable<Double> observeDistance(LengthUnit unit)
    {
        return switchTripOrDefault(t -> distanceFlow(unit, t), 0D);
    }

    @Override
    public Flowable<Double> observeAverageSpeed(LengthUnit unit)
    {
        return switchTripOrDefault(t -> averageSpeedFlow(unit, t), 0D);
    }

    @Override
    public Flowable<Integer> observeElapsedTime()
    {
        return switchTripOrDefault(statistics -> {
            int elapsedTime = statistics.getDuration();

            // With startedAt null the stored duration is emitted once. Otherwise ticks are aligned
            // to whole minutes: a duration of 125 s gives a first tick after 60 - 5 = 55 s, then
            // one every 60 s, each re-reading getDuration(). startWith emits the current value at
            // once.
            return statistics.startedAt == null ?
                    Flowable.just(elapsedTime) :
                    Flowable.interval(60 - elapsedTime % 60, 60, TimeUnit.SECONDS)
                            .map(it -> statistics.getDuration())
                            .startWith(elapsedTime);
        }, 0);
    }

    @Override
    public Flowable<Double> observeAltitude(LengthUnit unit)
    {
        // startWith emits Double.MIN_VALUE, the smallest positive double, before the first mapped
        // fix, and that first value skips toFeet.
        return locationProvider.mapAccurateLocation(Location::getAltitude, Double.MIN_VALUE)
                .map(unit::toFeet)
                .startWith(Double.MIN_VALUE)
                .toFlowable(io.reactivex.BackpressureStrategy.LATEST);
    }

    @Override
    public Flowable<TripControlState> observeTripState()
    {
        // RUNNING offers pause or stop, PAUSED offers continue, and every other state offers
        // start.
        return tripRepository.getTripState().map(s -> {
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
    public Flowable<Float> observeSpeed(LengthUnit unit)
    {
        // Speed starts at 0 before any fix, is converted with unit.toSpeed and is then narrowed to
        // float.
        return locationProvider.mapAccurateLocation(Location::getSpeed, 0F)
                .map(s -> (float) unit.toSpeed(s))
                .startWith(0F)
                .toFlowable(io.reactivex.BackpressureStrategy.LATEST);
    }

    /**
     * Each statistics emission cancels the previous inner stream; an empty OptionalValue yields
     * defaultValue once.
     */
    private <T> Flowable<T> switchTripOrDefault(Function<TripStatistics, Flowable<T>> map, T defaultValue)
    {
        return tripStream().switchMap(
                optionalOfProgress -> optionalOfProgress.isPresent() ? map.apply(optionalOfProgress.get()) : Flowable.just(defaultValue)
        );
    }

    private Flowable<OptionalValue<TripStatistics>> tripStream()
    {
        if (cachedTripStream == null)
        {
            cachedTripStream = tripRepository.observeCurrentTrip()
                    .switchMap(this::fetchTripPoints)
                    .replay(1)
                    .refCount();
        }
        return cachedTripStream;
    }

    /**
     * Adds the distance covered since subscription by fixes with positive speed to the trip's
     * stored distance, then applies toMiles. Example: a stored 1000 plus 250 live gives
     * toMiles(1250).
     */
    private Flowable<Double> distanceFlow(LengthUnit lengthUnit, TripStatistics statistics)
    {
        return sampleLocations(
                l -> l.getSpeed() > 0,
                Coordinates::new,
                DefaultTripMetrics::calculateDistance
        ).map(it -> lengthUnit.toMiles(it + statistics.distance));
    }

    /**
     * Only positive speeds count. scan emits its (0, 0) seed first, so the first value is the
     * stored average alone; each later value folds the live sum and count into the stored ones.
     */
    private Flowable<Double> averageSpeedFlow(LengthUnit lengthUnit, TripStatistics statistics)
    {
        return locationProvider.mapAccurateLocation(Location::getSpeed, 0F)
                .filter(speed -> speed > 0)
                .scan(new SpeedAccumulator(0, 0), SpeedAccumulator::addSpeed)
                .map(it -> it.plus(new SpeedAccumulator(statistics)))
                .map(SpeedAccumulator::average)
                .map(lengthUnit::toSpeed)
                .toFlowable(io.reactivex.BackpressureStrategy.LATEST);
    }

    /**
     * Location.distanceBetween writes the distance in metres into the array; swapping the two
     * points does not change it.
     */
    private static double calculateDistance(Coordinates start, Coordinates end)
    {
        float[] distance = new float[1];
        Location.distanceBetween(end.latitude, end.longitude, start.latitude, start.longitude, distance);
        return distance[0];
    }

    /**
     * No trip maps to an empty OptionalValue, which switchTripOrDefault turns into the default
     * value.
     */
    private org.reactivestreams.Publisher<OptionalValue<TripStatistics>> fetchTripPoints(OptionalValue<Trip> trip)
    {
        return trip.isPresent()
                ? tripRepository.getStatistics(trip.get()).map(OptionalValue::of)
                : Flowable.just(OptionalValue.empty());
    }

    /**
     * Sums the distance between consecutive fixes that pass trigger. Each fix enters scan with
     * distance 0, so distance grows only through distanceMapper, and only once a previous
     * coordinate exists. Example: accepted fixes A, B and C, 10 m and 15 m apart, give 0, 10, 25
     * after the leading zeros from startWith and the seed.
     */
    private <T> Flowable<Double> sampleLocations(
            Predicate<Location> trigger,
            Function<Location, T> coordinatesProvider,
            BiFunction<T, T, Double> distanceMapper
    )
    {
        return locationProvider.observeAccurateLocation()
                .filter(trigger)
                .map(it -> new ValueWithDistance<>(coordinatesProvider.apply(it)))
                .scan(new ValueWithDistance<T>(null), (start, it) -> {
                    // Keeps the newest coordinate as the start of the next segment; the first fix
                    // has no predecessor, so it adds nothing.
                    T lastCoordinates = it.value == null ? start.value : it.value;
                    double distance = start.distance + it.distance;
                    if (it.value != null && start.value != null)
                        distance += distanceMapper.apply(it.value, start.value);
                    return new ValueWithDistance<>(lastCoordinates, distance);
                })
                .map(it -> it.distance)
                .toFlowable(io.reactivex.BackpressureStrategy.LATEST)
                .startWith(0.0);
    }

    /**
     * Latitude and longitude taken from a Location for calculateDistance.
     */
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

    /**
     * Scan state: the last accepted coordinate, null before the first, and the distance summed so
     * far.
     */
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
     * = 9. With count 0 average() is 0.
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
            return count == 0 ? 0D : sum / count;
        }

        SpeedAccumulator plus(SpeedAccumulator other)
        {
            return new SpeedAccumulator(sum + other.sum, count + other.count);
        }
    }
}
