package de.miritra.sks.offlinemap;

import static de.miritra.sks.Screens.await;
import static de.miritra.sks.Screens.click;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.mapbox.mapboxsdk.geometry.LatLngBounds;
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
import org.robolectric.shadows.ShadowToast;

/**
 * The download screen under Robolectric. Mapbox's native map never gets ready here, so the button says so;
 * the region the name dialog would hand on (presenter.setRegion) goes to Mapbox's OfflineManager, recorded by a
 * shadow, and an OfflineManager error reaches the user as a toast.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = OfflineMapDownloadTest.RecordingOfflineManager.class)
public class OfflineMapDownloadTest {
    @Test
    public void mapNotReadyThenTheRegionIsHandedToOfflineManagerAndItsErrorShown() throws Exception {
        newOfflineManager();
        Activity screen = Robolectric.buildActivity(OfflineMapActivity.class).setup().get();
        click(screen, R.id.action_download);
        assertEquals(screen.getString(R.string.map_is_not_ready), ((TextView) screen.findViewById(R.id.action_download)).getText().toString());

        OfflineMapFragment fragment = (OfflineMapFragment) ((FragmentActivity) screen).getSupportFragmentManager().getFragments().get(0);
        LatLngBounds area = LatLngBounds.from(48.80, 9.22, 48.74, 9.12);
        long before = System.currentTimeMillis();
        fragment.getPresenter().setRegion(area, "mapbox://styles/mapbox/outdoors-v11", "Stuttgart");
        await(() -> RecordingOfflineManager.callback != null);
        OfflineTilePyramidRegionDefinition definition = (OfflineTilePyramidRegionDefinition) RecordingOfflineManager.definition;
        assertEquals("mapbox://styles/mapbox/outdoors-v11", definition.getStyleURL());
        assertEquals(area, definition.getBounds());
        assertEquals(8, definition.getMinZoom(), 0);
        assertEquals(16, definition.getMaxZoom(), 0);
        assertEquals(screen.getResources().getDisplayMetrics().density, definition.getPixelRatio(), 0);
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
