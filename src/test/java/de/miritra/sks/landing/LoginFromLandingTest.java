/*
 * Runs a full e-mail login from the launcher to the home grid. setUp activates a token-created
 * account with a password. The test starts the landing screen with the package's launch intent,
 * then goes through the e-mail check, the password screen and the home grid. Each screen is
 * reached with next from the screen before it, and each screen's texts are printed to help
 * diagnose failures. The end checks the home tiles, that login is finishing and that no second
 * home screen was started.
 */
package de.miritra.sks.landing;

import static de.miritra.sks.Screens.await;
import static de.miritra.sks.Screens.click;
import static de.miritra.sks.Screens.next;
import static de.miritra.sks.Screens.post;
import static de.miritra.sks.Screens.startBackend;
import static de.miritra.sks.Screens.texts;
import static de.miritra.sks.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.Arrays;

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
import de.miritra.sks.emailcheck.EmailCheckActivity;
import de.miritra.sks.login.LoginActivity;
import de.miritra.sks.menu.MenuTileActivity;

/** From the launcher, "continue with e-mail", e-mail, password, home grid, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class LoginFromLandingTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = startBackend();
        // The dealer-created account is activated with its token, as the customer would with the dealer's QR code.
        assertEquals("200 {\"email\":\"customer@example.org\"}", post(backend, "user/register", "token", "DEALER-7F3K9Q", "password", "secret123"));
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    @Test
    public void loginFromLauncherReachesHomeGrid() {
        // The package manager's launch intent for this package gives the landing the same intent a
        // launcher would send.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityController<LandingActivity> landing = Robolectric.buildActivity(LandingActivity.class, launch).setup();
        System.out.println("landing: " + texts(landing.get()));
        // The landing must show its e-mail label before the matching button is pressed.
        assertTrue(texts(landing.get()).contains("Continue with e-mail"));
        click(landing.get(), R.id.register_with_email);

        ActivityController<EmailCheckActivity> emailCheck = next(landing, EmailCheckActivity.class);
        System.out.println("e-mail check: " + texts(emailCheck.get()));
        // The surrounding spaces are part of the input; the test expects the flow to reach the
        // login screen anyway.
        type(emailCheck.get(), R.id.register_email, " customer@example.org ");
        click(emailCheck.get(), R.id.register_with_email);

        ActivityController<LoginActivity> login = next(emailCheck, LoginActivity.class);
        System.out.println("login: " + texts(login.get()));
        type(login.get(), R.id.login_password, "secret123");
        click(login.get(), R.id.button_login);

        ActivityController<MenuTileActivity> home = next(login, MenuTileActivity.class);
        System.out.println("home: " + texts(home.get()));
        assertTrue(texts(home.get()).containsAll(Arrays.asList("Navigation", "Cockpit", "Bike passport")));
        // The login screen must finish itself once home is open, so back does not return to it.
        assertTrue(login.get().isFinishing());
        await(() -> shadowOf(home.get()).peekNextStartedActivity() != null); // the tutorial, queued after what the landing asked for
        for (Intent more; (more = shadowOf(home.get()).getNextStartedActivity()) != null; ) { // the landing, still below, opens no second one
            assertNotEquals(MenuTileActivity.class.getName(), more.getComponent().getClassName());
        }
    }
}
