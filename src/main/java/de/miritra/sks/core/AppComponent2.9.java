package de.miritra.sks.core;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.location.LocationManager;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import de.miritra.qnect.sync.room.SynchronizedModelDao;
import de.miritra.sks.airspy.AirspyActivity;
import de.miritra.sks.airspyconnect.AirspyConnectActivity;
import de.miritra.sks.airspyinfo.AirspyInfoFragment;
import de.miritra.sks.airspyprofiles.AirspyProfileRepositoryImpl;
import de.miritra.sks.bikepassport.BikePassportActivity;
import de.miritra.sks.bikepassport.BikePassportDao;
import de.miritra.sks.bikepassport.BikePassportFragment;
import de.miritra.sks.bikepassport.BikePassportPresenter;
import de.miritra.sks.bikepassport.BikePassportRepositoryImpl;
import de.miritra.sks.bikepassportcreateedit.BikePassportCreateActivity;
import de.miritra.sks.bikepassportcreateedit.BikePassportFieldDao;
import de.miritra.sks.bluetoothservice.AirspyRepository;
import de.miritra.sks.bluetoothservice.BluetoothService;
import de.miritra.sks.bluetoothservice.BluetoothServiceInjector;
import de.miritra.sks.chat.ChatMessageDao;
import de.miritra.sks.chat.ChatRepository;
import de.miritra.sks.cockpit.CockpitActivity;
import de.miritra.sks.cockpit.CockpitFragment;
import de.miritra.sks.cockpit.CockpitPresenter;
import de.miritra.sks.cockpit.DefaultTripMetrics;
import de.miritra.sks.cockpit.TripPoller;
import de.miritra.sks.dealer.DealerDao;
import de.miritra.sks.dealer.MyDealerDao;
import de.miritra.sks.location.DefaultLocationSource;
import de.miritra.sks.login.AuthRepository;
import de.miritra.sks.map.MarkerRepository;
import de.miritra.sks.menu.MainMenuPresenter;
import de.miritra.sks.menu.MenuFragment;
import de.miritra.sks.menu.MenuTileActivity;
import de.miritra.sks.menu.MenuTileFragment;
import de.miritra.sks.menu.MenuTilePresenter;
import de.miritra.sks.menu.MenuTileSettingsActivity;
import de.miritra.sks.menu.MenuTileSettingsFragment;
import de.miritra.sks.menu.TileOrderPresenter;
import de.miritra.sks.navigation.LocationActivity;
import de.miritra.sks.navigation.LocationRepositoryImpl;
import de.miritra.sks.navigation.LocationSearchFragment;
import de.miritra.sks.navigation.LocationSearchPresenter;
import de.miritra.sks.navigation.RouteActivity;
import de.miritra.sks.navigation.RouteFragment;
import de.miritra.sks.navigation.RoutePresenter;
import de.miritra.sks.pumpstation.PumpStationRepositoryImpl;
import de.miritra.sks.settings.SettingsStore;
import de.miritra.sks.synchronization.SyncRepository;
import de.miritra.sks.trip.TripChangeDao;
import de.miritra.sks.trip.TripDao;
import de.miritra.sks.trip.TripPointDao;
import de.miritra.sks.trip.TripRepositoryImpl;
import de.miritra.sks.trip.TripReportService;
import de.miritra.sks.trip.TripReportServiceInjector;
import java.util.Map;
import javax.inject.Provider;

// Application component: creates the subcomponents that inject the activities, fragments and
// services of the app with their presenters, repositories and helpers.
public final class AppComponent2 implements AppComponent {
  /**
   * These providers are read by the inner components when they are created or inject, so every one
   * must be assigned before the first subcomponent is built. Otherwise `get()` or the factory
   * calls below fail on null. Go by each Provider's type argument, not its field name, to see what
   * it supplies.
   */
  private Provider<TripRepositoryImpl> tripFactoryProvider;

  private Provider<LoginSubcomponent.Factory> loginSubcomponentFactoryProvider;

  private Provider<g.a.b.b.b> busProvider;

  private Provider<DefaultLocationSource> locationProvider;

  private Provider<DefaultTripMetrics> cockpitDataProvider;

  private Provider<SettingsStore> appSettingsProvider;

  private Provider<AppNavigator> sessionProvider;

  private Provider<Context> contextProvider;

  private Provider<e.e.a.c0> clientProvider;

  private Provider<g.a.b.d.k_2> networkStateProvider;

  private Provider<TripReportServiceSubcomponent.Builder> tripReportServiceSubcomponentBuilderProvider;

  private Provider<BluetoothServiceSubcomponent.Builder> bluetoothServiceSubcomponentBuilderProvider;

  private Provider<TripDao> tripDaoProvider;

  private Provider<CockpitActivitySubcomponent.Builder> cockpitActivitySubcomponentBuilderProvider;

  private Provider<AirspyProfilesSubcomponent.Factory> airspyProfilesSubcomponentFactoryProvider;

  private Provider<AirspyProfileRepositoryImpl> airspyInfoProvider;

  private Provider<CockpitFragmentSubcomponent.Builder> cockpitFragmentSubcomponentBuilderProvider;

  private Provider<MapSubcomponent.Factory> mapSubcomponentFactoryProvider;

  private Provider<TripChangeDao> tripChangeDaoProvider;

  /**
   * This field yields an AirspyRepository, whatever its name says. BluetoothServiceComponent and
   * CockpitPresenter both take their repository from here.
   */
  private Provider<AirspyRepository> bluetoothServiceProvider;

  private Provider<TripPointDao> tripPointDaoProvider;

  private Provider<NotificationManager> notificationManagerProvider;

  private Provider<DealerDao> dealerDaoProvider;

  private Provider<MyDealerDao> myDealerDaoProvider;

  private Provider<PumpStationRepositoryImpl> pumpStationProvider;

  private Provider<MenuTileActivitySubcomponent.Builder> menuTileActivitySubcomponentBuilderProvider;

  private Provider<BikePassportDao> bikePassportDaoProvider;

  private Provider<MenuTileFragmentSubcomponent.Factory> menuTileFragmentSubcomponentBuilderProvider;

  private Provider<SynchronizationSubcomponent.Factory> synchronizationSubcomponentFactoryProvider;

  private Provider<BikePassportFieldDao> bikePassportFieldDaoProvider;

  private Provider<SettingsSubcomponent.Factory> settingsSubcomponentFactoryProvider;

  private Provider<ChatMessageDao> chatMessageDaoProvider;

  /**
   * This supplies a MarkerRepository, which CockpitPresenter receives as its fourth argument.
   */
  private Provider<MarkerRepository> mapViewProvider;

  private Provider<Map<Class<? extends Object>, SynchronizedModelDao>> synchronizedDaosProvider;

  private Provider<g.a.a.a.a.c.j_2> fileProvider;

  private Provider<e.a.a.a.i_2> appLifecycle;

  private Provider<TripPoller> tripPollerProvider;

  private Provider<ChatSubcomponent.Factory> chatSubcomponentFactoryProvider;

  private Provider<ChatRepository> chatProvider;

  private Provider<PumpStationSubcomponent.Factory> pumpStationSubcomponentFactoryProvider;

  private Provider<LocationRepositoryImpl> navigationProvider;

  private Provider<DealerSubcomponent.Factory> dealerSubcomponentFactoryProvider;

  private Provider<SyncRepository> syncProvider;

  private Provider<LocationManager> locationManagerProvider;

  private Provider<g.a.b.d.f_2> networkMonitorProvider;

  private Provider<AuthRepository> loginProvider;

  private Provider<BikePassportRepositoryImpl> bikePassportProvider;

  /**
   * Every builder and factory below follows the same rule. Null is rejected with a
   * NullPointerException before any component is built. Each call returns a new component, so two
   * activities or fragments never share a subcomponent.
   */
  private final class AirspyConnectActivityBuilder implements AirspyConnectActivitySubcomponent.ActivityComponentBuilder {
    @Override
    public AirspyConnectActivitySubcomponent create(AirspyConnectActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AirspyConnectActivityComponent(activity);
    }
  }

  private final class AirspyActivitySubcomponentBuilder implements AirspyActivitySubcomponent.Builder {
    @Override
    public AirspyActivitySubcomponent create(AirspyActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AirspyActivityComponent(activity);
    }
  }

  private final class AirspyInfoFragmentSubcomponentFactory implements AirspyInfoFragmentSubcomponent.Factory {
    @Override
    public AirspyInfoFragmentSubcomponent create(AirspyInfoFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AirspyInfoFragmentComponent(fragment);
    }
  }

  /**
   * Activity component. It keeps the activity in a provider and caches two per-activity helpers,
   * so repeated injects through this component reuse the same objects.
   */
  private final class BikePassportCreateActivityComponent implements BikePassportCreateActivitySubcomponent {
    private Provider<BikePassportCreateActivity> activityProvider;

    private Provider<g.a.c.f.a.d.d_2> activityInjector;

    private Provider<NightModeHelper> helperProvider;

    private BikePassportCreateActivityComponent(BikePassportCreateActivity activity) {
      initialize(activity);
    }

    /**
     * Order matters here. The two factories receive the `activityProvider` reference at the moment
     * they are created. If it were still null, they would hold null and fail on their first
     * `get()`.
     */
    private void initialize(BikePassportCreateActivity activity) {
      activityProvider = InstanceFactory.create(activity);
      // DoubleCheck makes this create its value at most once per component instance, even across
      // threads. Later `get()` calls return that same object.
      activityInjector = DoubleCheck.provider(g.a.c.f.a.d.e_2.a(sessionProvider, (Provider) activityProvider));
      // The raw (Provider) cast drops the generic type so the activity-typed provider fits this
      // factory. A type mismatch would show only at runtime, as a ClassCastException.
      helperProvider = DoubleCheck.provider(NightModeHelperFactory.create(appLifecycle, (Provider) activityProvider));
    }

    @Override
    public void inject(BikePassportCreateActivity activity) {
      injectBikePassportCreateActivity(activity);
    }

    /**
     * Both cached providers are first resolved on the first inject. A second inject on the same
     * component hands back the same injector object and the same NightModeHelper.
     */
    private BikePassportCreateActivity injectBikePassportCreateActivity(BikePassportCreateActivity instance) {
      g.a.c.f.a.a.b.b(instance, dispatchingInjector());
      g.a.c.f.a.a.b.a(instance, activityInjector.get());
      BaseActivityMembersInjector.injectLifecycle(instance, helperProvider.get());
      return instance;
    }
  }

  private final class BikePassportCreateActivitySubcomponentBuilder implements BikePassportCreateActivitySubcomponent.BikePassportCreateActivitySubcomponentBuilder {
    @Override
    public BikePassportCreateActivitySubcomponent create(BikePassportCreateActivity activity) {
      Preconditions.checkNotNull(activity);
      return new BikePassportCreateActivityComponent(activity);
    }
  }

  /**
   * Fragment components hold no state. All dependencies come from the enclosing component's
   * providers at inject time.
   */
  private final class BikePassportFragmentComponent implements BikePassportFragmentSubcomponent {
    private BikePassportFragmentComponent(BikePassportFragment fragment) {
    }

    @Override
    public void inject(BikePassportFragment fragment) {
      injectBikePassportFragment(fragment);
    }

    /**
     * A new presenter is built on every call. Injecting the same fragment twice gives it a
     * different BikePassportPresenter each time.
     */
    private BikePassportPresenter getBikePassportPresenter() {
      return new BikePassportPresenter(sessionProvider.get(), bikePassportProvider.get());
    }

    private BikePassportFragment injectBikePassportFragment(BikePassportFragment instance) {
      f.b.j.c_2.a(instance, dispatchingInjector());
      g.a.c.d.a.a.b.a(instance, getBikePassportPresenter());
      return instance;
    }
  }

  private final class BikePassportFragmentSubcomponentBuilder implements BikePassportFragmentSubcomponent.Builder {
    @Override
    public BikePassportFragmentSubcomponent create(BikePassportFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new BikePassportFragmentComponent(fragment);
    }
  }

  private final class BikePassportActivityComponent implements BikePassportActivitySubcomponent {
    private Provider<BikePassportActivity> activityProvider;

    private Provider<g.a.c.f.a.d.d_2> activityInjector;

    private Provider<NightModeHelper> helperProvider;

    private BikePassportActivityComponent(BikePassportActivity activity) {
      initialize(activity);
    }

    private void initialize(BikePassportActivity activity) {
      activityProvider = InstanceFactory.create(activity);
      activityInjector = DoubleCheck.provider(g.a.c.f.a.d.e_2.a(sessionProvider, (Provider) activityProvider));
      helperProvider = DoubleCheck.provider(NightModeHelperFactory.create(appLifecycle, (Provider) activityProvider));
    }

    @Override
    public void inject(BikePassportActivity activity) {
      injectBikePassportActivity(activity);
    }

    private BikePassportActivity injectBikePassportActivity(BikePassportActivity instance) {
      g.a.c.f.a.a.b.b(instance, dispatchingInjector());
      g.a.c.f.a.a.b.a(instance, activityInjector.get());
      BaseActivityMembersInjector.injectLifecycle(instance, helperProvider.get());
      return instance;
    }
  }

  private final class BikePassportActivitySubcomponentBuilder implements BikePassportActivitySubcomponent.BikePassportActivitySubcomponentBuilder {
    @Override
    public BikePassportActivitySubcomponent create(BikePassportActivity activity) {
      Preconditions.checkNotNull(activity);
      return new BikePassportActivityComponent(activity);
    }
  }

  /**
   * Despite its name, this component injects a LocationSearchFragment, not an activity.
   */
  private final class NavigationActivityComponent implements NavigationActivitySubcomponent {
    private NavigationActivityComponent(LocationSearchFragment fragment) {
    }

    @Override
    public void inject(LocationSearchFragment fragment) {
      injectLocationSearchFragment(fragment);
    }

    /**
     * The three dependencies are fetched when the presenter is built, so a `get()` that throws
     * makes the whole inject fail before the fragment receives anything.
     */
    private LocationSearchPresenter getLocationSearchPresenter() {
      return new LocationSearchPresenter(navigationProvider.get(), locationProvider.get(), sessionProvider.get());
    }

    private LocationSearchFragment injectLocationSearchFragment(LocationSearchFragment instance) {
      f.b.j.c_2.a(instance, dispatchingInjector());
      g.a.c.d.a.a.d_2.a(instance, getLocationSearchPresenter());
      return instance;
    }
  }

  private final class NavigationActivitySubcomponentBuilder implements NavigationActivitySubcomponent.Builder {
    @Override
    public NavigationActivitySubcomponent create(LocationSearchFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new NavigationActivityComponent(fragment);
    }
  }

  private final class LocationActivityComponent implements LocationActivitySubcomponent {
    private Provider<LocationActivity> activityProvider;

    private Provider<g.a.c.f.a.d.d_2> activityInjector;

    private Provider<NightModeHelper> helperProvider;

    private LocationActivityComponent(LocationActivity activity) {
      initialize(activity);
    }

    private void initialize(LocationActivity activity) {
      activityProvider = InstanceFactory.create(activity);
      activityInjector = DoubleCheck.provider(g.a.c.f.a.d.e_2.a(sessionProvider, (Provider) activityProvider));
      helperProvider = DoubleCheck.provider(NightModeHelperFactory.create(appLifecycle, (Provider) activityProvider));
    }

    @Override
    public void inject(LocationActivity activity) {
      injectLocationActivity(activity);
    }

    private LocationActivity injectLocationActivity(LocationActivity instance) {
      g.a.c.f.a.a.b.b(instance, dispatchingInjector());
      g.a.c.f.a.a.b.a(instance, activityInjector.get());
      BaseActivityMembersInjector.injectLifecycle(instance, helperProvider.get());
      return instance;
    }
  }

  private final class LocationActivitySubcomponentBuilder implements LocationActivitySubcomponent.LocationActivitySubcomponentBuilder {
    @Override
    public LocationActivitySubcomponent create(LocationActivity activity) {
      Preconditions.checkNotNull(activity);
      return new LocationActivityComponent(activity);
    }
  }

  private final class MenuTileSettingsFragmentComponent implements MenuTileSettingsFragmentSubcomponent {
    private MenuTileSettingsFragmentComponent(MenuTileSettingsFragment fragment) {
    }

    @Override
    public void inject(MenuTileSettingsFragment fragment) {
      injectMenuTileSettingsFragment(fragment);
    }

    /**
     * This presenter depends only on SettingsStore, unlike the other menu presenters, which also
     * need the session, login and chat sources.
     */
    private TileOrderPresenter getTileOrderPresenter() {
      return new TileOrderPresenter(appSettingsProvider.get());
    }

    private MenuTileSettingsFragment injectMenuTileSettingsFragment(MenuTileSettingsFragment instance) {
      f.b.j.c_2.a(instance, dispatchingInjector());
      g.a.c.d.a.a.d_2.a(instance, getTileOrderPresenter());
      return instance;
    }
  }

  private final class MenuTileSettingsFragmentSubcomponentBuilder implements MenuTileSettingsFragmentSubcomponent.Factory {
    @Override
    public MenuTileSettingsFragmentSubcomponent create(MenuTileSettingsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MenuTileSettingsFragmentComponent(fragment);
    }
  }

  private final class MenuTileSettingsActivityComponent implements MenuTileSettingsActivitySubcomponent {
    private Provider<MenuTileSettingsActivity> activityProvider;

    private Provider<g.a.c.f.a.d.d_2> activityInjector;

    private Provider<NightModeHelper> helperProvider;

    private MenuTileSettingsActivityComponent(MenuTileSettingsActivity activity) {
      initialize(activity);
    }

    private void initialize(MenuTileSettingsActivity activity) {
      activityProvider = InstanceFactory.create(activity);
      activityInjector = DoubleCheck.provider(g.a.c.f.a.d.e_2.a(sessionProvider, (Provider) activityProvider));
      helperProvider = DoubleCheck.provider(NightModeHelperFactory.create(appLifecycle, (Provider) activityProvider));
    }

    @Override
    public void inject(MenuTileSettingsActivity activity) {
      injectMenuTileSettingsActivity(activity);
    }

    private MenuTileSettingsActivity injectMenuTileSettingsActivity(MenuTileSettingsActivity instance) {
      g.a.c.f.a.a.b.b(instance, dispatchingInjector());
      g.a.c.f.a.a.b.a(instance, activityInjector.get());
      BaseActivityMembersInjector.injectLifecycle(instance, helperProvider.get());
      return instance;
    }
  }

  private final class MenuTileSettingsActivitySubcomponentBuilder implements MenuTileSettingsActivitySubcomponent.Factory {
    @Override
    public MenuTileSettingsActivitySubcomponent create(MenuTileSettingsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MenuTileSettingsActivityComponent(activity);
    }
  }

  private final class MenuTileFragmentComponent implements MenuTileFragmentSubcomponent {
    private MenuTileFragmentComponent(MenuTileFragment fragment) {
    }

    @Override
    public void inject(MenuTileFragment fragment) {
      injectMenuTileFragment(fragment);
    }

    /**
     * This uses the same four sources in the same order as MainMenuPresenter. Keep both in step if
     * their constructors change.
     */
    private MenuTilePresenter getMenuTilePresenter() {
      return new MenuTilePresenter(sessionProvider.get(), loginProvider.get(), chatProvider.get(), appSettingsProvider.get());
    }

    private MenuTileFragment injectMenuTileFragment(MenuTileFragment instance) {
      f.b.j.c_2.a(instance, dispatchingInjector());
      g.a.c.d.a.a.b.a(instance, getMenuTilePresenter());
      return instance;
    }
  }

  private final class MenuTileFragmentSubcomponentBuilder implements MenuTileFragmentSubcomponent.Factory {
    @Override
    public MenuTileFragmentSubcomponent create(MenuTileFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MenuTileFragmentComponent(fragment);
    }
  }

  private final class MenuTileActivityComponent implements MenuTileActivitySubcomponent {
    private Provider<MenuTileActivity> activityProvider;

    private Provider<g.a.c.f.a.d.d_2> activityInjector;

    private Provider<NightModeHelper> helperProvider;

    private MenuTileActivityComponent(MenuTileActivity activity) {
      initialize(activity);
    }

    private void initialize(MenuTileActivity activity) {
      activityProvider = InstanceFactory.create(activity);
      activityInjector = DoubleCheck.provider(g.a.c.f.a.d.e_2.a(sessionProvider, (Provider) activityProvider));
      helperProvider = DoubleCheck.provider(NightModeHelperFactory.create(appLifecycle, (Provider) activityProvider));
    }

    @Override
    public void inject(MenuTileActivity activity) {
      injectMenuTileActivity(activity);
    }

    private MenuTileActivity injectMenuTileActivity(MenuTileActivity instance) {
      g.a.c.f.a.a.b.b(instance, dispatchingInjector());
      g.a.c.f.a.a.b.a(instance, activityInjector.get());
      BaseActivityMembersInjector.injectLifecycle(instance, helperProvider.get());
      return instance;
    }
  }

  private final class MenuTileActivitySubcomponentBuilder implements MenuTileActivitySubcomponent.Builder {
    @Override
    public MenuTileActivitySubcomponent create(MenuTileActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MenuTileActivityComponent(activity);
    }
  }

  private final class RouteFragmentComponent implements RouteFragmentSubcomponent {
    private RouteFragmentComponent(RouteFragment fragment) {
    }

    @Override
    public void inject(RouteFragment fragment) {
      injectRouteFragment(fragment);
    }

    /**
     * All five dependencies are resolved eagerly, in argument order, each time a RouteFragment is
     * injected.
     */
    private RoutePresenter getRoutePresenter() {
      return new RoutePresenter(busProvider.get(), locationProvider.get(), navigationProvider.get(), sessionProvider.get(), locationManagerProvider.get());
    }

    private RouteFragment injectRouteFragment(RouteFragment instance) {
      f.b.j.c_2.a(instance, dispatchingInjector());
      g.a.c.d.a.a.b.a(instance, getRoutePresenter());
      return instance;
    }
  }

  private final class RouteFragmentSubcomponentBuilder implements RouteFragmentSubcomponent.Factory {
    @Override
    public RouteFragmentSubcomponent create(RouteFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new RouteFragmentComponent(fragment);
    }
  }

  private final class RouteActivityComponent implements RouteActivitySubcomponent {
    private Provider<RouteActivity> activityProvider;

    private Provider<g.a.c.f.a.d.d_2> activityInjector;

    private Provider<NightModeHelper> helperProvider;

    private RouteActivityComponent(RouteActivity activity) {
      initialize(activity);
    }

    private void initialize(RouteActivity activity) {
      activityProvider = InstanceFactory.create(activity);
      activityInjector = DoubleCheck.provider(g.a.c.f.a.d.e_2.a(sessionProvider, (Provider) activityProvider));
      helperProvider = DoubleCheck.provider(NightModeHelperFactory.create(appLifecycle, (Provider) activityProvider));
    }

    @Override
    public void inject(RouteActivity activity) {
      injectRouteActivity(activity);
    }

    private RouteActivity injectRouteActivity(RouteActivity instance) {
      g.a.c.f.a.a.b.b(instance, dispatchingInjector());
      g.a.c.f.a.a.b.a(instance, activityInjector.get());
      BaseActivityMembersInjector.injectLifecycle(instance, helperProvider.get());
      return instance;
    }
  }

  private final class RouteActivitySubcomponentBuilder implements RouteActivitySubcomponent.Factory {
    @Override
    public RouteActivitySubcomponent create(RouteActivity activity) {
      Preconditions.checkNotNull(activity);
      return new RouteActivityComponent(activity);
    }
  }

  private final class MenuFragmentComponent implements MenuFragmentSubcomponent {
    private MenuFragmentComponent(MenuFragment fragment) {
    }

    @Override
    public void inject(MenuFragment fragment) {
      injectMenuFragment(fragment);
    }

    private MainMenuPresenter getMainMenuPresenter() {
      return new MainMenuPresenter(sessionProvider.get(), loginProvider.get(), chatProvider.get(), appSettingsProvider.get());
    }

    private MenuFragment injectMenuFragment(MenuFragment instance) {
      f.b.j.c_2.a(instance, dispatchingInjector());
      g.a.c.d.a.a.b.a(instance, getMainMenuPresenter());
      return instance;
    }
  }

  private final class MenuFragmentSubcomponentBuilder implements MenuFragmentSubcomponent.Builder {
    @Override
    public MenuFragmentSubcomponent create(MenuFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MenuFragmentComponent(fragment);
    }
  }

  private final class CockpitFragmentComponent implements CockpitFragmentSubcomponent {
    private CockpitFragmentComponent(CockpitFragment fragment) {
    }

    @Override
    public void inject(CockpitFragment fragment) {
      injectCockpitFragment(fragment);
    }

    /**
     * Eleven dependencies are resolved eagerly here. The session is the exception:
     * DoubleCheck.lazy defers `sessionProvider.get()` until the presenter first asks for it, then
     * caches that result. Each presenter gets its own Lazy.
     */
    private CockpitPresenter getCockpitPresenter() {
      return new CockpitPresenter(busProvider.get(), locationProvider.get(), cockpitDataProvider.get(), mapViewProvider.get(), appSettingsProvider.get(), syncProvider.get(), fileProvider.get(), tripFactoryProvider.get(), DoubleCheck.lazy(sessionProvider), tripPollerProvider.get(), bluetoothServiceProvider.get(), airspyInfoProvider.get());
    }

    private CockpitFragment injectCockpitFragment(CockpitFragment instance) {
      f.b.j.c_2.a(instance, dispatchingInjector());
      g.a.c.d.a.a.b.a(instance, getCockpitPresenter());
      return instance;
    }
  }

  private final class CockpitFragmentSubcomponentBuilder implements CockpitFragmentSubcomponent.Builder {
    @Override
    public CockpitFragmentSubcomponent create(CockpitFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CockpitFragmentComponent(fragment);
    }
  }

  private final class CockpitActivityComponent implements CockpitActivitySubcomponent {
    private Provider<CockpitActivity> activityProvider;

    private Provider<g.a.c.f.a.d.d_2> activityInjector;

    /**
     * This is the same per-activity NightModeHelper as in the other activity components, only
     * under a different field name.
     */
    private Provider<NightModeHelper> cockpitHelperProvider;

    private CockpitActivityComponent(CockpitActivity activity) {
      initialize(activity);
    }

    private void initialize(CockpitActivity activity) {
      activityProvider = InstanceFactory.create(activity);
      activityInjector = DoubleCheck.provider(g.a.c.f.a.d.e_2.a(sessionProvider, (Provider) activityProvider));
      cockpitHelperProvider = DoubleCheck.provider(NightModeHelperFactory.create(appLifecycle, (Provider) activityProvider));
    }

    @Override
    public void inject(CockpitActivity activity) {
      injectCockpitActivity(activity);
    }

    private CockpitActivity injectCockpitActivity(CockpitActivity instance) {
      g.a.c.f.a.a.b.b(instance, dispatchingInjector());
      g.a.c.f.a.a.b.a(instance, activityInjector.get());
      BaseActivityMembersInjector.injectLifecycle(instance, cockpitHelperProvider.get());
      return instance;
    }
  }

  private final class CockpitActivityBuilder implements CockpitActivitySubcomponent.Builder {
    @Override
    public CockpitActivitySubcomponent create(CockpitActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CockpitActivityComponent(activity);
    }
  }

  /**
   * The service is not kept. Each inject pulls its four dependencies from the application-level
   * providers.
   */
  private final class BluetoothServiceComponent implements BluetoothServiceSubcomponent {
    private BluetoothServiceComponent(BluetoothService service) {
    }

    @Override
    public void inject(BluetoothService service) {
      injectBluetoothService(service);
    }

    /**
     * Each setter receives the object from the provider passed to it. For example, setProfileStore
     * gets whatever `clientProvider` yields, and setRepository gets the AirspyRepository.
     */
    private BluetoothService injectBluetoothService(BluetoothService instance) {
      BluetoothServiceInjector.setProfileStore(instance, clientProvider.get());
      BluetoothServiceInjector.setRepository(instance, bluetoothServiceProvider.get());
      BluetoothServiceInjector.setNotificationManager(instance, notificationManagerProvider.get());
      BluetoothServiceInjector.setContext(instance, contextProvider.get());
      return instance;
    }
  }

  private final class BluetoothServiceSubcomponentBuilder implements BluetoothServiceSubcomponent.Builder {
    @Override
    public BluetoothServiceSubcomponent create(BluetoothService service) {
      Preconditions.checkNotNull(service);
      return new BluetoothServiceComponent(service);
    }
  }

  private final class TripReportServiceComponent implements TripReportServiceSubcomponent {
    private TripReportServiceComponent(TripReportService service) {
    }

    @Override
    public void inject(TripReportService service) {
      injectTripReportService(service);
    }

    /**
     * All four values are fetched anew on every inject. Whether they are shared with the cockpit
     * depends on how `locationProvider`, `tripFactoryProvider`, `cockpitDataProvider` and
     * `appSettingsProvider` are scoped.
     */
    private TripReportService injectTripReportService(TripReportService instance) {
      TripReportServiceInjector.injectLocation(instance, locationProvider.get());
      TripReportServiceInjector.injectRepository(instance, tripFactoryProvider.get());
      TripReportServiceInjector.injectCockpit(instance, cockpitDataProvider.get());
      TripReportServiceInjector.injectSettings(instance, appSettingsProvider.get());
      return instance;
    }
  }

  /**
   * Despite its name, this builder creates the TripReportService component.
   */
  private final class TripActivitySubcomponentBuilder implements TripReportServiceSubcomponent.Builder {
    @Override
    public TripReportServiceSubcomponent create(TripReportService service) {
      Preconditions.checkNotNull(service);
      return new TripReportServiceComponent(service);
    }
  }

  /**
   * Top-level builder. The Application is its only required input.
   */
  private static final class Builder implements AppComponent.Builder {
    private Application application;

    @Override
    public AppComponent.Builder setApplication(Application application) {
      // This delegates so that both entry points share the same null check.
      application(application);
      return this;
    }

    public Builder application(Application application) {
      Preconditions.checkNotNull(application);
      this.application = application;
      return this;
    }

    @Override
    public AppComponent build() {
      // This fails with an IllegalStateException naming Application if no application was set
      // before `build()`.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // Every call builds a separate AppComponent2, with its own set of provider fields.
      return new AppComponent2(application);
    }
  }
}
