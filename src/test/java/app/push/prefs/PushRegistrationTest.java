/*
 * Robolectric tests of push token registration against a MockWebServer. A new token is posted with
 * the install id, a registered but deactivated install is reactivated exactly once, and a failed
 * post leaves the store unregistered. The registrar reads and writes flags in a
 * SharedPreferences-backed store. It sends through a Retrofit PushService whose base URL is the
 * mock server's /app/ path.
 */
package app.push.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import app.di.PushApiClient;
import app.di.PushService;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PushRegistrationTest {
    private final MockWebServer server = new MockWebServer();
    private SharedPreferencesPushStore store;
    private PushRegistrarImpl registrar;

    @Before
    public void setUp() throws Exception {
        server.start();
        PushService service = new Retrofit.Builder()
                .baseUrl(server.url("/app/"))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(PushService.class);
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("push", Context.MODE_PRIVATE);
        // The tests read the install id back from this same store, so their expectations match
        // whatever id it holds.
        store = new SharedPreferencesPushStore(prefs, "install_id");
        // The registrar gets its client from a lambda that wraps the service pointed at the mock
        // server.
        registrar = new PushRegistrarImpl(store, () -> new PushApiClient(service));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void newTokenIsSentWithTheInstallIdAndMarksRegistered() throws Exception {
        // An empty MockResponse answers with status 200, so the send counts as a success.
        server.enqueue(new MockResponse());
        registrar.updateToken("fcm-token-1");

        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals("/app/devices/gcm", request.getPath());
        // The body is form-encoded: registration_id first, then installation_id taken from the
        // store.
        assertEquals("registration_id=fcm-token-1&installation_id=" + store.getInstallId(),
                request.getBody().readUtf8());
        assertTrue(store.isPushRegistered());
        assertEquals("fcm-token-1", store.getPushToken());
    }

    @Test
    public void registeredButDeactivatedInstallIsReactivatedOtherwiseNothingIsSent() throws Exception {
        store.setPushRegistered(true);
        store.setPushActivated(false);
        server.enqueue(new MockResponse());
        // blockingAwait waits for the reactivation call to finish before the request and the flags
        // are checked.
        registrar.ensureRegistered().blockingAwait();

        RecordedRequest request = server.takeRequest();
        assertEquals("/app/device/" + store.getInstallId() + "/push/reactivate", request.getPath());
        assertTrue(store.isPushActivated());

        // The install is now activated, so this second call must send nothing and the request
        // count stays at one.
        registrar.ensureRegistered().blockingAwait();
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void failedSendLeavesTheInstallUnregistered() {
        // A 500 reply makes the send fail, so the registered flag must stay unset afterwards.
        server.enqueue(new MockResponse().setResponseCode(500));
        registrar.updateToken("fcm-token-2");
        assertFalse(store.isPushRegistered());
    }
}
