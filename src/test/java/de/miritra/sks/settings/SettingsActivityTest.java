/*
 * Tests the settings screen against the app's default shared preferences, which the screen and the
 * stores used here share, so every check reads what a tap or choice wrote. Each test builds the
 * activity through open(), which also sets the activity field that the snackbar and menu checks
 * rely on. Account entries depend on the stored flags set before opening: "skipped_landing" gives
 * the logged-out layout and "login_verified" the logged-in one. Resync uses a backend from
 * signedInBackend(), and tearDown stops whatever backend is still set.
 */
package de.miritra.sks.settings;

import static de.miritra.sks.HomeUi.nextStarted;
import static de.miritra.sks.HomeUi.signedInBackend;
import static de.miritra.sks.HomeUi.texts;
import static de.miritra.sks.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

import com.f2prateek.rx.preferences2.RxSharedPreferences;

import backend.BackendServer;

import de.miritra.sks.R;
import de.miritra.sks.landing.LandingActivity;
import de.miritra.sks.offlinemap.OfflineMapSettingActivity;
import de.miritra.sks.staticcontent.LegalNoticeActivity;
import de.miritra.sks.staticcontent.PrivacyPolicyActivity;
import de.miritra.sks.tutorial.TutorialActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The settings screen: units and bell, account entries, the pages it opens, resync, version. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    /**
     * Robolectric's application context, from which the preferences, strings and package manager
     * used below are taken.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The same default preferences the screen writes to, so tests can seed flags before opening
     * and read results afterwards.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    /**
     * Stays null in tests that need no server, which is why tearDown checks it before stopping.
     */
    private BackendServer backend;
    /**
     * Set only by open(), so snackbar() and the menu checks must run after it.
     */
    private SettingsActivity activity;

    @After
    public void tearDown() throws Exception {
        // A test that stops its backend early sets this to null, so a server is never stopped
        // twice here.
        if (backend != null) {
            backend.stop();
        }
    }

    private SettingsFragment open() {
        // setup() drives the activity through create, start and resume so the fragment exists
        // before it is looked up.
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The condition already holds, so this await ends at its first check; it is called only
        // for whatever await does before that check.
        await(() -> true);
        // The settings fragment is hosted in R.id.container; the cast fails the test if anything
        // else is there.
        return (SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private void click(SettingsFragment fragment, String key) {
        // findPreference returns null for an unknown key, so a wrong key fails here with a
        // NullPointerException.
        fragment.findPreference(key).performClick();
        // Lets the work triggered by the click be processed before the caller checks for a started
        // activity.
        await(() -> true);
    }

    /**
     * True when any snackbar text view under the decor view shows the given string, so it also
     * matches a snackbar still on screen from an earlier step.
     */
    private boolean snackbar(int text) {
        return texts(activity.getWindow().getDecorView(), com.google.android.material.R.id.snackbar_text)
                .contains(app.getString(text));
    }

    @Test
    public void resyncFetchesFromTheBackendAndTellsTheOutcome() throws Exception {
        // The backend that the resync below reaches; after a successful resync its data contains
        // "Example Bikes".
        backend = signedInBackend();
        SettingsFragment fragment = open();
        // The version entry's summary is expected to read "1.0".
        assertEquals("1.0", fragment.findPreference("version").getSummary());

        shadowOf(activity).clickMenuItem(R.id.menu_resync);
        await(() -> snackbar(R.string.resynchronize_success));
        // The static content is stored as JSON under "model_" plus the lower-cased class name of
        // StaticContent, the same key StaticContentTest writes.
        assertTrue(prefs.getString("model_de.miritra.sks.staticcontent.staticcontent", "").contains("Example Bikes"));
        // The menu item must be enabled again once the resync has finished.
        assertTrue(shadowOf(activity).getOptionsMenu().findItem(R.id.menu_resync).isEnabled());

        backend.stop();
        // Nulled so tearDown does not stop the already stopped server.
        backend = null;
        // With the server down, the second resync must fail and show the error snackbar instead.
        shadowOf(activity).clickMenuItem(R.id.menu_resync);
        await(() -> snackbar(R.string.resynchronize_error));
        assertTrue(shadowOf(activity).getOptionsMenu().findItem(R.id.menu_resync).isEnabled());
    }

    @Test
    public void bellAndUnitChoicesSelectWhatTheAppUses() {
        SettingsFragment fragment = open();
        // A settings store over the same preferences, so it emits whatever the list preferences
        // below have just written.
        SettingsStore store = new SettingsStoreImpl(RxSharedPreferences.create(prefs), app.getPackageManager(), app, null);
        List<Integer> sounds = new ArrayList<>();
        // Each stored value maps to one sound in order: "1" to classic, "2" to boxing_bell, "3" to
        // dixie_horn and "4" to jingle_bells.
        for (String choice : new String[] {"1", "2", "3", "4"}) {
            ((ListPreference) fragment.findPreference("bike_bell")).setValue(choice);
            // blockingFirst takes the value current right after setValue, so each choice is read
            // before the next one overwrites it.
            sounds.add(store.getBikeBell().blockingFirst());
        }
        assertEquals(List.of(R.raw.classic, R.raw.boxing_bell, R.raw.dixie_horn, R.raw.jingle_bells), sounds);

        // With nothing stored yet the length unit is METRIC; storing "1" below switches it to
        // IMPERIAL, FAHRENHEIT and PSI.
        assertEquals(SettingsStore.LengthUnit.METRIC, store.getLengthUnit().blockingFirst());
        ((ListPreference) fragment.findPreference("length_unit")).setValue("1");
        ((ListPreference) fragment.findPreference("temp_unit")).setValue("1");
        ((ListPreference) fragment.findPreference("press_unit")).setValue("1");
        assertEquals(SettingsStore.LengthUnit.IMPERIAL, store.getLengthUnit().blockingFirst());
        assertEquals(SettingsStore.TemperatureUnit.FAHRENHEIT, store.getTemperatureUnit().blockingFirst());
        assertEquals(SettingsStore.PressureUnit.PSI, store.getPressureUnit().blockingFirst());
    }

    @Test
    public void entriesOpenTheirScreens() {
        SettingsFragment fragment = open();
        click(fragment, "legalNotice");
        assertEquals(LegalNoticeActivity.class.getName(), nextStarted());
        click(fragment, "privacyPolicy");
        assertEquals(PrivacyPolicyActivity.class.getName(), nextStarted());
        click(fragment, "tutorial");
        assertEquals(TutorialActivity.class.getName(), nextStarted());
        click(fragment, "offline_maps");
        assertEquals(OfflineMapSettingActivity.class.getName(), nextStarted());
    }

    @Test
    public void loggedOutOffersLoginWhichReturnsToTheLanding() {
        // Having skipped the landing screen without a verified login is the state in which the
        // screen offers login instead of logout.
        prefs.edit().putBoolean("skipped_landing", true).commit();
        SettingsFragment fragment = open();
        // Visibility is waited for because the entries are shown or hidden only after the stored
        // login state has been read.
        await(() -> fragment.findPreference("login").isVisible());
        assertFalse(fragment.findPreference("logout").isVisible());
        assertFalse(fragment.findPreference("changeData").isVisible());

        click(fragment, "login");
        // Reading with default true and getting false proves that login stored false rather than
        // removing the flag.
        assertFalse(prefs.getBoolean("skipped_landing", true));
        assertEquals(LandingActivity.class.getName(), nextStarted());
        // Login leaves the settings screen, which finishes after starting the landing screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void logoutAsksFirstThenLogsOutToTheLanding() {
        // A verified login makes the screen show logout and hide login.
        prefs.edit().putBoolean("login_verified", true).commit();
        SettingsFragment fragment = open();
        Preference logout = fragment.findPreference("logout");
        await(logout::isVisible);
        assertFalse(fragment.findPreference("login").isVisible());

        click(fragment, "logout");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.logout_confirmation),
                ((TextView) dialog.findViewById(R.id.textViewQuestion)).getText().toString());
        // Still true after the click: the logout entry only opens the confirmation dialog.
        assertTrue(prefs.getBoolean("login_verified", false));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> !prefs.getBoolean("login_verified", true));
        // A one-element array lets the lambda store the started activity, since a lambda cannot
        // assign a local variable.
        String[] started = new String[1];
        await(() -> (started[0] = nextStarted()) != null); // once the logout has finished
        assertEquals(LandingActivity.class.getName(), started[0]);
    }
}
