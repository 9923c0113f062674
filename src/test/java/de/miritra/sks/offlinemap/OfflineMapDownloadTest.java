package de.miritra.sks.offlinemap;

import static de.miritra.sks.Screens.await;
import static de.miritra.sks.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.location.Location;
import android.widget.EditText;
import android.widget.TextView;

import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.offline.OfflineManager;
import com.mapbox.mapboxsdk.offline.OfflineRegion;
import com.mapbox.mapboxsdk.offline.OfflineRegionDefinition;
import com.mapbox.mapboxsdk.storage.FileSource;

import de.miritra.sks.R;
import de.miritra.sks.Screens;
import de.miritra.sks.trip.TripReportServiceTest;

import io.reactivex.subjects.PublishSubject;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The download screen under Robolectric. The map is moved, the name dialog refuses a blank name, and the visible
 * region is stored under its name in Mapbox's offline database (the host's stand-in) and downloaded; an offline
 * database error reaches the user as a toast.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineMapDownloadTest {
    @Test
    public void theMovedToAreaIsNamedStoredAndDownloaded() throws Exception {
        newOfflineManager();
        // With location granted, the map shows the user's fix first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        PublishSubject<Location> gps = Screens.gps();
        Activity screen = Robolectric.buildActivity(OfflineMapActivity.class).setup().get();
        await(gps::hasObservers);
        gps.onNext(TripReportServiceTest.fix(48.7758, 9.1829, 100, 5));
        Screens.awaitLocationShown(Screens.awaitMap(screen, R.id.offline_map), TripReportServiceTest.fix(48.7758, 9.1829, 100, 5));
        AlertDialog dialog = name(screen, 48.7758, 9.1829, "  ");
        EditText name = dialog.findViewById(R.id.map_name);
        assertEquals(screen.getString(R.string.empty_field_not_allowed), name.getError().toString());
        assertTrue(dialog.isShowing());

        name.setText(" Stuttgart ");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(screen.getString(R.string.download_map_finished), ShadowToast.getTextOfLatestToast());
        assertEquals(screen.getString(R.string.start_download_map), ((TextView) screen.findViewById(R.id.action_download)).getText().toString());

        OfflineRegion[][] stored = new OfflineRegion[1][];
        OfflineManager.getInstance(screen).listOfflineRegions(new OfflineManager.ListOfflineRegionsCallback() {
            @Override
            public void onList(OfflineRegion[] regions) {
                stored[0] = regions;
            }

            @Override
            public void onError(String error) {
            }
        });
        await(() -> stored[0] != null);
        assertEquals(1, stored[0].length);
        OfflineRegionDefinition definition = stored[0][0].getDefinition();
        // The view's width at zoom 12 (512-dp tiles), centred where the map was moved to; zoom levels 8 to 16.
        LatLngBounds area = definition.getBounds();
        float density = screen.getResources().getDisplayMetrics().density;
        MapView mapView = screen.findViewById(R.id.offline_map);
        assertEquals(mapView.getWidth() / (512 * 4096 * density) * 360, area.getLonEast() - area.getLonWest(), 1e-6);
        assertEquals(9.1829, area.getCenter().getLongitude(), 1e-6);
        assertTrue(area.getLatSouth() < 48.7758 && 48.7758 < area.getLatNorth());
        assertEquals(8, definition.getMinZoom(), 0);
        assertEquals(16, definition.getMaxZoom(), 0);
        JSONObject metadata = new JSONObject(new String(stored[0][0].getMetadata(), StandardCharsets.UTF_8));
        assertEquals("Stuttgart", metadata.getString("json_field_region_name"));
    }

    @Test
    @Config(shadows = FullDatabase.class)
    public void anOfflineDatabaseErrorIsShown() throws Exception {
        newOfflineManager();
        Activity screen = Robolectric.buildActivity(OfflineMapActivity.class).setup().get();
        name(screen, 48.7758, 9.1829, "Stuttgart");
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(screen.getString(R.string.error_message_downloading_offline_map), ShadowToast.getTextOfLatestToast());
        assertEquals(screen.getString(R.string.start_download_map), ((TextView) screen.findViewById(R.id.action_download)).getText().toString());
    }

    /** Downloads the area around the place on the download screen under the name, waiting until it is saved. */
    static void download(Activity screen, double latitude, double longitude, String name) {
        int toasts = ShadowToast.shownToastCount();
        name(screen, latitude, longitude, name);
        await(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals(screen.getString(R.string.download_map_finished), ShadowToast.getTextOfLatestToast());
    }

    /** Moves the download screen's map to the place at zoom 12, taps download, types the name and confirms. */
    private static AlertDialog name(Activity screen, double latitude, double longitude, String name) {
        Screens.awaitMap(screen, R.id.offline_map).moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 12));
        click(screen, R.id.action_download);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.map_name)).setText(name);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return dialog;
    }

    /** OfflineManager is a singleton kept across tests with the shadow of the test that made it: start afresh. */
    static void newOfflineManager() throws Exception {
        Field instance = OfflineManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** An offline database that can't store a region. */
    @Implements(OfflineManager.class)
    public static class FullDatabase {
        @Implementation
        protected void createOfflineRegion(FileSource fileSource, OfflineRegionDefinition definition, byte[] metadata,
                OfflineManager.CreateOfflineRegionCallback callback) {
            callback.onError("database or disk is full");
        }
    }
}
