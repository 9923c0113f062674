/*
 * Callbacks for the region-list screen: show regions, confirm deletion, report errors.
 */
package de.miritra.sks.offlinemap;

import java.util.List;

public interface OfflineRegionDeleteView {

  void onDeleteSuccess();

  void showRegions(List<OfflineRegionInfo> regions);

  void showError();
}
