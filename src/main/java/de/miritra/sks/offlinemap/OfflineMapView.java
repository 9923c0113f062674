/*
 * What the region-display presenter drives: draw one offline region, or report an error.
 */
package de.miritra.sks.offlinemap;

import com.mapbox.mapboxsdk.offline.OfflineRegion;

import de.miritra.sks.map.LocationActivatable;

public interface OfflineMapView extends LocationActivatable {

  void showRegion(OfflineRegion region);

  void showError();

}
