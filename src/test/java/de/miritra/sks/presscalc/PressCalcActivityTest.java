/*
 * Drives the pressure calculator screen as a rider would. open builds the activity and waits,
 * through reflection, until its fragment has loaded profiles. saveOverLimit then chooses road
 * terrain and 125 kg, checks the shown results, confirms saving in the dialog, and expects the
 * sensor screen to start. Both tests share the default preferences: one switches the unit to psi
 * first, and both read back the saved desired pressures, which are capped at 820 kPa whatever the
 * display unit.
 */
package de.miritra.sks.presscalc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.NumberPicker;
import android.widget.TextView;



import de.miritra.sks.R;
import de.miritra.sks.airspy.AirspyActivity;
import de.miritra.sks.trip.TripReportServiceTest;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The pressure calculator as the rider uses it: results shown in the chosen unit, an over-limit result saved capped. */
@RunWith(RobolectricTestRunner.class)
public class PressCalcActivityTest {
    /**
     * The app's default preferences; tests write the unit here and read the saved front and rear
     * pressures from it.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    private static String text(PressCalcActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The screen, once its profiles (a default one on first use) have loaded. */
    private static PressCalcActivity open() throws Exception {
        PressCalcActivity activity = Robolectric.buildActivity(PressCalcActivity.class).setup().get();
        // The calculator lives in the first fragment of the activity's support fragment manager.
        PressCalcFragment fragment = (PressCalcFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // profiles is a private field, so reflection is the only way to see when loading has
        // finished.
        Field profiles = PressCalcFragment.class.getDeclaredField("profiles");
        profiles.setAccessible(true);
        // A non-null profiles field means the profiles, a default one on first use, have loaded
        // and the results can be read.
        TripReportServiceTest.await(() -> {
            try {
                // Field.get throws a checked IllegalAccessException, which the lambda turns into
                // an unchecked error.
                return profiles.get(fragment) != null;
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        });
        return activity;
    }

    /** Road, narrowest tyre, 125 kg: shows the result, then "save anyway" opens the sensor screen. */
    private static void saveOverLimit(PressCalcActivity activity, String front, String rear) throws Exception {
        activity.findViewById(R.id.radio_road).performClick();
        ((NumberPicker) activity.findViewById(R.id.user_weight)).setValue(125);
        // Two clicks leave the tubeless switch as it started; the results are asserted only after
        // them.
        activity.findViewById(R.id.switch_tubeless).performClick();
        activity.findViewById(R.id.switch_tubeless).performClick();
        assertEquals(front, text(activity, R.id.result_front));
        assertEquals(rear, text(activity, R.id.result_rear));

        activity.findViewById(R.id.action_save_results).performClick();
        // Lets the main looper run so the save dialog is actually shown before it is fetched.
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda store the intent it polls for;
        // getNextStartedActivity consumes it from the queue.
        TripReportServiceTest.await(() -> (next[0] = shadowOf(activity.getApplication()).getNextStartedActivity()) != null);
        assertEquals(AirspyActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void showsTheResultInBarAndSavesAnOverLimitResultCappedAt820kPa() throws Exception {
        PressCalcActivity activity = open();
        // The first-use defaults give 4.10 and 4.70 bar.
        assertEquals("4.10", text(activity, R.id.result_front)); // city, 28 mm, 40 kg
        assertEquals("4.70", text(activity, R.id.result_rear));

        // 9.40 and 10.30 bar exceed the limit; 820 kPa is 8.20 bar, so both are saved as 820.
        saveOverLimit(activity, "9.40", "10.30");
        TripReportServiceTest.await(activity::isFinishing);
        // Pressures are stored in kPa whatever the display unit, within a 0.5 kPa tolerance.
        assertEquals(820f, prefs.getFloat("desired_front", 0), 0.5f);
        assertEquals(820f, prefs.getFloat("desired_rear", 0), 0.5f);
    }

    @Test
    public void inPsiTheCapIsTheSame820kPa() throws Exception {
        // The value "1" selects psi; commit writes it synchronously before the screen reads it.
        prefs.edit().putString("press_unit", "1").commit();
        // The same inputs shown in psi: 9.40 bar × 14.5038 ≈ 136.3 and 10.30 bar × 14.5038 ≈
        // 149.4, and the saved value is still capped at 820 kPa.
        saveOverLimit(open(), "136.3", "149.4");
        assertEquals(820f, prefs.getFloat("desired_front", 0), 0.5f);
        assertEquals(820f, prefs.getFloat("desired_rear", 0), 0.5f);
    }
}
