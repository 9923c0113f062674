/*
 * Follows a guest from the landing screen's skip button to the bike passport tile and back. After
 * the skip, the home grid opens once and skipped_landing is stored. Clicking the tile's icon,
 * found by its label with tile, opens the login-required screen titled for the bike passport. That
 * screen's navigate action starts the landing again as a new, cleared task and sets
 * skipped_landing back to false.
 */
package de.miritra.sks.loginrequired;

import static de.miritra.sks.Screens.awaitStarted;
import static de.miritra.sks.Screens.click;
import static de.miritra.sks.Screens.next;
import static de.miritra.sks.Screens.startBackend;
import static de.miritra.sks.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.BackendServer;
import de.miritra.sks.R;
import de.miritra.sks.landing.LandingActivity;
import de.miritra.sks.menu.MenuTileActivity;

/** A user who skipped the landing screen picks the bike passport and meets the "login required" gate. */
@RunWith(RobolectricTestRunner.class)
public class LoginRequiredTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = startBackend();
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    @Test
    public void skippedUserIsSentBackToLanding() {
        ActivityController<LandingActivity> landing = Robolectric.buildActivity(LandingActivity.class).setup();
        click(landing.get(), R.id.button_skip);
        ActivityController<MenuTileActivity> home = next(landing, MenuTileActivity.class);
        for (Intent more; (more = shadowOf(home.get()).getNextStartedActivity()) != null; ) { // the landing opens the home screen once
            assertNotEquals(MenuTileActivity.class.getName(), more.getComponent().getClassName());
        }
        // The default of false means only a stored true passes.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getBoolean("skipped_landing", false));

        tile(home.get().getWindow().getDecorView(), "Bike passport").performClick();
        ActivityController<LoginRequiredActivity> gate = next(home, LoginRequiredActivity.class);
        assertEquals("Bike passport", gate.get().getTitle().toString());
        assertTrue(texts(gate.get()).contains("Please log in to use the bike passport."));

        click(gate.get(), R.id.action_navigate);
        Intent back = awaitStarted(gate.get());
        assertEquals(LandingActivity.class.getName(), back.getComponent().getClassName());
        // assertEquals on the whole flag set means no flag other than these two may be set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, back.getFlags());
        // The default here is true, so the check passes only if false was actually stored, not
        // merely if the key is gone.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getBoolean("skipped_landing", true));
    }

    /** The icon of the home grid's tile that carries the text. */
    private static View tile(View root, String text) {
        // getTouchables covers the whole tree, so every touchable view passes through here, not
        // only tile icons.
        for (View view : root.getTouchables()) {
            // The label is looked up from the view's parent, so a match needs the icon and its
            // tile_text under the same parent.
            View label = ((View) view.getParent()).findViewById(R.id.tile_text);
            if (view.getId() == R.id.tile_icon && label != null && text.equals(((TextView) label).getText().toString())) {
                return view;
            }
        }
        // If no tile matches, the test fails with the text it was looking for.
        throw new AssertionError("no tile " + text);
    }
}
