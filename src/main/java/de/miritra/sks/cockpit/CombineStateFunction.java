/*
 * Provides a stateless singleton that turns the five latest Bluetooth values from
 * observeTripSnapshot into a PressureIndicatorState. It uses the raw Function5 type and casts each
 * argument, so the caller's sources must come in the order front connection, rear connection,
 * front desired, rear desired, status, or a ClassCastException follows.
 */
package de.miritra.sks.cockpit;

import de.miritra.sks.bluetoothservice.PressureIndicatorState;
import de.miritra.sks.bluetoothservice.PressureStatus;

import com.polidea.rxandroidble2.RxBleConnection;

import app.util.OptionalValue;

import io.reactivex.functions.Function5;

public final class CombineStateFunction implements Function5
{
    public static final CombineStateFunction INSTANCE = new CombineStateFunction();

    private CombineStateFunction()
    {
    }

    @Override
    public final Object apply(Object front, Object rear, Object frontSensor, Object rearSensor, Object status)
    {
        return new PressureIndicatorState(
                (RxBleConnection.RxBleConnectionState) front,
                (RxBleConnection.RxBleConnectionState) rear,
                (OptionalValue) frontSensor,
                (OptionalValue) rearSensor,
                (PressureStatus.PressureCode) status
        );
    }
}
