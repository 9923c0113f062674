/*
 * Loads one offline region by id and passes it to the view. Binding 1 runs while a view is
 * attached: it starts on attach and stops on detach, so each attach reloads the region. setMapId
 * supplies the id, and saveState and restoreState keep it across recreation.
 */
package de.miritra.sks.offlinemap;

import android.os.Bundle;

import androidx.annotation.Nullable;

import app.permission.PermissionRequester;

import de.miritra.sks.location.LocationSource;
import de.miritra.sks.map.LocationPresenter;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class OfflineMapPresenter extends LocationPresenter<OfflineMapView> {

  private final OfflineMapRepository repository;
  private long mapId;

  public OfflineMapPresenter(PermissionRequester permissionRequester, LocationSource permissionStatusStream,
                             OfflineMapRepository offlineRegionRepository) {
    super(permissionRequester, permissionStatusStream);
    this.repository = offlineRegionRepository;

  }

  @Override
  protected void restoreState(@Nullable Bundle bundle) {
    super.restoreState(bundle);

    if(bundle != null) {
      // Overwrites any id set earlier through setMapId.
      mapId = bundle.getLong("mapId");
    }

    // Failures from the repository, such as an unknown id, reach the view as showError.
    bindSingle(1, this::createRegionObservable, OfflineMapView::showRegion, (v, err) -> v.showError());
  }

  private Single createRegionObservable() {
    return repository
          .getOfflineRegion(mapId)
          .observeOn(AndroidSchedulers.mainThread());
  }

  @Override
  protected void onViewAttached(OfflineMapView view) {
    super.onViewAttached(view);
    start(1);
  }

  @Override
  protected void onViewDetached() {
    super.onViewDetached();
    stop(1);
  }

  @Override
  protected void saveState(Bundle bundle) {
    super.saveState(bundle);
    // Stored as a boxed Long, which the getLong call in restoreState reads back.
    bundle.putSerializable("mapId", mapId);
  }


  public void setMapId(long offlineMapId){
    this.mapId = offlineMapId;
  }

}
