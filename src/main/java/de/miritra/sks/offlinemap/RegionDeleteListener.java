/*
 * Forwards the result of deleting one region to the emitter held by a RegionDeleteCallback:
 * success completes it, and failure errors with the message.
 */
package de.miritra.sks.offlinemap;

import com.mapbox.mapboxsdk.offline.OfflineRegion;

class RegionDeleteListener implements OfflineRegion.OfflineRegionDeleteCallback {

  final RegionDeleteCallback callback;

  RegionDeleteListener(RegionDeleteCallback regionDeleteCallback) {
    callback = regionDeleteCallback;
  }

  @Override
  public void onDelete() {
    callback.emitter.onComplete();
  }

  @Override
  public void onError(String error) {
    callback.emitter.onError(new RuntimeException(error));
  }

}
