package de.miritra.sks.cockpit;

import de.miritra.sks.bluetoothservice.PressureIndicatorState;
import de.miritra.sks.bluetoothservice.PressureStatus;

import e.e.a.f0;

import app.util.q_2;

import h.a.k0.j_2;

public final class CombineStateFunction implements j_2
{
    public static final CombineStateFunction INSTANCE = new CombineStateFunction();

    private CombineStateFunction()
    {
    }

    /**
     * Casts each argument by position, so the caller's stream order must be front connection, rear
     * connection, front desired, rear desired, then status.
     */
    @Override
    public final Object a(Object front, Object rear, Object frontSensor, Object rearSensor, Object status)
    {
        return new PressureIndicatorState(
                (f0.a) front,
                (f0.a) rear,
                (q_2) frontSensor,
                (q_2) rearSensor,
                (PressureStatus.PressureCode) status
        );
    }
}
