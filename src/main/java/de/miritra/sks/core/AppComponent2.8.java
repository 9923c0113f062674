package de.miritra.sks.core;

import android.content.Context;
import android.content.SharedPreferences;
import app.base.activity.BaseActivityBinder;
import app.navigation.NavigationController;
import app.navigation.NavigationControllerFactory;
import app.image.CameraIntentHelper;
import ui.presenter.PresenterFragmentHelper;
import app.util.CountryProvider;
import app.util.ImageSelector;
import app.util.NetworkChecker;
import app.util.NetworkCheckerFactory;
import app.permission.PermissionRequesterImpl;
import com.google.gson.Gson;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import de.miritra.qnect.sync.room.SynchronizedModelDao;
import de.miritra.sks.airspy.AirspyActivity;
import de.miritra.sks.airspyconnect.AirspyConnectActivity;
import de.miritra.sks.airspyinfo.AirspyInfoFragment;
import de.miritra.sks.airspyprofiles.ProfileStore;
import de.miritra.sks.bikepassport.BikePassportRepositoryImpl;
import de.miritra.sks.bikepassportcreateedit.BikePassportEditActivity;
import de.miritra.sks.bikepassportcreateedit.BikePassportEditFragment;
import de.miritra.sks.bikepassportcreateedit.BikePassportEditPresenter;
import de.miritra.sks.bikepassportcreateedit.BikePassportFieldSourceImpl;
import de.miritra.sks.bikepassportcreateedit.CreateEditFragment;
import de.miritra.sks.bikepassportcreateedit.DefaultCreateEditPresenter;
import de.miritra.sks.bluetoothservice.AirspyRepository;
import de.miritra.sks.chat.ChatMessageDao;
import de.miritra.sks.cockpit.CockpitActivity;
import de.miritra.sks.dealer.DealerDetailActivity;
import de.miritra.sks.dealer.DealerDetailFragment;
import de.miritra.sks.dealer.DealerPresenter;
import de.miritra.sks.dealer.DealerPresenter2;
import de.miritra.sks.dealer.DealerRepositoryImpl;
import de.miritra.sks.dealer.MyDealerActivity;
import de.miritra.sks.dealer.MyDealerFragment;
import de.miritra.sks.dealersearch.DealerSearchActivity;
import de.miritra.sks.dealersearch.DealerSearchFragment;
import de.miritra.sks.dealersearch.DealerSearchPresenter;
import de.miritra.sks.emailcheck.DefaultUserStateRepository;
import de.miritra.sks.location.DefaultLocationSource;
import de.miritra.sks.login.AuthRepository;
import de.miritra.sks.maintenance.MaintenanceJobDao;
import de.miritra.sks.offlinemap.OfflineAreaDownloadPresenter;
import de.miritra.sks.offlinemap.OfflineMapActivity;
import de.miritra.sks.offlinemap.OfflineMapAreaActivity;
import de.miritra.sks.offlinemap.OfflineMapFragment;
import de.miritra.sks.offlinemap.OfflineMapFragment2;
import de.miritra.sks.offlinemap.OfflineMapPresenter;
import de.miritra.sks.offlinemap.OfflineMapRepository;
import de.miritra.sks.offlinemap.OfflineMapSettingActivity;
import de.miritra.sks.offlinemap.OfflineMapSettingFragment;
import de.miritra.sks.offlinemap.OfflineRegionDeletePresenter;
import de.miritra.sks.pumpstation.PumpStationDao;
import de.miritra.sks.trip.TripDao2;
import java.util.Map;
import javax.inject.Provider;

/**
 * Root component. Every nested subcomponent reads the Provider fields below through
 * AppComponent2.this, so all screens share whatever instances these providers keep. Only
 * per-activity objects live in the subcomponents.
 */
public final class AppComponent2 implements AppComponent {

  /**
   * The subcomponents call get() on these fields without null checks. They must therefore be
   * assigned before any subcomponent factory is used, or injection throws NullPointerException.
   */
  private Provider<CameraIntentHelper> cameraIntentHelperProvider;

  private Provider<ImageSelector> imageSelectorProvider;

  private Provider<OfflineMapRepository> offlineMapProvider2;

  private Provider<EmailCheckActivitySubcomponent.Factory> emailCheckActivityFactoryProvider;

  private Provider<PermissionRequesterImpl> permissionRequesterProvider;

  private Provider<DefaultLocationSource> locationProvider;

  private Provider<UserSession> sessionProvider;

  private Provider<Context> contextProvider;

  private Provider<e.e.a.c0> httpClientProvider;

  private Provider<CountryProvider> countryProviderProvider;

  private Provider<TripFragmentSubcomponent.Factory> tripFragmentFactoryProvider;

  private Provider<ProfileStore> profileStoreProvider;

  private Provider<AboutActivitySubcomponent.Factory> aboutActivityFactoryProvider;

  private Provider<TripDao2> tripDaoProvider;

  private Provider<CockpitActivitySubcomponent.Factory> cockpitActivityFactoryProvider;

  private Provider<CockpitFragmentSubcomponent.Factory> cockpitFragmentFactoryProvider;

  private Provider<AirspyRepository> airspyRepositoryProvider;

  private Provider<LoginActivitySubcomponent.Factory> loginActivityFactoryProvider;

  private Provider<MenuActivitySubcomponent.Factory> menuActivityFactoryProvider;

  private Provider<MenuFragmentSubcomponent.Factory> menuFragmentFactoryProvider;

  private Provider<TripActivitySubcomponent.Factory> tripActivityFactoryProvider;

  private Provider<DealerRepositoryImpl> dealerProvider3;

  private Provider<PumpStationActivitySubcomponent.Factory> pumpStationActivityFactoryProvider;

  private Provider<ChatMessageDao> chatMessageDaoProvider;

  private Provider<MaintenanceJobDao> maintenanceJobDaoProvider;

  private Provider<PumpStationDao> pumpStationDaoProvider;

  private Provider<ChatFragmentSubcomponent.Factory> chatFragmentFactoryProvider;

  private Provider<Map<Class<? extends Object>, SynchronizedModelDao>> syncDaoMapProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<e.a.a.a.i_2> preferenceStoreProvider;

  private Provider<Gson> gsonProvider;

  private Provider<ChatActivitySubcomponent.Factory> chatActivityFactoryProvider;

  private Provider<DealerDetailActivitySubcomponent.Factory> dealerDetailActivityFactoryProvider;

  private Provider<MaintenanceActivitySubcomponent.Factory> maintenanceActivityFactoryProvider;

  private Provider<DealerDetailFragmentSubcomponent.Factory> dealerDetailFragmentFactoryProvider;

  private Provider<MaintenanceFragmentSubcomponent.Factory> maintenanceFragmentFactoryProvider;

  private Provider<BluetoothServiceSubcomponent.Factory> bluetoothServiceFactoryProvider;

  private Provider<AuthRepository> authRepositoryProvider;

  private Provider<BikePassportRepositoryImpl> bikePassportProvider4;

  private Provider<DefaultUserStateRepository> userStateRepositoryProvider;

  private Provider<BikePassportFieldSourceImpl> bikePassportEditProvider2;

  private final class AirspyConnectActivityBuilder implements AirspyConnectActivitySubcomponent.Factory {
    @Override
    public AirspyConnectActivitySubcomponent create(AirspyConnectActivity activity) {
      // Fails fast with NullPointerException on a null activity, at creation time instead of at
      // first use inside the subcomponent.
      Preconditions.checkNotNull(activity);
      return new AirspyConnectActivityComponent(activity);
    }
  }

  private final class AirspyActivityComponentBuilder implements AirspyActivitySubcomponent.Factory {
    @Override
    public AirspyActivitySubcomponent create(AirspyActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AirspyActivityComponent(activity);
    }
  }

  private final class AirspyInfoFragmentBuilder implements AirspyInfoFragmentSubcomponent.Factory {
    @Override
    public AirspyInfoFragmentSubcomponent create(AirspyInfoFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AirspyInfoFragmentComponent(fragment);
    }
  }

  /**
   * Holds no state: the fragment passed to the constructor is ignored. Everything the fragment
   * needs comes from the outer component's providers at the moment inject runs.
   */
  private final class OfflineMapComponentImpl implements OfflineMapSubcomponent {
    private OfflineMapComponentImpl(OfflineMapFragment2 fragment) {
    }

    @Override
    public void inject(OfflineMapFragment2 fragment) {
      injectOfflineMapFragment(fragment);
    }

    private OfflineMapFragment2 injectOfflineMapFragment(OfflineMapFragment2 instance) {
      // The dispatching injector is set before the presenter, and the presenter is built fresh on
      // every inject call.
      f.b.j.c_2.a(instance, AppComponent2.this.dispatchingInjector());
      // Replacing the presenter helper call changes how every presenter-backed fragment in this
      // component receives its presenter. The same call appears in each fragment subcomponent.
      PresenterFragmentHelper.setPresenter(instance, buildOfflineMapService());
      return instance;
    }

    /**
     * The three get() calls resolve the outer providers now. Whether the objects are shared with
     * other screens depends on how those providers were created.
     */
    private OfflineMapPresenter buildOfflineMapService() {
      return new OfflineMapPresenter(AppComponent2.this.permissionRequesterProvider.get(), AppComponent2.this.locationProvider.get(), AppComponent2.this.offlineMapProvider2.get());
    }
  }

  /**
   * Per-activity subcomponent. Its memoized NavigationController and NightModeHelper live exactly
   * as long as this component object, and are not shared with other activities.
   */
  private final class CockpitActivityComponent implements CockpitActivitySubcomponent {
    private Provider<CockpitActivity> activityProvider;

    private Provider<NavigationController> navigationControllerProvider;

    private Provider<NightModeHelper> cockpitHelperProvider;

    private CockpitActivityComponent(CockpitActivity activity) {
      initialize(activity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(CockpitActivity activity) {
      // InstanceFactory wraps the already-built activity so it can be passed wherever a Provider
      // is expected. Every get() returns this same activity object.
      this.activityProvider = InstanceFactory.create(activity);
      // DoubleCheck.provider memoizes the first result, so this subcomponent hands out one
      // NavigationController for its whole life, and concurrent first calls still get the same
      // object. Provider<T> is invariant in T, so a provider typed to the concrete activity can
      // only be passed where the factory's parameter type differs through this raw cast. The
      // unchecked suppression above exists for this cast.
      this.navigationControllerProvider = DoubleCheck.provider(NavigationControllerFactory.create(AppComponent2.this.sessionProvider, (Provider) activityProvider));
      // The helper is also memoized per subcomponent and receives both the shared preference store
      // provider and this activity. A new activity component therefore gets a new helper.
      this.cockpitHelperProvider = DoubleCheck.provider(NightModeHelperFactory.create(AppComponent2.this.preferenceStoreProvider, (Provider) activityProvider));
    }

    @Override
    public void inject(CockpitActivity activity) {
      injectCockpitActivity(activity);
    }

    private CockpitActivity injectCockpitActivity(CockpitActivity instance) {
      // Activity injection sets three members: the dispatching injector first, then the navigation
      // controller, then the night-mode lifecycle helper. The last two come from this
      // subcomponent's memoized providers, so repeated inject calls reuse the same objects.
      BaseActivityBinder.setDispatchingInjector(instance, AppComponent2.this.dispatchingInjector());
      BaseActivityBinder.setNavigationController(instance, navigationControllerProvider.get());
      BaseActivityMembersInjector.injectLifecycle(instance, cockpitHelperProvider.get());
      return instance;
    }
  }

  private final class CockpitActivityBuilder implements CockpitActivitySubcomponent.Factory {
    @Override
    public CockpitActivitySubcomponent create(CockpitActivity activity) {
      // A null activity is rejected here, so initialize never receives null.
      Preconditions.checkNotNull(activity);
      return new CockpitActivityComponent(activity);
    }
  }

  private final class OfflineMapComponentFactory implements OfflineMapSubcomponent.Factory {
    @Override
    public OfflineMapSubcomponent create(OfflineMapFragment2 fragment) {
      Preconditions.checkNotNull(fragment);
      return new OfflineMapComponentImpl(fragment);
    }
  }

  /**
   * Same wiring as the cockpit subcomponent, typed to OfflineMapAreaActivity.
   */
  private final class OfflineMapAreaComponentImpl implements OfflineMapAreaActivitySubcomponent {
    private Provider<OfflineMapAreaActivity> activityProvider;

    private Provider<NavigationController> navigationControllerProvider;

    private Provider<NightModeHelper> helperProvider;

    private OfflineMapAreaComponentImpl(OfflineMapAreaActivity activity) {
      initialize(activity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(OfflineMapAreaActivity activity) {
      this.activityProvider = InstanceFactory.create(activity);
      this.navigationControllerProvider = DoubleCheck.provider(NavigationControllerFactory.create(AppComponent2.this.sessionProvider, (Provider) activityProvider));
      this.helperProvider = DoubleCheck.provider(NightModeHelperFactory.create(AppComponent2.this.preferenceStoreProvider, (Provider) activityProvider));
    }

    @Override
    public void inject(OfflineMapAreaActivity activity) {
      injectOfflineMapArea(activity);
    }

    private OfflineMapAreaActivity injectOfflineMapArea(OfflineMapAreaActivity instance) {
      BaseActivityBinder.setDispatchingInjector(instance, AppComponent2.this.dispatchingInjector());
      BaseActivityBinder.setNavigationController(instance, navigationControllerProvider.get());
      BaseActivityMembersInjector.injectLifecycle(instance, helperProvider.get());
      return instance;
    }
  }

  private final class OfflineMapAreaComponentFactory implements OfflineMapAreaActivitySubcomponent.Factory {
    @Override
    public OfflineMapAreaActivitySubcomponent create(OfflineMapAreaActivity activity) {
      Preconditions.checkNotNull(activity);
      return new OfflineMapAreaComponentImpl(activity);
    }
  }

  /**
   * Stateless fragment subcomponent. Each inject call creates a new OfflineRegionDeletePresenter.
   */
  private final class OfflineMapSettingFragmentComponentImpl implements OfflineMapSettingFragmentSubcomponent {
    private OfflineMapSettingFragmentComponentImpl(OfflineMapSettingFragment fragment) {
    }

    @Override
    public void inject(OfflineMapSettingFragment fragment) {
      injectOfflineMapSettingFragment(fragment);
    }

    private OfflineMapSettingFragment injectOfflineMapSettingFragment(OfflineMapSettingFragment instance) {
      f.b.j.c_2.a(instance, AppComponent2.this.dispatchingInjector());
      PresenterFragmentHelper.setPresenter(instance, buildOfflineMapSettingService());
      return instance;
    }

    private OfflineRegionDeletePresenter buildOfflineMapSettingService() {
      // Both dependencies are resolved eagerly during injection. Unlike the dealer presenters, the
      // session is not deferred here.
      return new OfflineRegionDeletePresenter(AppComponent2.this.offlineMapProvider2.get(), AppComponent2.this.sessionProvider.get());
    }
  }

  private final class OfflineMapSettingFragmentComponentFactory implements OfflineMapSettingFragmentSubcomponent.Factory {
    @Override
    public OfflineMapSettingFragmentSubcomponent create(OfflineMapSettingFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new OfflineMapSettingFragmentComponentImpl(fragment);
    }
  }

  /**
   * Same wiring as the cockpit subcomponent, typed to OfflineMapSettingActivity.
   */
  private final class OfflineMapSettingComponentImpl implements OfflineMapSettingActivitySubcomponent {
    private Provider<OfflineMapSettingActivity> activityProvider;

    private Provider<NavigationController> navigationControllerProvider;

    private Provider<NightModeHelper> helperProvider;

    private OfflineMapSettingComponentImpl(OfflineMapSettingActivity activity) {
      initialize(activity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(OfflineMapSettingActivity activity) {
      this.activityProvider = InstanceFactory.create(activity);
      this.navigationControllerProvider = DoubleCheck.provider(NavigationControllerFactory.create(AppComponent2.this.sessionProvider, (Provider) activityProvider));
      this.helperProvider = DoubleCheck.provider(NightModeHelperFactory.create(AppComponent2.this.preferenceStoreProvider, (Provider) activityProvider));
    }

    @Override
    public void inject(OfflineMapSettingActivity activity) {
      injectOfflineMapSetting(activity);
    }

    private OfflineMapSettingActivity injectOfflineMapSetting(OfflineMapSettingActivity instance) {
      BaseActivityBinder.setDispatchingInjector(instance, AppComponent2.this.dispatchingInjector());
      BaseActivityBinder.setNavigationController(instance, navigationControllerProvider.get());
      BaseActivityMembersInjector.injectLifecycle(instance, helperProvider.get());
      return instance;
    }
  }

  private final class OfflineMapSettingComponentFactory implements OfflineMapSettingActivitySubcomponent.Factory {
    @Override
    public OfflineMapSettingActivitySubcomponent create(OfflineMapSettingActivity activity) {
      Preconditions.checkNotNull(activity);
      return new OfflineMapSettingComponentImpl(activity);
    }
  }

  /**
   * The only fragment subcomponent here with its own provider, created once in the constructor and
   * reused for every inject call on this instance.
   */
  private final class OfflineMapFragmentComponentImpl implements OfflineMapFragmentSubcomponent {
    private Provider<NetworkChecker> networkCheckerProvider;

    private OfflineMapFragmentComponentImpl(OfflineMapFragment fragment) {
      initialize(fragment);
    }

    private void initialize(OfflineMapFragment fragment) {
      // This provider is not wrapped in DoubleCheck, so each direct get() builds a fresh
      // NetworkChecker. The single instance per presenter comes only from the Lazy wrapper where
      // it is consumed.
      this.networkCheckerProvider = NetworkCheckerFactory.create(AppComponent2.this.contextProvider);
    }

    @Override
    public void inject(OfflineMapFragment fragment) {
      injectOfflineMapFragment(fragment);
    }

    private OfflineMapFragment injectOfflineMapFragment(OfflineMapFragment instance) {
      f.b.j.c_2.a(instance, AppComponent2.this.dispatchingInjector());
      PresenterFragmentHelper.setPresenter(instance, buildOfflineMapFragmentService());
      return instance;
    }

    private OfflineAreaDownloadPresenter buildOfflineMapFragmentService() {
      // The network checker is the only dependency built from this subcomponent's own provider.
      // DoubleCheck.lazy wraps it, so no checker exists until the presenter first calls get().
      // After that the presenter keeps one instance, even though networkCheckerProvider itself
      // returns a new one on every call.
      return new OfflineAreaDownloadPresenter(AppComponent2.this.permissionRequesterProvider.get(), AppComponent2.this.locationProvider.get(), AppComponent2.this.offlineMapProvider2.get(), DoubleCheck.lazy(networkCheckerProvider));
    }
  }

  private final class OfflineMapFragmentComponentFactory implements OfflineMapFragmentSubcomponent.Factory {
    @Override
    public OfflineMapFragmentSubcomponent create(OfflineMapFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new OfflineMapFragmentComponentImpl(fragment);
    }
  }

  /**
   * Same wiring as the cockpit subcomponent, typed to OfflineMapActivity.
   */
  private final class OfflineMapActivityComponentImpl implements OfflineMapActivitySubcomponent {
    private Provider<OfflineMapActivity> activityProvider;

    private Provider<NavigationController> navigationControllerProvider;

    private Provider<NightModeHelper> helperProvider;

    private OfflineMapActivityComponentImpl(OfflineMapActivity activity) {
      initialize(activity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(OfflineMapActivity activity) {
      this.activityProvider = InstanceFactory.create(activity);
      this.navigationControllerProvider = DoubleCheck.provider(NavigationControllerFactory.create(AppComponent2.this.sessionProvider, (Provider) activityProvider));
      this.helperProvider = DoubleCheck.provider(NightModeHelperFactory.create(AppComponent2.this.preferenceStoreProvider, (Provider) activityProvider));
    }

    @Override
    public void inject(OfflineMapActivity activity) {
      injectOfflineMap(activity);
    }

    private OfflineMapActivity injectOfflineMap(OfflineMapActivity instance) {
      BaseActivityBinder.setDispatchingInjector(instance, AppComponent2.this.dispatchingInjector());
      BaseActivityBinder.setNavigationController(instance, navigationControllerProvider.get());
      BaseActivityMembersInjector.injectLifecycle(instance, helperProvider.get());
      return instance;
    }
  }

  private final class OfflineMapActivityComponentFactory implements OfflineMapActivitySubcomponent.Factory {
    @Override
    public OfflineMapActivitySubcomponent create(OfflineMapActivity activity) {
      Preconditions.checkNotNull(activity);
      return new OfflineMapActivityComponentImpl(activity);
    }
  }

  /**
   * Stateless fragment subcomponent. Each inject call creates a new DealerSearchPresenter with the
   * session and dealer repository resolved eagerly.
   */
  private final class DealerSearchFragmentComponentImpl implements DealerSearchFragmentSubcomponent {
    private DealerSearchFragmentComponentImpl(DealerSearchFragment fragment) {
    }

    @Override
    public void inject(DealerSearchFragment fragment) {
      injectDealerSearchFragment(fragment);
    }

    private DealerSearchFragment injectDealerSearchFragment(DealerSearchFragment instance) {
      f.b.j.c_2.a(instance, AppComponent2.this.dispatchingInjector());
      PresenterFragmentHelper.setPresenter(instance, buildDealerSearchService());
      return instance;
    }

    private DealerSearchPresenter buildDealerSearchService() {
      return new DealerSearchPresenter(AppComponent2.this.sessionProvider.get(), AppComponent2.this.dealerProvider3.get());
    }
  }

  private final class DealerSearchFragmentComponentFactory implements DealerSearchFragmentSubcomponent.Factory {
    @Override
    public DealerSearchFragmentSubcomponent create(DealerSearchFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new DealerSearchFragmentComponentImpl(fragment);
    }
  }

  /**
   * Same wiring as the cockpit subcomponent, typed to DealerSearchActivity.
   */
  private final class DealerSearchComponentImpl implements DealerSearchActivitySubcomponent {
    private Provider<DealerSearchActivity> activityProvider;

    private Provider<NavigationController> navigationControllerProvider;

    private Provider<NightModeHelper> helperProvider;

    private DealerSearchComponentImpl(DealerSearchActivity activity) {
      initialize(activity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(DealerSearchActivity activity) {
      this.activityProvider = InstanceFactory.create(activity);
      this.navigationControllerProvider = DoubleCheck.provider(NavigationControllerFactory.create(AppComponent2.this.sessionProvider, (Provider) activityProvider));
      this.helperProvider = DoubleCheck.provider(NightModeHelperFactory.create(AppComponent2.this.preferenceStoreProvider, (Provider) activityProvider));
    }

    @Override
    public void inject(DealerSearchActivity activity) {
      injectDealerSearch(activity);
    }

    private DealerSearchActivity injectDealerSearch(DealerSearchActivity instance) {
      BaseActivityBinder.setDispatchingInjector(instance, AppComponent2.this.dispatchingInjector());
      BaseActivityBinder.setNavigationController(instance, navigationControllerProvider.get());
      BaseActivityMembersInjector.injectLifecycle(instance, helperProvider.get());
      return instance;
    }
  }

  private final class DealerSearchComponentFactory implements DealerSearchActivitySubcomponent.Factory {
    @Override
    public DealerSearchActivitySubcomponent create(DealerSearchActivity activity) {
      Preconditions.checkNotNull(activity);
      return new DealerSearchComponentImpl(activity);
    }
  }

  /**
   * Stateless fragment subcomponent, so the fragment argument is ignored. Its presenter is rebuilt
   * on every inject call.
   */
  private final class MyDealerFragmentComponentImpl implements MyDealerFragmentSubcomponent {
    private MyDealerFragmentComponentImpl(MyDealerFragment fragment) {
    }

    @Override
    public void inject(MyDealerFragment fragment) {
      injectMyDealerFragment(fragment);
    }

    private MyDealerFragment injectMyDealerFragment(MyDealerFragment instance) {
      f.b.j.c_2.a(instance, AppComponent2.this.dispatchingInjector());
      PresenterFragmentHelper.setPresenter(instance, buildMyDealerFragmentService());
      return instance;
    }

    private DealerPresenter buildMyDealerFragmentService() {
      // The session is passed as a memoized Lazy, so it is only resolved when the presenter first
      // asks for it. The dealer repository, in contrast, is fetched immediately when the fragment
      // is injected.
      return new DealerPresenter(AppComponent2.this.dealerProvider3.get(), DoubleCheck.lazy(AppComponent2.this.sessionProvider));
    }
  }

  private final class MyDealerFragmentComponentFactory implements MyDealerFragmentSubcomponent.Factory {
    @Override
    public MyDealerFragmentSubcomponent create(MyDealerFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MyDealerFragmentComponentImpl(fragment);
    }
  }

  /**
   * Same wiring as the cockpit subcomponent, typed to MyDealerActivity.
   */
  private final class MyDealerComponentImpl implements MyDealerActivitySubcomponent {
    private Provider<MyDealerActivity> activityProvider;

    private Provider<NavigationController> navigationControllerProvider;

    private Provider<NightModeHelper> helperProvider;

    private MyDealerComponentImpl(MyDealerActivity activity) {
      initialize(activity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(MyDealerActivity activity) {
      this.activityProvider = InstanceFactory.create(activity);
      this.navigationControllerProvider = DoubleCheck.provider(NavigationControllerFactory.create(AppComponent2.this.sessionProvider, (Provider) activityProvider));
      this.helperProvider = DoubleCheck.provider(NightModeHelperFactory.create(AppComponent2.this.preferenceStoreProvider, (Provider) activityProvider));
    }

    @Override
    public void inject(MyDealerActivity activity) {
      injectMyDealer(activity);
    }

    private MyDealerActivity injectMyDealer(MyDealerActivity instance) {
      BaseActivityBinder.setDispatchingInjector(instance, AppComponent2.this.dispatchingInjector());
      BaseActivityBinder.setNavigationController(instance, navigationControllerProvider.get());
      BaseActivityMembersInjector.injectLifecycle(instance, helperProvider.get());
      return instance;
    }
  }

  private final class MyDealerComponentFactory implements MyDealerActivitySubcomponent.Factory {
    @Override
    public MyDealerActivitySubcomponent create(MyDealerActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MyDealerComponentImpl(activity);
    }
  }

  /**
   * Stateless fragment subcomponent. It uses the same dependencies as the MyDealer fragment but
   * builds DealerPresenter2.
   */
  private final class DealerDetailFragmentComponentImpl implements DealerDetailFragmentSubcomponent {
    private DealerDetailFragmentComponentImpl(DealerDetailFragment fragment) {
    }

    @Override
    public void inject(DealerDetailFragment fragment) {
      injectDealerDetailFragment(fragment);
    }

    private DealerDetailFragment injectDealerDetailFragment(DealerDetailFragment instance) {
      f.b.j.c_2.a(instance, AppComponent2.this.dispatchingInjector());
      PresenterFragmentHelper.setPresenter(instance, buildDealerDetailFragmentService());
      return instance;
    }

    private DealerPresenter2 buildDealerDetailFragmentService() {
      // The session is deferred behind a memoized Lazy, as in the MyDealer presenter.
      return new DealerPresenter2(AppComponent2.this.dealerProvider3.get(), DoubleCheck.lazy(AppComponent2.this.sessionProvider));
    }
  }

  private final class DealerDetailFragmentComponentFactory implements DealerDetailFragmentSubcomponent.Factory {
    @Override
    public DealerDetailFragmentSubcomponent create(DealerDetailFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new DealerDetailFragmentComponentImpl(fragment);
    }
  }

  /**
   * Same wiring as the cockpit subcomponent, typed to DealerDetailActivity.
   */
  private final class DealerDetailComponentImpl implements DealerDetailActivitySubcomponent {
    private Provider<DealerDetailActivity> activityProvider;

    private Provider<NavigationController> navigationControllerProvider;

    private Provider<NightModeHelper> helperProvider;

    private DealerDetailComponentImpl(DealerDetailActivity activity) {
      initialize(activity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(DealerDetailActivity activity) {
      this.activityProvider = InstanceFactory.create(activity);
      this.navigationControllerProvider = DoubleCheck.provider(NavigationControllerFactory.create(AppComponent2.this.sessionProvider, (Provider) activityProvider));
      this.helperProvider = DoubleCheck.provider(NightModeHelperFactory.create(AppComponent2.this.preferenceStoreProvider, (Provider) activityProvider));
    }

    @Override
    public void inject(DealerDetailActivity activity) {
      injectDealerDetail(activity);
    }

    private DealerDetailActivity injectDealerDetail(DealerDetailActivity instance) {
      BaseActivityBinder.setDispatchingInjector(instance, AppComponent2.this.dispatchingInjector());
      BaseActivityBinder.setNavigationController(instance, navigationControllerProvider.get());
      BaseActivityMembersInjector.injectLifecycle(instance, helperProvider.get());
      return instance;
    }
  }

  private final class DealerDetailComponentFactory implements DealerDetailActivitySubcomponent.Factory {
    @Override
    public DealerDetailActivitySubcomponent create(DealerDetailActivity activity) {
      Preconditions.checkNotNull(activity);
      return new DealerDetailComponentImpl(activity);
    }
  }

  /**
   * Stateless fragment subcomponent. Each inject call creates a new BikePassportEditPresenter.
   */
  private final class BikePassportCreateEditComponentImpl implements BikePassportEditFragmentSubcomponent {
    private BikePassportCreateEditComponentImpl(BikePassportEditFragment fragment) {
    }

    @Override
    public void inject(BikePassportEditFragment fragment) {
      injectBikePassportCreateEdit(fragment);
    }

    private BikePassportEditFragment injectBikePassportCreateEdit(BikePassportEditFragment instance) {
      f.b.j.c_2.a(instance, AppComponent2.this.dispatchingInjector());
      PresenterFragmentHelper.setPresenter(instance, buildBikePassportCreateEditService());
      return instance;
    }

    private BikePassportEditPresenter buildBikePassportCreateEditService() {
      // Arguments are positional, so this order must stay in step with the presenter's
      // constructor. The four Lazy arguments defer session, image selection, camera and permission
      // objects until first use. The three plain get() calls resolve their objects during
      // injection.
      return new BikePassportEditPresenter(AppComponent2.this.bikePassportProvider4.get(), AppComponent2.this.bikePassportEditProvider2.get(), DoubleCheck.lazy(AppComponent2.this.sessionProvider), DoubleCheck.lazy(AppComponent2.this.imageSelectorProvider), DoubleCheck.lazy(AppComponent2.this.cameraIntentHelperProvider), DoubleCheck.lazy(AppComponent2.this.permissionRequesterProvider), AppComponent2.this.dealerProvider3.get());
    }
  }

  private final class BikePassportCreateEditComponentFactory implements BikePassportEditFragmentSubcomponent.Factory {
    @Override
    public BikePassportEditFragmentSubcomponent create(BikePassportEditFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new BikePassportCreateEditComponentImpl(fragment);
    }
  }

  /**
   * Same wiring as the cockpit subcomponent, typed to BikePassportEditActivity.
   */
  private final class BikePassportEditComponentImpl implements BikePassportEditActivitySubcomponent {
    private Provider<BikePassportEditActivity> activityProvider;

    private Provider<NavigationController> navigationControllerProvider;

    private Provider<NightModeHelper> helperProvider;

    private BikePassportEditComponentImpl(BikePassportEditActivity activity) {
      initialize(activity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(BikePassportEditActivity activity) {
      this.activityProvider = InstanceFactory.create(activity);
      this.navigationControllerProvider = DoubleCheck.provider(NavigationControllerFactory.create(AppComponent2.this.sessionProvider, (Provider) activityProvider));
      this.helperProvider = DoubleCheck.provider(NightModeHelperFactory.create(AppComponent2.this.preferenceStoreProvider, (Provider) activityProvider));
    }

    @Override
    public void inject(BikePassportEditActivity activity) {
      injectBikePassportEdit(activity);
    }

    private BikePassportEditActivity injectBikePassportEdit(BikePassportEditActivity instance) {
      BaseActivityBinder.setDispatchingInjector(instance, AppComponent2.this.dispatchingInjector());
      BaseActivityBinder.setNavigationController(instance, navigationControllerProvider.get());
      BaseActivityMembersInjector.injectLifecycle(instance, helperProvider.get());
      return instance;
    }
  }

  private final class BikePassportEditComponentFactory implements BikePassportEditActivitySubcomponent.Factory {
    @Override
    public BikePassportEditActivitySubcomponent create(BikePassportEditActivity activity) {
      Preconditions.checkNotNull(activity);
      return new BikePassportEditComponentImpl(activity);
    }
  }

  /**
   * Stateless fragment subcomponent. Each inject call creates a new DefaultCreateEditPresenter.
   */
  private final class CreateEditFragmentComponentImpl implements CreateEditFragmentSubcomponent {
    private CreateEditFragmentComponentImpl(CreateEditFragment fragment) {
    }

    @Override
    public void inject(CreateEditFragment fragment) {
      injectCreateEdit(fragment);
    }

    private CreateEditFragment injectCreateEdit(CreateEditFragment instance) {
      f.b.j.c_2.a(instance, AppComponent2.this.dispatchingInjector());
      PresenterFragmentHelper.setPresenter(instance, buildCreateEditService());
      return instance;
    }

    private DefaultCreateEditPresenter buildCreateEditService() {
      // This argument list is identical to the one for BikePassportEditPresenter. A dependency
      // change for one presenter most likely needs the same change here.
      return new DefaultCreateEditPresenter(AppComponent2.this.bikePassportProvider4.get(), AppComponent2.this.bikePassportEditProvider2.get(), DoubleCheck.lazy(AppComponent2.this.sessionProvider), DoubleCheck.lazy(AppComponent2.this.imageSelectorProvider), DoubleCheck.lazy(AppComponent2.this.cameraIntentHelperProvider), DoubleCheck.lazy(AppComponent2.this.permissionRequesterProvider), AppComponent2.this.dealerProvider3.get());
    }
  }

  private final class CreateEditFragmentComponentFactory implements CreateEditFragmentSubcomponent.Factory {
    @Override
    public CreateEditFragmentSubcomponent create(CreateEditFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CreateEditFragmentComponentImpl(fragment);
    }
  }
}
