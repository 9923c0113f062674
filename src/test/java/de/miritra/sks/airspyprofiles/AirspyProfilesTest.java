/*
 * A Robolectric test seeds two pressure profiles into the app's "sks" Room database and opens the
 * profile list. Choosing the MTB row writes its id, both MACs and both targets to the default
 * shared preferences, starts the dashboard and finishes the list screen.
 */
package de.miritra.sks.airspyprofiles;

import static de.miritra.sks.airspyconnect.AirspyConnectTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import de.miritra.sks.FakeBle;
import de.miritra.sks.R;
import de.miritra.sks.airspy.AirspyActivity;
import de.miritra.sks.persistence.AppDatabase;

import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Choosing a pressure profile makes it the active one: its targets and sensors go to the preferences. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FakeBle.Create.class, instrumentedPackages = "com.polidea.rxandroidble2")
public class AirspyProfilesTest {
    @Test
    public void chooseProfile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UUID road = UUID.randomUUID(), mtb = UUID.randomUUID();
        // Builds the database under the app's own name from the bundled asset. Main-thread queries
        // make the inserts run synchronously, and it is closed before the activity opens it.
        AppDatabase db = Room.databaseBuilder(app, AppDatabase.class, "sks").createFromAsset("sks").allowMainThreadQueries().build();
        // Arguments by the assertions below: id, name, front target, rear target, front MAC, rear
        // MAC, front name, rear name.
        db.airspyAltNameDao().insertProfile(new AirspyProfile(road, "Road", 550f, 600f, "AA:00:00:00:00:01", "AA:00:00:00:00:02", "AIRSPY_F", "AIRSPY_R"));
        db.airspyAltNameDao().insertProfile(new AirspyProfile(mtb, "MTB", 150f, 160f, "AA:00:00:00:00:03", "AA:00:00:00:00:04", "AIRSPY_3", "AIRSPY_4"));
        db.close();

        Activity activity = Robolectric.buildActivity(AirspyProfilesActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Waits until both profiles are laid out as rows.
        FakeBle.until(() -> list.getChildCount() == 2);
        // Row order is not asserted, so the MTB row is found by its name.
        int row = ((TextView) list.getChildAt(0).findViewById(R.id.profile_name)).getText().toString().equals("MTB") ? 0 : 1;
        assertEquals("AIRSPY_3", ((TextView) list.getChildAt(row).findViewById(R.id.airspy_name_front)).getText().toString());
        list.getChildAt(row).performClick();

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // The profile id is stored as its UUID string.
        assertEquals(mtb.toString(), prefs.getString("fav_airspy_profile", null));
        assertEquals("AA:00:00:00:00:03", prefs.getString("front_device", null));
        assertEquals("AA:00:00:00:00:04", prefs.getString("rear_device", null));
        // The targets are copied exactly (delta 0), e.g. 150 and 160 for MTB.
        assertEquals(150f, prefs.getFloat("desired_front", 0f), 0f);
        assertEquals(160f, prefs.getFloat("desired_rear", 0f), 0f);
        next(AirspyActivity.class);
        assertTrue(activity.isFinishing());
    }
}
