package de.miritra.sks.bikepassport;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import de.miritra.sks.R;
import de.miritra.sks.login.LoginActivity;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * The stand-in backend with the seeded dealer-created account activated (its bike passport and maintenance
 * job), and the customer logged in through the app's login screen, whose full sync fills the database.
 * Records the requests it gets, with their bodies.
 */
public class PassportSession extends BackendServer {
    public static final String EMAIL = "customer@example.org", PASSWORD = "secret-pass1";
    public static final String PASSPORT = "c3d4e5f6-0000-4000-8000-000000000001";
    private final List<String> requests = new ArrayList<>();
    private final List<String> bodies = new ArrayList<>();

    public PassportSession() throws Exception {
        super("stubs/backend/seed.json");
        start(0);
        System.setProperty("sks.backend", baseUrl());
        // Robolectric creates no manifest provider at start as Android does; Picasso.get() needs this one.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class, "de.miritra.sks.com.squareup.picasso");
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        Buffer body = request.getBody().clone();
        requests.add(request.getMethod() + " " + request.getPath().substring(PREFIX.length()));
        bodies.add(body.readUtf8());
        return super.dispatch(request);
    }

    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    /** The body of the last request whose method and path start with the given text. */
    public synchronized String body(String request) {
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (requests.get(i).startsWith(request)) return bodies.get(i);
        }
        return null;
    }

    /** The customer activates the dealer's QR token (on the server). */
    public PassportSession logInOnServer() throws Exception {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(baseUrl() + "user/register")
                .post(new FormBody.Builder().add("token", "DEALER-7F3K9Q").add("password", PASSWORD).build()).build()).execute()) {
            assertTrue(response.isSuccessful());
        }
        return this;
    }

    /** The customer activates the dealer's QR token unless done, then logs in through the login screen. */
    public PassportSession logIn() throws Exception {
        if (!requests().contains("POST user/register")) logInOnServer();
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtras(LoginActivity.newArguments(EMAIL))).setup();
        ((TextView) login.get().findViewById(R.id.login_password)).setText(PASSWORD);
        login.get().findViewById(R.id.button_login).performClick();
        until("logged in", () -> PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getBoolean("login_verified", false)
                && login.get().isFinishing());
        login.pause().stop().destroy();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return this;
    }

    /** Idles the main looper until the condition holds (Rx io work runs on its own threads). */
    public static void until(String what, BooleanSupplier condition) {
        de.miritra.sks.Screens.await(condition);
    }

    /** The next activity the app starts (the navigator runs its actions on the main looper). */
    public static Intent nextActivity() {
        Intent[] next = new Intent[1];
        until("an activity started", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The texts of the visible text views under a view. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
