package de.miritra.sks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;
import com.mapbox.mapboxsdk.Mapbox;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.location.LocationComponentConstants;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import de.miritra.sks.core.App;
import de.miritra.sks.trip.TripReportService;
import de.miritra.sks.trip.TripReportServiceTest;
import io.reactivex.subjects.PublishSubject;
import mapbox.MapboxServer;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Small steps of a user going through the app's screens under Robolectric. */
public final class Screens {
    private Screens() {
    }

    /** Starts the stand-in backend from its seed on a free port and points the app at it. */
    public static BackendServer startBackend() throws IOException {
        BackendServer backend = new BackendServer("stubs/backend/seed.json").start(0);
        System.setProperty("sks.backend", backend.baseUrl());
        return backend;
    }

    /**
     * Starts the stand-in for Mapbox's geocoding and directions services and points the app at it. The app's token is a
     * placeholder that the services refuse before any call (they want "pk." ...), so Mapbox gets one of that form.
     */
    public static MapboxServer startMapbox() throws IOException {
        MapboxServer mapbox = new MapboxServer("stubs/mapbox/places.json").start(0);
        System.setProperty("sks.mapbox", mapbox.baseUrl());
        Mapbox.setAccessToken("pk.stand-in");
        return mapbox;
    }

    /** The GPS of the app's (single) location source, as the trip service bound when the app comes to the foreground reads it. */
    public static PublishSubject<Location> gps() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        app.onForeground();
        Field bound = App.class.getDeclaredField("tripReportService"), tracker = TripReportService.class.getDeclaredField("locationTracker");
        bound.setAccessible(true);
        tracker.setAccessible(true);
        return TripReportServiceTest.gps(tracker.get(bound.get(app)));
    }

    /** Waits until the screen's map view has its map and style. */
    public static MapboxMap awaitMap(Activity screen, int mapView) {
        MapboxMap[] map = new MapboxMap[1];
        ((MapView) screen.findViewById(mapView)).getMapAsync(ready -> map[0] = ready);
        await(() -> map[0] != null && map[0].getStyle() != null);
        return map[0];
    }

    /** Waits until the map shows the user's location: its location component active, the puck in the style, the camera at the fix. */
    public static void awaitLocationShown(MapboxMap map, Location fix) {
        await(() -> map.getLocationComponent().isLocationComponentActivated()
                && map.getCameraPosition().target.distanceTo(new LatLng(fix.getLatitude(), fix.getLongitude())) < 1);
        assertNotNull(map.getStyle().getSource(LocationComponentConstants.LOCATION_SOURCE));
        assertNotNull(map.getStyle().getLayer(LocationComponentConstants.FOREGROUND_LAYER));
    }

    /** Idles the main looper until the condition holds (Rx io work runs meanwhile), failing after 20 s. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached within 20 s");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the screen the activity starts next (asserting its class), leaves the activity and opens it. */
    public static <T extends Activity> ActivityController<T> next(ActivityController<? extends Activity> from, Class<T> type) {
        Intent intent = awaitStarted(from.get());
        assertEquals(type.getName(), intent.getComponent().getClassName());
        from.pause().stop();
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Waits until the activity starts another one and returns its intent. */
    public static Intent awaitStarted(Activity activity) {
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent.getComponent());
        return intent;
    }

    /** Posts a form to the stand-in backend as another client would; returns "code body". */
    public static String post(BackendServer backend, String path, String... pairs) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < pairs.length; i += 2) {
            form.add(pairs[i], pairs[i + 1]);
        }
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(backend.baseUrl() + path).post(form.build()).build()).execute()) {
            return response.code() + " " + response.body().string();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The texts of the visible text views, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
