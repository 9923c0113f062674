package de.miritra.sks.offlinemap;

import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.offline.OfflineRegion;

import h.a.a0;
import h.a.b;
import h.a.t;

import java.util.List;

/**
 * Source of offline regions; region ids are longs, as in the list rows and the delete flow.
 */
public interface OfflineMapRepository {
  t<List<OfflineRegionInfo>> getOfflineMaps();

  t<Integer> downloadMap(LatLngBounds bounds, String styleUrl, String mapName);

  b deleteMap(long regionId);

  a0<Boolean> checkInternetConnection();

  a0<OfflineRegion> getOfflineRegion(long id);
}
