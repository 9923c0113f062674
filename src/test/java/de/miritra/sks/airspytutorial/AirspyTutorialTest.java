/*
 * A Robolectric test checks that the tutorial has four pages. On the last one the continue button
 * reads "start", and pressing it opens the dashboard.
 */
package de.miritra.sks.airspytutorial;

import static de.miritra.sks.airspyconnect.AirspyConnectTest.next;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import de.miritra.sks.R;
import de.miritra.sks.airspy.AirspyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The four tutorial pages end in "start", which opens the sensor dashboard. */
@RunWith(RobolectricTestRunner.class)
public class AirspyTutorialTest {
    @Test
    public void pagesThenStart() {
        Activity activity = Robolectric.buildActivity(AirspyTutorialActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals(4, pager.getAdapter().getCount());
        // Jumps straight to index 3, the last of four pages, without animation, then idles so the
        // page change takes effect.
        pager.setCurrentItem(3, false);
        ShadowLooper.idleMainLooper();
        Button start = activity.findViewById(R.id.action_continue);
        // The continue button's text becomes the start string on the last page.
        assertEquals(activity.getString(R.string.start), start.getText().toString());
        start.performClick();
        next(AirspyActivity.class);
    }
}
