package de.miritra.sks.offlinemap;

import static de.miritra.sks.Screens.await;
import static de.miritra.sks.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.offline.OfflineManager;
import com.mapbox.mapboxsdk.offline.OfflineRegionDefinition;
import com.mapbox.mapboxsdk.offline.OfflineTilePyramidRegionDefinition;

import de.miritra.sks.R;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The download screen under Robolectric. The map is moved, the name dialog refuses a blank name, and the
 * visible region with its name goes to Mapbox's OfflineManager, recorded by a shadow; an OfflineManager error
 * reaches the user as a toast.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = OfflineMapDownloadTest.RecordingOfflineManager.class)
public class OfflineMapDownloadTest {
    @Test
    public void theMovedToAreaIsNamedAndHandedToOfflineManagerAndItsErrorShown() throws Exception {
        newOfflineManager();
        Activity screen = Robolectric.buildActivity(OfflineMapActivity.class).setup().get();
        MapView mapView = screen.findViewById(R.id.offline_map);
        MapboxMap[] map = new MapboxMap[1];
        mapView.getMapAsync(ready -> map[0] = ready);
        await(() -> map[0] != null && map[0].getStyle() != null);
        map[0].moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(48.7758, 9.1829), 12));
        click(screen, R.id.action_download);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        EditText name = dialog.findViewById(R.id.map_name);
        name.setText("  ");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(screen.getString(R.string.empty_field_not_allowed), name.getError().toString());
        assertTrue(dialog.isShowing());

        name.setText(" Stuttgart ");
        long before = System.currentTimeMillis();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> RecordingOfflineManager.callback != null);
        OfflineTilePyramidRegionDefinition definition = (OfflineTilePyramidRegionDefinition) RecordingOfflineManager.definition;
        assertEquals("mapbox://styles/mapbox/outdoors-v11", definition.getStyleURL());
        // The view's width at zoom 12 (512-dp tiles), centred where the map was moved to.
        LatLngBounds area = definition.getBounds();
        float density = screen.getResources().getDisplayMetrics().density;
        assertEquals(mapView.getWidth() / (512 * 4096 * density) * 360, area.getLonEast() - area.getLonWest(), 1e-6);
        assertEquals(9.1829, area.getCenter().getLongitude(), 1e-6);
        assertTrue(area.getLatSouth() < 48.7758 && 48.7758 < area.getLatNorth());
        assertEquals(8, definition.getMinZoom(), 0);
        assertEquals(16, definition.getMaxZoom(), 0);
        assertEquals(density, definition.getPixelRatio(), 0);
        JSONObject metadata = new JSONObject(new String(RecordingOfflineManager.metadata, StandardCharsets.UTF_8));
        assertEquals("Stuttgart", metadata.getString("json_field_region_name"));
        long stamp = metadata.getLong("json_field_download_timestamp");
        assertEquals(true, stamp >= before && stamp <= System.currentTimeMillis());

        RecordingOfflineManager.callback.onError("database full");
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(screen.getString(R.string.error_message_downloading_offline_map), ShadowToast.getTextOfLatestToast());
        assertEquals(screen.getString(R.string.start_download_map), ((TextView) screen.findViewById(R.id.action_download)).getText().toString());
    }

    /** OfflineManager is a singleton kept across tests with the shadow of the test that made it: start afresh. */
    static void newOfflineManager() throws Exception {
        Field instance = OfflineManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Records what the app hands to OfflineManager (its native offline database can't run here). */
    @Implements(OfflineManager.class)
    public static class RecordingOfflineManager {
        static OfflineRegionDefinition definition;
        static byte[] metadata;
        static OfflineManager.CreateOfflineRegionCallback callback;

        @Implementation
        protected void createOfflineRegion(OfflineRegionDefinition definition, byte[] metadata, OfflineManager.CreateOfflineRegionCallback callback) {
            RecordingOfflineManager.definition = definition;
            RecordingOfflineManager.metadata = metadata;
            RecordingOfflineManager.callback = callback;
        }
    }
}
