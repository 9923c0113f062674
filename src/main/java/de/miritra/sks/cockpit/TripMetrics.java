package de.miritra.sks.cockpit;

import de.miritra.sks.settings.SettingsStore.LengthUnit;

import h.a.i_2;

public interface TripMetrics
{
    i_2<Double> observeDistance(LengthUnit unit);

    i_2<Double> observeAverageSpeed(LengthUnit unit);

    i_2<Integer> observeElapsedTime();

    i_2<Double> observeAltitude(LengthUnit unit);

    i_2<TripControlState> observeTripState();

    i_2<Float> observeSpeed(LengthUnit unit);

    /**
     * The control to offer: a running trip maps to PAUSE_STOP, a paused one to CONTINUE, anything
     * else to START.
     */
    enum TripControlState
    {
        START, CONTINUE, PAUSE_STOP
    }
}
