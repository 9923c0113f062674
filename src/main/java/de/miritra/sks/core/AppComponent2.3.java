package de.miritra.sks.core;

import android.app.Application;
import android.content.Context;
import de.miritra.sks.airspyprofiles.AirspyProfileRepositoryImpl;
import de.miritra.sks.airspyprofiles.AltNameDao;
import de.miritra.sks.airspyprofiles.ProfileStore;
import de.miritra.sks.bikepassport.BikePassportDao;
import de.miritra.sks.bikepassportcreateedit.BikePassportFieldDao;
import de.miritra.sks.bluetoothservice.AirspyRepository;
import de.miritra.sks.chat.ChatMessageDao;
import de.miritra.sks.dealer.ApiService;
import de.miritra.sks.dealer.DealerDao;
import de.miritra.sks.dealer.MyDealerDao;
import de.miritra.sks.maintenance.MaintenanceJobDao;
import de.miritra.sks.map.MarkerRepository;
import de.miritra.sks.map.MarkerRepositoryImpl;
import de.miritra.sks.persistence.AppDatabase;
import de.miritra.sks.pumpstation.PumpStationDao;
import de.miritra.sks.pumpstation.PumpStationRepositoryImpl;
import de.miritra.sks.trip.TripChangeDao;
import de.miritra.sks.trip.TripCoordinatesDao;
import de.miritra.sks.trip.TripDao;
import de.miritra.sks.trip.TripDao2;
import de.miritra.sks.tubedispenser.TubeDispenserRepositoryImpl;
import javax.inject.Provider;

/**
 * Holds one Provider for each activity, fragment, service and receiver subcomponent builder or
 * factory, plus Providers for shared objects such as the DAOs and repositories. Every Provider
 * field starts out null because none has an initializer. Only an assignment fills it, so a field
 * must be assigned before anything calls get() on it.
 */
public final class AppComponent2 implements AppComponent {
  private Provider<OfflineMapActivitySubcomponent.Factory> offlineMapActivityBuilder;

  private Provider<TutorialActivitySubcomponent.TutorialActivitySubcomponentBuilder> tutorialActivityBuilder;

  private Provider<OfflineMapFragmentSubcomponent.Factory> offlineMapFragmentBuilder;

  private Provider<TutorialFragmentSubcomponent.Builder> tutorialFragmentBuilder;

  private Provider<OfflineMapSettingActivitySubcomponent.OfflineMapSettingActivitySubcomponentBuilder> offlineMapSettingActivityBuilder;

  private Provider<AirspyInfoActivitySubcomponent.Factory> airspyInfoActivityBuilder;

  private Provider<OfflineMapSettingFragmentSubcomponent.OfflineMapSettingFragmentSubcomponentBuilder> offlineMapSettingFragmentBuilder;

  private Provider<AirspyInfoFragmentSubcomponent.Factory> airspyInfoFragmentBuilder;

  private Provider<OfflineMapAreaActivitySubcomponent.Factory> offlineMapAreaActivityBuilder;

  private Provider<DealerSelectionActivitySubcomponent.Factory> dealerSelectionActivityBuilder;

  private Provider<OfflineMapSubcomponent.Factory> offlineMapBuilder;

  /**
   * Holds a BikePassportCreateEditSubcomponent.Factory, assigned from
   * DealerBikePassportComponentBuilder. The field name does not match the subcomponent it builds.
   */
  private Provider<BikePassportCreateEditSubcomponent.Factory> dealerBikePassportBuilder;

  private Provider<SettingsActivitySubcomponent.Factory> settingsActivityBuilder;

  private Provider<TripListActivitySubcomponent.Factory> tripListActivityBuilder;

  private Provider<SettingsFragmentSubcomponent.Factory> settingsFragmentBuilder;

  private Provider<TripListFragmentSubcomponent.Factory> tripListFragmentBuilder;

  private Provider<LandingActivitySubcomponent.Factory> landingActivityBuilder;

  /**
   * Holds AirspyActivitySubcomponent.Builder, while the Airspy fragment, info, Dfu and profile
   * fields hold Factory types. Code calling get() on it must use the Builder interface.
   */
  private Provider<AirspyActivitySubcomponent.Builder> airspyActivityBuilder;

  private Provider<LandingFragmentSubcomponent.LandingFragmentSubcomponentBuilder> landingFragmentBuilder;

  private Provider<AirspyFragmentSubcomponent.Factory> airspyFragmentBuilder;

  private Provider<MapMarkerSelectionActivitySubcomponent.Builder> mapMarkerSelectionActivityBuilder;

  private Provider<AirspyConnectActivitySubcomponent.ActivityComponentBuilder> airspyConnectActivityBuilder;

  private Provider<MapMarkerSelectionFragmentSubcomponent.Builder> mapMarkerSelectionFragmentBuilder;

  private Provider<AirspyConnectFragmentSubcomponent.Factory> airspyConnectFragmentBuilder;

  private Provider<PrivacyPolicyActivitySubcomponent.Builder> privacyPolicyActivityBuilder;

  private Provider<AirspyDfuActivitySubcomponent.Factory> airspyDfuActivityBuilder;

  private Provider<PrivacyPolicyFragmentSubcomponent.Builder> privacyPolicyFragmentBuilder;

  private Provider<AirspyDfuFragmentSubcomponent.Factory> airspyDfuFragmentBuilder;

  private Provider<ScanActivitySubcomponent.Factory> scanActivityBuilder;

  private Provider<TripDetailActivitySubcomponent.Factory> tripDetailActivityBuilder;

  private Provider<ScanFragmentSubcomponent.Factory> scanFragmentBuilder;

  private Provider<TripDetailFragmentSubcomponent.Factory> tripDetailFragmentBuilder;

  private Provider<LegalNoticeActivitySubcomponent.LegalNoticeActivitySubcomponentBuilder> legalNoticeActivityBuilder;

  /**
   * The receiver builder lives beside the activity and fragment builders. It is created the same
   * way: a new instance per get().
   */
  private Provider<TripReportReceiverSubcomponent.TripReportReceiverSubcomponentBuilder> tripReportReceiverBuilder;

  private Provider<LegalNoticeFragmentSubcomponent.LegalNoticeFragmentSubcomponentBuilder> legalNoticeFragmentBuilder;

  private Provider<PressCalcActivitySubcomponent.Builder> pressCalcActivityBuilder;

  private Provider<OpenSourceLicenseActivitySubcomponent.OpenSourceLicenseActivitySubcomponentBuilder> openSourceLicenseActivityBuilder;

  private Provider<PressCalcFragmentSubcomponent.Builder> pressCalcFragmentBuilder;

  private Provider<StaticContentFragmentSubcomponent.StaticContentFragmentSubcomponentBuilder> staticContentBuilder;

  private Provider<AirspyProfilesActivitySubcomponent.Factory> airspyProfilesActivityBuilder;

  private Provider<DealerRegisterActivitySubcomponent.Factory> dealerRegisterActivityBuilder;

  private Provider<AirspyProfilesFragmentSubcomponent.Factory> airspyProfilesFragmentBuilder;

  private Provider<DealerRegisterFragmentSubcomponent.Factory> dealerRegisterFragmentBuilder;

  private Provider<AirspyTutorialActivitySubcomponent.Factory> airspyTutorialActivityBuilder;

  private Provider<TubeDispenserDetailActivitySubcomponent.TubeDispenserDetailActivitySubcomponentBuilder> tubeDispenserDetailActivityBuilder;

  private Provider<TubeDispenserDetailFragmentSubcomponent.TubeDispenserDetailFragmentSubcomponentBuilder> tubeDispenserDetailFragmentBuilder;

  private Provider<PumpStationDetailActivitySubcomponent.Builder> pumpStationDetailActivityBuilder;

  private Provider<PumpStationDetailFragmentSubcomponent.Builder> pumpStationDetailFragmentBuilder;

  /**
   * Filled by initProviders before any builder Provider is assigned.
   */
  private Provider<AppNavigator> navigatorProvider;

  private Provider<PumpStationReportSubcomponent.Builder> pumpStationReportActivityBuilder;

  private Provider<Context> contextProvider;

  private Provider<e.e.a.c0> httpClientProvider;

  private Provider<g.a.b.d.k_2> permissionRequesterProvider;

  /**
   * Assigned as the first anonymous Provider in initProviders. The service builder it returns is
   * new on each call.
   */
  private Provider<TripReportServiceSubcomponent.Builder> tripReportServiceBuilder;

  private Provider<PumpStationReportFragmentSubcomponent.Builder> pumpStationReportFragmentBuilder;

  /**
   * appDatabaseProvider is not assigned in initProviders. The same holds for contextProvider,
   * profileStoreProvider, the DAO Providers and the repository Providers. Each stays null until
   * some other assignment runs, and calling get() on it before then throws NullPointerException.
   */
  private Provider<AppDatabase> appDatabaseProvider;

  private Provider<ProfileStore> profileStoreProvider;

  /**
   * Like the service builder Provider above, this returns a new
   * BluetoothServiceSubcomponentBuilder on every get().
   */
  private Provider<BluetoothServiceSubcomponent.Builder> bluetoothServiceBuilder;

  private Provider<AppRegisterActivitySubcomponent.AppRegisterActivitySubcomponentBuilder> appRegisterActivityBuilder;

  private Provider<TripDao> tripDaoProvider;

  private Provider<AltNameDao> altNameDaoProvider;

  private Provider<CockpitActivitySubcomponent.Builder> cockpitActivityBuilder;

  private Provider<AppRegisterFragmentSubcomponent.AppRegisterFragmentSubcomponentBuilder> appRegisterFragmentBuilder;

  private Provider<TripCoordinatesDao> tripCoordinatesDaoProvider;

  private Provider<AirspyProfileRepositoryImpl> airspyProfileRepositoryProvider;

  private Provider<CockpitFragmentSubcomponent.Builder> cockpitFragmentBuilder;

  private Provider<LoginActivitySubcomponent.Builder> loginActivityBuilder;

  private Provider<TripChangeDao> tripChangeDaoProvider;

  private Provider<AirspyRepository> airspyRepositoryProvider;

  private Provider<MenuFragmentSubcomponent.Builder> menuFragmentBuilder;

  private Provider<LoginFragmentSubcomponent.Builder> loginFragmentBuilder;

  private Provider<TripDao2> tripDao2Provider;

  private Provider<RouteActivitySubcomponent.Factory> routeActivityBuilder;

  private Provider<EmailCheckActivitySubcomponent.Factory> emailCheckActivityBuilder;

  private Provider<DealerDao> dealerDaoProvider;

  private Provider<RouteFragmentSubcomponent.Factory> routeFragmentBuilder;

  private Provider<EmailCheckFragmentSubcomponent.Factory> emailCheckFragmentBuilder;

  private Provider<MyDealerDao> myDealerDaoProvider;

  /**
   * Not assigned in initProviders. It is null until another assignment sets it.
   */
  private Provider<PumpStationRepositoryImpl> pumpStationRepositoryProvider;

  private Provider<MenuTileActivitySubcomponent.Builder> menuTileActivityBuilder;

  private Provider<VerificationActivitySubcomponent.Builder> verificationActivityBuilder;

  private Provider<BikePassportDao> bikePassportDaoProvider;

  private Provider<ApiService> apiServiceProvider;

  private Provider<MenuTileFragmentSubcomponent.Factory> menuTileFragmentBuilder;

  private Provider<VerificationFragmentSubcomponent.Builder> verificationFragmentBuilder;

  private Provider<BikePassportFieldDao> bikePassportFieldDaoProvider;

  private Provider<MenuTileSettingsActivitySubcomponent.Factory> menuTileSettingsActivityBuilder;

  private Provider<ReportRegisterActivitySubcomponent.Builder> reportRegisterActivityBuilder;

  private Provider<ChatMessageDao> chatMessageDaoProvider;

  private Provider<TubeDispenserRepositoryImpl> tubeDispenserRepositoryProvider;

  private Provider<MenuTileSettingsFragmentSubcomponent.Factory> menuTileSettingsFragmentBuilder;

  private Provider<ReportRegisterFragmentSubcomponent.Builder> reportRegisterFragmentBuilder;

  private Provider<MaintenanceJobDao> maintenanceJobDaoProvider;

  /**
   * Not assigned in initProviders. It is null until another assignment sets it.
   */
  private Provider<MarkerRepositoryImpl> markerRepositoryImplProvider;

  private Provider<LocationActivitySubcomponent.LocationActivitySubcomponentBuilder> locationActivityBuilder;

  private Provider<ResetPasswordActivitySubcomponent.Builder> resetPasswordActivityBuilder;

  /**
   * markerRepositoryProvider and markerRepositoryImplProvider are separate fields with separate
   * types. Neither is assigned in initProviders.
   */
  private Provider<MarkerRepository> markerRepositoryProvider;

  private Provider<NavigationActivitySubcomponent.Builder> navigationActivityBuilder;

  private Provider<ResetPasswordFragmentSubcomponent.Builder> resetPasswordFragmentBuilder;

  private Provider<PumpStationDao> pumpStationDaoProvider;

  private Provider<g.a.b.c.g_2> countryProvider;

  private Provider<BikePassportActivitySubcomponent.BikePassportActivitySubcomponentBuilder> bikePassportActivityBuilder;

  private Provider<ChatListSubcomponent.Builder> chatListActivityBuilder;

  // Creates the providers of the subcomponent builders.
  private void initProviders(Application application) {
    // This method fills navigatorProvider and the builder Providers. navigatorProvider is assigned
    // first and is the one entry here that is not an anonymous Provider: it is the result of
    // f.c.d_2.b applied to NavigatorFactory.getInstance(). So what its get() returns is decided by
    // that call's result, not by a new-per-call rule like the entries below.
    this.navigatorProvider = f.c.d_2.b(NavigatorFactory.getInstance());
    // Each anonymous Provider is created inside an instance method. By Java rules it therefore
    // holds a reference to this AppComponent2, so keeping any one of these Providers keeps the
    // whole component reachable.
    this.tripReportServiceBuilder = new Provider<TripReportServiceSubcomponent.Builder>() {
      @Override
      public TripReportServiceSubcomponent.Builder get() {
        // get() constructs a new builder on every call. Two injections never share one builder
        // instance or any state set on it. A caller that needs the same builder twice must keep
        // the one it got rather than call get() again.
        return new TripReportServiceSubcomponentBuilder();
      }
    };
    // Assigning the Provider constructs nothing. BluetoothServiceSubcomponentBuilder is
    // instantiated only when get() is called, so this method stays cheap no matter how many
    // entries it holds.
    this.bluetoothServiceBuilder = new Provider<BluetoothServiceSubcomponent.Builder>() {
      @Override
      public BluetoothServiceSubcomponent.Builder get() {
        return new BluetoothServiceSubcomponentBuilder();
      }
    };
    // None of the get() bodies in this method reads another field of the component. The order of
    // the assignments can therefore change without effect. What matters is that the method has run
    // before any of these fields is read.
    this.cockpitActivityBuilder = new Provider<CockpitActivitySubcomponent.Builder>() {
      @Override
      public CockpitActivitySubcomponent.Builder get() {
        return new CockpitActivityBuilder();
      }
    };
    this.cockpitFragmentBuilder = new Provider<CockpitFragmentSubcomponent.Builder>() {
      @Override
      public CockpitFragmentSubcomponent.Builder get() {
        return new CockpitFragmentSubcomponentBuilder();
      }
    };
    this.menuFragmentBuilder = new Provider<MenuFragmentSubcomponent.Builder>() {
      @Override
      public MenuFragmentSubcomponent.Builder get() {
        return new MenuFragmentSubcomponentBuilder();
      }
    };
    // The field type is RouteActivitySubcomponent.Factory, while the returned class is named with
    // Builder. Callers see only the interface in the field type. The returned class has to
    // implement that interface or the assignment will not compile.
    this.routeActivityBuilder = new Provider<RouteActivitySubcomponent.Factory>() {
      @Override
      public RouteActivitySubcomponent.Factory get() {
        return new RouteActivitySubcomponentBuilder();
      }
    };
    this.routeFragmentBuilder = new Provider<RouteFragmentSubcomponent.Factory>() {
      @Override
      public RouteFragmentSubcomponent.Factory get() {
        return new RouteFragmentSubcomponentBuilder();
      }
    };
    this.menuTileActivityBuilder = new Provider<MenuTileActivitySubcomponent.Builder>() {
      @Override
      public MenuTileActivitySubcomponent.Builder get() {
        return new MenuTileActivitySubcomponentBuilder();
      }
    };
    this.menuTileFragmentBuilder = new Provider<MenuTileFragmentSubcomponent.Factory>() {
      @Override
      public MenuTileFragmentSubcomponent.Factory get() {
        return new MenuTileFragmentSubcomponentBuilder();
      }
    };
    this.menuTileSettingsActivityBuilder = new Provider<MenuTileSettingsActivitySubcomponent.Factory>() {
      @Override
      public MenuTileSettingsActivitySubcomponent.Factory get() {
        return new MenuTileSettingsActivitySubcomponentBuilder();
      }
    };
    this.menuTileSettingsFragmentBuilder = new Provider<MenuTileSettingsFragmentSubcomponent.Factory>() {
      @Override
      public MenuTileSettingsFragmentSubcomponent.Factory get() {
        return new MenuTileSettingsFragmentSubcomponentBuilder();
      }
    };
    // Some fields use a nested type named after the subcomponent, such as
    // LocationActivitySubcomponentBuilder, instead of Builder or Factory. The Provider's type
    // argument and the return type of get() must name exactly the same nested type as the field
    // declaration.
    this.locationActivityBuilder = new Provider<LocationActivitySubcomponent.LocationActivitySubcomponentBuilder>() {
      @Override
      public LocationActivitySubcomponent.LocationActivitySubcomponentBuilder get() {
        return new LocationActivitySubcomponentBuilder();
      }
    };
    this.navigationActivityBuilder = new Provider<NavigationActivitySubcomponent.Builder>() {
      @Override
      public NavigationActivitySubcomponent.Builder get() {
        return new NavigationFragmentSubcomponentBuilder();
      }
    };
    this.bikePassportActivityBuilder = new Provider<BikePassportActivitySubcomponent.BikePassportActivitySubcomponentBuilder>() {
      @Override
      public BikePassportActivitySubcomponent.BikePassportActivitySubcomponentBuilder get() {
        return new BikePassportActivitySubcomponentBuilder();
      }
    };
    this.bikePassportFragmentBuilder = new Provider<BikePassportFragmentSubcomponent.Builder>() {
      @Override
      public BikePassportFragmentSubcomponent.Builder get() {
        return new BikePassportFragmentSubcomponentBuilder();
      }
    };
    this.bikePassportCreateActivityBuilder = new Provider<BikePassportCreateActivitySubcomponent.Builder>() {
      @Override
      public BikePassportCreateActivitySubcomponent.Builder get() {
        return new BikePassportCreateActivitySubcomponentBuilder();
      }
    };
    // The bike passport create and edit entries return classes whose names end in
    // ComponentFactory, though the fields are typed as Builder. The field type, not the class
    // name, decides which methods callers can use on the result.
    this.bikePassportEditBuilder = new Provider<BikePassportCreateEditFragmentSubcomponent.Builder>() {
      @Override
      public BikePassportCreateEditFragmentSubcomponent.Builder get() {
        return new BikePassportEditFragmentComponentFactory();
      }
    };
    this.bikePassportEditActivityBuilder = new Provider<BikePassportEditActivitySubcomponent.Builder>() {
      @Override
      public BikePassportEditActivitySubcomponent.Builder get() {
        return new BikePassportEditComponentFactory();
      }
    };
    // This entry and the edit entries above it each return a different class. When one is changed,
    // the others stay as they are, because each field gets its builder only from its own Provider.
    this.bikePassportCreateBuilder = new Provider<BikePassportCreateSubcomponent.Builder>() {
      @Override
      public BikePassportCreateSubcomponent.Builder get() {
        return new BikePassportCreateEditComponentFactory();
      }
    };
    this.dealerDetailActivityBuilder = new Provider<DealerDetailActivitySubcomponent.Builder>() {
      @Override
      public DealerDetailActivitySubcomponent.Builder get() {
        return new DealerDetailComponentFactory();
      }
    };
    this.dealerDetailFragmentBuilder = new Provider<DealerDetailFragmentSubcomponent.Builder>() {
      @Override
      public DealerDetailFragmentSubcomponent.Builder get() {
        return new DealerDetailFragmentComponentFactory();
      }
    };
    this.myDealerActivityBuilder = new Provider<MyDealerActivitySubcomponent.Factory>() {
      @Override
      public MyDealerActivitySubcomponent.Factory get() {
        return new MyDealerComponentFactory();
      }
    };
    this.myDealerFragmentBuilder = new Provider<MyDealerFragmentSubcomponent.Factory>() {
      @Override
      public MyDealerFragmentSubcomponent.Factory get() {
        return new MyDealerFragmentComponentFactory();
      }
    };
    this.dealerSearchActivityBuilder = new Provider<DealerSearchActivitySubcomponent.Factory>() {
      @Override
      public DealerSearchActivitySubcomponent.Factory get() {
        return new DealerSearchComponentFactory();
      }
    };
    this.dealerSearchFragmentBuilder = new Provider<DealerSearchFragmentSubcomponent.Factory>() {
      @Override
      public DealerSearchFragmentSubcomponent.Factory get() {
        return new DealerSearchFragmentComponentFactory();
      }
    };
    // OfflineMapComponentFactoryB is paired with the offline map activity field. The plain
    // OfflineMapComponentFactory is paired with offlineMapBuilder further down. They are separate
    // classes, so swapping them changes which subcomponent each field produces.
    this.offlineMapActivityBuilder = new Provider<OfflineMapActivitySubcomponent.Factory>() {
      @Override
      public OfflineMapActivitySubcomponent.Factory get() {
        return new OfflineMapComponentFactoryB();
      }
    };
    this.offlineMapFragmentBuilder = new Provider<OfflineMapFragmentSubcomponent.Factory>() {
      @Override
      public OfflineMapFragmentSubcomponent.Factory get() {
        return new OfflineMapFragmentComponentFactory();
      }
    };
    this.offlineMapSettingActivityBuilder = new Provider<OfflineMapSettingActivitySubcomponent.OfflineMapSettingActivitySubcomponentBuilder>() {
      @Override
      public OfflineMapSettingActivitySubcomponent.OfflineMapSettingActivitySubcomponentBuilder get() {
        return new OfflineMapSettingComponentFactory();
      }
    };
    this.offlineMapSettingFragmentBuilder = new Provider<OfflineMapSettingFragmentSubcomponent.OfflineMapSettingFragmentSubcomponentBuilder>() {
      @Override
      public OfflineMapSettingFragmentSubcomponent.OfflineMapSettingFragmentSubcomponentBuilder get() {
        return new OfflineMapSettingFragmentComponentFactory();
      }
    };
    this.offlineMapAreaActivityBuilder = new Provider<OfflineMapAreaActivitySubcomponent.Factory>() {
      @Override
      public OfflineMapAreaActivitySubcomponent.Factory get() {
        return new OfflineMapAreaComponentFactory();
      }
    };
    // The type argument here is OfflineMapSubcomponent.Factory, which differs from the activity
    // and fragment factories above. Keep the field declaration and this Provider on the same
    // interface.
    this.offlineMapBuilder = new Provider<OfflineMapSubcomponent.Factory>() {
      @Override
      public OfflineMapSubcomponent.Factory get() {
        return new OfflineMapComponentFactory();
      }
    };
    // From here on, most returned classes are named with ComponentBuilder. As above, each get()
    // still yields a fresh instance, and the interface in the field type is what callers depend
    // on.
    this.settingsActivityBuilder = new Provider<SettingsActivitySubcomponent.Factory>() {
      @Override
      public SettingsActivitySubcomponent.Factory get() {
        return new SettingsComponentBuilder();
      }
    };
    this.settingsFragmentBuilder = new Provider<SettingsFragmentSubcomponent.Factory>() {
      @Override
      public SettingsFragmentSubcomponent.Factory get() {
        return new SettingsFragmentComponentBuilder();
      }
    };
    this.landingActivityBuilder = new Provider<LandingActivitySubcomponent.Factory>() {
      @Override
      public LandingActivitySubcomponent.Factory get() {
        return new LandingComponentBuilder();
      }
    };
    this.landingFragmentBuilder = new Provider<LandingFragmentSubcomponent.LandingFragmentSubcomponentBuilder>() {
      @Override
      public LandingFragmentSubcomponent.LandingFragmentSubcomponentBuilder get() {
        return new LandingFragmentComponentBuilder();
      }
    };
    this.mapMarkerSelectionActivityBuilder = new Provider<MapMarkerSelectionActivitySubcomponent.Builder>() {
      @Override
      public MapMarkerSelectionActivitySubcomponent.Builder get() {
        return new MapMarkerSelectionComponentBuilder();
      }
    };
    this.mapMarkerSelectionFragmentBuilder = new Provider<MapMarkerSelectionFragmentSubcomponent.Builder>() {
      @Override
      public MapMarkerSelectionFragmentSubcomponent.Builder get() {
        return new MapMarkerSelectionFragmentComponentBuilder();
      }
    };
    this.privacyPolicyActivityBuilder = new Provider<PrivacyPolicyActivitySubcomponent.Builder>() {
      @Override
      public PrivacyPolicyActivitySubcomponent.Builder get() {
        return new PrivacyPolicyComponentBuilder();
      }
    };
    this.privacyPolicyFragmentBuilder = new Provider<PrivacyPolicyFragmentSubcomponent.Builder>() {
      @Override
      public PrivacyPolicyFragmentSubcomponent.Builder get() {
        return new PrivacyPolicyFragmentComponentBuilder();
      }
    };
    this.scanActivityBuilder = new Provider<ScanActivitySubcomponent.Factory>() {
      @Override
      public ScanActivitySubcomponent.Factory get() {
        return new ScanComponentBuilder();
      }
    };
    this.scanFragmentBuilder = new Provider<ScanFragmentSubcomponent.Factory>() {
      @Override
      public ScanFragmentSubcomponent.Factory get() {
        return new ScanFragmentComponentBuilder();
      }
    };
    this.legalNoticeActivityBuilder = new Provider<LegalNoticeActivitySubcomponent.LegalNoticeActivitySubcomponentBuilder>() {
      @Override
      public LegalNoticeActivitySubcomponent.LegalNoticeActivitySubcomponentBuilder get() {
        return new LegalNoticeComponentBuilder();
      }
    };
    this.legalNoticeFragmentBuilder = new Provider<LegalNoticeFragmentSubcomponent.LegalNoticeFragmentSubcomponentBuilder>() {
      @Override
      public LegalNoticeFragmentSubcomponent.LegalNoticeFragmentSubcomponentBuilder get() {
        return new LegalNoticeFragmentComponentBuilder();
      }
    };
    this.openSourceLicenseActivityBuilder = new Provider<OpenSourceLicenseActivitySubcomponent.OpenSourceLicenseActivitySubcomponentBuilder>() {
      @Override
      public OpenSourceLicenseActivitySubcomponent.OpenSourceLicenseActivitySubcomponentBuilder get() {
        return new OpenSourceLicenseComponentBuilder();
      }
    };
    // staticContentBuilder returns StaticFragmentComponentBuilder under the nested
    // StaticContentFragmentSubcomponentBuilder type. The field name and the class name share no
    // common stem, so search by type when tracing uses.
    this.staticContentBuilder = new Provider<StaticContentFragmentSubcomponent.StaticContentFragmentSubcomponentBuilder>() {
      @Override
      public StaticContentFragmentSubcomponent.StaticContentFragmentSubcomponentBuilder get() {
        return new StaticFragmentComponentBuilder();
      }
    };
    this.dealerRegisterActivityBuilder = new Provider<DealerRegisterActivitySubcomponent.Factory>() {
      @Override
      public DealerRegisterActivitySubcomponent.Factory get() {
        return new DealerRegisterComponentBuilder();
      }
    };
    this.dealerRegisterFragmentBuilder = new Provider<DealerRegisterFragmentSubcomponent.Factory>() {
      @Override
      public DealerRegisterFragmentSubcomponent.Factory get() {
        return new DealerRegisterFragmentComponentBuilder();
      }
    };
    this.tubeDispenserDetailActivityBuilder = new Provider<TubeDispenserDetailActivitySubcomponent.TubeDispenserDetailActivitySubcomponentBuilder>() {
      @Override
      public TubeDispenserDetailActivitySubcomponent.TubeDispenserDetailActivitySubcomponentBuilder get() {
        return new TubeDispenserDetailActivityBuilder();
      }
    };
    this.tubeDispenserDetailFragmentBuilder = new Provider<TubeDispenserDetailFragmentSubcomponent.TubeDispenserDetailFragmentSubcomponentBuilder>() {
      @Override
      public TubeDispenserDetailFragmentSubcomponent.TubeDispenserDetailFragmentSubcomponentBuilder get() {
        return new TubeDispenserDetailFragmentBuilder();
      }
    };
    this.pumpStationDetailActivityBuilder = new Provider<PumpStationDetailActivitySubcomponent.Builder>() {
      @Override
      public PumpStationDetailActivitySubcomponent.Builder get() {
        return new PumpStationDetailActivityBuilder();
      }
    };
    this.pumpStationDetailFragmentBuilder = new Provider<PumpStationDetailFragmentSubcomponent.Builder>() {
      @Override
      public PumpStationDetailFragmentSubcomponent.Builder get() {
        return new PumpStationDetailFragmentBuilder();
      }
    };
    this.pumpStationReportActivityBuilder = new Provider<PumpStationReportSubcomponent.Builder>() {
      @Override
      public PumpStationReportSubcomponent.Builder get() {
        return new PumpStationReportActivityBuilder();
      }
    };
    this.pumpStationReportFragmentBuilder = new Provider<PumpStationReportFragmentSubcomponent.Builder>() {
      @Override
      public PumpStationReportFragmentSubcomponent.Builder get() {
        return new PumpStationReportFragmentBuilder();
      }
    };
    this.appRegisterActivityBuilder = new Provider<AppRegisterActivitySubcomponent.AppRegisterActivitySubcomponentBuilder>() {
      @Override
      public AppRegisterActivitySubcomponent.AppRegisterActivitySubcomponentBuilder get() {
        return new AppRegisterActivityBuilder();
      }
    };
    this.appRegisterFragmentBuilder = new Provider<AppRegisterFragmentSubcomponent.AppRegisterFragmentSubcomponentBuilder>() {
      @Override
      public AppRegisterFragmentSubcomponent.AppRegisterFragmentSubcomponentBuilder get() {
        return new AppRegisterFragmentBuilder();
      }
    };
    this.loginActivityBuilder = new Provider<LoginActivitySubcomponent.Builder>() {
      @Override
      public LoginActivitySubcomponent.Builder get() {
        return new LoginActivityBuilder();
      }
    };
    this.loginFragmentBuilder = new Provider<LoginFragmentSubcomponent.Builder>() {
      @Override
      public LoginFragmentSubcomponent.Builder get() {
        return new LoginFragmentBuilder();
      }
    };
    this.emailCheckActivityBuilder = new Provider<EmailCheckActivitySubcomponent.Factory>() {
      @Override
      public EmailCheckActivitySubcomponent.Factory get() {
        return new EmailCheckActivityBuilder();
      }
    };
    this.emailCheckFragmentBuilder = new Provider<EmailCheckFragmentSubcomponent.Factory>() {
      @Override
      public EmailCheckFragmentSubcomponent.Factory get() {
        return new EmailCheckFragmentBuilder();
      }
    };
    this.verificationActivityBuilder = new Provider<VerificationActivitySubcomponent.Builder>() {
      @Override
      public VerificationActivitySubcomponent.Builder get() {
        return new VerificationActivityBuilder();
      }
    };
    this.verificationFragmentBuilder = new Provider<VerificationFragmentSubcomponent.Builder>() {
      @Override
      public VerificationFragmentSubcomponent.Builder get() {
        return new VerificationFragmentBuilder();
      }
    };
    this.reportRegisterActivityBuilder = new Provider<ReportRegisterActivitySubcomponent.Builder>() {
      @Override
      public ReportRegisterActivitySubcomponent.Builder get() {
        return new ReportRegisterActivityBuilder();
      }
    };
    this.reportRegisterFragmentBuilder = new Provider<ReportRegisterFragmentSubcomponent.Builder>() {
      @Override
      public ReportRegisterFragmentSubcomponent.Builder get() {
        return new ReportRegisterFragmentBuilder();
      }
    };
    this.resetPasswordActivityBuilder = new Provider<ResetPasswordActivitySubcomponent.Builder>() {
      @Override
      public ResetPasswordActivitySubcomponent.Builder get() {
        return new ResetPasswordActivityBuilder();
      }
    };
    this.resetPasswordFragmentBuilder = new Provider<ResetPasswordFragmentSubcomponent.Builder>() {
      @Override
      public ResetPasswordFragmentSubcomponent.Builder get() {
        return new ResetPasswordFragmentBuilder();
      }
    };
    this.chatListActivityBuilder = new Provider<ChatListSubcomponent.Builder>() {
      @Override
      public ChatListSubcomponent.Builder get() {
        return new ChatListActivityBuilder();
      }
    };
    this.chatListFragmentBuilder = new Provider<ChatDetailFragmentSubcomponent.Builder>() {
      @Override
      public ChatDetailFragmentSubcomponent.Builder get() {
        return new ChatListFragmentBuilder();
      }
    };
    this.maintenanceListActivityBuilder = new Provider<MaintenanceListSubcomponent.Builder>() {
      @Override
      public MaintenanceListSubcomponent.Builder get() {
        return new MaintenanceListActivityBuilder();
      }
    };
    this.maintenanceListFragmentBuilder = new Provider<MaintenanceDetailFragmentSubcomponent.Builder>() {
      @Override
      public MaintenanceDetailFragmentSubcomponent.Builder get() {
        return new MaintenanceListFragmentBuilder();
      }
    };
    // The chat detail activity and fragment Providers are separate fields. Each returns its own
    // new builder per call.
    this.chatDetailActivityBuilder = new Provider<ChatDetailActivitySubcomponent.Builder>() {
      @Override
      public ChatDetailActivitySubcomponent.Builder get() {
        return new ChatDetailActivityBuilder();
      }
    };
    this.chatDetailFragmentBuilder = new Provider<ChatDetailSubcomponent.Builder>() {
      @Override
      public ChatDetailSubcomponent.Builder get() {
        return new ChatDetailFragmentBuilder();
      }
    };
    this.maintenanceDetailActivityBuilder = new Provider<MaintenanceDetailActivitySubcomponent.Builder>() {
      @Override
      public MaintenanceDetailActivitySubcomponent.Builder get() {
        return new MaintenanceDetailActivityBuilder();
      }
    };
    this.maintenanceDetailFragmentBuilder = new Provider<MaintenanceDetailSubcomponent.Builder>() {
      @Override
      public MaintenanceDetailSubcomponent.Builder get() {
        return new MaintenanceDetailFragmentBuilder();
      }
    };
    // The change-user-data activity and fragment builders are independent. Changing one leaves the
    // other's type and class untouched.
    this.changeUserDataActivityBuilder = new Provider<ChangeUserDataActivitySubcomponent.Builder>() {
      @Override
      public ChangeUserDataActivitySubcomponent.Builder get() {
        return new ChangeUserDataActivityBuilder();
      }
    };
    this.changeUserDataFragmentBuilder = new Provider<ChangeUserDataFragmentSubcomponent.Builder>() {
      @Override
      public ChangeUserDataFragmentSubcomponent.Builder get() {
        return new ChangeUserDataFragmentBuilder();
      }
    };
    // The login-required activity and fragment entries follow the same rule: a new builder per
    // get() and no shared state.
    this.loginRequiredActivityBuilder = new Provider<LoginRequiredActivitySubcomponent.Builder>() {
      @Override
      public LoginRequiredActivitySubcomponent.Builder get() {
        return new LoginRequiredActivityBuilder();
      }
    };
    this.loginRequiredFragmentBuilder = new Provider<LoginRequiredFragmentSubcomponent.Builder>() {
      @Override
      public LoginRequiredFragmentSubcomponent.Builder get() {
        return new LoginRequiredFragmentBuilder();
      }
    };
    // The tutorial activity uses the nested TutorialActivitySubcomponentBuilder type, while the
    // tutorial fragment below uses plain Builder. Each Provider's type argument follows its own
    // field.
    this.tutorialActivityBuilder = new Provider<TutorialActivitySubcomponent.TutorialActivitySubcomponentBuilder>() {
      @Override
      public TutorialActivitySubcomponent.TutorialActivitySubcomponentBuilder get() {
        return new TutorialActivityBuilder();
      }
    };
    this.tutorialFragmentBuilder = new Provider<TutorialFragmentSubcomponent.Builder>() {
      @Override
      public TutorialFragmentSubcomponent.Builder get() {
        return new TutorialFragmentBuilder();
      }
    };
    this.airspyInfoActivityBuilder = new Provider<AirspyInfoActivitySubcomponent.Factory>() {
      @Override
      public AirspyInfoActivitySubcomponent.Factory get() {
        return new AirspyInfoActivityBuilder();
      }
    };
    this.airspyInfoFragmentBuilder = new Provider<AirspyInfoFragmentSubcomponent.Factory>() {
      @Override
      public AirspyInfoFragmentSubcomponent.Factory get() {
        return new AirspyInfoFragmentBuilder();
      }
    };
    this.dealerSelectionActivityBuilder = new Provider<DealerSelectionActivitySubcomponent.Factory>() {
      @Override
      public DealerSelectionActivitySubcomponent.Factory get() {
        return new DealerSelectionActivityComponentBuilder();
      }
    };
    // Shares the BikePassportCreateEditSubcomponent type with no other field in this method. Each
    // get() yields a new DealerBikePassportComponentBuilder.
    this.dealerBikePassportBuilder = new Provider<BikePassportCreateEditSubcomponent.Factory>() {
      @Override
      public BikePassportCreateEditSubcomponent.Factory get() {
        return new DealerBikePassportComponentBuilder();
      }
    };
    // Trip list, trip detail and trip report entries each keep separate activity and fragment
    // Providers. Pairs are never merged, because each field's type argument names a different
    // subcomponent.
    this.tripListActivityBuilder = new Provider<TripListActivitySubcomponent.Factory>() {
      @Override
      public TripListActivitySubcomponent.Factory get() {
        return new TripListActivityComponentBuilder();
      }
    };
    this.tripListFragmentBuilder = new Provider<TripListFragmentSubcomponent.Factory>() {
      @Override
      public TripListFragmentSubcomponent.Factory get() {
        return new TripListFragmentComponentBuilder();
      }
    };
    this.airspyActivityBuilder = new Provider<AirspyActivitySubcomponent.Builder>() {
      @Override
      public AirspyActivitySubcomponent.Builder get() {
        return new AirspyActivityComponentBuilder();
      }
    };
    this.airspyFragmentBuilder = new Provider<AirspyFragmentSubcomponent.Factory>() {
      @Override
      public AirspyFragmentSubcomponent.Factory get() {
        return new AirspyFragmentComponentBuilder();
      }
    };
    // The nested type ActivityComponentBuilder is specific to the Airspy connect activity. Its
    // type argument must match the field declaration exactly, like the other nested builder types.
    this.airspyConnectActivityBuilder = new Provider<AirspyConnectActivitySubcomponent.ActivityComponentBuilder>() {
      @Override
      public AirspyConnectActivitySubcomponent.ActivityComponentBuilder get() {
        return new AirspyConnectActivityBuilder();
      }
    };
    this.airspyConnectFragmentBuilder = new Provider<AirspyConnectFragmentSubcomponent.Factory>() {
      @Override
      public AirspyConnectFragmentSubcomponent.Factory get() {
        return new AirspyConnectFragmentComponentBuilder();
      }
    };
    this.airspyDfuActivityBuilder = new Provider<AirspyDfuActivitySubcomponent.Factory>() {
      @Override
      public AirspyDfuActivitySubcomponent.Factory get() {
        return new AirspyDfuActivityComponentBuilder();
      }
    };
    this.airspyDfuFragmentBuilder = new Provider<AirspyDfuFragmentSubcomponent.Factory>() {
      @Override
      public AirspyDfuFragmentSubcomponent.Factory get() {
        return new AirspyDfuFragmentComponentBuilder();
      }
    };
    this.tripDetailActivityBuilder = new Provider<TripDetailActivitySubcomponent.Factory>() {
      @Override
      public TripDetailActivitySubcomponent.Factory get() {
        return new TripDetailActivityComponentBuilder();
      }
    };
    this.tripDetailFragmentBuilder = new Provider<TripDetailFragmentSubcomponent.Factory>() {
      @Override
      public TripDetailFragmentSubcomponent.Factory get() {
        return new TripDetailFragmentComponentBuilder();
      }
    };
    // The trip report receiver uses the nested TripReportReceiverSubcomponentBuilder type. Like
    // every other entry, it constructs a new builder on each get() call.
    this.tripReportReceiverBuilder = new Provider<TripReportReceiverSubcomponent.TripReportReceiverSubcomponentBuilder>() {
      @Override
      public TripReportReceiverSubcomponent.TripReportReceiverSubcomponentBuilder get() {
        return new TripReportReceiverComponentBuilder();
      }
    };
    this.pressCalcActivityBuilder = new Provider<PressCalcActivitySubcomponent.Builder>() {
      @Override
      public PressCalcActivitySubcomponent.Builder get() {
        return new PressCalcActivityComponentBuilder();
      }
    };
    this.pressCalcFragmentBuilder = new Provider<PressCalcFragmentSubcomponent.Builder>() {
      @Override
      public PressCalcFragmentSubcomponent.Builder get() {
        return new PressCalcFragmentComponentBuilder();
      }
    };
    // The Airspy profiles activity and fragment factories are created fresh on each call. Neither
    // reads the profile store or repository fields, so those may still be null when this runs.
    this.airspyProfilesActivityBuilder = new Provider<AirspyProfilesActivitySubcomponent.Factory>() {
      @Override
      public AirspyProfilesActivitySubcomponent.Factory get() {
        return new AirspyProfilesActivityComponentBuilder();
      }
    };
    this.airspyProfilesFragmentBuilder = new Provider<AirspyProfilesFragmentSubcomponent.Factory>() {
      @Override
      public AirspyProfilesFragmentSubcomponent.Factory get() {
        return new AirspyProfilesFragmentComponentBuilder();
      }
    };
    // This is the last entry. A new subcomponent needs a field declared above and an assignment
    // here. Both must carry the same type argument, and get() must return a class implementing it.
    this.airspyTutorialActivityBuilder = new Provider<AirspyTutorialActivitySubcomponent.Factory>() {
      @Override
      public AirspyTutorialActivitySubcomponent.Factory get() {
        return new AirspyTutorialActivityComponentBuilder();
      }
    };
  }
}
