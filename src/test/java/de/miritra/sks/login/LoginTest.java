/*
 * Exercises the password screen on its own, opened with the arguments LoginActivity.newArguments
 * builds for an e-mail address. setUp creates the account through token registration and ignores
 * the response. Seven characters are refused with the length message. A wrong password of
 * sufficient length shows the invalid-login text, starts nothing, keeps the screen open and leaves
 * login_verified false. Finally the first fragment's saved state is checked for what the presenter
 * keeps.
 */
package de.miritra.sks.login;

import static de.miritra.sks.Screens.await;
import static de.miritra.sks.Screens.click;
import static de.miritra.sks.Screens.post;
import static de.miritra.sks.Screens.startBackend;
import static de.miritra.sks.Screens.texts;
import static de.miritra.sks.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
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

/** Password login: the 8-character rule and a wrong password; the success runs in LoginFromLandingTest. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = startBackend();
        post(backend, "user/register", "token", "DEALER-7F3K9Q", "password", "secret123");
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    @Test
    public void shortPasswordIsRejectedAndWrongPasswordShowsInvalidLogin() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtras(LoginActivity.newArguments("customer@example.org"));
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class, intent).setup();
        // Seven characters, one short of the eight the message asks for.
        type(login.get(), R.id.login_password, "1234567");
        click(login.get(), R.id.button_login);
        assertTrue(texts(login.get()).contains("The password needs at least 8 characters"));

        type(login.get(), R.id.login_password, "wrong-password");
        click(login.get(), R.id.button_login);
        // The wrong password needs the backend's answer, so the test waits for the text instead of
        // checking at once.
        await(() -> texts(login.get()).contains("E-mail or password is wrong"));
        assertNull(shadowOf(login.get()).peekNextStartedActivity());
        assertFalse(login.get().isFinishing());
        // The default of false means a stored true would fail this, but so would nothing at all
        // being written, which is the expected case.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getBoolean("login_verified", false));

        // The screen's saved state keeps the e-mail but not the password.
        Bundle state = new Bundle();
        // The first fragment the manager holds saves its state into a fresh Bundle, so the nested
        // presenter bundle can be read.
        login.get().getSupportFragmentManager().getFragments().get(0).onSaveInstanceState(state);
        // There are two levels of nesting, presenter_state and then presenter; if either is
        // missing, this line fails with a NullPointerException.
        Bundle presenter = state.getBundle("presenter_state").getBundle("presenter");
        assertEquals("customer@example.org", presenter.getString("email"));
        assertFalse(presenter.containsKey("password"));
    }
}
