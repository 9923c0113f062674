/*
 * Activates a dealer-created account from its QR deep link. Each test gets its own backend. open
 * builds the registration screen with a view intent for the given link, limited to this app's
 * package. A valid link greets the customer by name, rejects a short password, then registers and
 * logs in. Other links and unknown tokens show the scan error.
 */
package de.miritra.sks.register;

import static de.miritra.sks.Screens.await;
import static de.miritra.sks.Screens.awaitStarted;
import static de.miritra.sks.Screens.click;
import static de.miritra.sks.Screens.post;
import static de.miritra.sks.Screens.startBackend;
import static de.miritra.sks.Screens.texts;
import static de.miritra.sks.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import de.miritra.sks.R;
import de.miritra.sks.cockpit.CockpitActivity;

/** Activating a dealer-created account from the QR code's deep link. */
@RunWith(RobolectricTestRunner.class)
public class DealerActivationTest {
    /**
     * Started before and stopped after each test, so the two tests do not share accounts.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = startBackend();
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    private DealerRegisterActivity open(String link) {
        // setPackage keeps the view intent within this app, and the link's data travels in the
        // intent.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(RuntimeEnvironment.getApplication().getPackageName());
        return Robolectric.buildActivity(DealerRegisterActivity.class, intent).setup().get();
    }

    @Test
    public void deepLinkGreetsTheCustomerAndActivatesTheAccount() {
        // This token belongs to the customer the backend knows, whose first name is Erika.
        DealerRegisterActivity screen = open("sks://register/DEALER-7F3K9Q");
        await(() -> texts(screen).contains("Hello Erika, choose a password for your account"));
        // Seven characters are one short of the required eight.
        type(screen, R.id.register_password, "1234567");
        click(screen, R.id.register_with_email);
        assertTrue(texts(screen).contains("The password needs at least 8 characters"));

        type(screen, R.id.register_password, "secret123");
        click(screen, R.id.register_with_email);
        // Successful activation starts the cockpit screen.
        assertEquals(CockpitActivity.class.getName(), awaitStarted(screen).getComponent().getClassName());
        // The backend now reports the customer as registered.
        assertEquals("200 {\"state\":\"registered\"}", post(backend, "user/state", "email", "customer@example.org"));
        assertEquals("customer@example.org", PreferenceManager.getDefaultSharedPreferences(screen).getString("login_email", null));
        // The app stores the e-mail and marks the login as verified.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(screen).getBoolean("login_verified", false));
    }

    @Test
    public void otherCodesAndUnknownTokensShowTheScanError() {
        // The right path under another scheme and host is rejected.
        DealerRegisterActivity otherLink = open("https://dealer.example/register/DEALER-7F3K9Q");
        await(() -> texts(otherLink).contains("This QR code is not a valid registration code"));
        // The right scheme with a token the backend does not know shows the same error.
        DealerRegisterActivity unknownToken = open("sks://register/NO-SUCH-TOKEN");
        await(() -> texts(unknownToken).contains("This QR code is not a valid registration code"));
    }
}
