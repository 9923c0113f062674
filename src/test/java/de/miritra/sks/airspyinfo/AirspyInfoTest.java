/*
 * A Robolectric test of the sensor info screen. "More" starts an ACTION_VIEW intent for the link
 * string resource, and "configure" starts the tutorial and finishes the info screen.
 */
package de.miritra.sks.airspyinfo;

import static de.miritra.sks.airspyconnect.AirspyConnectTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import de.miritra.sks.R;
import de.miritra.sks.airspytutorial.AirspyTutorialActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The sensor info screen opens the product page, and "configure" goes on to the tutorial. */
@RunWith(RobolectricTestRunner.class)
public class AirspyInfoTest {
    @Test
    public void moreAndConfigure() {
        Activity activity = Robolectric.buildActivity(AirspyInfoActivity.class).setup().get();
        activity.findViewById(R.id.more).performClick();
        ShadowLooper.idleMainLooper();
        // The link is the first started activity, so it is read straight from the queue without
        // next().
        Intent link = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(activity.getString(R.string.airspy_more_link), link.getDataString());

        activity.findViewById(R.id.configure_airspy).performClick();
        // next throws unless the tutorial was among the started activities.
        next(AirspyTutorialActivity.class);
        assertTrue(activity.isFinishing());
    }
}
