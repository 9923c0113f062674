/*
 * Robolectric tests drive the sensor dashboard against the FakeBle client, with sensors, targets
 * and the active device held in the default shared preferences. The live test feeds pressure
 * packets to a fake front sensor and checks the value the dashboard shows. It then steps a virtual
 * clock until the pressure alert dialog appears, and edits the front target through its dialog to
 * check the stored value in kPa. The second test switches the pressure unit and confirms an
 * over-limit target.
 */
package de.miritra.sks.airspy;

import static de.miritra.sks.bluetoothservice.BluetoothServiceTest.pressurePacket;
import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import de.miritra.sks.FakeBle;
import de.miritra.sks.R;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The dashboard shows the connected sensor's live pressure, its pressure alert, and saves a target. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the live test first: it waits for the App's own sensor connection
@Config(shadows = FakeBle.Create.class, instrumentedPackages = "com.polidea.rxandroidble2")
public class AirspyDashboardTest {
    @After
    public void tearDown() {
        // Removes the computation scheduler handler that the live test installs, so later tests
        // get real schedulers instead of the virtual clock.
        RxJavaPlugins.reset();
    }

    @Test
    public void livePressureAlertAndTarget() throws Exception {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // The fake sensor exists before any activity is built, so the app can connect to it
        // through the fake client.
        FakeBle.Sensor sensor = FakeBle.client.add("AIRSPY_F", "AA:00:00:00:00:01");
        prefs.edit().putFloat("desired_front", 250f).putString("front_device", sensor.mac).commit();
        // Waits until something subscribes to the sensor's packet stream, so the first packet has
        // a listener when it is sent.
        FakeBle.until(() -> sensor.packets.hasObservers());
        sensor.packets.onNext(pressurePacket(300f)); // +20 % of the target: slight deviation

        TestScheduler clock = new TestScheduler(); // the alert collects codes for 5 s
        // Set before the activity is built, so the timers the activity starts run on this clock
        // and move only when the test advances it.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        AirspyActivity activity = Robolectric.buildActivity(AirspyActivity.class).setup().get();
        TextView alias = activity.findViewById(R.id.airspy_front_name_alt);
        // The alias appearing shows the screen is bound to the sensor before the next packet is
        // sent.
        FakeBle.until(() -> "AIRSPY_F".equals(alias.getText().toString()));
        sensor.packets.onNext(pressurePacket(310f));
        TextView pressure = activity.findViewById(R.id.airspy_front_pressure);
        // 310 kPa is shown as 3.10 with a comma decimal separator; the target of 250 kPa appears
        // as "2,50" in the same way.
        FakeBle.until(() -> "3,10".equals(pressure.getText().toString()));
        assertEquals("AIRSPY_F", ((TextView) activity.findViewById(R.id.airspy_front_name)).getText().toString());

        // Each check moves the virtual clock 5 s forward until the alert dialog exists.
        FakeBle.until(() -> {
            clock.advanceTimeBy(5, TimeUnit.SECONDS);
            return ShadowAlertDialog.getLatestAlertDialog() != null;
        });
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        TextView front = alert.findViewById(R.id.pressure_error_front);
        assertEquals(View.VISIBLE, front.getVisibility());
        assertEquals(activity.getString(R.string.pressure_alert_slight_front), front.getText().toString());
        alert.dismiss();

        activity.findViewById(R.id.airspy_desired_front_pressure).performClick();
        // The alert is still the latest dialog, so this waits for a different one: the target
        // editor.
        FakeBle.until(() -> ShadowAlertDialog.getLatestAlertDialog() != alert);
        AlertDialog target = ShadowAlertDialog.getLatestAlertDialog();
        EditText input = target.findViewById(R.id.edit_pressure);
        assertEquals("2,50", input.getText().toString());
        // Entering "2,2" is read as 2.2 and stored as 220 kPa, the reverse of the display scaling
        // above.
        input.setText("2,2");
        target.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TextView shown = activity.findViewById(R.id.airspy_desired_front_pressure);
        FakeBle.until(() -> "2,20".equals(shown.getText().toString()));
        assertEquals(220f, prefs.getFloat("desired_front", 0f), 0.01f); // kPa
    }

    /** In psi, a target above the maximum is saved, once confirmed, as the maximum of 820 kPa. */
    @Test
    public void overLimitTargetInPsiIsSavedAsTheMaximum() throws Exception {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // Pressure unit "1" makes the target dialog take psi.
        prefs.edit().putString("press_unit", "1").commit();
        AirspyActivity activity = Robolectric.buildActivity(AirspyActivity.class).setup().get();
        activity.findViewById(R.id.airspy_desired_front_pressure).performClick();
        FakeBle.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog target = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) target.findViewById(R.id.edit_pressure)).setText("150");
        target.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        FakeBle.until(() -> ShadowAlertDialog.getLatestAlertDialog() != target);
        // The second dialog is the confirmation for the over-limit value, and its positive button
        // accepts the maximum.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // No front target was stored in this test, so the default 0 means nothing has been saved
        // yet.
        FakeBle.until(() -> prefs.getFloat("desired_front", 0f) > 0f);
        assertEquals(820f, prefs.getFloat("desired_front", 0f), 0.5f); // kPa
    }
}
