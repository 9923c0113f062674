package de.miritra.sks;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.offline.OfflineManager;
import com.mapbox.mapboxsdk.offline.OfflineRegion;
import com.mapbox.mapboxsdk.offline.OfflineRegionDefinition;
import com.mapbox.mapboxsdk.offline.OfflineRegionStatus;
import com.mapbox.mapboxsdk.storage.FileSource;

import java.util.LinkedHashMap;
import java.util.Map;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * A plain stand-in for the Maps SDK's native offline database on the host (robolectric.properties names its two
 * shadows), in memory for as long as the app runs (a new application, as in each test, finds it empty). A created
 * region gets the next id and keeps its definition and metadata; the list gives the stored regions in the order
 * they were made; delete removes one. There is no tile server here: setting a region active downloads it at once,
 * so its status is complete with as many tiles required and completed as its pyramid holds (the slippy-map tiles
 * that cover its bounds at each zoom level from min to max), each stored as 20,000 bytes. The SDK's
 * own callback wrappers hand every answer to the main looper, as they do for the native one.
 */
public final class HostOfflineDatabase {
    private static final long TILE_BYTES = 20_000;
    private static Application app;
    private static Map<Long, Stored> regions;
    private static long lastId;

    private HostOfflineDatabase() {
    }

    /** The stored regions of the running app. */
    private static Map<Long, Stored> regions() {
        if (app != RuntimeEnvironment.getApplication()) {
            app = RuntimeEnvironment.getApplication();
            regions = new LinkedHashMap<>();
            lastId = 0;
        }
        return regions;
    }

    /** One stored region. */
    private static class Stored {
        final OfflineRegionDefinition definition;
        final byte[] metadata;
        int state = OfflineRegion.STATE_INACTIVE;
        boolean complete;

        Stored(OfflineRegionDefinition definition, byte[] metadata) {
            this.definition = definition;
            this.metadata = metadata;
        }

        OfflineRegionStatus status() {
            long tiles = tiles(definition), done = complete ? tiles : 0;
            return ReflectionHelpers.callConstructor(OfflineRegionStatus.class, ClassParameter.from(int.class, state),
                    ClassParameter.from(long.class, done), ClassParameter.from(long.class, done * TILE_BYTES),
                    ClassParameter.from(long.class, done), ClassParameter.from(long.class, done * TILE_BYTES),
                    ClassParameter.from(long.class, tiles), ClassParameter.from(boolean.class, true));
        }
    }

    /** The offline manager's native part: creates and lists regions. */
    @Implements(OfflineManager.class)
    public static class Manager {
        @Implementation
        protected void createOfflineRegion(FileSource fileSource, OfflineRegionDefinition definition, byte[] metadata,
                OfflineManager.CreateOfflineRegionCallback callback) {
            regions().put(++lastId, new Stored(definition, metadata));
            callback.onCreate(region(fileSource, lastId));
        }

        @Implementation
        protected void listOfflineRegions(FileSource fileSource, OfflineManager.ListOfflineRegionsCallback callback) {
            OfflineRegion[] list = new OfflineRegion[regions().size()];
            int i = 0;
            for (long id : regions().keySet()) list[i++] = region(fileSource, id);
            callback.onList(list);
        }

        private static OfflineRegion region(FileSource fileSource, long id) {
            Stored stored = regions().get(id);
            return ReflectionHelpers.callConstructor(OfflineRegion.class, ClassParameter.from(long.class, 0L),
                    ClassParameter.from(FileSource.class, fileSource), ClassParameter.from(long.class, id),
                    ClassParameter.from(OfflineRegionDefinition.class, stored.definition),
                    ClassParameter.from(byte[].class, stored.metadata));
        }
    }

    /** A region's native part: its download state, observer, status and deletion. */
    @Implements(OfflineRegion.class)
    public static class Region {
        @RealObject OfflineRegion region;
        private OfflineRegion.OfflineRegionObserver observer;

        @Implementation
        protected void setOfflineRegionObserver(OfflineRegion.OfflineRegionObserver observer) {
            this.observer = observer;
        }

        /** Active downloads the whole region at once; the observer then hears its status. */
        @Implementation
        protected void setOfflineRegionDownloadState(int state) {
            Stored stored = regions().get(region.getID());
            stored.state = state;
            if (state != OfflineRegion.STATE_ACTIVE) return;
            stored.complete = true;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (observer != null) observer.onStatusChanged(stored.status());
            });
        }

        @Implementation
        protected void getOfflineRegionStatus(OfflineRegion.OfflineRegionStatusCallback callback) {
            Stored stored = regions().get(region.getID());
            if (stored == null) callback.onError("no region " + region.getID());
            else callback.onStatus(stored.status());
        }

        @Implementation
        protected void deleteOfflineRegion(OfflineRegion.OfflineRegionDeleteCallback callback) {
            regions().remove(region.getID());
            callback.onDelete();
        }
    }

    /** The tiles covering the bounds at each zoom level from min to max (x right from 180 W, y down from 85 N). */
    private static long tiles(OfflineRegionDefinition definition) {
        LatLngBounds bounds = definition.getBounds();
        long tiles = 0;
        for (int z = (int) Math.floor(definition.getMinZoom()); z <= Math.ceil(definition.getMaxZoom()); z++) {
            int n = 1 << z;
            tiles += (long) (tile((bounds.getLonEast() + 180) / 360, n) - tile((bounds.getLonWest() + 180) / 360, n) + 1)
                    * (tile(y(bounds.getLatSouth()), n) - tile(y(bounds.getLatNorth()), n) + 1);
        }
        return tiles;
    }

    private static double y(double latitude) {
        double radians = Math.toRadians(latitude);
        return (1 - Math.log(Math.tan(radians) + 1 / Math.cos(radians)) / Math.PI) / 2;
    }

    /** The tile of a world fraction at a zoom level of n tiles across. */
    private static int tile(double fraction, int n) {
        return Math.max(0, Math.min(n - 1, (int) Math.floor(fraction * n)));
    }
}
