/*
 * Declares the RxJava operations the offline map code relies on: listing stored regions,
 * downloading an area with Integer updates, deleting by id, checking connectivity and fetching one
 * OfflineRegion.
 */
package de.miritra.sks.offlinemap;

import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.offline.OfflineRegion;

import io.reactivex.Single;
import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

public interface OfflineMapRepository {
  Observable<List<OfflineRegionInfo>> getOfflineMaps();

  Observable<Integer> downloadMap(LatLngBounds bounds, String styleUrl, String mapName);

  Completable deleteMap(long regionId);

  Single<Boolean> checkInternetConnection();

  Single<OfflineRegion> getOfflineRegion(long id);
}
