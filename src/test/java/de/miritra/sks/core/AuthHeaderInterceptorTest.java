/*
 * Captures the sync request that LandingActivity sends at start and checks its fixed headers. The
 * MockWebServer URL is handed to the app through the sks.backend system property. syncRequest
 * stores the given credentials, opens the screen and returns the recorded request, and the two
 * tests check how Authorization depends on a stored password.
 */
package de.miritra.sks.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import de.miritra.sks.landing.LandingActivity;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Credentials;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The headers of the app's own client (the landing screen's sync request, sent to the sks.backend setting). */
@RunWith(RobolectricTestRunner.class)
public class AuthHeaderInterceptorTest {
    /**
     * A new server per test instance. tearDown shuts it down and clears the property, so later
     * tests do not inherit the URL.
     */
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        System.clearProperty("sks.backend");
        server.shutdown();
    }

    private RecordedRequest syncRequest(String email, String password) throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Every request is answered with 503. Only the request headers are under test, so
                // the sync is left to fail.
                return new MockResponse().setResponseCode(503);
            }
        });
        server.start();
        // The URL can only be built after start(), because it contains the bound port. It must be
        // set before the activity is built so that the app's client targets the server.
        System.setProperty("sks.backend", server.url("/app/").toString());
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("login_email", email).putString("login_password", password).commit();
        Robolectric.buildActivity(LandingActivity.class).setup();
        // Waits up to 10 seconds for the first request to arrive. It is expected to be the changes
        // call under /app/.
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertTrue(request.getPath(), request.getPath().startsWith("/app/changes?"));
        assertEquals("application/json", request.getHeader("Accept"));
        assertEquals("1.0", request.getHeader("X-Accept-Version"));
        assertEquals(Locale.getDefault().getLanguage(), request.getHeader("Accept-Language"));
        assertTrue(request.getHeader("Device"), request.getHeader("Device").startsWith("Android "));
        return request;
    }

    @Test
    public void bothStoredCredentialsGiveBasicAuth() throws Exception {
        RecordedRequest request = syncRequest("customer@example.org", "secret123");
        assertEquals(Credentials.basic("customer@example.org", "secret123"), request.getHeader("Authorization"));
    }

    @Test
    public void noAuthWithoutAStoredPassword() throws Exception {
        // SharedPreferences treats putString with null as removing the key, so no password is
        // stored and no Authorization header is sent.
        assertNull(syncRequest("customer@example.org", null).getHeader("Authorization"));
    }
}
