/*
 * Runs the app with FakeBle shadows installed in the BLE library's package and registers one
 * sensor. It stores the sensor's MAC and a front target pressure in default preferences, then
 * waits until the app subscribes to the sensor's packet stream. It feeds packets built by
 * pressurePacket and checks notification 301: none while an activity is resumed, and once paused,
 * a text that follows the latest reading.
 */
package de.miritra.sks.bluetoothservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.preference.PreferenceManager;

import com.polidea.rxandroidble2.RxBleConnection.RxBleConnectionState;

import de.miritra.sks.FakeBle;
import de.miritra.sks.R;
import de.miritra.sks.airspyinfo.AirspyInfoActivity;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The monitor the App binds at start connects the stored sensor and raises notification 301 while in the background. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FakeBle.Create.class, instrumentedPackages = "com.polidea.rxandroidble2")
public class BluetoothServiceTest {
    /** A 0xD5 sensor packet carrying the pressure (kPa) as a little-endian float at offset 8. */
    public static byte[] pressurePacket(float kpa) {
        // The packet is 12 bytes: the marker at byte 0 and the float in bytes 8 to 11, with the
        // rest left zero.
        byte[] packet = new byte[12];
        packet[0] = (byte) 0xD5;
        // The wrapped view starts at offset 8 of the same array, and the byte order is set before
        // putFloat writes the value.
        ByteBuffer.wrap(packet, 8, 4).order(ByteOrder.LITTLE_ENDIAN).putFloat(kpa);
        return packet;
    }

    @Test
    public void pressureAlertOnlyWhileInBackground() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FakeBle.Sensor sensor = FakeBle.client.add("AIRSPY_F", "AA:00:00:00:00:01");
        // commit writes synchronously, so the target and sensor address are stored before the test
        // starts waiting for the connection.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putFloat("desired_front", 250f).putString("front_device", sensor.mac).commit();
        // The app subscribing to the sensor's packets shows it has connected and is listening.
        FakeBle.until(() -> sensor.packets.hasObservers());
        assertEquals(RxBleConnectionState.CONNECTED, sensor.state.getValue());

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        ActivityController<AirspyInfoActivity> screen = Robolectric.buildActivity(AirspyInfoActivity.class).setup();
        // With a target of 250, 300 kPa is 20 % over the target.
        sensor.packets.onNext(pressurePacket(300f)); // +20 %: yellow, but the app is in front
        assertNull(shadowOf(notifications).getNotification(301));

        // Pausing the only activity puts the app in the background, after which alerts are posted.
        screen.pause();
        sensor.packets.onNext(pressurePacket(900f)); // over 820 kPa
        assertEquals(app.getString(R.string.airspy_max_pressure_exceeded), text(shadowOf(notifications).getNotification(301)));
        assertEquals(NotificationManager.IMPORTANCE_HIGH, notifications.getNotificationChannel("pressure_error_notification").getImportance());
        // A reading back at the target removes notification 301.
        sensor.packets.onNext(pressurePacket(250f));
        assertNull(shadowOf(notifications).getNotification(301));
        // 180 kPa is 28 % below the 250 target.
        sensor.packets.onNext(pressurePacket(180f)); // -28 %: red
        assertEquals(app.getString(R.string.pressure_alert_general), text(shadowOf(notifications).getNotification(301)));
        // While a sensor is connected, the advert flag is stored as false.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("airspy_advert", true)); // connected: no advert
    }

    private static String text(Notification notification) {
        return notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }
}
