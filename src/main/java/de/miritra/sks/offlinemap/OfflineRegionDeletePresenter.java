/*
 * Lists the stored offline regions and deletes one by id. Binding 1 loads the region list; it is
 * started only on a fresh start, with no saved bundle. Binding 2 deletes the region whose id
 * setRegionId stores and calls onDeleteSuccess when done. The region id survives recreation
 * through saveState and restoreState. renameRegion hands an id and name to the navigator.
 */
package de.miritra.sks.offlinemap;

import android.os.Bundle;

import androidx.annotation.Nullable;

import ui.binding.ViewResultBinder;

import de.miritra.sks.core.AppNavigator;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class OfflineRegionDeletePresenter extends ViewResultBinder<OfflineRegionDeleteView> {

  private final AppNavigator mapStore;
  private final OfflineMapRepository repository;
  private long regionId;

  public OfflineRegionDeletePresenter(OfflineMapRepository repository, AppNavigator mapStore) {
    this.repository = repository;
    this.mapStore = mapStore;
  }

  @Override
  protected void restoreState(@Nullable Bundle bundle) {
    super.restoreState(bundle);
    if(bundle != null) {
      this.regionId = bundle.getLong("deleteMapId");
    }

    // Binding 1 has no error handler of its own, unlike binding 2.
    bindObservableResults(1, this::loadRegions, OfflineRegionDeleteView::showRegions);
    bindCompletable(2, this::deleteRegionCompletable, OfflineRegionDeleteView::onDeleteSuccess, (v, e) -> v.showError());

    // After recreation the list binding is not started here.
    if(bundle == null) {
      start(1);
    }
  }

  private Observable loadRegions() {
    return repository
        .getOfflineMaps()
        .observeOn(AndroidSchedulers.mainThread());
  }

  private Completable deleteRegionCompletable() {
    return repository
        .deleteMap(regionId)
        .observeOn(AndroidSchedulers.mainThread());
  }

  @Override
  protected void saveState(Bundle bundle) {
    super.saveState(bundle);
    bundle.putLong("deleteMapId", regionId);
  }

  public void setRegionId(long id) {
    regionId = id;
    // The id must be set before start(2), because deleteRegionCompletable reads it.
    start(2);
  }

  public void renameRegion(long id, String name) {
    mapStore.openOfflineMapArea(id, name);
  }

}
