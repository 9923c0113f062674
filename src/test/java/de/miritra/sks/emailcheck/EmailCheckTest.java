/*
 * Checks how the e-mail check screen routes by what the backend reports for an address. An address
 * like "rider@example" keeps the screen open with an error and starts nothing. An address signed
 * up on the backend but not yet confirmed opens the verification screen and closes the check
 * screen. It also stores the verification flag and the address in the default preferences. A
 * second test calls the repository directly over Retrofit and expects "no address" to end in
 * InvalidEmailException. Each test gets a fresh backend from setUp and stops it in tearDown.
 */
package de.miritra.sks.emailcheck;

import static de.miritra.sks.Screens.click;
import static de.miritra.sks.Screens.next;
import static de.miritra.sks.Screens.post;
import static de.miritra.sks.Screens.startBackend;
import static de.miritra.sks.Screens.texts;
import static de.miritra.sks.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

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
import de.miritra.sks.verification.VerificationActivity;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** E-mail check routing by the server's state; "new" and "registered" run in SignUpTest and LoginFromLandingTest. */
@RunWith(RobolectricTestRunner.class)
public class EmailCheckTest {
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
    public void invalidAddressStaysAndWaitingSignUpOpensVerification() {
        ActivityController<EmailCheckActivity> emailCheck = Robolectric.buildActivity(EmailCheckActivity.class).setup();
        type(emailCheck.get(), R.id.register_email, "rider@example");
        click(emailCheck.get(), R.id.register_with_email);
        assertTrue(texts(emailCheck.get()).contains("Please enter a valid e-mail address"));
        // peekNextStartedActivity leaves the queue as it is; null means the rejected address
        // started no screen.
        assertNull(shadowOf(emailCheck.get()).peekNextStartedActivity());

        // Signed up on another device, not yet confirmed: this device waits for the confirmation too.
        assertEquals("201 ", post(backend, "user", "email", "waiting@example.org", "password", "longenough", "firstName", "W", "lastName", "X"));
        type(emailCheck.get(), R.id.register_email, "waiting@example.org");
        click(emailCheck.get(), R.id.register_with_email);
        next(emailCheck, VerificationActivity.class);
        assertTrue(emailCheck.get().isFinishing());
        // getBoolean's default of false means this passes only if true was actually stored.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getBoolean("registration_verification", false));
        assertEquals("waiting@example.org", PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("login_email", null));
    }

    @Test
    public void badRequestBecomesInvalidEmail() {
        // The client points at the running backend's base URL, with Gson for JSON bodies. The
        // RxJava2 adapter lets fetchUserState return a reactive type that test() can subscribe to.
        UserStateApi api = new Retrofit.Builder().baseUrl(backend.baseUrl()).addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(UserStateApi.class);
        // test() subscribes a TestObserver, and awaitDone bounds the wait at 10 seconds before
        // assertError checks the type of the terminal error.
        new DefaultUserStateRepository(api, () -> null).fetchUserState("no address").test().awaitDone(10, TimeUnit.SECONDS)
                .assertError(UserStateRepository.InvalidEmailException.class);
    }
}
