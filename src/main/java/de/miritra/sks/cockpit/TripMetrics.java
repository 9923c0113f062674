/*
 * Defines the reactive trip metrics the cockpit shows. Length-based streams take the unit to
 * convert into, and observeTripState maps trip state to the control to offer.
 */
package de.miritra.sks.cockpit;

import de.miritra.sks.settings.SettingsStore.LengthUnit;

import io.reactivex.Flowable;

public interface TripMetrics
{
    Flowable<Double> observeDistance(LengthUnit unit);

    Flowable<Double> observeAverageSpeed(LengthUnit unit);

    Flowable<Integer> observeElapsedTime();

    Flowable<Double> observeAltitude(LengthUnit unit);

    Flowable<TripControlState> observeTripState();

    Flowable<Float> observeSpeed(LengthUnit unit);

    enum TripControlState
    {
        START, CONTINUE, PAUSE_STOP
    }
}
