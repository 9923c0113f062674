package de.miritra.sks.offlinemap;

import static de.miritra.sks.Screens.await;
import static de.miritra.sks.Screens.awaitStarted;
import static de.miritra.sks.Screens.texts;
import static de.miritra.sks.dealer.DealerAccount.accept;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.text.format.Formatter;

import androidx.recyclerview.widget.RecyclerView;

import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.offline.OfflineManager;
import com.mapbox.mapboxsdk.offline.OfflineRegion;
import com.mapbox.mapboxsdk.offline.OfflineRegionDefinition;
import com.mapbox.mapboxsdk.offline.OfflineRegionStatus;
import com.mapbox.mapboxsdk.offline.OfflineTilePyramidRegionDefinition;
import com.mapbox.mapboxsdk.storage.FileSource;

import de.miritra.sks.R;

import java.lang.reflect.Constructor;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * The stored offline maps list (name, size, date), opening one (the map screen gets its id and name) and deleting
 * one after confirmation. Mapbox's native offline database can't run here: shadows stand in for it with two regions.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {StoredOfflineMapsTest.OfflineDatabase.class, StoredOfflineMapsTest.StoredRegion.class})
public class StoredOfflineMapsTest {
    @Test
    public void listsStoredMapsOpensOneAndDeletesOneAfterConfirmation() throws Exception {
        OfflineMapDownloadTest.newOfflineManager();
        OfflineDatabase.regions.clear();
        OfflineDatabase.regions.add(region(7, "Stuttgart", 1_600_000_000_000L));
        OfflineDatabase.regions.add(region(9, "Ludwigsburg", 1_650_000_000_000L));
        Activity list = Robolectric.buildActivity(OfflineMapSettingActivity.class).setup().get();
        RecyclerView maps = list.findViewById(R.id.listMaps);
        await(() -> texts(list).contains("Ludwigsburg") && texts(list).contains("Stuttgart"));
        assertTrue(texts(list).contains(Formatter.formatShortFileSize(list, 2_500_000)));

        int ludwigsburg = texts(list).indexOf("Ludwigsburg") < texts(list).indexOf("Stuttgart") ? 0 : 1;
        maps.findViewHolderForAdapterPosition(ludwigsburg).itemView.performClick();
        Intent area = awaitStarted(list);
        assertEquals(OfflineMapAreaActivity.class.getName(), area.getComponent().getClassName());
        assertEquals(9, area.getLongExtra("map_id", 0));
        Activity areaScreen = Robolectric.buildActivity(OfflineMapAreaActivity.class, area).setup().get();
        assertEquals("Ludwigsburg", areaScreen.getTitle().toString());

        maps.findViewHolderForAdapterPosition(ludwigsburg).itemView.findViewById(R.id.imageViewDeleteMap).performClick();
        assertEquals(list.getString(R.string.question_delete_file), dialogText(R.id.textViewMapNameHint));
        accept();
        await(() -> !texts(list).contains("Ludwigsburg"));
        assertEquals(1, OfflineDatabase.regions.size());
        assertEquals(7, OfflineDatabase.regions.get(0).getID());
        assertEquals(1, maps.getAdapter().getItemCount());
    }

    private static String dialogText(int id) {
        android.app.AlertDialog dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        return ((android.widget.TextView) dialog.findViewById(id)).getText().toString();
    }

    private static OfflineRegion region(long id, String name, long timestamp) throws Exception {
        OfflineRegionDefinition definition = new OfflineTilePyramidRegionDefinition("mapbox://styles/mapbox/outdoors-v11",
                LatLngBounds.from(48.9, 9.3, 48.7, 9.1), 8, 16, 1f);
        byte[] metadata = ("{\"json_field_region_name\":\"" + name + "\",\"json_field_download_timestamp\":" + timestamp + "}")
                .getBytes(StandardCharsets.UTF_8);
        Constructor<OfflineRegion> constructor = OfflineRegion.class.getDeclaredConstructor(long.class, FileSource.class,
                long.class, OfflineRegionDefinition.class, byte[].class);
        constructor.setAccessible(true);
        return constructor.newInstance(0L, null, id, definition, metadata);
    }

    /** The offline database: lists the stored regions. */
    @Implements(OfflineManager.class)
    public static class OfflineDatabase {
        static final List<OfflineRegion> regions = new ArrayList<>();

        @Implementation
        protected void listOfflineRegions(OfflineManager.ListOfflineRegionsCallback callback) {
            callback.onList(regions.toArray(new OfflineRegion[0]));
        }
    }

    /** A stored region: a complete download of 2.5 MB; deleting removes it from the database. */
    @Implements(OfflineRegion.class)
    public static class StoredRegion {
        @RealObject OfflineRegion region;

        @Implementation
        protected void getStatus(OfflineRegion.OfflineRegionStatusCallback callback) throws Exception {
            Constructor<OfflineRegionStatus> constructor = OfflineRegionStatus.class.getDeclaredConstructor(int.class, long.class,
                    long.class, long.class, long.class, long.class, boolean.class);
            constructor.setAccessible(true);
            callback.onStatus(constructor.newInstance(OfflineRegion.STATE_INACTIVE, 40L, 2_500_000L, 30L, 2_000_000L, 40L, true));
        }

        @Implementation
        protected void delete(OfflineRegion.OfflineRegionDeleteCallback callback) {
            OfflineDatabase.regions.remove(region);
            callback.onDelete();
        }
    }
}
