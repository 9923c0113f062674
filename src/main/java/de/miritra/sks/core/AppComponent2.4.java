package de.miritra.sks.core;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import com.mapbox.mapboxsdk.offline.OfflineManager;

import app.permission.PermissionRequester;
import app.permission.PermissionRequesterFactory;
import app.push.api.PushApi;
import common.app.data.push.PushHandlerImplFactory;
import common.app.data.push.PushRepository;
import common.app.data.push.PushRepositoryFactory;
import app.util.CountryProvider;
import app.util.CountryProviderFactory;
import app.util.ImageFileCreatorFactory;
import app.util.ImageSelector;
import app.util.ImageSelectorFactory;
import common.app.data.util.LinkValidatorFactory;
import common.app.data.util.UserDataCleanerFactory;
import app.base.activity.BaseActivityBinder;
import app.navigation.NavigationController;
import app.navigation.NavigationControllerFactory;
import common.app.platform.android.device.DeviceInfo;
import app.push.provider.DeviceInfoFactory;
import common.app.platform.android.device.TimeSource;
import common.app.platform.android.device.TimeSourceFactory;
import app.file.FileHelper;
import app.file.FileHelperFactory;
import app.image.CameraIntentHelper;
import app.image.CameraIntentHelperFactory;
import app.image.ImageProcessor;
import app.image.ImageProcessorFactory;
import common.app.platform.notification.NotificationCancelHandler;
import common.app.platform.notification.NotificationMessageHandler;
import common.app.platform.notification.NotificationRegistry;
import common.app.platform.notification.NotificationRegistryFactory;
import common.app.platform.session.SessionListener;
import ui.presenter.PresenterFragmentHelper;
import common.app.platform.ui.tracking.Analytics;
import common.app.platform.ui.tracking.AnalyticsFactory;
import common.app.push.messaging.handler.PushHandler;
import common.app.push.messaging.handler.PushNotificationManager;
import common.app.push.messaging.handler.PushNotificationManagerFactory;
import common.app.push.messaging.ui.di.CancelHandlerSetFactory;
import app.push.provider.CancelledNotificationReceiverSubcomponent;
import app.push.provider.InstallIdFactory;
import app.push.provider.MessagingServiceSubcomponent;
import common.app.push.messaging.ui.di.PushSessionListenerFactory;
import app.push.prefs.PushRegistrar;
import app.push.prefs.PushRegistrarImplFactory;
import app.push.prefs.SharedPreferencesPushStore;
import app.push.prefs.SharedPreferencesPushStoreFactory;

import dagger.android.DaggerApplication_MembersInjector;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;
import dagger.internal.SetFactory;

import de.miritra.qnect.push.ui.receivers.CancelledNotificationBroadcastReceiver;
import de.miritra.qnect.push.ui.receivers.CancelledNotificationReceiverInjector;
import de.miritra.qnect.push.ui.services.MessagingService;
import de.miritra.qnect.push.ui.services.MessagingServiceInjector;
import de.miritra.qnect.sync.domain.model.Uploader;
import de.miritra.qnect.sync.room.GsonValueAdapterFactoryProvider;
import de.miritra.qnect.sync.room.ModelCache;
import de.miritra.qnect.sync.room.ModelCacheFactory;
import de.miritra.qnect.sync.room.RxPreferenceModelStoreProvider;
import de.miritra.qnect.sync.room.SynchronizedModelDao;
import de.miritra.qnect.sync.room.SynchronizedModelManagerProvider;
import de.miritra.qnect.sync.uploader.PendingUploadStoreFactory;
import de.miritra.qnect.sync.uploader.UploadScheduler;
import de.miritra.qnect.sync.uploader.UploaderWorkerFactory;
import de.miritra.qnect.sync.uploader.UploaderWorkerFactoryProvider;
import de.miritra.qnect.sync.uploader.WorkManagerProvider;
import de.miritra.qnect.sync.uploader.WorkUploadScheduler;
import de.miritra.qnect.sync.uploader.WorkUploadSchedulerProvider;
import de.miritra.sks.airspyprofiles.AirspyProfileDao;
import de.miritra.sks.airspyprofiles.AirspyProfileSetDao;
import de.miritra.sks.airspyprofiles.AirspyProfilesPresenter;
import de.miritra.sks.airspyprofiles.AirspyProfilesPresenterFactory;
import de.miritra.sks.airspytutorial.AirspyTutorialActivity;
import de.miritra.sks.airspytutorial.AirspyTutorialFragment;
import de.miritra.sks.airspytutorial.AirspyTutorialPresenter;
import de.miritra.sks.bikepassport.BikePassport;
import de.miritra.sks.bikepassport.BikePassportDao;
import de.miritra.sks.bikepassport.BikePassportRepositoryImpl_Factory;
import de.miritra.sks.bikepassportcreateedit.BikePassportField;
import de.miritra.sks.bikepassportcreateedit.BikePassportFieldDao;
import de.miritra.sks.bikepassportcreateedit.BikePassportFieldSourceFactory;
import de.miritra.sks.bluetoothservice.BluetoothService;
import de.miritra.sks.chat.ChatMessage;
import de.miritra.sks.chat.ChatMessageDao;
import de.miritra.sks.chat.ChatNotifierFactory;
import de.miritra.sks.chat.ChatRepositoryImplFactory;
import de.miritra.sks.cockpit.CockpitMetricsFactory;
import de.miritra.sks.cockpit.CockpitPreferencesFactory;
import de.miritra.sks.cockpit.DefaultTripMetrics;
import de.miritra.sks.dealer.Dealer;
import de.miritra.sks.dealer.DealerApi;
import de.miritra.sks.dealer.DealerDao;
import de.miritra.sks.dealer.DealerRepositoryImpl;
import de.miritra.sks.dealer.DealerRepositoryImpl_Factory;
import de.miritra.sks.dealer.MyDealer;
import de.miritra.sks.dealer.MyDealerDao;
import de.miritra.sks.emailcheck.UserStateRepository;
import de.miritra.sks.emailcheck.UserStateRepositoryFactory;
import de.miritra.sks.location.DefaultLocationSource;
import de.miritra.sks.location.DefaultLocationSourceFactory;
import de.miritra.sks.login.LoginManagerFactory;
import de.miritra.sks.login.LoginManagerImpl;
import de.miritra.sks.maintenance.MaintenanceJob;
import de.miritra.sks.maintenance.MaintenanceJobDao;
import de.miritra.sks.maintenance.MaintenanceJobRepositoryImpl_Factory;
import de.miritra.sks.map.MarkerRepository;
import de.miritra.sks.map.MarkerRepositoryFactory;
import de.miritra.sks.map.MarkerRepositoryImpl;
import de.miritra.sks.menu.MenuDao;
import de.miritra.sks.navigation.LocationRepositoryFactory;
import de.miritra.sks.offlinemap.OfflineRegionRepository;
import de.miritra.sks.offlinemap.OfflineRegionRepositoryFactory;
import de.miritra.sks.offlinemap.OfflineRegionRepositoryImpl;
import de.miritra.sks.persistence.AppDatabase;
import de.miritra.sks.pumpstation.PublicBikePump;
import de.miritra.sks.pumpstation.PublicBikePumpDao;
import de.miritra.sks.pumpstation.PumpStationApi;
import de.miritra.sks.pumpstation.PumpStationRepositoryImpl;
import de.miritra.sks.pumpstation.PumpStationRepositoryImpl_Factory;
import de.miritra.sks.register.RegisterRepositoryImpl_Factory;
import de.miritra.sks.register.RegistrationVerifiedNotification_Factory;
import de.miritra.sks.resetpassword.PasswordResetConfirmedNotification_Factory;
import de.miritra.sks.settings.SettingsStore;
import de.miritra.sks.settings.SettingsStoreFactory;
import de.miritra.sks.settings.SettingsStoreImpl;
import de.miritra.sks.staticcontent.StaticContentRepositoryImpl_Factory;
import de.miritra.sks.synchronization.ChangesApi;
import de.miritra.sks.synchronization.SyncConstantSupplier;
import de.miritra.sks.synchronization.SyncRepositoryFactory;
import de.miritra.sks.trip.Trip;
import de.miritra.sks.trip.TripChange;
import de.miritra.sks.trip.TripChangeDao;
import de.miritra.sks.trip.TripChangeRepository;
import de.miritra.sks.trip.TripChangeRepositoryImpl;
import de.miritra.sks.trip.TripChangeRepositoryProvider;
import de.miritra.sks.trip.TripChangeUploader;
import de.miritra.sks.trip.TripChangeUploaderProvider;
import de.miritra.sks.trip.TripCoordinates;
import de.miritra.sks.trip.TripCoordinatesDao;
import de.miritra.sks.trip.TripDao;
import de.miritra.sks.trip.TripDetailsDao;
import de.miritra.sks.trip.TripRepositoryFactory;
import de.miritra.sks.trip.TripRepositoryImpl;
import de.miritra.sks.trip.TripRestService;
import de.miritra.sks.trip.TripUploader;
import de.miritra.sks.trip.TripUploaderProvider;
import de.miritra.sks.tubedispenser.TubeDispenser;
import de.miritra.sks.tubedispenser.TubeDispenserDao;
import de.miritra.sks.tubedispenser.TubeDispenserRepositoryImpl;
import de.miritra.sks.tubedispenser.TubeDispenserRepositoryImpl_Factory;
import de.miritra.sks.user.UserRepositoryImplFactory;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Application-wide Dagger component. Each binding wrapped in DoubleCheck.provider is built at most
 * once per component and then shared, and subcomponents for the messaging service, the cancel
 * receiver, the tutorial fragment and the tutorial activity reuse those shared instances.
 */
public final class AppComponent2 implements AppComponent {

  private Provider<UserStateRepository> emailCheckProvider;

  private Provider<CameraIntentHelper> cameraIntentHelperProvider;

  private Provider<LoginManagerImpl> loginProvider;

  private Provider<FileHelper> fileTwoProvider;

  private Provider<DeviceInfo> analyticsTracker;

  private Provider<ImageProcessor> imageProcessorProvider;

  private Provider<SharedPreferencesPushStore> preferencesRepositoryProvider;

  private Provider<ImageSelector> imageSelectorProvider;

  private Provider<AuthHeaderInterceptor> airspyHolderProvider;

  private Provider<OfflineManager> offlineManagerProvider;

  private Provider<m.l0.a> cockpitProvider;

  private Provider<Float> brightnessProvider;

  private Provider<m.c0> clockProvider;

  private Provider<OfflineRegionRepositoryImpl> offlineRegionRepositoryImplProvider;

  private Provider<ChangesApi> syncManagerProvider;

  private Provider<OfflineRegionRepository> offlineRegionProvider;

  private Provider<Set<Uploader>> uploadersProvider;

  private Provider<NotificationRegistry> notificationRegistryProvider;

  private Provider<TripChangeRepositoryImpl> tripChangeRepositoryImplProvider;

  private Provider<PushNotificationManager> pushNotificationManagerProvider;

  private Provider<TripChangeRepository> tripRepoProvider;

  private Provider<SessionListener> dispatcherProvider;

  private Provider<TripRestService> tripRestServiceProvider;

  private Provider<ModelCache> roomDaoProvider;

  private Provider<TripRepositoryImpl> tripFactoryProvider;

  private Provider<TimeSource> timeSourceProvider;

  private Provider<androidx.work.o_2> workManagerProvider;

  private Provider<Analytics> analyticsProvider;

  private Provider<WorkUploadScheduler> uploaderProvider;

  private Provider<UploadScheduler> uploaderFactoryProvider;

  private Provider<TripUploader> tripOpsProvider;

  private Provider<TripChangeUploader> tripReporterProvider;

  private Provider<UploaderWorkerFactory> uploadManagerProvider;

  private Provider<PermissionRequester> busProvider;

  private Provider<DefaultLocationSource> locationProvider;

  private Provider<DefaultTripMetrics> cockpitDataProvider;

  private Provider<AirspyTutorialFragmentSubcomponent.Factory> activityInjectorFactoryProvider;

  private Provider<PackageManager> packageManagerProvider;

  private Provider<ScreenSubcomponent.Factory> screenSubcomponentFactoryProvider;

  private Provider<CancelledNotificationReceiverSubcomponent.Builder> cancelledNotificationReceiverBuilder;

  private Provider<MenuDao> menuProvider;

  private Provider<MessagingServiceSubcomponent.Builder> chatSetProvider;

  private Provider<SettingsStoreImpl> settingsStoreImplProvider;

  private Provider<Application> applicationProvider;

  private Provider<SettingsStore> settingsProvider;

  private Provider<Context> contextProvider;

  private Provider<e.e.a.c0> appSettingsProvider;

  private Provider<CountryProvider> analyticsTracker2;

  private Provider<AppDatabase> databaseProvider;

  private Provider<AirspyProfileSetDao> settingsProvider2;

  private Provider<TripDao> tripProvider;

  private Provider<AirspyProfileDao> airspyProfileProvider;

  private Provider<TripCoordinatesDao> tripCoordinatesProvider;

  private Provider<AirspyProfilesPresenter> airspyProfileStoreProvider;

  private Provider<TripDetailsDao> tripManager;

  private Provider<BluetoothService> airspyConnectProvider;

  private Provider<TripChangeDao> tripChangeStoreProvider;

  private Provider<NotificationManager> notificationManagerProvider;

  private Provider<DealerDao> dealerProvider2;

  private Provider<PumpStationApi> pumpStationStoreProvider;

  private Provider<MyDealerDao> dealerServiceProvider;

  private Provider<PumpStationRepositoryImpl> pumpStationProvider;

  private Provider<FeatureSubcomponent.Factory> featureSubcomponentFactoryProvider;

  private Provider<BikePassportDao> bikePassportProvider;

  private Provider<DealerApi> dealerFourProvider;

  private Provider<BikePassportFieldDao> bikePassportEditProvider;

  private Provider<DealerRepositoryImpl> dealerProvider3;

  private Provider<ChatMessageDao> chatMessageProvider;

  private Provider<TubeDispenserRepositoryImpl> tubeDispenserProvider;

  private Provider<MaintenanceJobDao> maintenanceJobProvider;

  private Provider<MarkerRepositoryImpl> markerRepositoryImplProvider;

  private Provider<TubeDispenserDao> tubeDispenserProvider2;

  private Provider<MarkerRepository> mapProvider;

  private Provider<PublicBikePumpDao> publicBikePumpProvider;

  private Provider<PushApi> pushApiProvider;

  private Provider<Map<Class<? extends Object>, SynchronizedModelDao>> injectorMapProvider;

  private Provider<PushRepository> pushRepositoryProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<LocationManager> locationManagerProvider;

  /**
   * Order matters here. Each create call keeps the Provider reference it is given at that moment,
   * so a field must be assigned before it is passed on; a field still null at that point would be
   * captured as null. DelegateFactory fields are the only ones that may be passed before their
   * value exists, and no get() runs during this method, so the cycles never resolve early.
   */
  private void initPrimaryProviders(Application application) {
    // Unscoped: every get() returns a new factory, and every factory builds a new subcomponent per
    // injected fragment.
    this.activityInjectorFactoryProvider =
        new Provider<AirspyTutorialFragmentSubcomponent.Factory>() {
          @Override
          public AirspyTutorialFragmentSubcomponent.Factory get() {
            return new AirspyTutorialFragmentComponentFactory();
          }
        };
    this.cancelledNotificationReceiverBuilder =
        new Provider<CancelledNotificationReceiverSubcomponent.Builder>() {
          @Override
          public CancelledNotificationReceiverSubcomponent.Builder get() {
            return new CancelledNotificationReceiverComponentFactory();
          }
        };
    this.chatSetProvider =
        new Provider<MessagingServiceSubcomponent.Builder>() {
          @Override
          public MessagingServiceSubcomponent.Builder get() {
            return new MessagingServiceComponentFactory();
          }
        };
    // Always returns the same Application instance it was given.
    this.applicationProvider =
        InstanceFactory.create(application);
    // The same Application instance also serves as the Context binding. The raw cast is needed
    // only because Provider<Application> is not a Provider<Context> under Java generics.
    this.contextProvider =
        DoubleCheck.provider((Provider) applicationProvider);
    // One database for the whole component; every DAO below is taken from it and cached itself.
    this.databaseProvider =
        DoubleCheck.provider(AppDatabaseFactory.create(contextProvider));
    this.tripProvider =
        DoubleCheck.provider(TripStoreFactory.create(databaseProvider));
    this.tripCoordinatesProvider =
        DoubleCheck.provider(TripDaoFactory2.create(databaseProvider));
    this.tripManager =
        DoubleCheck.provider(TripSyncFactory.create(databaseProvider));
    this.tripChangeStoreProvider =
        DoubleCheck.provider(TripDaoFactory.create(databaseProvider));
    this.dealerProvider2 =
        DoubleCheck.provider(DealerDaoFactory.create(databaseProvider));
    this.dealerServiceProvider =
        DoubleCheck.provider(DealerDaoFactory2.create(databaseProvider));
    this.bikePassportProvider =
        DoubleCheck.provider(BikePassportDaoProvider.create(databaseProvider));
    this.bikePassportEditProvider =
        DoubleCheck.provider(BikePassportEditDaoProvider.create(databaseProvider));
    this.chatMessageProvider =
        DoubleCheck.provider(ChatDaoFactory.create(databaseProvider));
    this.maintenanceJobProvider =
        DoubleCheck.provider(MaintenanceDaoFactory.create(databaseProvider));
    this.tubeDispenserProvider2 =
        DoubleCheck.provider(TubeDispenserFactory.create(databaseProvider));
    this.publicBikePumpProvider =
        DoubleCheck.provider(PumpStationDaoFactory.create(databaseProvider));
    // Model class to DAO, read by the synchronized model manager at 413. The 11 is the expected
    // number of entries and matches the puts below, so a new synchronized model needs both a put
    // and a larger size. Each class should appear once.
    MapProviderFactory.Builder mapBuilder =
        MapProviderFactory.builder(11);
    mapBuilder.put(Dealer.class, dealerProvider2);
    mapBuilder.put(MyDealer.class, dealerServiceProvider);
    mapBuilder.put(BikePassport.class, bikePassportProvider);
    mapBuilder.put(BikePassportField.class, bikePassportEditProvider);
    mapBuilder.put(ChatMessage.class, chatMessageProvider);
    mapBuilder.put(MaintenanceJob.class, maintenanceJobProvider);
    mapBuilder.put(TubeDispenser.class, tubeDispenserProvider2);
    mapBuilder.put(PublicBikePump.class, publicBikePumpProvider);
    mapBuilder.put(Trip.class, tripProvider);
    mapBuilder.put(TripCoordinates.class, tripCoordinatesProvider);
    mapBuilder.put(TripChange.class, tripChangeStoreProvider);
    this.injectorMapProvider =
        mapBuilder.build();
    this.sharedPreferencesProvider =
        DoubleCheck.provider(ProvideSharedPreferencesFactory.create(contextProvider));
    this.cockpitProvider3 =
        DoubleCheck.provider(SharedPreferencesProvider.create(sharedPreferencesProvider));
    // A single Gson instance is shared by the adapter factory, the Retrofit service, the location
    // repository and the chat notifier.
    this.gsonProvider =
        DoubleCheck.provider(GsonFactory.create());
    this.roomProvider =
        DoubleCheck.provider(GsonValueAdapterFactoryProvider.create(gsonProvider));
    this.roomDatabaseProvider =
        DoubleCheck.provider(RxPreferenceModelStoreProvider.create(cockpitProvider3, roomProvider));
    this.roomThreeProvider =
        DoubleCheck.provider(SynchronizedModelManagerProvider.create(injectorMapProvider, cockpitProvider3, roomDatabaseProvider, SyncConstantSupplier.getInstance()));
    // Delegates break the dependency cycles; their targets are set once the dependent bindings exist.
    this.syncTwoProvider = new DelegateFactory<>();
    this.retrofitProvider = new DelegateFactory<>();
    this.emailCheckApiProvider =
        DoubleCheck.provider(EmailCheckApiFactory.create(retrofitProvider));
    // loginProvider itself is unscoped. Every consumer takes this delegate instead, which wraps it
    // in DoubleCheck at 426, so the whole app shares one login manager.
    this.loginProvider2 = new DelegateFactory<>();
    this.emailCheckProvider3 =
        UserStateRepositoryFactory.create(emailCheckApiProvider, loginProvider2);
    this.emailCheckProvider =
        DoubleCheck.provider((Provider) emailCheckProvider3);
    // syncTwoProvider is still unset here. That is fine because the factory only stores the
    // reference; its target is set at 441.
    this.loginProvider = LoginManagerFactory.create(cockpitProvider3, (Provider) syncTwoProvider, emailCheckProvider);
    DelegateFactory.setDelegate(loginProvider2, DoubleCheck.provider((Provider) loginProvider));
    this.analyticsTracker =
        DoubleCheck.provider(DeviceInfoFactory.create(contextProvider));
    this.preferencesRepositoryProvider =
        DoubleCheck.provider(SharedPreferencesPushStoreFactory.create(sharedPreferencesProvider, InstallIdFactory.create()));
    // Unscoped, so each get() builds a new interceptor. Only the scoped client at 435 reads it, so
    // one interceptor is built in practice.
    this.airspyHolderProvider =
        AuthHeaderInterceptorFactory.create(loginProvider2, analyticsTracker, preferencesRepositoryProvider);
    this.cockpitProvider =
        DoubleCheck.provider(ConfigurationFactory.create());
    this.clockProvider =
        DoubleCheck.provider(ApiClientFactory.create(airspyHolderProvider, cockpitProvider));
    // The Retrofit service can only exist once the HTTP client exists. The client needs the auth
    // interceptor, which needs login, and login reaches the email-check API, which needs Retrofit.
    // Hence the delegate at 417, filled only now.
    DelegateFactory.setDelegate(retrofitProvider, DoubleCheck.provider(ServiceProvider.create(clockProvider, gsonProvider)));
    this.syncManagerProvider =
        DoubleCheck.provider(SynchronizerProvider.create(retrofitProvider));
    // Second cycle: the sync repository needs the uploader set, the trip uploader needs the trip
    // repository, and that needs the sync repository. The set is filled at 464.
    this.uploadersProvider = new DelegateFactory<>();
    // From here on, syncTwoProvider.get() gives one shared sync repository built from the room
    // manager, the changes API, the uploader set and login.
    DelegateFactory.setDelegate(syncTwoProvider, DoubleCheck.provider(SyncRepositoryFactory.create((Provider) roomThreeProvider, syncManagerProvider, uploadersProvider, loginProvider2)));
    this.tripChangeRepositoryImplProvider =
        TripChangeRepositoryProvider.create(tripChangeStoreProvider, (Provider) syncTwoProvider);
    // Only this scoped wrapper is handed on, so all users of the trip change repository share one
    // instance. The unscoped Impl provider would build a new one per get().
    this.tripRepoProvider =
        DoubleCheck.provider((Provider) tripChangeRepositoryImplProvider);
    this.tripRestServiceProvider =
        DoubleCheck.provider(TripRestServiceProvider.create(retrofitProvider));
    // Depends on syncTwoProvider, whose target is already set at 441. It is still stored without
    // calling get().
    this.tripFactoryProvider =
        DoubleCheck.provider(TripRepositoryFactory.create(tripProvider, tripCoordinatesProvider, tripManager, tripRepoProvider, loginProvider2, (Provider) syncTwoProvider, tripRestServiceProvider));
    this.workManagerProvider =
        DoubleCheck.provider(WorkManagerProvider.create(contextProvider));
    this.uploaderProvider =
        WorkUploadSchedulerProvider.create(workManagerProvider);
    // WorkUploadSchedulerProvider is unscoped; this scoped wrapper gives both uploaders below the
    // same scheduler.
    this.uploaderFactoryProvider =
        DoubleCheck.provider((Provider) uploaderProvider);
    this.tripOpsProvider =
        DoubleCheck.provider(TripUploaderProvider.create((Provider) tripFactoryProvider, uploaderFactoryProvider, tripRestServiceProvider));
    this.tripReporterProvider =
        DoubleCheck.provider(TripChangeUploaderProvider.create(tripRepoProvider, uploaderFactoryProvider, tripRestServiceProvider));
    // Two individual providers, zero collection providers. The set is rebuilt on every get(), but
    // both members are scoped, so it always holds the same two uploader objects. A new uploader
    // needs an addProvider call and a larger first argument.
    SetFactory.Builder setBuilder =
        SetFactory.builder(2, 0);
    setBuilder.addProvider(tripOpsProvider);
    setBuilder.addProvider(tripReporterProvider);
    // Closes the cycle opened at 440. Everything that captured uploadersProvider earlier now
    // resolves to this set.
    DelegateFactory.setDelegate(uploadersProvider, setBuilder.build());
    this.uploadManagerProvider =
        DoubleCheck.provider(UploaderWorkerFactoryProvider.create(uploadersProvider, (Provider) syncTwoProvider));
    this.busProvider =
        DoubleCheck.provider(PermissionRequesterFactory.create(contextProvider));
    this.locationProvider =
        DoubleCheck.provider(DefaultLocationSourceFactory.create(contextProvider, busProvider));
    this.cockpitDataProvider =
        DoubleCheck.provider(CockpitMetricsFactory.create(locationProvider, (Provider) tripFactoryProvider));
    this.packageManagerProvider =
        DoubleCheck.provider(PackageManagerProvider.create(contextProvider));
    this.menuProvider =
        DoubleCheck.provider(MenuDaoFactory.create(databaseProvider));
    // Unscoped Impl factory; consumers use the scoped settingsProvider below, so all of them share
    // one settings store.
    this.settingsStoreImplProvider =
        SettingsStoreFactory.create(cockpitProvider3, packageManagerProvider, contextProvider, menuProvider);
    this.settingsProvider =
        DoubleCheck.provider((Provider) settingsStoreImplProvider);
    this.appSettingsProvider =
        DoubleCheck.provider(AirspyConfigFactory.create(contextProvider));
    this.settingsProvider2 =
        DoubleCheck.provider(AirspyProfileSetDaoProvider.create(databaseProvider));
    this.airspyProfileProvider =
        DoubleCheck.provider(AirspyProfileDaoProvider.create(databaseProvider));
    this.airspyProfileStoreProvider =
        DoubleCheck.provider(AirspyProfilesPresenterFactory.create(settingsProvider2, airspyProfileProvider, contextProvider));
    // Reads the shared preferences holder, the config from 481, settings and the profile
    // presenter; all four must already be assigned above.
    this.airspyConnectProvider =
        DoubleCheck.provider(BluetoothServiceFactory.create(cockpitProvider3, appSettingsProvider, settingsProvider, airspyProfileStoreProvider));
    this.notificationManagerProvider =
        DoubleCheck.provider(NotificationManagerFactory.create(contextProvider));
    this.pumpStationStoreProvider =
        DoubleCheck.provider(PumpStationProvider.create(retrofitProvider));
    this.pumpStationProvider =
        DoubleCheck.provider(PumpStationRepositoryImpl_Factory.create(publicBikePumpProvider, pumpStationStoreProvider));
    this.dealerFourProvider =
        DoubleCheck.provider(DealerRepositoryFactory.create(retrofitProvider));
    this.dealerProvider3 =
        DoubleCheck.provider(DealerRepositoryImpl_Factory.create(dealerProvider2, dealerServiceProvider, dealerFourProvider));
    this.tubeDispenserProvider =
        DoubleCheck.provider(TubeDispenserRepositoryImpl_Factory.create(tubeDispenserProvider2));
    // Mixes the concrete repository providers with the interface binding through raw casts; the
    // wrapper at 505 makes the marker repository a single shared instance.
    this.markerRepositoryImplProvider =
        MarkerRepositoryFactory.create(cockpitProvider3, (Provider) pumpStationProvider, (Provider) dealerProvider3, tubeDispenserProvider);
    this.mapProvider =
        DoubleCheck.provider((Provider) markerRepositoryImplProvider);
    this.pushApiProvider =
        DoubleCheck.provider(PushApiFactory.create(retrofitProvider));
    this.pushRepositoryProvider =
        DoubleCheck.provider(PushRepositoryFactory.create(pushApiProvider));
    this.pushProvider =
        DoubleCheck.provider(PushRegistrarImplFactory.create((Provider) preferencesRepositoryProvider, pushRepositoryProvider));
    this.cockpitPreferencesProvider =
        DoubleCheck.provider(CockpitPreferencesFactory.create(contextProvider, settingsProvider));
    this.chatApiProvider =
        DoubleCheck.provider(ChatApiFactory.create(retrofitProvider));
    this.chatRepositoryImplProvider =
        ChatRepositoryImplFactory.create(chatMessageProvider, chatApiProvider);
    this.chatRepositoryProvider =
        DoubleCheck.provider((Provider) chatRepositoryImplProvider);
    this.mapUtilProvider =
        DoubleCheck.provider(LocationRepositoryFactory.create(cockpitProvider3, gsonProvider, contextProvider));
    this.locationManagerProvider =
        DoubleCheck.provider(LocationManagerFactory.create(contextProvider));
    this.bikePassportProvider3 =
        DoubleCheck.provider(BikePassportServiceFactory.create(retrofitProvider));
    this.imageFileCreatorProvider =
        DoubleCheck.provider(ImageFileCreatorFactory.create(contextProvider));
    // Reuses clockProvider, the shared HTTP client from 435, together with the Retrofit-based
    // passport service.
    this.bikePassportProvider4 =
        DoubleCheck.provider(BikePassportRepositoryImpl_Factory.create(bikePassportProvider, bikePassportProvider3, (Provider) syncTwoProvider, clockProvider, imageFileCreatorProvider));
    this.bikePassportEditProvider2 =
        DoubleCheck.provider(BikePassportFieldSourceFactory.create(bikePassportEditProvider));
    this.cameraIntentHelperProvider =
        DoubleCheck.provider(CameraIntentHelperFactory.create(contextProvider));
    this.fileTwoProvider =
        DoubleCheck.provider(FileHelperFactory.create(contextProvider));
    this.imageProcessorProvider =
        DoubleCheck.provider(ImageProcessorFactory.create(contextProvider, fileTwoProvider));
    this.imageSelectorProvider =
        DoubleCheck.provider(ImageSelectorFactory.create(contextProvider, cameraIntentHelperProvider, fileTwoProvider, imageProcessorProvider));
    this.offlineManagerProvider =
        DoubleCheck.provider(OfflineManagerProvider.create(contextProvider));
    this.brightnessProvider =
        DoubleCheck.provider(DisplayDensityFactory.create(contextProvider));
    this.offlineRegionRepositoryImplProvider =
        OfflineRegionRepositoryFactory.create(offlineManagerProvider, brightnessProvider);
    // Same pattern as 444: only the scoped wrapper is handed on.
    this.offlineRegionProvider =
        DoubleCheck.provider((Provider) offlineRegionRepositoryImplProvider);
    this.notificationRegistryProvider =
        DoubleCheck.provider(NotificationRegistryFactory.create());
    this.pushNotificationManagerProvider =
        DoubleCheck.provider(PushNotificationManagerFactory.create(notificationRegistryProvider));
    // Unscoped, so each read of the session listener set at 570 gets a new push session listener,
    // all on the same notification manager.
    this.dispatcherProvider =
        PushSessionListenerFactory.create(pushNotificationManagerProvider);
    this.roomDaoProvider =
        DoubleCheck.provider(ModelCacheFactory.create());
    this.timeSourceProvider =
        DoubleCheck.provider(TimeSourceFactory.create());
    this.analyticsProvider =
        DoubleCheck.provider(AnalyticsFactory.create(timeSourceProvider));
  }

  /**
   * Reads many fields set in initPrimaryProviders (for example roomDaoProvider, analyticsProvider,
   * retrofitProvider, loginProvider2 and notificationManagerProvider), so it must run after it.
   * Otherwise these factories would capture null providers.
   */
  private void initSecondaryProviders(Application application) {
    this.offlineMapProvider =
        DoubleCheck.provider(UserDataCleanerFactory.create(roomDaoProvider, analyticsProvider));
    this.uploaderThreeProvider =
        DoubleCheck.provider(PendingUploadStoreFactory.create());
    // Four individual session listeners, no collection providers. The set is rebuilt on each
    // get(); three members are scoped and the first is not. A new listener needs an addProvider
    // call and a larger first argument.
    SetFactory.Builder setBuilder =
        SetFactory.builder(4, 0);
    setBuilder.addProvider(dispatcherProvider);
    setBuilder.addProvider(offlineMapProvider);
    // The same scoped ModelCache instance is also passed to the user data cleaner at 564.
    setBuilder.addProvider(roomDaoProvider);
    setBuilder.addProvider(uploaderThreeProvider);
    this.sessionListenersProvider =
        setBuilder.build();
    this.staticContentProvider =
        DoubleCheck.provider(StaticContentRepositoryImpl_Factory.create((Provider) roomDatabaseProvider, sessionListenersProvider));
    this.apiClientProvider2 =
        DoubleCheck.provider(LinkValidatorFactory.create());
    this.registerApiProvider =
        DoubleCheck.provider(RegisterHandlerFactory.create(retrofitProvider));
    // Unscoped Impl factory; only the scoped wrapper at 584 is passed on.
    this.registerRepositoryImplProvider =
        RegisterRepositoryImpl_Factory.create(registerApiProvider, loginProvider2, (Provider) preferencesRepositoryProvider);
    this.registerProvider =
        DoubleCheck.provider((Provider) registerRepositoryImplProvider);
    this.maintenanceProvider =
        DoubleCheck.provider(MaintenanceJobRepositoryImpl_Factory.create(maintenanceJobProvider));
    this.userProvider =
        DoubleCheck.provider(UserRepositoryFactory.create(retrofitProvider));
    this.userRepositoryImplProvider =
        UserRepositoryImplFactory.create((Provider) roomDatabaseProvider, userProvider);
    this.userTwoProvider =
        DoubleCheck.provider((Provider) userRepositoryImplProvider);
    this.analyticsTracker2 =
        DoubleCheck.provider(CountryProviderFactory.create());
    this.registrationProvider =
        DoubleCheck.provider(RegistrationVerifiedNotification_Factory.create(loginProvider2, contextProvider, notificationManagerProvider));
    this.passwordResetProvider =
        DoubleCheck.provider(PasswordResetConfirmedNotification_Factory.create(loginProvider2, contextProvider, notificationManagerProvider));
    // Reads the room manager through a raw cast, the dealer repository and the chat repository.
    // All three must be assigned by now, which initPrimaryProviders guarantees.
    this.chatBuilder =
        DoubleCheck.provider(ChatNotifierFactory.create(gsonProvider, notificationManagerProvider, (Provider) roomThreeProvider, loginProvider2, contextProvider, (Provider) dealerProvider3, chatRepositoryProvider));
    this.notificationStyleProvider =
        DoubleCheck.provider(PushHandlerImplFactory.create());
  }

  /**
   * The uploadManagerProvider.get() call resolves the whole uploader graph at once: the worker
   * factory, the uploader set, the trip repositories, the sync repository and login. Every
   * delegate must therefore already be set, so this may only run after both init methods.
   */
  private App injectApplication(App instance) {
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
    UploaderMembersInjector.injectUploader(instance, uploadManagerProvider.get());
    return instance;
  }

  @Override
  public void inject(App app) {
    injectApplication(app);
  }

  /**
   * Preconditions.checkNotNull throws NullPointerException on a null service, before any
   * subcomponent is built.
   */
  private final class MessagingServiceComponentFactory implements MessagingServiceSubcomponent.Builder {
    @Override
    public MessagingServiceSubcomponent create(MessagingService service) {
      Preconditions.checkNotNull(service);
      return new MessagingServiceComponent(service);
    }
  }

  private final class MessagingServiceComponent implements MessagingServiceSubcomponent {
    private MessagingServiceComponent(MessagingService service) {
    }

    /**
     * Builds a new set on each injection from the three handlers the parent component supplies.
     * SetBuilder rejects null contributions, so a handler method returning null fails the
     * injection.
     */
    private Set<NotificationMessageHandler> collectHandlers() {
      SetBuilder setBuilder =
          SetBuilder.newSetBuilder(3);
      setBuilder.add(AppComponent2.this.registerMessageHandler());
      setBuilder.add(AppComponent2.this.resetPasswordMessageHandler());
      setBuilder.add(AppComponent2.this.chatMessageHandler());
      return setBuilder.build();
    }

    private MessagingService injectMembers(MessagingService instance) {
      MessagingServiceInjector.setHandlers(instance, collectHandlers());
      // Both values come from scoped parent providers, so every MessagingService instance gets the
      // same push handler and the same token store.
      MessagingServiceInjector.setPushHandler(instance,
          (PushHandler) AppComponent2.this.notificationStyleProvider.get());
      MessagingServiceInjector.setTokenStore(instance,
          (PushRegistrar) AppComponent2.this.pushProvider.get());
      return instance;
    }

    @Override
    public void inject(MessagingService service) {
      injectMembers(service);
    }
  }

  /**
   * Rejects a null receiver with NullPointerException.
   */
  private final class CancelledNotificationReceiverComponentFactory implements CancelledNotificationReceiverSubcomponent.Builder {
    @Override
    public CancelledNotificationReceiverSubcomponent create(
        CancelledNotificationBroadcastReceiver receiver) {
      Preconditions.checkNotNull(receiver);
      return new CancelledNotificationReceiverComponent(receiver);
    }
  }

  private final class CancelledNotificationReceiverComponent implements CancelledNotificationReceiverSubcomponent {
    private CancelledNotificationReceiverComponent(
        CancelledNotificationBroadcastReceiver receiver) {
    }

    /**
     * The 1 is only the initial capacity; addAll accepts a collection of any size from
     * CancelHandlerSetFactory.
     */
    private Set<NotificationCancelHandler> collectHandlers() {
      SetBuilder setBuilder =
          SetBuilder.newSetBuilder(1);
      setBuilder.addAll(CancelHandlerSetFactory.provideHandlers());
      return setBuilder.build();
    }

    private CancelledNotificationBroadcastReceiver injectMembers(
        CancelledNotificationBroadcastReceiver instance) {
      CancelledNotificationReceiverInjector.setHandlers(instance, collectHandlers());
      // Lazy: the notification manager is resolved only when the receiver first calls get(), and
      // later calls return that value. The parent provider is scoped, so this is the app-wide
      // instance.
      CancelledNotificationReceiverInjector.setNotificationManager(instance,
          DoubleCheck.lazy(AppComponent2.this.notificationManagerProvider));
      return instance;
    }

    @Override
    public void inject(CancelledNotificationBroadcastReceiver receiver) {
      injectMembers(receiver);
    }
  }

  private final class AirspyTutorialFragmentComponentFactory implements AirspyTutorialFragmentSubcomponent.Factory {
    @Override
    public AirspyTutorialFragmentSubcomponent create(AirspyTutorialFragment fragment) {
      // Rejects a null fragment with NullPointerException.
      Preconditions.checkNotNull(fragment);
      return new AirspyTutorialFragmentComponent(fragment);
    }
  }

  private final class AirspyTutorialFragmentComponent implements AirspyTutorialFragmentSubcomponent {
    private AirspyTutorialFragmentComponent(AirspyTutorialFragment fragment) {
    }

    /**
     * Not cached: every injected fragment gets its own presenter, each reading sessionProvider
     * from the parent.
     */
    private AirspyTutorialPresenter newPresenter() {
      return new AirspyTutorialPresenter(
          AppComponent2.this.sessionProvider.get());
    }

    /**
     * The android injector is set before the presenter; the presenter is built fresh on each call.
     */
    private AirspyTutorialFragment injectMembers(AirspyTutorialFragment instance) {
      f.b.j.c_2.a(instance,
          AppComponent2.this.dispatchingAndroidInjector());
      PresenterFragmentHelper.setPresenter(instance,
          newPresenter());
      return instance;
    }

    @Override
    public void inject(AirspyTutorialFragment fragment) {
      injectMembers(fragment);
    }
  }

  /**
   * One instance per injected activity. The two DoubleCheck providers below are scoped to this
   * component, so they give one NavigationController and one ActivityPreferences per activity, not
   * per app.
   */
  private final class AirspyTutorialActivityComponent implements AirspyTutorialActivitySubcomponent {
    private Provider<AirspyTutorialActivity> activityProvider;

    private Provider<NavigationController> tutorialPresenterProvider;

    private Provider<ActivityPreferences> tutorialUseCaseProvider;

    private AirspyTutorialActivityComponent(AirspyTutorialActivity activity) {
      initialize(activity);
    }

    private void initialize(AirspyTutorialActivity activity) {
      // Wraps the injected activity so the factories below receive it as a provider.
      this.activityProvider =
          InstanceFactory.create(activity);
      // The raw cast passes the activity provider where the factory expects a different generic
      // type. The controller is built lazily on the first get() in injectMembers.
      this.tutorialPresenterProvider =
          DoubleCheck.provider(NavigationControllerFactory.create(AppComponent2.this.sessionProvider, (Provider) activityProvider));
      this.tutorialUseCaseProvider =
          DoubleCheck.provider(ActivityPreferencesFactory.create(AppComponent2.this.cockpitProvider3, (Provider) activityProvider));
    }

    private AirspyTutorialActivity injectMembers(AirspyTutorialActivity instance) {
      // The android injector comes from the parent and is shared; the two values below are
      // activity-scoped.
      BaseActivityBinder.setDispatchingInjector(instance,
          AppComponent2.this.dispatchingAndroidInjector());
      BaseActivityBinder.setNavigationController(instance,
          tutorialPresenterProvider.get());
      CoreActivityInjector.setActivityPreferences(instance, tutorialUseCaseProvider.get());
      return instance;
    }

    @Override
    public void inject(AirspyTutorialActivity activity) {
      injectMembers(activity);
    }
  }
}
