/*
 * Checks that the launcher screen forwards by the login flags in the default preferences. With no
 * flag set it starts nothing. Its skip button leads to the home grid, and the test waits until the
 * local sks database holds two pump stations. forwardsTo then sets exactly one of four flags,
 * launches a fresh landing screen and returns the class that screen started. Logged-in and skipped
 * states go to the home grid; a pending registration or password-reset confirmation goes to
 * verification. Each landing screen is paused and stopped before the next one is built.
 */
package de.miritra.sks.landing;

import static de.miritra.sks.Screens.await;
import static de.miritra.sks.Screens.awaitStarted;
import static de.miritra.sks.Screens.click;
import static de.miritra.sks.Screens.startBackend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;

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
import de.miritra.sks.menu.MenuTileActivity;
import de.miritra.sks.verification.VerificationActivity;

/** The launcher forwards by the stored login state; logged out, it stays. */
@RunWith(RobolectricTestRunner.class)
public class LandingTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = startBackend();
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    private String forwardsTo(String flag) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        SharedPreferences.Editor edit = prefs.edit();
        // Every flag is written, true only for the one named, so a flag set by an earlier call
        // cannot steer the next landing. For example, forwardsTo("skipped_landing") sets
        // login_verified back to false after the call before it had set it true.
        for (String each : new String[]{"login_verified", "skipped_landing", "registration_verification", "password_reset_confirmation"}) {
            edit.putBoolean(each, each.equals(flag));
        }
        // commit writes synchronously, so the values are in place before the landing screen reads
        // them during setup.
        edit.commit();
        ActivityController<LandingActivity> landing = Robolectric.buildActivity(LandingActivity.class).setup();
        String next = awaitStarted(landing.get()).getComponent().getClassName();
        // Pausing and stopping takes this landing out of the resumed state before the next one is
        // built.
        landing.pause().stop();
        return next;
    }

    private static long pumpStations() {
        String path = RuntimeEnvironment.getApplication().getDatabasePath("sks").getPath();
        // Until something creates the database file, zero is returned instead of opening a file
        // that is not there.
        if (!new java.io.File(path).exists()) {
            return 0;
        }
        // The database is opened read-only and closed by try-with-resources once the rows are
        // counted.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY)) {
            return DatabaseUtils.queryNumEntries(db, "public_bike_pump");
        }
    }

    @Test
    public void routesByLoginState() {
        ActivityController<LandingActivity> loggedOut = Robolectric.buildActivity(LandingActivity.class).setup();
        // An always-true condition makes this await return on its first check; the assertion after
        // it then finds no started screen.
        await(() -> true);
        assertNull(shadowOf(loggedOut.get()).peekNextStartedActivity());
        // A guest skips the landing; its sync has stored the pump stations without an account.
        click(loggedOut.get(), R.id.button_skip);
        assertEquals(MenuTileActivity.class.getName(), awaitStarted(loggedOut.get()).getComponent().getClassName());
        await(() -> pumpStations() == 2);
        loggedOut.pause().stop();

        assertEquals(MenuTileActivity.class.getName(), forwardsTo("login_verified"));
        assertEquals(MenuTileActivity.class.getName(), forwardsTo("skipped_landing"));
        assertEquals(VerificationActivity.class.getName(), forwardsTo("registration_verification"));
        assertEquals(VerificationActivity.class.getName(), forwardsTo("password_reset_confirmation"));
    }
}
