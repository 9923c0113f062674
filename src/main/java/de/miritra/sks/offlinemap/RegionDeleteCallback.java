package de.miritra.sks.offlinemap;

import com.mapbox.mapboxsdk.offline.OfflineManager;
import com.mapbox.mapboxsdk.offline.OfflineRegion;

import io.reactivex.CompletableEmitter;

/**
 * Deletes the first listed region whose id matches. Completion or error is signalled by
 * RegionDeleteListener through emitter; if no region matches, emitter completes directly.
 */
class RegionDeleteCallback implements OfflineManager.ListOfflineRegionsCallback {

  /**
   * Package-private so that RegionDeleteListener can signal the same emitter.
   */
  final CompletableEmitter emitter;

  final long regionId;

  RegionDeleteCallback(OfflineRegionRepository offlineRegionRepository, long id, CompletableEmitter emitter) {
    this.regionId = id;
    this.emitter = emitter;
  }

  @Override
  public void onList(OfflineRegion[] offlineRegions) {
    for (OfflineRegion offlineRegion : offlineRegions) {
      if(offlineRegion.getID() == regionId) {
        offlineRegion.delete(new RegionDeleteListener(this));
        return;
      }
    }
    emitter.onComplete();
  }

  @Override
  public void onError(String error) {
    emitter.onError(new RuntimeException(error));
  }

}
