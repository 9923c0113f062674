package de.miritra.sks.airspy;

import de.miritra.sks.bluetoothservice.PressureIndicatorState;
import de.miritra.sks.bluetoothservice.PressureStatus;

import e.e.a.f0;

import app.util.q_2;

import h.a.k0.j_2;

/**
 * Stateless five-way combiner. Callers must pass their sources in this order: front state, rear
 * state, front value, rear value, status code.
 */
public final class ServiceStateFactory implements j_2 {

    public static final ServiceStateFactory INSTANCE = new ServiceStateFactory();

    private ServiceStateFactory() {}

    @Override
    public final Object a(Object front, Object rear, Object frontPressure, Object rearPressure, Object status) {
        f0.a frontState = (f0.a) front;
        f0.a rearState = (f0.a) rear;
        q_2<Float> frontValue = (q_2) frontPressure;
        q_2<Float> rearValue = (q_2) rearPressure;
        PressureStatus.PressureCode pressureCode = (PressureStatus.PressureCode) status;
        return new PressureIndicatorState(frontState, rearState, frontValue, rearValue, pressureCode);
    }
}
