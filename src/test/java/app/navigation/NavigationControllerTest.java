/*
 * Robolectric test that a navigation started while the landing activity is paused is held back,
 * and starts the email check screen only after the resume.
 */
package app.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import de.miritra.sks.R;
import de.miritra.sks.emailcheck.EmailCheckActivity;
import de.miritra.sks.landing.LandingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** An AppNavigator call from a screen runs on the resumed activity; while paused it waits for the resume. */
@RunWith(RobolectricTestRunner.class)
public class NavigationControllerTest {
    @Test
    public void aNavigationRunsOnlyOnTheResumedActivity() {
        ActivityController<LandingActivity> controller = Robolectric.buildActivity(LandingActivity.class).setup();
        LandingActivity activity = controller.get();

        controller.pause();
        // The click happens while paused, so the navigation request has to be queued and not run
        // now.
        activity.findViewById(R.id.register_with_email).performClick();
        // Idling the looper runs any posted work; if the request ran here, a started activity
        // would show up.
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(activity).getNextStartedActivity());

        controller.resume();
        // Resuming hands over the queued navigation, and idling again lets it start
        // EmailCheckActivity.
        ShadowLooper.idleMainLooper();
        assertEquals(EmailCheckActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
