/*
 * Combines five stream values into one PressureIndicatorState by casting each untyped argument to
 * its expected type; it serves as the combiner for combineLatest in AirspyPresenter.
 */
package de.miritra.sks.airspy;

import de.miritra.sks.bluetoothservice.PressureIndicatorState;
import de.miritra.sks.bluetoothservice.PressureStatus;

import com.polidea.rxandroidble2.RxBleConnection;

import app.util.OptionalValue;

import io.reactivex.functions.Function5;

public final class ServiceStateFactory implements Function5 {

    /**
     * Holds no state, so the one shared instance serves every subscription, and the private
     * constructor keeps it the only one.
     */
    public static final ServiceStateFactory INSTANCE = new ServiceStateFactory();

    private ServiceStateFactory() {}

    @Override
    public final Object apply(Object front, Object rear, Object frontPressure, Object rearPressure, Object status) {
        RxBleConnection.RxBleConnectionState frontState = (RxBleConnection.RxBleConnectionState) front;
        RxBleConnection.RxBleConnectionState rearState = (RxBleConnection.RxBleConnectionState) rear;
        OptionalValue<Float> frontValue = (OptionalValue) frontPressure;
        OptionalValue<Float> rearValue = (OptionalValue) rearPressure;
        PressureStatus.PressureCode pressureCode = (PressureStatus.PressureCode) status;
        return new PressureIndicatorState(frontState, rearState, frontValue, rearValue, pressureCode);
    }
}
