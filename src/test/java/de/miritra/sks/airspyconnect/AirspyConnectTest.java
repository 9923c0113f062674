/*
 * A Robolectric test pairs a front sensor, starting from the dashboard's connect button and ending
 * with a confirmed save. It then checks the chosen MAC in shared preferences and the MAC and name
 * in the airspy_profile table of the "sks" database. The helper next() is shared by other test
 * classes. It drains Robolectric's queue of started activities until it finds the first intent
 * aimed at a given class, and it throws if the queue runs out.
 */
package de.miritra.sks.airspyconnect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.miritra.sks.FakeBle;
import de.miritra.sks.R;
import de.miritra.sks.airspy.AirspyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** From the dashboard's front connect button, scan, pick the sensor and save it to the profile. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FakeBle.Create.class, instrumentedPackages = "com.polidea.rxandroidble2")
public class AirspyConnectTest {
    @Test
    public void pairFrontSensor() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A non-sensor device is added so the list can be checked to leave it out.
        FakeBle.client.add("HEADPHONES", "AA:00:00:00:00:09");
        FakeBle.Sensor sensor = FakeBle.client.add("AIRSPY_F", "AA:00:00:00:00:01");
        ActivityController<AirspyActivity> dashboard = Robolectric.buildActivity(AirspyActivity.class).setup();
        // Waits until the dashboard has recorded a favourite profile id before pairing starts.
        FakeBle.until(() -> PreferenceManager.getDefaultSharedPreferences(app).contains("fav_airspy_profile"));
        dashboard.get().findViewById(R.id.airspy_front_connect).performClick();
        Intent intent = next(AirspyConnectActivity.class);
        // Pauses and stops the dashboard, as Android does when the connect screen covers it.
        dashboard.pause().stop();
        // The front button passes true in this extra.
        assertTrue(intent.getBooleanExtra("front_or_rear", false));

        Activity activity = Robolectric.buildActivity(AirspyConnectActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        FakeBle.until(() -> list.getChildCount() > 0);
        // Two devices were added, so a count of one shows the headphones were filtered out.
        assertEquals("only sensors are listed", 1, list.getAdapter().getItemCount());
        assertEquals("AIRSPY_F", ((TextView) list.getChildAt(0).findViewById(R.id.device_name)).getText().toString());
        // Saving stays disabled until a row is picked.
        assertFalse(activity.findViewById(R.id.action_save_airspy).isEnabled());
        list.getChildAt(0).performClick();
        activity.findViewById(R.id.action_save_airspy).performClick();
        // Accepts the save confirmation dialog.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        FakeBle.until(activity::isFinishing);
        assertEquals(sensor.mac, PreferenceManager.getDefaultSharedPreferences(app).getString("front_device", null));
        // After saving, the dashboard is started again; next throws if it was not.
        next(AirspyActivity.class);
        // Reads the app's database file directly and read-only, so the check does not go through
        // the app's own data layer.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("sks").getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor row = db.rawQuery("SELECT airspyMacAddressFront, airspyNameFront FROM airspy_profile", null)) {
            assertTrue(row.moveToFirst());
            assertEquals(sensor.mac, row.getString(0));
            assertEquals("AIRSPY_F", row.getString(1));
        }
    }

    /** The next screen started of the given type (skipping the Bluetooth enable request). */
    public static Intent next(Class<?> type) {
        // Runs pending main-looper work first, so activity starts posted by click handlers are in
        // the queue.
        ShadowLooper.idleMainLooper();
        Application app = RuntimeEnvironment.getApplication();
        // getNextStartedActivity removes each intent it returns. Non-matching intents, such as a
        // Bluetooth enable request, are consumed here, and a second call never sees the same
        // intent.
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                return intent;
            }
        }
        // The queue ran empty without a match.
        throw new AssertionError("not started: " + type.getName());
    }
}
