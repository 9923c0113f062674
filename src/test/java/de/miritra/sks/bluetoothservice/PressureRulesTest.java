/*
 * Covers three layers. PacketParser reads front and rear sensor packets. AirspyRepositoryImpl
 * judges each side's readings against the desired_front and desired_rear targets and emits a
 * combined PressureCode. PressureIndicatorState maps connection states, values and a code to an
 * Indicator. In the code test, the repository gets a front reading and then a rear reading per
 * row, and the observer records each emitted code.
 */
package de.miritra.sks.bluetoothservice;

import static de.miritra.sks.bluetoothservice.BluetoothServiceTest.pressurePacket;
import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.util.OptionalValue;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.polidea.rxandroidble2.RxBleConnection.RxBleConnectionState;

import de.miritra.sks.airspy.DeviceInfo;
import de.miritra.sks.bluetoothservice.PressureIndicatorState.Indicator;
import de.miritra.sks.bluetoothservice.PressureStatus.PressureCode;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import io.reactivex.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Sensor packet parsing, the per-side pressure state against the target and the combined alert code. */
@RunWith(RobolectricTestRunner.class)
public class PressureRulesTest {

    @Test
    public void packets() {
        // A packet starting with 0xD5 is read as pressure from its float at offset 8.
        DeviceInfo pressure = PacketParser.readPrimary("AIRSPY_F", pressurePacket(251.5f));
        assertEquals(251.5f, pressure.getPressure(), 0f);
        // An 11-byte packet without the marker is read for level (float at byte 0) and humidity
        // (float at byte 7), each cut to an int: 21.4 gives 21.
        byte[] other = new byte[11];
        ByteBuffer.wrap(other, 0, 4).order(ByteOrder.LITTLE_ENDIAN).putFloat(87f); // level, byte 0 not 0xD5
        ByteBuffer.wrap(other, 7, 4).order(ByteOrder.LITTLE_ENDIAN).putFloat(21.4f);
        // readPrimary keeps the front values between calls, so the pressure from the earlier
        // packet survives.
        DeviceInfo info = PacketParser.readPrimary("AIRSPY_F", other);
        assertEquals(87, info.getLevel());
        assertEquals(21, info.getHumidity());
        assertEquals("the pressure is kept", 251.5f, info.getPressure(), 0f);
        // readSecondary keeps separate rear values: a rear pressure packet leaves the rear level
        // at 0.
        assertEquals("the rear keeps its own values", 0, PacketParser.readSecondary("AIRSPY_R", pressurePacket(1f)).getLevel());
    }

    @Test
    public void pressureStateAndCombinedCode() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // Targets of 200 and 400 give 15 % bands of 170–230 and 340–460, and 25 % bands of 150–250
        // and 300–500. A value exactly on a 15 % edge is fine, and one on a 25 % edge is yellow.
        prefs.edit().putFloat("desired_front", 200f).putFloat("desired_rear", 400f).commit();
        // The other collaborators are passed as null; only the pressure path is exercised.
        AirspyRepositoryImpl repository = new AirspyRepositoryImpl(RxSharedPreferences.create(prefs), null, null, null);
        TestObserver<PressureCode> codes = repository.observePressureStatus().test();
        float[][] frontRear = {
                {230f, 460f},   // on the 15 % edges: fine
                {231f, 400f},   // front just past 15 %
                {150f, 339f},   // front on the 25 % edge, rear past 15 % low
                {149f, 501f},   // both past 25 %
                {821f, 300f},   // front over 820 kPa, rear on the 25 % edge
                {200f, 821f},
                {821f, 821f},
                {170f, 400f},
        };
        for (float[] reading : frontRear) {
            repository.onFrontReading(new DeviceInfo("F", reading[0], 0, 0));
            repository.onRearReading(new DeviceInfo("R", reading[1], 0, 0));
        }
        // In each code the first part is the front and the second the rear: OK is fine, Y past 15
        // %, R past 25 %, M over 820 kPa. The trace shows an unchanged code is not emitted again.
        // For example, row two's rear 400 leaves YOK, and row three's front 150 keeps YOK until
        // the rear 339 gives YY. The twelve codes come from sixteen readings.
        codes.assertValues(PressureCode.NO_ERROR, PressureCode.YOK, PressureCode.YY, PressureCode.RY, PressureCode.RR,
                PressureCode.MR, PressureCode.MY, PressureCode.OKY, PressureCode.OKM, PressureCode.MM, PressureCode.OKM, PressureCode.NO_ERROR);
    }

    /** A side over the maximum is shown red, whatever the other side shows or whether it has a value. */
    @Test
    public void aSideOverTheMaximumIsShownRed() {
        RxBleConnectionState on = RxBleConnectionState.CONNECTED;
        OptionalValue<Float> value = OptionalValue.of(821f), none = OptionalValue.empty();
        // A side whose code is M always shows R. A side with no value shows O, even when its code
        // is Y.
        assertEquals(Indicator.RR, new PressureIndicatorState(on, on, value, value, PressureCode.MR).computeIndicator());
        assertEquals(Indicator.YR, new PressureIndicatorState(on, on, value, value, PressureCode.YM).computeIndicator());
        assertEquals(Indicator.RO, new PressureIndicatorState(on, on, value, none, PressureCode.MY).computeIndicator());
        assertEquals(Indicator.OR, new PressureIndicatorState(on, on, none, value, PressureCode.RM).computeIndicator());
    }
}
