/*
 * Drives the settings screen through task ids registered with the ViewResultBinder base on each
 * creation: version, resync-enabled and login state stream into the view, while resync and logout
 * run only on request. Resync availability lives in a BehaviorSubject that resync() sets to false
 * and the sync's completion or failure sets back to true. Logout emits false and then true, and
 * only the true value triggers navigation.
 */
package de.miritra.sks.settings;

import android.os.Bundle;

import common.lib.app.data.source.DataSource;
import ui.binding.ViewResultBinder;
import app.sync.impl.SyncManager;

import dagger.Lazy;

import de.miritra.sks.core.AppNavigator;
import de.miritra.sks.login.AuthRepository;

import io.reactivex.Completable;
import io.reactivex.Observable;

public class SettingsPresenter extends ViewResultBinder<SettingsView> {

  private static final int VERSION_TASK = 1;
  private static final int LOAD_RESYNC_ENABLED = 2;
  private static final int RUN_RESYNC = 3;
  private static final int RUN_LOGOUT = 4;
  private static final int LOAD_LOGGED_IN = 5;


  private final Lazy<SyncManager> syncTaskProvider;
  private final DataSource dataSource;
  private final AuthRepository authManager;
  private final AppNavigator navigator;
  /**
   * Created in onCreate, so it is null before then; as a BehaviorSubject it replays its latest
   * flag to each new subscriber.
   */
  private io.reactivex.subjects.BehaviorSubject<Boolean> resyncEnabledSubject;

  public SettingsPresenter(Lazy<SyncManager> syncTaskProvider, DataSource dataSource, AuthRepository authManager, AppNavigator navigator) {

    this.syncTaskProvider = syncTaskProvider;
    this.dataSource = dataSource;
    this.authManager = authManager;
    this.navigator = navigator;
  }


  private void onResyncDone() {
    resyncEnabledSubject.onNext(Boolean.TRUE);
  }

  private void onResyncFailed(Throwable throwable) {
    resyncEnabledSubject.onNext(Boolean.TRUE);
  }

  private Observable<String> loadVersion() {
    // getVersion runs when the observable is subscribed, not when loadVersion is called; the
    // result is delivered on the main thread.
    return Observable.fromCallable(dataSource::getVersion).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
  }

  private Observable<Boolean> loadResyncEnabled() {
    return resyncEnabledSubject.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

  }

  private Observable<Boolean> loadLoggedIn() {
    return authManager.observeLoggedIn().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);


    // Resync starts enabled on a fresh screen. After recreation it uses the saved "resyncEnabled"
    // flag, and falls back to true if that key is absent.
    resyncEnabledSubject = io.reactivex.subjects.BehaviorSubject.createDefault(savedInstanceState != null ? savedInstanceState.getBoolean("resyncEnabled", true) : true);
    // Tasks are registered on every creation, but the first loads below are started only when
    // savedInstanceState is null.
    restartLatest(VERSION_TASK, this::loadVersion, SettingsView::setVersion);
    restartState(LOAD_RESYNC_ENABLED, this::loadResyncEnabled, SettingsView::setResyncEnabled);
    restartState(LOAD_LOGGED_IN, this::loadLoggedIn, SettingsView::setLoggedIn);

    // Resync and logout are only registered here; resync() and retryLogout() start them.
    deliverLatestWithError(RUN_RESYNC, () -> runResync(), SettingsView::onResyncSuccess, (view, error) -> view.onResyncError());
    restartStateWithError(RUN_LOGOUT, this::loadLogoutState, this::onLogoutDone, (view, error) -> view.onLogoutError());

    if (savedInstanceState == null) {
      start(VERSION_TASK);
      start(LOAD_RESYNC_ENABLED);
      start(LOAD_LOGGED_IN);
    }
  }

  // Re-enables the resync action whether the sync succeeds or fails
  private Completable runResync() {
    // The Lazy sync manager is obtained only when the first resync runs.
    return syncTaskProvider
      .get()
      .sync()
      .doOnComplete(this::onResyncDone)
      .doOnError(this::onResyncFailed)
      .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
  }


  /**
   * Emits FALSE at once, then TRUE when logout completes; on failure only FALSE arrives before the
   * error. Example: a successful logout yields FALSE, TRUE, and onLogoutDone navigates on the
   * second value only.
   */
  private Observable<Boolean> loadLogoutState() {
    return authManager
      .logout()
      .toSingleDefault(Boolean.TRUE)
      .toObservable()
      .startWith(Boolean.FALSE)
      .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
  }

  /**
   * Navigates once isLoggedOut is true, opening landing first and then welcome.
   */
  private void onLogoutDone(SettingsView view, Boolean isLoggedOut) {
    if (!Boolean.TRUE.equals(isLoggedOut)) {
      return;
    }
    navigator.openLanding();
    navigator.openWelcome();
  }

  public void retryLogout() {
    start(RUN_LOGOUT);
  }

  public void openChangeData() {
    navigator.openChangeUserData();
  }

  public void clearLogin() {
    // blockingAwait holds the calling thread, the UI thread when reached from the login row click,
    // until the flag is written, so navigation starts only afterwards; an error from the
    // Completable is rethrown here.
    authManager
      .markLandingSkipped(false)
      .blockingAwait();

    navigator.openLanding();
    navigator.openWelcome();
  }

  public void openLegalNotice() {
    navigator.openLegalNotice();
  }

  public void openOfflineMaps() {
    navigator.openOfflineMaps();
  }

  public void openPrivacyPolicy() {
    navigator.openPrivacyPolicy();
  }

  public void openTutorial() {
    navigator.openTutorial();
  }

  public void resync() {
    // The menu item is disabled before the task starts; doOnComplete or doOnError in runResync
    // sets it back to true.
    resyncEnabledSubject.onNext(Boolean.FALSE);
    start(RUN_RESYNC);
  }
}
