package de.miritra.sks.offlinemap;

import com.mapbox.mapboxsdk.offline.OfflineManager;
import com.mapbox.mapboxsdk.offline.OfflineRegion;

import h.a.c_2;

/**
 * Deletes the first listed region whose id matches. Completion or error is signalled by
 * RegionDeleteListener through emitter.
 */
class RegionDeleteCallback implements OfflineManager.ListOfflineRegionsCallback {

  /**
   * Package-private so that RegionDeleteListener can signal the same emitter.
   */
  final c_2 emitter;

  final long regionId;

  RegionDeleteCallback(OfflineRegionRepository offlineRegionRepository, long id, c_2 emitter) {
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
  }

  @Override
  public void onError(String error) {
    emitter.c(new RuntimeException(error));
  }

}
