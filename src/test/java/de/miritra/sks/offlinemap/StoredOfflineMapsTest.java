/*
 * Checks the stored offline maps list end to end. Two areas are downloaded through the download
 * screen's helpers, and the settings list then shows both with today's date. Tapping an entry
 * starts the area screen, whose camera settles on that area. Deleting an entry after the
 * confirmation dialog leaves only the other one, so the list, area screen and delete path all read
 * the same stored regions in this order.
 */
package de.miritra.sks.offlinemap;

import static de.miritra.sks.Screens.await;
import static de.miritra.sks.Screens.awaitStarted;
import static de.miritra.sks.Screens.texts;
import static de.miritra.sks.dealer.DealerAccount.accept;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import de.miritra.sks.R;
import de.miritra.sks.Screens;

import java.util.Collections;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Two areas downloaded on the download screen: the stored offline maps list shows them (name, date), opening one
 * shows its area on the map, and deleting one after confirmation leaves the other.
 */
@RunWith(RobolectricTestRunner.class)
public class StoredOfflineMapsTest {
    @Test
    public void listsStoredMapsOpensOneAndDeletesOneAfterConfirmation() throws Exception {
        // Sets up the offline manager the download helpers rely on, before any activity is built.
        OfflineMapDownloadTest.newOfflineManager();
        ActivityController<OfflineMapActivity> download = Robolectric.buildActivity(OfflineMapActivity.class).setup();
        OfflineMapDownloadTest.download(download.get(), 48.7758, 9.1829, "Stuttgart");
        OfflineMapDownloadTest.download(download.get(), 48.8975, 9.1916, "Ludwigsburg");
        // The download screen is taken through pause, stop and destroy before the list screen is
        // built, so the list is the only live screen that the later text lookups search.
        download.pause().stop().destroy();
        Activity list = Robolectric.buildActivity(OfflineMapSettingActivity.class).setup().get();
        RecyclerView maps = list.findViewById(R.id.listMaps);
        // The list fills asynchronously, so the test waits until both names appear instead of
        // reading the adapter at once.
        await(() -> texts(list).contains("Ludwigsburg") && texts(list).contains("Stuttgart"));
        // Both regions were downloaded today, so the medium date format of the current date must
        // appear exactly twice, once per row.
        assertEquals(2, Collections.frequency(texts(list), DateFormat.getMediumDateFormat(list).format(new Date())));

        // Adapter position 0 holds Ludwigsburg even though it was downloaded second, as the next
        // assertion checks.
        View ludwigsburg = maps.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Ludwigsburg", ((TextView) ludwigsburg.findViewById(R.id.map_name)).getText().toString());
        ludwigsburg.performClick();
        // Returns the intent that the row click started; Robolectric records it but does not
        // launch the activity itself.
        Intent area = awaitStarted(list);
        assertEquals(OfflineMapAreaActivity.class.getName(), area.getComponent().getClassName());
        // The recorded intent is passed to a new controller so the area screen receives the same
        // extras the list sent.
        Activity areaScreen = Robolectric.buildActivity(OfflineMapAreaActivity.class, area).setup().get();
        assertEquals("Ludwigsburg", areaScreen.getTitle().toString());
        // The camera fits the stored bounds: the downloaded view's centre, a little farther out than its zoom 12.
        MapboxMap map = Screens.awaitMap(areaScreen, R.id.offline_map);
        // The camera moves after the map loads, so the test polls the latitude with a 1e-4 degree
        // tolerance before reading the full position.
        await(() -> Math.abs(map.getCameraPosition().target.getLatitude() - 48.8975) < 1e-4);
        CameraPosition camera = map.getCameraPosition();
        assertEquals(9.1916, camera.target.getLongitude(), 1e-4);
        assertTrue(camera.zoom > 11 && camera.zoom < 12);

        // Reuses the row view captured before the area screen opened; its delete icon only asks
        // for confirmation.
        ludwigsburg.findViewById(R.id.imageViewDeleteMap).performClick();
        // Confirms the delete dialog; until then the list still contains Ludwigsburg.
        accept();
        await(() -> !texts(list).contains("Ludwigsburg"));
        assertTrue(texts(list).contains("Stuttgart"));
        // The adapter count confirms that exactly one row remains, not just that one name
        // disappeared.
        assertEquals(1, maps.getAdapter().getItemCount());
    }
}
