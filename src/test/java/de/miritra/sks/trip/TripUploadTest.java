/*
 * Checks that finishing a recorded trip leads to its upload. The test starts a backend, signs up
 * and confirms an account over HTTP, and writes that account's login into the app's default shared
 * preferences. It then records a two-point trip through the TripRepository of a TripReportService
 * built by Robolectric and finishes it. Finally it polls the backend's changes feed with the same
 * Basic credentials until the trip name shows up, and checks the stored coordinates and the trip
 * id. The backend field is assigned inside the test and stopped in tearDown.
 */
package de.miritra.sks.trip;

import static de.miritra.sks.Screens.startBackend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;

import backend.BackendServer;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.util.UUID;

import okhttp3.Credentials;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Finishing a trip starts a sync, which sends the trip with its coordinates to the backend (logged in). */
@RunWith(RobolectricTestRunner.class)
public class TripUploadTest {
    /**
     * The same e-mail and password serve for sign-up, for the app's stored login and for every
     * Basic-auth read in get, so all three must stay in step.
     */
    private static final String EMAIL = "rider@example.org", PASSWORD = "secret-123";
    private final OkHttpClient http = new OkHttpClient();
    private BackendServer backend;

    @After
    public void tearDown() throws Exception {
        backend.stop();
        // System properties are JVM-wide, so clearing sks.backend keeps this test's backend
        // address from carrying over into later tests run in the same JVM.
        System.clearProperty("sks.backend");
    }

    /**
     * Sends an authenticated GET relative to the backend's base URL and returns the body text;
     * paths such as "changes" take no leading slash because baseUrl ends with "/app/".
     */
    private String get(String path) throws Exception {
        Request request = new Request.Builder().url(backend.baseUrl() + path)
                .header("Authorization", Credentials.basic(EMAIL, PASSWORD)).build();
        return http.newCall(request).execute().body().string();
    }

    @Test
    public void aFinishedTripIsUploadedWithItsCoordinates() throws Exception {
        backend = startBackend();
        // Signs up through the public POST user form, which needs no account; only the response is
        // closed, since its status is not checked.
        http.newCall(new Request.Builder().url(backend.baseUrl() + "user").post(new FormBody.Builder()
                .add("email", EMAIL).add("password", PASSWORD).add("firstName", "Rita").add("lastName", "Rad").build()).build()).execute().close();
        // confirm moves the account from "verification" to "registered"; before that the backend
        // answers the coordinates call with 401. The push data it returns is not used here.
        backend.confirm(EMAIL);
        Context context = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the login keys are in place before the service is
        // created below.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("login_email", EMAIL)
                .putString("login_password", PASSWORD).putBoolean("login_verified", true).commit();

        // create() runs the service's onCreate; the test then drives its tripRepository field
        // directly instead of going through the service.
        TripRepository trips = Robolectric.buildService(TripReportService.class).create().get().tripRepository;
        // Each blockingAwait or blockingGet waits for its RxJava call, so both coordinates are
        // stored before the trip is finished.
        trips.startOrResumeTrip().blockingAwait();
        Trip current = trips.observeCurrentTrip().blockingFirst().get();
        trips.addCoordinate(new TripCoordinates(current, 48.7758, 9.1829)).blockingAwait();
        trips.addCoordinate(new TripCoordinates(current, 48.7784, 9.1800)).blockingAwait();
        // The id from the finished trip is the one later looked up on the backend.
        UUID id = trips.finishTrip("Schlossplatz loop").blockingGet().getId2();

        // Polls until the synced trip appears by name; any request failure is rethrown unchecked,
        // so it ends the wait with an error instead of counting as not yet done.
        TripReportServiceTest.await(() -> {
            try {
                return get("changes").contains("Schlossplatz loop");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        // The backend keeps the uploaded coordinate array in its received order, so index 0 is the
        // first point added (latitude 48.7758) and index 1 the second (longitude 9.1800); the 1e-9
        // tolerance only absorbs double rounding.
        JsonArray points = JsonParser.parseString(get("trip/" + id + "/coordinates")).getAsJsonArray();
        assertEquals(2, points.size());
        assertEquals(48.7758, points.get(0).getAsJsonObject().get("latitude").getAsDouble(), 1e-9);
        assertEquals(9.1800, points.get(1).getAsJsonObject().get("longitude").getAsDouble(), 1e-9);
        // The changes feed must also carry the trip's UUID, tying the upload to the id the
        // repository assigned.
        assertTrue(get("changes").contains(id.toString()));
    }
}
