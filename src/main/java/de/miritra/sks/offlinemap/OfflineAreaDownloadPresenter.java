/*
 * Runs the offline-area download screen. setRegion stores the bounds, style URL and region name,
 * then starts binding 1, which subscribes to the repository download and renders each percentage
 * until a final completed item arrives. Binding 2 is started by refreshSummary and runs the
 * repository's checkInternetConnection Single; a true result ends the download binding. A
 * BehaviorSubject records whether a download is running, and saveState and restoreState carry it
 * and the region fields across recreation. updateSetting sets the view's cache switch from the
 * network check.
 */
package de.miritra.sks.offlinemap;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.mapbox.mapboxsdk.geometry.LatLngBounds;

import app.util.NetworkChecker;
import app.permission.PermissionRequester;

import de.miritra.sks.location.LocationSource;
import de.miritra.sks.map.LocationPresenter;

import dagger.Lazy;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class OfflineAreaDownloadPresenter extends LocationPresenter<OfflineAreaDownloadView> {

  private final OfflineMapRepository repository;
  /**
   * Dagger Lazy, so the NetworkChecker is obtained on the first updateSetting call and reused
   * after that.
   */
  private final Lazy<NetworkChecker> settingsProvider;
  /**
   * Starts at false. Every subject assigned here has a default, so getValue in saveState always
   * has a value to unbox.
   */
  private BehaviorSubject<Boolean> loadingSubject = BehaviorSubject.createDefault(false);
  private LatLngBounds bounds;
  private String styleUrl;
  private String regionName;

  public OfflineAreaDownloadPresenter(PermissionRequester permissionRequester,
                                      LocationSource permissionStatusStream,
                                      OfflineMapRepository offlineMapRepository,
                                      Lazy<NetworkChecker> settingsProvider) {
    super(permissionRequester, permissionStatusStream);
    this.repository = offlineMapRepository;
    this.settingsProvider = settingsProvider;
  }

  @Override
  protected void restoreState(@Nullable Bundle bundle) {
    super.restoreState(bundle);

    if (bundle != null) {
      // Bundle.getBoolean yields false when the key is absent, so a bundle without it restores as
      // not loading.
      Boolean status = bundle.getBoolean("loading");
      loadingSubject = BehaviorSubject.createDefault(status);
      bounds = bundle.getParcelable("downloadBounds");
      styleUrl = bundle.getString("downloadStyleUrl");
      regionName = bundle.getString("downloadRegionName");
    }

    // Ids 1 and 2 match the start and stop calls below, and both bindings report failures through
    // showError.
    bindObservable(1, this::createDownloadStream, this::renderProgress, (v, err) -> v.showError());
    bindSingleToView(2, this::createPauseStream, this::onFinished, (v, err) -> v.showError());

  }

  // Emits download progress and a final completed item at 100 percent
  private Observable createDownloadStream() {
    // Loading turns true on subscription and false on error. concatWith adds the 100 percent item
    // only after normal completion, so a failed download never shows as saved.
    return repository
        .downloadMap(bounds, styleUrl, regionName)
        .doOnSubscribe(this::onDownloadStart)
        .doOnError(this::onDownloadError)
        .map(progress -> new DownloadProgress(progress, false))
        .concatWith(Observable.just(new DownloadProgress(100, true)))
        .observeOn(AndroidSchedulers.mainThread());
  }

  private void renderProgress(OfflineAreaDownloadView view, DownloadProgress downloadProgress) {
    view.showProgress(downloadProgress.progress);
    // Only the appended item has complete set. It shows the saved state and stops binding 1.
    if(downloadProgress.complete) {
      view.hideProgress();
      view.showSaved();
      stop(1);
    }
  }

  private void onDownloadStart(Disposable d) {
    loadingSubject.onNext(true);
  }

  private void onDownloadError(Throwable err) {
    loadingSubject.onNext(false);
  }

  @Override
  protected void saveState(Bundle bundle) {
    super.saveState(bundle);
    bundle.putParcelable("downloadBounds", bounds);
    bundle.putString("downloadStyleUrl", styleUrl);
    bundle.putString("downloadRegionName", regionName);
    bundle.putBoolean("loading", loadingSubject.getValue());
  }

  private Single createPauseStream() {
    return repository
        .checkInternetConnection()
        .observeOn(AndroidSchedulers.mainThread());
  }

  private void onFinished(OfflineAreaDownloadView view, Boolean result) {
    // A false result leaves the download binding and the progress display as they are.
    if(result) {
      view.hideProgress();
      view.showFinished();
      stop(1);
    }
  }

  public void refreshSummary() {
    start(2);
  }

  public void updateSetting() {
    withView(this::applySetting);
  }

  private void applySetting(OfflineAreaDownloadView view) {
    boolean isConnected = settingsProvider.get().isOnline();
    view.setCacheEnabled(isConnected);
  }

  public void setRegion(LatLngBounds bounds, String styleUrl, String regionName) {
    this.bounds = bounds;
    this.styleUrl = styleUrl;
    this.regionName = regionName;
    // The fields are assigned before start(1) so the download is built from this region.
    start(1);
  }

  /**
   * Pairs a percentage with a flag that marks the appended final item. Every repository value is
   * mapped with false.
   */
  private static class DownloadProgress {
    final int progress;
    final boolean complete;

    DownloadProgress(int progress, boolean complete) {
      this.progress = progress;
      this.complete = complete;
    }
  }

}
