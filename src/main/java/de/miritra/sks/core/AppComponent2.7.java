package de.miritra.sks.core;

import app.permission.PermissionRequesterImpl;
import app.base.domain.service.ConfigurationService;
import app.base.domain.service.ResourceService;
import app.base.activity.BaseActivityBinder;
import app.base.fragment.PreferenceFragmentBinder;
import app.navigation.NavigationController;
import app.navigation.NavigationControllerFactory;
import app.base.ui.android.info.AppInfoProvider;
import app.base.ui.presenter.view.fragment.PresenterContentFragmentHelper;
import ui.presenter.PresenterFragmentHelper;
import app.base.ui.presenter.view.fragment.PresenterPreferenceFragmentHelper;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import de.miritra.qnect.sync.room.EntitySynchronizer;
import de.miritra.qnect.sync.room.RoomSynchronizer;
import de.miritra.sks.airspyconnect.AirspyConnectActivity;
import de.miritra.sks.airspyinfo.AirspyInfoFragment;
import de.miritra.sks.cockpit.CockpitActivity;
import de.miritra.sks.dealer.DealerRepository;
import de.miritra.sks.emailcheck.EmailCheckRepository;
import de.miritra.sks.landing.LandingActivity;
import de.miritra.sks.landing.LandingFragment;
import de.miritra.sks.landing.LandingPresenter;
import de.miritra.sks.location.LocationSourceImpl;
import de.miritra.sks.login.LoginRepository;
import de.miritra.sks.map.MapMarkerSelectionActivity;
import de.miritra.sks.map.MapMarkerSelectionFragment;
import de.miritra.sks.map.MapViewData;
import de.miritra.sks.map.MapViewDataImpl;
import de.miritra.sks.map.MarkerSelectionPresenter;
import de.miritra.sks.offlinemap.OfflineMapFragment;
import de.miritra.sks.offlinemap.OfflineMapPresenter;
import de.miritra.sks.offlinemap.OfflineMapRepository;
import de.miritra.sks.register.DealerRegisterActivity;
import de.miritra.sks.register.DealerRegisterFragment;
import de.miritra.sks.register.DealerRegisterPresenter;
import de.miritra.sks.register.DealerRegisterRepository;
import de.miritra.sks.scan.ScanActivity;
import de.miritra.sks.scan.ScanFragment;
import de.miritra.sks.scan.ScanPresenter;
import de.miritra.sks.scan.ScanPresenter_Factory;
import de.miritra.sks.scan.ScanPresenter_MembersInjector;
import de.miritra.sks.settings.SettingsActivity;
import de.miritra.sks.settings.SettingsFragment;
import de.miritra.sks.settings.SettingsPresenter;
import de.miritra.sks.staticcontent.LegalNoticeActivity;
import de.miritra.sks.staticcontent.LegalNoticeFragment;
import de.miritra.sks.staticcontent.LegalNoticePresenter;
import de.miritra.sks.staticcontent.OpenSourceLicenseActivity;
import de.miritra.sks.staticcontent.OpenSourceLicenseFragment;
import de.miritra.sks.staticcontent.OpenSourceLicensePresenter;
import de.miritra.sks.staticcontent.PrivacyPolicyActivity;
import de.miritra.sks.staticcontent.PrivacyPolicyFragment;
import de.miritra.sks.staticcontent.PrivacyPolicyPresenter;
import de.miritra.sks.staticcontent.StaticContentRepositoryImpl;
import de.miritra.sks.synchronization.AppSyncManager;
import de.miritra.sks.trip.TripRecorder;
import de.miritra.sks.trip.TripRepository;
import de.miritra.sks.tubedispenser.TubeDispenserRepository;
import java.util.Map;
import javax.inject.Provider;

// Dagger component: builds the injectors that fill the activities and fragments.
public final class AppComponent2 implements AppComponent {
  /**
   * Parent-level providers used by every nested component below. Activity components read
   * sessionProvider and appLifecycleProvider when they are created, and fragment components read
   * their providers when they inject. So these fields must be set before any create or inject
   * runs.
   */
  private Provider<AppInfoProvider> appInfoProvider;
  private Provider<OfflineMapRepository> offlineMapRepositoryProvider;
  private Provider<LegalNoticeFragmentSubcomponent.LegalNoticeFragmentSubcomponentBuilder> legalNoticeFragmentBuilderProvider;
  private Provider<StaticContentRepositoryImpl> staticContentRepositoryProvider;
  private Provider<ResourceService> resourceServiceProvider;
  private Provider<PermissionRequesterImpl> permissionRequesterProvider;
  private Provider<LocationSourceImpl> locationSourceProvider;
  private Provider<DealerRegisterRepository> dealerRegisterRepositoryProvider;
  private Provider<Session> sessionProvider;
  private Provider<ConfigurationService> configurationServiceProvider;
  private Provider<TubeDispenserScreenSubcomponent.Factory> tubeDispenserScreenFactoryProvider;
  private Provider<AccountScreenSubcomponent.Factory> accountScreenFactoryProvider;
  private Provider<CockpitActivitySubcomponent.Builder> cockpitActivityBuilderProvider;
  private Provider<TripRepository> tripRepositoryProvider;
  private Provider<CockpitScreenSubcomponent.Factory> cockpitScreenFactoryProvider;
  private Provider<LoginScreenSubcomponent.Factory> loginScreenFactoryProvider;
  private Provider<TripRecorder> tripRecorderProvider;
  private Provider<EmailCheckScreenSubcomponent.Factory> emailCheckScreenFactoryProvider;
  private Provider<MapScreenSubcomponent.Factory> mapScreenFactoryProvider;
  private Provider<TripScreenSubcomponent.Factory> tripScreenFactoryProvider;
  private Provider<DealerRepository> dealerRepositoryProvider;
  private Provider<NewsScreenSubcomponent.Factory> newsScreenFactoryProvider;
  private Provider<TubeDispenserRepository> tubeDispenserRepositoryProvider;
  private Provider<MapViewDataImpl> mapViewDataImplProvider;
  private Provider<MapViewData> mapViewProvider;
  private Provider<BluetoothScreenSubcomponent.Factory> bluetoothScreenFactoryProvider;
  /**
   * Keyed by entity class, each entry holding the EntitySynchronizer for that class.
   */
  private Provider<Map<Class<? extends Object>, EntitySynchronizer>> entitySynchronizersProvider;
  private Provider<CalibrationScreenSubcomponent.Factory> calibrationScreenFactoryProvider;
  private Provider<e.a.a.a.i_2> appLifecycleProvider;
  private Provider<MainScreenSubcomponent.Factory> mainScreenFactoryProvider;
  private Provider<AirspyUpdateScreenSubcomponent.Factory> airspyUpdateScreenFactoryProvider;
  private Provider<RoomSynchronizer> roomSynchronizerProvider;
  private Provider<DealerDetailScreenSubcomponent.Factory> dealerDetailScreenFactoryProvider;
  private Provider<AppSyncManager> syncManagerProvider;
  private Provider<q.s> networkClientProvider;
  private Provider<EmailCheckRepository> emailCheckRepositoryProvider;
  private Provider<LoginRepository> loginRepositoryProvider;

  /**
   * Rejects a null activity with a NullPointerException before any component is built.
   */
  private final class AirspyConnectActivityBuilder implements AirspyConnectActivitySubcomponent.ActivityComponentBuilder {
    @Override
    public AirspyConnectActivitySubcomponent create(AirspyConnectActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AirspyConnectActivityComponent(activity);
    }
  }

  /**
   * Rejects a null fragment with a NullPointerException before any component is built.
   */
  private final class AirspyInfoFragmentBuilder implements AirspyInfoFragmentSubcomponent.Factory {
    @Override
    public AirspyInfoFragmentSubcomponent create(AirspyInfoFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AirspyInfoFragmentComponent(fragment);
    }
  }

  /**
   * One component per activity instance. The memoized navigation controller and lifecycle helper
   * live exactly as long as this component and are never shared with another activity's component.
   */
  private final class CockpitActivityComponent implements CockpitActivitySubcomponent {
    private Provider<CockpitActivity> instanceProvider;

    private Provider<NavigationController> navigationControllerImplProvider;

    private Provider<BaseActivityLifecycleHelper> baseActivityLifecycleHelperProvider;

    private CockpitActivityComponent(CockpitActivity activity) {
      initialize(activity);
    }

    private void initialize(CockpitActivity activity) {
      // Wraps the given activity so it can go where a provider is expected; every get returns this
      // same activity.
      instanceProvider = InstanceFactory.create(activity);
      // DoubleCheck memoizes: the controller is built on the first get, and every later get from
      // this component returns that same object, even across threads. The session provider is
      // passed unresolved, so the session is looked up when the controller is built, not here.
      navigationControllerImplProvider = DoubleCheck.provider(
          NavigationControllerFactory.create(AppComponent2.this.sessionProvider, (Provider) instanceProvider));
      // Same memoization for the lifecycle helper, which is bound to this activity through
      // instanceProvider. The raw cast drops generic type checking; the value is still this
      // activity.
      baseActivityLifecycleHelperProvider = DoubleCheck.provider(
          BaseActivityLifecycleHelper_Factory.create(AppComponent2.this.appLifecycleProvider, (Provider) instanceProvider));
    }

    /**
     * Sets all three members on each call. Injecting again through the same component reuses the
     * memoized controller and helper instead of building new ones.
     */
    private CockpitActivity injectCockpitActivity(CockpitActivity activity) {
      BaseActivityBinder.injectDispatchingInjector(activity, AppComponent2.this.dispatchingInjector());
      BaseActivityBinder.injectNavigationController(activity, navigationControllerImplProvider.get());
      BaseActivityMembersInjector.injectLifecycle(activity, baseActivityLifecycleHelperProvider.get());
      return activity;
    }

    @Override
    public void inject(CockpitActivity activity) {
      injectCockpitActivity(activity);
    }
  }

  /**
   * Every create returns a fresh component. A new activity instance therefore gets its own
   * controller and helper rather than those memoized for an earlier one.
   */
  private final class CockpitActivityComponentBuilder implements CockpitActivitySubcomponent.Builder {
    @Override
    public CockpitActivitySubcomponent create(CockpitActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CockpitActivityComponent(activity);
    }
  }

  /**
   * Fragment components keep no state. The fragment argument is discarded and nothing is memoized,
   * so each inject builds a new presenter.
   */
  private final class DealerRegisterFragmentComponent implements DealerRegisterFragmentSubcomponent {
    private DealerRegisterFragmentComponent(DealerRegisterFragment fragment) {}

    /**
     * All three dependencies are resolved at call time. Whether repeated calls share them depends
     * on the scope of the parent providers, not on this component.
     */
    private DealerRegisterPresenter createViewModel() {
      return new DealerRegisterPresenter(AppComponent2.this.resourceServiceProvider.get(),
          AppComponent2.this.dealerRegisterRepositoryProvider.get(), AppComponent2.this.sessionProvider.get());
    }

    private DealerRegisterFragment injectDealerRegisterFragment(DealerRegisterFragment fragment) {
      // Runs before the presenter is built and set. Every fragment component in this class keeps
      // this same order.
      f.b.j.c_2.a(fragment, AppComponent2.this.dispatchingInjector());
      PresenterFragmentHelper.setPresenter(fragment, createViewModel());
      return fragment;
    }

    @Override
    public void inject(DealerRegisterFragment fragment) {
      injectDealerRegisterFragment(fragment);
    }
  }

  /**
   * The null check has to happen here, since the component constructor ignores its argument.
   */
  private final class DealerRegisterFragmentComponentBuilder implements DealerRegisterFragmentSubcomponent.Factory {
    @Override
    public DealerRegisterFragmentSubcomponent create(DealerRegisterFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new DealerRegisterFragmentComponent(fragment);
    }
  }

  /**
   * Same structure as CockpitActivityComponent: a per-activity controller and lifecycle helper,
   * each memoized by DoubleCheck.
   */
  private final class DealerRegisterActivityComponent implements DealerRegisterActivitySubcomponent {
    private Provider<DealerRegisterActivity> instanceProvider;

    private Provider<NavigationController> navigationControllerImplProvider;

    private Provider<BaseActivityLifecycleHelper> baseActivityLifecycleHelperProvider;

    private DealerRegisterActivityComponent(DealerRegisterActivity activity) {
      initialize(activity);
    }

    private void initialize(DealerRegisterActivity activity) {
      instanceProvider = InstanceFactory.create(activity);
      navigationControllerImplProvider = DoubleCheck.provider(
          NavigationControllerFactory.create(AppComponent2.this.sessionProvider, (Provider) instanceProvider));
      baseActivityLifecycleHelperProvider = DoubleCheck.provider(
          BaseActivityLifecycleHelper_Factory.create(AppComponent2.this.appLifecycleProvider, (Provider) instanceProvider));
    }

    private DealerRegisterActivity injectDealerRegisterActivity(DealerRegisterActivity activity) {
      BaseActivityBinder.injectDispatchingInjector(activity, AppComponent2.this.dispatchingInjector());
      BaseActivityBinder.injectNavigationController(activity, navigationControllerImplProvider.get());
      BaseActivityMembersInjector.injectLifecycle(activity, baseActivityLifecycleHelperProvider.get());
      return activity;
    }

    @Override
    public void inject(DealerRegisterActivity activity) {
      injectDealerRegisterActivity(activity);
    }
  }

  /**
   * A new component per create, so nothing memoized is carried over between activity instances.
   */
  private final class DealerRegisterActivityComponentBuilder implements DealerRegisterActivitySubcomponent.Factory {
    @Override
    public DealerRegisterActivitySubcomponent create(DealerRegisterActivity activity) {
      Preconditions.checkNotNull(activity);
      return new DealerRegisterActivityComponent(activity);
    }
  }

  /**
   * Handles only OpenSourceLicenseFragment and builds only OpenSourceLicensePresenter.
   */
  private final class StaticFragmentComponent implements StaticContentFragmentSubcomponent {
    private StaticFragmentComponent(OpenSourceLicenseFragment fragment) {}

    /**
     * A new presenter on every call; only the static content repository is shared through the
     * parent provider.
     */
    private OpenSourceLicensePresenter createViewModel() {
      return new OpenSourceLicensePresenter(AppComponent2.this.staticContentRepositoryProvider.get());
    }

    private OpenSourceLicenseFragment injectOpenSourceLicenseFragment(OpenSourceLicenseFragment fragment) {
      f.b.j.c_2.a(fragment, AppComponent2.this.dispatchingInjector());
      // Goes through the content-fragment helper, unlike the fragments that use
      // PresenterFragmentHelper.
      PresenterContentFragmentHelper.setPresenter(fragment, createViewModel());
      return fragment;
    }

    @Override
    public void inject(OpenSourceLicenseFragment fragment) {
      injectOpenSourceLicenseFragment(fragment);
    }
  }

  private final class StaticFragmentComponentBuilder implements StaticContentFragmentSubcomponent.StaticContentFragmentSubcomponentBuilder {
    @Override
    public StaticContentFragmentSubcomponent create(OpenSourceLicenseFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new StaticFragmentComponent(fragment);
    }
  }

  /**
   * Same structure as CockpitActivityComponent, with its own memoized controller and helper.
   */
  private final class OpenSourceLicenseActivityComponent implements OpenSourceLicenseActivitySubcomponent {
    private Provider<OpenSourceLicenseActivity> instanceProvider;

    private Provider<NavigationController> navigationControllerImplProvider;

    private Provider<BaseActivityLifecycleHelper> baseActivityLifecycleHelperProvider;

    private OpenSourceLicenseActivityComponent(OpenSourceLicenseActivity activity) {
      initialize(activity);
    }

    private void initialize(OpenSourceLicenseActivity activity) {
      instanceProvider = InstanceFactory.create(activity);
      navigationControllerImplProvider = DoubleCheck.provider(
          NavigationControllerFactory.create(AppComponent2.this.sessionProvider, (Provider) instanceProvider));
      baseActivityLifecycleHelperProvider = DoubleCheck.provider(
          BaseActivityLifecycleHelper_Factory.create(AppComponent2.this.appLifecycleProvider, (Provider) instanceProvider));
    }

    private OpenSourceLicenseActivity injectOpenSourceLicenseActivity(OpenSourceLicenseActivity activity) {
      BaseActivityBinder.injectDispatchingInjector(activity, AppComponent2.this.dispatchingInjector());
      BaseActivityBinder.injectNavigationController(activity, navigationControllerImplProvider.get());
      BaseActivityMembersInjector.injectLifecycle(activity, baseActivityLifecycleHelperProvider.get());
      return activity;
    }

    @Override
    public void inject(OpenSourceLicenseActivity activity) {
      injectOpenSourceLicenseActivity(activity);
    }
  }

  private final class OpenSourceLicenseActivityComponentBuilder implements OpenSourceLicenseActivitySubcomponent.Factory {
    @Override
    public OpenSourceLicenseActivitySubcomponent create(OpenSourceLicenseActivity activity) {
      Preconditions.checkNotNull(activity);
      return new OpenSourceLicenseActivityComponent(activity);
    }
  }

  /**
   * Stateless like the other fragment components; the fragment argument is unused.
   */
  private final class LegalNoticeFragmentComponent implements LegalNoticeFragmentSubcomponent {
    private LegalNoticeFragmentComponent(LegalNoticeFragment fragment) {}

    private LegalNoticePresenter createViewModel() {
      // The session is wrapped in a Lazy and not fetched until the presenter first calls get.
      // Later gets return that same session. Each presenter built here receives its own Lazy.
      return new LegalNoticePresenter(AppComponent2.this.staticContentRepositoryProvider.get(),
          DoubleCheck.lazy(AppComponent2.this.sessionProvider));
    }

    private LegalNoticeFragment injectLegalNoticeFragment(LegalNoticeFragment fragment) {
      f.b.j.c_2.a(fragment, AppComponent2.this.dispatchingInjector());
      PresenterFragmentHelper.setPresenter(fragment, createViewModel());
      return fragment;
    }

    @Override
    public void inject(LegalNoticeFragment fragment) {
      injectLegalNoticeFragment(fragment);
    }
  }

  private final class LegalNoticeFragmentComponentBuilder implements LegalNoticeFragmentSubcomponent.LegalNoticeFragmentSubcomponentBuilder {
    @Override
    public LegalNoticeFragmentSubcomponent create(LegalNoticeFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new LegalNoticeFragmentComponent(fragment);
    }
  }

  /**
   * Same structure as CockpitActivityComponent, with its own memoized controller and helper.
   */
  private final class LegalNoticeActivityComponent implements LegalNoticeActivitySubcomponent {
    private Provider<LegalNoticeActivity> instanceProvider;

    private Provider<NavigationController> navigationControllerImplProvider;

    private Provider<BaseActivityLifecycleHelper> baseActivityLifecycleHelperProvider;

    private LegalNoticeActivityComponent(LegalNoticeActivity activity) {
      initialize(activity);
    }

    private void initialize(LegalNoticeActivity activity) {
      instanceProvider = InstanceFactory.create(activity);
      navigationControllerImplProvider = DoubleCheck.provider(
          NavigationControllerFactory.create(AppComponent2.this.sessionProvider, (Provider) instanceProvider));
      baseActivityLifecycleHelperProvider = DoubleCheck.provider(
          BaseActivityLifecycleHelper_Factory.create(AppComponent2.this.appLifecycleProvider, (Provider) instanceProvider));
    }

    private LegalNoticeActivity injectLegalNoticeActivity(LegalNoticeActivity activity) {
      BaseActivityBinder.injectDispatchingInjector(activity, AppComponent2.this.dispatchingInjector());
      BaseActivityBinder.injectNavigationController(activity, navigationControllerImplProvider.get());
      BaseActivityMembersInjector.injectLifecycle(activity, baseActivityLifecycleHelperProvider.get());
      return activity;
    }

    @Override
    public void inject(LegalNoticeActivity activity) {
      injectLegalNoticeActivity(activity);
    }
  }

  private final class LegalNoticeActivityComponentBuilder implements LegalNoticeActivitySubcomponent.Factory {
    @Override
    public LegalNoticeActivitySubcomponent create(LegalNoticeActivity activity) {
      Preconditions.checkNotNull(activity);
      return new LegalNoticeActivityComponent(activity);
    }
  }

  /**
   * Stateless; the scan presenter is rebuilt on every inject.
   */
  private final class ScanFragmentComponent implements ScanFragmentSubcomponent {
    private ScanFragmentComponent(ScanFragment fragment) {}

    private ScanPresenter createViewModel() {
      // The constructor receives only the permission requester and the session. The resource
      // service is set afterwards by injectScanPresenter, so the presenter's constructor cannot
      // rely on it.
      ScanPresenter presenter = ScanPresenter_Factory.newInstance(
          AppComponent2.this.permissionRequesterProvider.get(), AppComponent2.this.sessionProvider.get());
      // Must run before the presenter is returned and handed to the fragment. Otherwise the
      // fragment would get a presenter whose resource service was never set.
      injectScanPresenter(presenter);
      return presenter;
    }

    private ScanFragment injectScanFragment(ScanFragment fragment) {
      f.b.j.c_2.a(fragment, AppComponent2.this.dispatchingInjector());
      PresenterFragmentHelper.setPresenter(fragment, createViewModel());
      return fragment;
    }

    /**
     * Field injection of the one dependency not passed to the constructor. It resolves the
     * resource service anew on every call.
     */
    private ScanPresenter injectScanPresenter(ScanPresenter presenter) {
      ScanPresenter_MembersInjector.injectResourceService(presenter, AppComponent2.this.resourceServiceProvider.get());
      return presenter;
    }

    @Override
    public void inject(ScanFragment fragment) {
      injectScanFragment(fragment);
    }
  }

  private final class ScanFragmentComponentBuilder implements ScanFragmentSubcomponent.Factory {
    @Override
    public ScanFragmentSubcomponent create(ScanFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ScanFragmentComponent(fragment);
    }
  }

  /**
   * Same structure as CockpitActivityComponent, with its own memoized controller and helper.
   */
  private final class ScanActivityComponent implements ScanActivitySubcomponent {
    private Provider<ScanActivity> instanceProvider;

    private Provider<NavigationController> navigationControllerImplProvider;

    private Provider<BaseActivityLifecycleHelper> baseActivityLifecycleHelperProvider;

    private ScanActivityComponent(ScanActivity activity) {
      initialize(activity);
    }

    private void initialize(ScanActivity activity) {
      instanceProvider = InstanceFactory.create(activity);
      navigationControllerImplProvider = DoubleCheck.provider(
          NavigationControllerFactory.create(AppComponent2.this.sessionProvider, (Provider) instanceProvider));
      baseActivityLifecycleHelperProvider = DoubleCheck.provider(
          BaseActivityLifecycleHelper_Factory.create(AppComponent2.this.appLifecycleProvider, (Provider) instanceProvider));
    }

    private ScanActivity injectScanActivity(ScanActivity activity) {
      BaseActivityBinder.injectDispatchingInjector(activity, AppComponent2.this.dispatchingInjector());
      BaseActivityBinder.injectNavigationController(activity, navigationControllerImplProvider.get());
      BaseActivityMembersInjector.injectLifecycle(activity, baseActivityLifecycleHelperProvider.get());
      return activity;
    }

    @Override
    public void inject(ScanActivity activity) {
      injectScanActivity(activity);
    }
  }

  private final class ScanActivityComponentBuilder implements ScanActivitySubcomponent.Factory {
    @Override
    public ScanActivitySubcomponent create(ScanActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ScanActivityComponent(activity);
    }
  }

  /**
   * Stateless; the fragment argument is unused.
   */
  private final class PrivacyPolicyFragmentComponent implements PrivacyPolicyFragmentSubcomponent {
    private PrivacyPolicyFragmentComponent(PrivacyPolicyFragment fragment) {}

    /**
     * Depends only on the static content repository, which is resolved at call time.
     */
    private PrivacyPolicyPresenter createViewModel() {
      return new PrivacyPolicyPresenter(AppComponent2.this.staticContentRepositoryProvider.get());
    }

    private PrivacyPolicyFragment injectPrivacyPolicyFragment(PrivacyPolicyFragment fragment) {
      f.b.j.c_2.a(fragment, AppComponent2.this.dispatchingInjector());
      PresenterFragmentHelper.setPresenter(fragment, createViewModel());
      return fragment;
    }

    @Override
    public void inject(PrivacyPolicyFragment fragment) {
      injectPrivacyPolicyFragment(fragment);
    }
  }

  private final class PrivacyPolicyFragmentComponentBuilder implements PrivacyPolicyFragmentSubcomponent.Factory {
    @Override
    public PrivacyPolicyFragmentSubcomponent create(PrivacyPolicyFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PrivacyPolicyFragmentComponent(fragment);
    }
  }

  /**
   * Same structure as CockpitActivityComponent, with its own memoized controller and helper.
   */
  private final class PrivacyPolicyActivityComponent implements PrivacyPolicyActivitySubcomponent {
    private Provider<PrivacyPolicyActivity> instanceProvider;

    private Provider<NavigationController> navigationControllerImplProvider;

    private Provider<BaseActivityLifecycleHelper> baseActivityLifecycleHelperProvider;

    private PrivacyPolicyActivityComponent(PrivacyPolicyActivity activity) {
      initialize(activity);
    }

    private void initialize(PrivacyPolicyActivity activity) {
      instanceProvider = InstanceFactory.create(activity);
      navigationControllerImplProvider = DoubleCheck.provider(
          NavigationControllerFactory.create(AppComponent2.this.sessionProvider, (Provider) instanceProvider));
      baseActivityLifecycleHelperProvider = DoubleCheck.provider(
          BaseActivityLifecycleHelper_Factory.create(AppComponent2.this.appLifecycleProvider, (Provider) instanceProvider));
    }

    private PrivacyPolicyActivity injectPrivacyPolicyActivity(PrivacyPolicyActivity activity) {
      BaseActivityBinder.injectDispatchingInjector(activity, AppComponent2.this.dispatchingInjector());
      BaseActivityBinder.injectNavigationController(activity, navigationControllerImplProvider.get());
      BaseActivityMembersInjector.injectLifecycle(activity, baseActivityLifecycleHelperProvider.get());
      return activity;
    }

    @Override
    public void inject(PrivacyPolicyActivity activity) {
      injectPrivacyPolicyActivity(activity);
    }
  }

  private final class PrivacyPolicyActivityComponentBuilder implements PrivacyPolicyActivitySubcomponent.Factory {
    @Override
    public PrivacyPolicyActivitySubcomponent create(PrivacyPolicyActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PrivacyPolicyActivityComponent(activity);
    }
  }

  /**
   * Stateless; the fragment argument is unused.
   */
  private final class MapMarkerSelectionFragmentComponent implements MapMarkerSelectionFragmentSubcomponent {
    private MapMarkerSelectionFragmentComponent(MapMarkerSelectionFragment fragment) {}

    /**
     * Map view data and session are resolved on each call. Whether separate presenters share map
     * data depends on the parent provider's scope.
     */
    private MarkerSelectionPresenter createViewModel() {
      return new MarkerSelectionPresenter(AppComponent2.this.mapViewProvider.get(),
          AppComponent2.this.sessionProvider.get());
    }

    private MapMarkerSelectionFragment injectMapMarkerSelectionFragment(MapMarkerSelectionFragment fragment) {
      f.b.j.c_2.a(fragment, AppComponent2.this.dispatchingInjector());
      PresenterFragmentHelper.setPresenter(fragment, createViewModel());
      return fragment;
    }

    @Override
    public void inject(MapMarkerSelectionFragment fragment) {
      injectMapMarkerSelectionFragment(fragment);
    }
  }

  private final class MapMarkerSelectionFragmentComponentBuilder implements MapMarkerSelectionFragmentSubcomponent.Builder {
    @Override
    public MapMarkerSelectionFragmentSubcomponent create(MapMarkerSelectionFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MapMarkerSelectionFragmentComponent(fragment);
    }
  }

  /**
   * Same structure as CockpitActivityComponent, with its own memoized controller and helper.
   */
  private final class MapMarkerSelectionActivityComponent implements MapMarkerSelectionActivitySubcomponent {
    private Provider<MapMarkerSelectionActivity> instanceProvider;

    private Provider<NavigationController> navigationControllerImplProvider;

    private Provider<BaseActivityLifecycleHelper> baseActivityLifecycleHelperProvider;

    private MapMarkerSelectionActivityComponent(MapMarkerSelectionActivity activity) {
      initialize(activity);
    }

    private void initialize(MapMarkerSelectionActivity activity) {
      instanceProvider = InstanceFactory.create(activity);
      navigationControllerImplProvider = DoubleCheck.provider(
          NavigationControllerFactory.create(AppComponent2.this.sessionProvider, (Provider) instanceProvider));
      baseActivityLifecycleHelperProvider = DoubleCheck.provider(
          BaseActivityLifecycleHelper_Factory.create(AppComponent2.this.appLifecycleProvider, (Provider) instanceProvider));
    }

    private MapMarkerSelectionActivity injectMapMarkerSelectionActivity(MapMarkerSelectionActivity activity) {
      BaseActivityBinder.injectDispatchingInjector(activity, AppComponent2.this.dispatchingInjector());
      BaseActivityBinder.injectNavigationController(activity, navigationControllerImplProvider.get());
      BaseActivityMembersInjector.injectLifecycle(activity, baseActivityLifecycleHelperProvider.get());
      return activity;
    }

    @Override
    public void inject(MapMarkerSelectionActivity activity) {
      injectMapMarkerSelectionActivity(activity);
    }
  }

  private final class MapMarkerSelectionComponentBuilder implements MapMarkerSelectionActivitySubcomponent.Builder {
    @Override
    public MapMarkerSelectionActivitySubcomponent create(MapMarkerSelectionActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MapMarkerSelectionActivityComponent(activity);
    }
  }

  /**
   * Stateless; the fragment argument is unused.
   */
  private final class LandingFragmentComponent implements LandingFragmentSubcomponent {
    private LandingFragmentComponent(LandingFragment fragment) {}

    /**
     * The login repository, sync manager and session are all resolved immediately, so any of them
     * may be created here on first use.
     */
    private LandingPresenter createViewModel() {
      return new LandingPresenter(AppComponent2.this.loginRepositoryProvider.get(),
          AppComponent2.this.syncManagerProvider.get(), AppComponent2.this.sessionProvider.get());
    }

    private LandingFragment injectLandingFragment(LandingFragment fragment) {
      f.b.j.c_2.a(fragment, AppComponent2.this.dispatchingInjector());
      PresenterFragmentHelper.setPresenter(fragment, createViewModel());
      return fragment;
    }

    @Override
    public void inject(LandingFragment fragment) {
      injectLandingFragment(fragment);
    }
  }

  private final class LandingFragmentComponentBuilder implements LandingFragmentSubcomponent.LandingFragmentSubcomponentBuilder {
    @Override
    public LandingFragmentSubcomponent create(LandingFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new LandingFragmentComponent(fragment);
    }
  }

  /**
   * Same structure as CockpitActivityComponent, with its own memoized controller and helper.
   */
  private final class LandingActivityComponent implements LandingActivitySubcomponent {
    private Provider<LandingActivity> instanceProvider;

    private Provider<NavigationController> navigationControllerImplProvider;

    private Provider<BaseActivityLifecycleHelper> baseActivityLifecycleHelperProvider;

    private LandingActivityComponent(LandingActivity activity) {
      initialize(activity);
    }

    private void initialize(LandingActivity activity) {
      instanceProvider = InstanceFactory.create(activity);
      navigationControllerImplProvider = DoubleCheck.provider(
          NavigationControllerFactory.create(AppComponent2.this.sessionProvider, (Provider) instanceProvider));
      baseActivityLifecycleHelperProvider = DoubleCheck.provider(
          BaseActivityLifecycleHelper_Factory.create(AppComponent2.this.appLifecycleProvider, (Provider) instanceProvider));
    }

    private LandingActivity injectLandingActivity(LandingActivity activity) {
      BaseActivityBinder.injectDispatchingInjector(activity, AppComponent2.this.dispatchingInjector());
      BaseActivityBinder.injectNavigationController(activity, navigationControllerImplProvider.get());
      BaseActivityMembersInjector.injectLifecycle(activity, baseActivityLifecycleHelperProvider.get());
      return activity;
    }

    @Override
    public void inject(LandingActivity activity) {
      injectLandingActivity(activity);
    }
  }

  private final class LandingActivityComponentBuilder implements LandingActivitySubcomponent.Factory {
    @Override
    public LandingActivitySubcomponent create(LandingActivity activity) {
      Preconditions.checkNotNull(activity);
      return new LandingActivityComponent(activity);
    }
  }

  /**
   * Stateless; the fragment argument is unused.
   */
  private final class SettingsFragmentComponent implements SettingsFragmentSubcomponent {
    private SettingsFragmentComponent(SettingsFragment fragment) {}

    /**
     * Only the sync manager is deferred through a Lazy, fetched on the presenter's first get and
     * cached after that. App info, login repository and session are resolved as soon as the
     * presenter is built.
     */
    private SettingsPresenter createViewModel() {
      return new SettingsPresenter(DoubleCheck.lazy(AppComponent2.this.syncManagerProvider),
          AppComponent2.this.appInfoProvider.get(), AppComponent2.this.loginRepositoryProvider.get(),
          AppComponent2.this.sessionProvider.get());
    }

    private SettingsFragment injectSettingsFragment(SettingsFragment fragment) {
      // The settings fragment takes its injector and presenter through the preference binder and
      // preference helper, not the ones the other fragments use.
      PreferenceFragmentBinder.injectDispatchingInjector(fragment, AppComponent2.this.dispatchingInjector());
      PresenterPreferenceFragmentHelper.setPresenter(fragment, createViewModel());
      return fragment;
    }

    @Override
    public void inject(SettingsFragment fragment) {
      injectSettingsFragment(fragment);
    }
  }

  private final class SettingsFragmentComponentBuilder implements SettingsFragmentSubcomponent.Factory {
    @Override
    public SettingsFragmentSubcomponent create(SettingsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SettingsFragmentComponent(fragment);
    }
  }

  /**
   * Same structure as CockpitActivityComponent, with its own memoized controller and helper.
   */
  private final class SettingsActivityComponent implements SettingsActivitySubcomponent {
    private Provider<SettingsActivity> instanceProvider;

    private Provider<NavigationController> navigationControllerImplProvider;

    private Provider<BaseActivityLifecycleHelper> baseActivityLifecycleHelperProvider;

    private SettingsActivityComponent(SettingsActivity activity) {
      initialize(activity);
    }

    private void initialize(SettingsActivity activity) {
      instanceProvider = InstanceFactory.create(activity);
      navigationControllerImplProvider = DoubleCheck.provider(
          NavigationControllerFactory.create(AppComponent2.this.sessionProvider, (Provider) instanceProvider));
      baseActivityLifecycleHelperProvider = DoubleCheck.provider(
          BaseActivityLifecycleHelper_Factory.create(AppComponent2.this.appLifecycleProvider, (Provider) instanceProvider));
    }

    private SettingsActivity injectSettingsActivity(SettingsActivity activity) {
      BaseActivityBinder.injectDispatchingInjector(activity, AppComponent2.this.dispatchingInjector());
      BaseActivityBinder.injectNavigationController(activity, navigationControllerImplProvider.get());
      BaseActivityMembersInjector.injectLifecycle(activity, baseActivityLifecycleHelperProvider.get());
      return activity;
    }

    @Override
    public void inject(SettingsActivity activity) {
      injectSettingsActivity(activity);
    }
  }

  private final class SettingsActivityComponentBuilder implements SettingsActivitySubcomponent.Factory {
    @Override
    public SettingsActivitySubcomponent create(SettingsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SettingsActivityComponent(activity);
    }
  }

  /**
   * Stateless; the fragment argument is unused and a new presenter is built per inject.
   */
  private final class OfflineMapFragmentComponent implements OfflineMapFragmentSubcomponent {
    private OfflineMapFragmentComponent(OfflineMapFragment fragment) {}

    /**
     * The permission requester, location source and offline map repository are all resolved at
     * call time from the parent providers.
     */
    private OfflineMapPresenter createViewModel() {
      return new OfflineMapPresenter(AppComponent2.this.permissionRequesterProvider.get(),
          AppComponent2.this.locationSourceProvider.get(), AppComponent2.this.offlineMapRepositoryProvider.get());
    }

    private OfflineMapFragment injectOfflineMapFragment(OfflineMapFragment fragment) {
      f.b.j.c_2.a(fragment, AppComponent2.this.dispatchingInjector());
      PresenterFragmentHelper.setPresenter(fragment, createViewModel());
      return fragment;
    }

    @Override
    public void inject(OfflineMapFragment fragment) {
      injectOfflineMapFragment(fragment);
    }
  }
}
