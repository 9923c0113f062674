package de.miritra.sks.core;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import com.google.gson.Gson;
import com.mapbox.mapboxsdk.offline.OfflineManager;
import common.app.data.store.cache.CacheCleaner;
import common.app.data.store.sync.injection.SyncJobServiceSubcomponent;
import common.app.data.store.sync.injection.SyncWorkerSubcomponent;
import common.app.data.store.sync.state.SyncStateStore;
import common.app.data.store.sync.state.SyncTokenStore;
import common.app.domain.notification.NotificationChannelRegistry;
import common.app.domain.notification.NotificationDispatcher;
import common.app.domain.notification.NotificationFactory;
import common.app.domain.session.SessionManager;
import common.app.domain.sync.AccountSyncHandler;
import common.app.domain.sync.ChangeSyncHandler;
import common.app.domain.sync.ContentSyncHandler;
import common.app.domain.sync.DownloadSyncHandler;
import common.app.domain.sync.UploadSyncHandler;
import app.file.FileHelper;
import app.image.CameraIntentHelper;
import app.image.ImageProcessor;
import app.util.CountryProvider;
import common.app.util.net.api.ApiClient;
import common.app.util.net.api.ApiErrorHandler;
import common.app.util.permission.PermissionChecker;
import common.app.util.validation.ContentValidator;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;
import de.miritra.qnect.sync.domain.model.Uploader;
import de.miritra.qnect.sync.room.SyncModelSerializer;
import de.miritra.qnect.sync.room.SyncStatusStore;
import de.miritra.qnect.sync.room.SynchronizedModelDao;
import de.miritra.qnect.sync.room.SynchronizedModelManager;
import de.miritra.qnect.sync.room.SynchronizedModelStore;
import de.miritra.qnect.sync.uploader.UploadQueue;
import de.miritra.qnect.sync.uploader.UploadScheduler;
import de.miritra.qnect.sync.uploader.UploaderWorkerFactory;
import de.miritra.qnect.sync.uploader.WorkUploadScheduler;
import de.miritra.sks.airspy.AirspyActivity;
import de.miritra.sks.airspyconnect.AirspyConnectActivity;
import de.miritra.sks.airspyprofiles.AirspyProfileRepository;
import de.miritra.sks.airspyprofiles.AirspyProfileRepositoryImpl;
import de.miritra.sks.airspyprofiles.ProfileStore;
import de.miritra.sks.bikepassport.BikePassportDao;
import de.miritra.sks.bikepassport.BikePassportRepository;
import de.miritra.sks.bikepassport.BikePassportRepositoryImpl;
import de.miritra.sks.bikepassportcreateedit.BikePassportFieldDao;
import de.miritra.sks.bikepassportcreateedit.BikePassportFieldSourceImpl;
import de.miritra.sks.bluetoothservice.AirspyRepository;
import de.miritra.sks.chat.ChatApi;
import de.miritra.sks.chat.ChatMessageDao;
import de.miritra.sks.chat.ChatNotifier;
import de.miritra.sks.chat.ChatRepository;
import de.miritra.sks.chat.ChatRepositoryImpl;
import de.miritra.sks.cockpit.DefaultTripMetrics;
import de.miritra.sks.cockpit.TripPoller;
import de.miritra.sks.dealer.DealerDao;
import de.miritra.sks.dealer.DealerRepository;
import de.miritra.sks.dealer.DealerRepositoryImpl;
import de.miritra.sks.dealer.MyDealerDao;
import de.miritra.sks.emailcheck.EmailCheckApi;
import de.miritra.sks.emailcheck.EmailCheckRepository;
import de.miritra.sks.emailcheck.EmailCheckRepositoryImpl;
import de.miritra.sks.location.DefaultLocationSource;
import de.miritra.sks.login.LoginApi;
import de.miritra.sks.login.LoginManager;
import de.miritra.sks.maintenance.MaintenanceJobDao;
import de.miritra.sks.maintenance.MaintenanceJobRepositoryImpl;
import de.miritra.sks.map.MarkerRepository;
import de.miritra.sks.map.MarkerRepositoryImpl;
import de.miritra.sks.menu.MenuRepository;
import de.miritra.sks.navigation.LocationRepositoryImpl;
import de.miritra.sks.offlinemap.OfflineMapRepository;
import de.miritra.sks.offlinemap.OfflineRegionRepository;
import de.miritra.sks.persistence.AppDatabase;
import de.miritra.sks.pumpstation.PumpStationDao;
import de.miritra.sks.pumpstation.PumpStationRepository;
import de.miritra.sks.pumpstation.PumpStationRepositoryImpl;
import de.miritra.sks.register.RegisterApi;
import de.miritra.sks.register.RegisterRepository;
import de.miritra.sks.register.RegisterRepositoryImpl;
import de.miritra.sks.register.RegistrationVerifiedNotification;
import de.miritra.sks.resetpassword.PasswordResetConfirmedNotification;
import de.miritra.sks.settings.SettingsStore;
import de.miritra.sks.settings.SettingsStoreImpl;
import de.miritra.sks.staticcontent.StaticContentRepositoryImpl;
import de.miritra.sks.synchronization.ChangesApi;
import de.miritra.sks.synchronization.SynchronizationStore;
import de.miritra.sks.trip.TripChangeDao;
import de.miritra.sks.trip.TripChangeRepository;
import de.miritra.sks.trip.TripChangeRepositoryImpl;
import de.miritra.sks.trip.TripChangeUploader;
import de.miritra.sks.trip.TripCoordinatesDao;
import de.miritra.sks.trip.TripDao;
import de.miritra.sks.trip.TripRepositoryImpl;
import de.miritra.sks.trip.TripRestService;
import de.miritra.sks.trip.TripSummaryDao;
import de.miritra.sks.trip.TripUploader;
import de.miritra.sks.tubedispenser.TubeDispenserDao;
import de.miritra.sks.tubedispenser.TubeDispenserRepository;
import de.miritra.sks.user.UserRepository;
import de.miritra.sks.user.UserRepositoryImpl;
import de.miritra.sks.user.UserService;

import javax.inject.Provider;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Root of the application's injection graph. It keeps one Provider field per binding, plus
 * factories that create the per-activity, per-fragment, per-service, per-receiver and per-worker
 * subcomponents. An instance can only be obtained through builder(), because the constructor is
 * private.
 */
public final class AppComponent2 implements AppComponent {

    /**
     * This is a non-static inner class, so every factory instance is tied to the one AppComponent2
     * that created it.
     */
    private final class AirspyConnectActivitySubcomponentFactory implements AirspyConnectActivitySubcomponent.Factory {
        @Override
        public AirspyConnectActivitySubcomponent create(AirspyConnectActivity activity) {
            // A null activity is rejected here, before any subcomponent exists. Nothing is cached:
            // every call yields a new AirspyConnectActivitySubcomponentImpl, even for the same
            // activity.
            Preconditions.checkNotNull(activity);
            return new AirspyConnectActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Same shape as the connect-activity factory. It is a non-static inner class bound to its
     * enclosing component.
     */
    private final class AirspyActivitySubcomponentFactory implements AirspyActivitySubcomponent.Factory {
        @Override
        public AirspyActivitySubcomponent create(AirspyActivity activity) {
            // A null activity fails here. Each successful call builds a fresh
            // AirspyActivitySubcomponentImpl with no reuse across calls.
            Preconditions.checkNotNull(activity);
            return new AirspyActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Collects the single required input, the Application, before the graph is built. It holds
     * mutable state and nothing is copied out until build(), so a builder should not be shared
     * between threads while it is being filled.
     */
    private static final class Builder implements AppComponent.Builder {
        private Application application;

        @Override
        public AppComponent.Builder setApplication(Application application) {
            // Delegates so that the interface setter and the concrete setter share one null check.
            // It returns this typed as the interface builder.
            setApplication2(application);
            return this;
        }

        /**
         * Returns the concrete Builder type. A null argument throws right away, at the setter,
         * rather than later at build(). Calling it again replaces the earlier application.
         */
        public Builder setApplication2(Application application) {
            // The field is assigned only after the null check passes, so it is either unset (null)
            // or a non-null Application.
            this.application = Preconditions.checkNotNull(application);
            return this;
        }

        @Override
        public AppComponent build() {
            // Throws if no setter was ever called. Application.class only names the missing
            // requirement in the failure; it is not otherwise used.
            Preconditions.checkBuilderRequirement(application, Application.class);
            // Every call creates a separate component with its own providers. Calling build()
            // twice on one builder gives two independent graphs over the same Application.
            return new AppComponent2(application);
        }
    }
    /**
     * None of the provider fields below is final. Each stays null until the constructor's init
     * calls assign it, so code that runs before those calls finish must not read them. Several
     * types appear twice, once as an implementation (for example EmailCheckRepositoryImpl) and
     * once as an interface (EmailCheckRepository), and each has its own field.
     */
    private Provider<OfflineMapActivitySubcomponent.Factory> offlineMapActivitySubcomponentFactoryProvider;
    private Provider<WebViewActivitySubcomponent.Factory> webViewActivitySubcomponentFactoryProvider;
    private Provider<EmailCheckRepository> emailCheckRepositoryProvider;
    private Provider<CameraIntentHelper> cameraIntentHelperProvider;
    private Provider<OfflineMapFragmentSubcomponent.Factory> offlineMapFragmentSubcomponentFactoryProvider;
    private Provider<WebViewFragmentSubcomponent.Factory> webViewFragmentSubcomponentFactoryProvider;
    private Provider<LoginManager> loginManagerProvider;
    private Provider<FileHelper> fileHelperProvider;
    private Provider<OfflineRegionFragmentSubcomponent.Factory> offlineRegionFragmentSubcomponentFactoryProvider;
    private Provider<NewsActivitySubcomponent.Factory> newsActivitySubcomponentFactoryProvider;
    private Provider<ApiClient> apiClientProvider;
    private Provider<ImageProcessor> imageProcessorProvider;
    private Provider<DealerActivitySubcomponent.Factory> dealerActivitySubcomponentFactoryProvider;
    private Provider<NewsFragmentSubcomponent.Factory> newsFragmentSubcomponentFactoryProvider;
    private Provider<SyncTokenStore> syncTokenStoreProvider;
    private Provider<DownloadSyncHandler> downloadSyncHandlerProvider;
    private Provider<DealerSearchFragmentSubcomponent.Factory> dealerSearchFragmentSubcomponentFactoryProvider;
    private Provider<FeedbackActivitySubcomponent.Factory> feedbackActivitySubcomponentFactoryProvider;
    private Provider<AuthInterceptor> authInterceptorProvider;
    private Provider<OfflineManager> offlineManagerProvider;
    private Provider<DealerDetailFragmentSubcomponent.Factory> dealerDetailFragmentSubcomponentFactoryProvider;
    private Provider<FeedbackFragmentSubcomponent.Factory> feedbackFragmentSubcomponentFactoryProvider;
    private Provider<m.l0.a> loggingInterceptorProvider;
    /**
     * The value is a boxed Float, so a consumer that unboxes a null from this provider would
     * throw.
     */
    private Provider<Float> pixelRatioProvider;
    private Provider<MyDealerFragmentSubcomponent.Factory> myDealerFragmentSubcomponentFactoryProvider;
    private Provider<ContactActivitySubcomponent.Factory> contactActivitySubcomponentFactoryProvider;
    private Provider<m.c0> httpClientProvider;
    private Provider<OfflineRegionRepository> offlineRegionRepositoryProvider;
    private Provider<PumpStationActivitySubcomponent.Factory> pumpStationActivitySubcomponentFactoryProvider;
    private Provider<ContactFragmentSubcomponent.Factory> contactFragmentSubcomponentFactoryProvider;
    private Provider<ChangesApi> changesApiProvider;
    private Provider<OfflineMapRepository> offlineMapRepositoryProvider;
    private Provider<PumpStationFragmentSubcomponent.Factory> pumpStationFragmentSubcomponentFactoryProvider;
    private Provider<AirspyActivitySubcomponent.Factory> airspyActivitySubcomponentFactoryProvider;
    /**
     * The uploaders arrive as one Set, so any consumer receives all of them together and cannot
     * rely on their order.
     */
    private Provider<Set<Uploader>> uploadersProvider;
    private Provider<PermissionChecker> permissionCheckerProvider;
    private Provider<PumpStationProblemFragmentSubcomponent.Factory> pumpStationProblemFragmentSubcomponentFactoryProvider;
    private Provider<AirspyFragmentSubcomponent.Factory> airspyFragmentSubcomponentFactoryProvider;
    private Provider<TripChangeRepositoryImpl> tripChangeRepositoryImplProvider;
    private Provider<CacheCleaner> cacheCleanerProvider;
    private Provider<TubeDispenserActivitySubcomponent.Factory> tubeDispenserActivitySubcomponentFactoryProvider;
    private Provider<AirspyConnectActivitySubcomponent.Factory> airspyConnectActivitySubcomponentFactoryProvider;
    private Provider<TripChangeRepository> tripChangeRepositoryProvider;
    private Provider<ContentValidator> contentValidatorProvider;
    private Provider<TubeDispenserFragmentSubcomponent.Factory> tubeDispenserFragmentSubcomponentFactoryProvider;
    private Provider<BluetoothServiceSubcomponent.Factory> bluetoothServiceSubcomponentFactoryProvider;
    private Provider<TripRestService> tripRestServiceProvider;
    private Provider<SyncStatusStore> syncStatusStoreProvider;
    private Provider<BikePassportActivitySubcomponent.Factory> bikePassportActivitySubcomponentFactoryProvider;
    private Provider<LocationServiceSubcomponent.Factory> locationServiceSubcomponentFactoryProvider;
    private Provider<TripUploader> tripUploaderProvider;
    private Provider<ApiErrorHandler> apiErrorHandlerProvider;
    private Provider<BikePassportFragmentSubcomponent.Factory> bikePassportFragmentSubcomponentFactoryProvider;
    private Provider<TripRecordingServiceSubcomponent.Factory> tripRecordingServiceSubcomponentFactoryProvider;
    private Provider<androidx.work.o_2> workManagerProvider;
    private Provider<CountryProvider> countryProvider;
    private Provider<BikePassportCreateEditActivitySubcomponent.Factory> bikePassportCreateEditActivitySubcomponentFactoryProvider;
    private Provider<BootReceiverSubcomponent.Factory> bootReceiverSubcomponentFactoryProvider;
    private Provider<WorkUploadScheduler> workUploadSchedulerProvider;
    private Provider<UploadSyncHandler> uploadSyncHandlerProvider;
    private Provider<BikePassportCreateEditFragmentSubcomponent.Factory> bikePassportCreateEditFragmentSubcomponentFactoryProvider;
    private Provider<NotificationReceiverSubcomponent.Factory> notificationReceiverSubcomponentFactoryProvider;
    private Provider<UploadScheduler> uploadSchedulerProvider;
    private Provider<UploadQueue> uploadQueueProvider;
    private Provider<MaintenanceActivitySubcomponent.Factory> maintenanceActivitySubcomponentFactoryProvider;
    private Provider<MessagingServiceSubcomponent.Factory> messagingServiceSubcomponentFactoryProvider;
    private Provider<TripChangeUploader> tripChangeUploaderProvider;
    private Provider<Set<ContentValidator>> contentValidatorsProvider;
    private Provider<MaintenanceFragmentSubcomponent.Factory> maintenanceFragmentSubcomponentFactoryProvider;
    private Provider<UploadWorkerSubcomponent.Factory> uploadWorkerSubcomponentFactoryProvider;
    private Provider<TripRepositoryImpl> tripRepositoryImplProvider;
    private Provider<StaticContentRepositoryImpl> staticContentRepositoryImplProvider;
    private Provider<MaintenanceJobFragmentSubcomponent.Factory> maintenanceJobFragmentSubcomponentFactoryProvider;
    private Provider<DownloadWorkerSubcomponent.Factory> downloadWorkerSubcomponentFactoryProvider;
    private Provider<UploaderWorkerFactory> uploaderWorkerFactoryProvider;
    private Provider<ContentSyncHandler> contentSyncHandlerProvider;
    private Provider<ChatActivitySubcomponent.Factory> chatActivitySubcomponentFactoryProvider;
    private Provider<CleanupWorkerSubcomponent.Factory> cleanupWorkerSubcomponentFactoryProvider;
    private Provider<SessionManager> sessionManagerProvider;
    private Provider<RegisterApi> registerApiProvider;
    private Provider<ChatFragmentSubcomponent.Factory> chatFragmentSubcomponentFactoryProvider;
    private Provider<OfflineMapDownloadServiceSubcomponent.Factory> offlineMapDownloadServiceSubcomponentFactoryProvider;
    private Provider<DefaultLocationSource> defaultLocationSourceProvider;
    private Provider<RegisterRepositoryImpl> registerRepositoryImplProvider;
    private Provider<AirspyProfilesActivitySubcomponent.Factory> airspyProfilesActivitySubcomponentFactoryProvider;
    private Provider<ShareReceiverSubcomponent.Factory> shareReceiverSubcomponentFactoryProvider;
    private Provider<DefaultTripMetrics> defaultTripMetricsProvider;
    private Provider<RegisterRepository> registerRepositoryProvider;
    private Provider<AirspyProfilesFragmentSubcomponent.Factory> airspyProfilesFragmentSubcomponentFactoryProvider;
    private Provider<AppWidgetSubcomponent.Factory> appWidgetSubcomponentFactoryProvider;
    private Provider<PackageManager> packageManagerProvider;
    private Provider<MaintenanceJobRepositoryImpl> maintenanceJobRepositoryImplProvider;
    private Provider<AirspyProfileEditFragmentSubcomponent.Factory> airspyProfileEditFragmentSubcomponentFactoryProvider;
    private Provider<SyncWorkerSubcomponent.Factory> syncWorkerSubcomponentFactoryProvider;
    private Provider<MenuRepository> menuRepositoryProvider;
    private Provider<UserService> userServiceProvider;
    private Provider<StaticContentActivitySubcomponent.Factory> staticContentActivitySubcomponentFactoryProvider;
    private Provider<SyncJobServiceSubcomponent.Factory> syncJobServiceSubcomponentFactoryProvider;
    private Provider<SettingsStoreImpl> settingsStoreImplProvider;
    private Provider<UserRepositoryImpl> userRepositoryImplProvider;
    private Provider<StaticContentFragmentSubcomponent.Factory> staticContentFragmentSubcomponentFactoryProvider;
    private Provider<Application> applicationProvider;
    private Provider<SettingsStore> settingsStoreProvider;
    private Provider<UserRepository> userRepositoryProvider;
    private Provider<AppConfig> appConfigProvider;
    private Provider<UserProfileActivitySubcomponent.Factory> userProfileActivitySubcomponentFactoryProvider;
    private Provider<Context> contextProvider;
    private Provider<e.e.a.c0> imageLoaderProvider;
    private Provider<AccountSyncHandler> accountSyncHandlerProvider;
    private Provider<SplashActivitySubcomponent.Factory> splashActivitySubcomponentFactoryProvider;
    private Provider<UserProfileFragmentSubcomponent.Factory> userProfileFragmentSubcomponentFactoryProvider;
    private Provider<AppDatabase> appDatabaseProvider;
    private Provider<AirspyProfileRepositoryImpl> airspyProfileRepositoryImplProvider;
    private Provider<RegistrationVerifiedNotification> registrationVerifiedNotificationProvider;
    private Provider<MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;
    private Provider<ChangePasswordFragmentSubcomponent.Factory> changePasswordFragmentSubcomponentFactoryProvider;
    private Provider<TripDao> tripDaoProvider;
    private Provider<AirspyProfileRepository> airspyProfileRepositoryProvider;
    private Provider<PasswordResetConfirmedNotification> passwordResetConfirmedNotificationProvider;
    private Provider<LoginActivitySubcomponent.Factory> loginActivitySubcomponentFactoryProvider;
    private Provider<ImprintActivitySubcomponent.Factory> imprintActivitySubcomponentFactoryProvider;
    private Provider<TripCoordinatesDao> tripCoordinatesDaoProvider;
    private Provider<ProfileStore> profileStoreProvider;
    private Provider<ChatNotifier> chatNotifierProvider;
    private Provider<LoginFragmentSubcomponent.Factory> loginFragmentSubcomponentFactoryProvider;
    private Provider<PrivacyActivitySubcomponent.Factory> privacyActivitySubcomponentFactoryProvider;
    private Provider<TripChangeDao> tripChangeDaoProvider;
    private Provider<AirspyRepository> airspyRepositoryProvider;
    private Provider<NotificationDispatcher> notificationDispatcherProvider;
    private Provider<RegisterActivitySubcomponent.Factory> registerActivitySubcomponentFactoryProvider;
    private Provider<LicensesActivitySubcomponent.Factory> licensesActivitySubcomponentFactoryProvider;
    private Provider<TripSummaryDao> tripSummaryDaoProvider;
    private Provider<NotificationManager> notificationManagerProvider;
    private Provider<RegisterFragmentSubcomponent.Factory> registerFragmentSubcomponentFactoryProvider;
    private Provider<HelpActivitySubcomponent.Factory> helpActivitySubcomponentFactoryProvider;
    private Provider<DealerDao> dealerDaoProvider;
    private Provider<PumpStationRepositoryImpl> pumpStationRepositoryImplProvider;
    private Provider<RegisterVerifiedFragmentSubcomponent.Factory> registerVerifiedFragmentSubcomponentFactoryProvider;
    private Provider<HelpFragmentSubcomponent.Factory> helpFragmentSubcomponentFactoryProvider;
    private Provider<MyDealerDao> myDealerDaoProvider;
    private Provider<PumpStationRepository> pumpStationRepositoryProvider;
    private Provider<EmailCheckActivitySubcomponent.Factory> emailCheckActivitySubcomponentFactoryProvider;
    private Provider<TutorialActivitySubcomponent.Factory> tutorialActivitySubcomponentFactoryProvider;
    private Provider<BikePassportDao> bikePassportDaoProvider;
    private Provider<DealerRepositoryImpl> dealerRepositoryImplProvider;
    private Provider<EmailCheckFragmentSubcomponent.Factory> emailCheckFragmentSubcomponentFactoryProvider;
    private Provider<TutorialFragmentSubcomponent.Factory> tutorialFragmentSubcomponentFactoryProvider;
    private Provider<BikePassportFieldDao> bikePassportFieldDaoProvider;
    private Provider<DealerRepository> dealerRepositoryProvider;
    private Provider<ResetPasswordActivitySubcomponent.Factory> resetPasswordActivitySubcomponentFactoryProvider;
    private Provider<OnboardingActivitySubcomponent.Factory> onboardingActivitySubcomponentFactoryProvider;
    private Provider<ChatMessageDao> chatMessageDaoProvider;
    private Provider<TubeDispenserRepository> tubeDispenserRepositoryProvider;
    private Provider<ResetPasswordFragmentSubcomponent.Factory> resetPasswordFragmentSubcomponentFactoryProvider;
    private Provider<OnboardingFragmentSubcomponent.Factory> onboardingFragmentSubcomponentFactoryProvider;
    private Provider<MaintenanceJobDao> maintenanceJobDaoProvider;
    private Provider<MarkerRepositoryImpl> markerRepositoryImplProvider;
    private Provider<MenuActivitySubcomponent.Factory> menuActivitySubcomponentFactoryProvider;
    private Provider<TripRecordingActivitySubcomponent.Factory> tripRecordingActivitySubcomponentFactoryProvider;
    private Provider<TubeDispenserDao> tubeDispenserDaoProvider;
    private Provider<MarkerRepository> markerRepositoryProvider;
    private Provider<MenuFragmentSubcomponent.Factory> menuFragmentSubcomponentFactoryProvider;
    private Provider<TripRecordingFragmentSubcomponent.Factory> tripRecordingFragmentSubcomponentFactoryProvider;
    private Provider<PumpStationDao> pumpStationDaoProvider;
    private Provider<NotificationChannelRegistry> notificationChannelRegistryProvider;
    private Provider<SettingsActivitySubcomponent.Factory> settingsActivitySubcomponentFactoryProvider;
    private Provider<TripStatisticsFragmentSubcomponent.Factory> tripStatisticsFragmentSubcomponentFactoryProvider;
    /**
     * The DAOs are keyed by model class. A lookup for a class with no entry gets whatever Map.get
     * returns for a missing key, not an exception from this field.
     */
    private Provider<Map<Class<? extends Object>, SynchronizedModelDao>> synchronizedModelDaosProvider;
    private Provider<NotificationFactory> notificationFactoryProvider;
    private Provider<SettingsFragmentSubcomponent.Factory> settingsFragmentSubcomponentFactoryProvider;
    private Provider<TripMapFragmentSubcomponent.Factory> tripMapFragmentSubcomponentFactoryProvider;
    private Provider<SharedPreferences> sharedPreferencesProvider;
    private Provider<SyncStateStore> syncStateStoreProvider;
    private Provider<CockpitActivitySubcomponent.Factory> cockpitActivitySubcomponentFactoryProvider;
    private Provider<LocationPermissionActivitySubcomponent.Factory> locationPermissionActivitySubcomponentFactoryProvider;
    private Provider<e.a.a.a.i_2> preferencesFactoryProvider;
    private Provider<TripPoller> tripPollerProvider;
    private Provider<CockpitFragmentSubcomponent.Factory> cockpitFragmentSubcomponentFactoryProvider;
    private Provider<BluetoothPermissionActivitySubcomponent.Factory> bluetoothPermissionActivitySubcomponentFactoryProvider;
    private Provider<Gson> gsonProvider;
    private Provider<ChatRepositoryImpl> chatRepositoryImplProvider;
    private Provider<TripListActivitySubcomponent.Factory> tripListActivitySubcomponentFactoryProvider;
    private Provider<AirspyDfuActivitySubcomponent.Factory> airspyDfuActivitySubcomponentFactoryProvider;
    private Provider<SyncModelSerializer> syncModelSerializerProvider;
    private Provider<ChatRepository> chatRepositoryProvider;
    private Provider<TripListFragmentSubcomponent.Factory> tripListFragmentSubcomponentFactoryProvider;
    private Provider<AirspyDfuFragmentSubcomponent.Factory> airspyDfuFragmentSubcomponentFactoryProvider;
    private Provider<SynchronizedModelStore> synchronizedModelStoreProvider;
    private Provider<ChatApi> chatApiProvider;
    private Provider<TripDetailActivitySubcomponent.Factory> tripDetailActivitySubcomponentFactoryProvider;
    private Provider<AirspyConnectFragmentSubcomponent.Factory> airspyConnectFragmentSubcomponentFactoryProvider;
    private Provider<SynchronizedModelManager> synchronizedModelManagerProvider;
    private Provider<LocationRepositoryImpl> locationRepositoryImplProvider;
    private Provider<TripDetailFragmentSubcomponent.Factory> tripDetailFragmentSubcomponentFactoryProvider;
    private Provider<AirspyInfoFragmentSubcomponent.Factory> airspyInfoFragmentSubcomponentFactoryProvider;
    private Provider<SynchronizationStore> synchronizationStoreProvider;
    private Provider<LocationManager> locationManagerProvider;
    private Provider<MapActivitySubcomponent.Factory> mapActivitySubcomponentFactoryProvider;
    private Provider<AirspyTutorialActivitySubcomponent.Factory> airspyTutorialActivitySubcomponentFactoryProvider;
    private Provider<q.s> retrofitProvider;
    private Provider<BikePassportRepositoryImpl> bikePassportRepositoryImplProvider;
    private Provider<MapFragmentSubcomponent.Factory> mapFragmentSubcomponentFactoryProvider;
    private Provider<AirspySettingsFragmentSubcomponent.Factory> airspySettingsFragmentSubcomponentFactoryProvider;
    private Provider<EmailCheckApi> emailCheckApiProvider;
    private Provider<ChangeSyncHandler> changeSyncHandlerProvider;
    private Provider<NavigationActivitySubcomponent.Factory> navigationActivitySubcomponentFactoryProvider;
    private Provider<PressureActivitySubcomponent.Factory> pressureActivitySubcomponentFactoryProvider;
    private Provider<LoginApi> loginApiProvider;
    private Provider<BikePassportRepository> bikePassportRepositoryProvider;
    private Provider<NavigationFragmentSubcomponent.Factory> navigationFragmentSubcomponentFactoryProvider;
    private Provider<PressureFragmentSubcomponent.Factory> pressureFragmentSubcomponentFactoryProvider;
    private Provider<EmailCheckRepositoryImpl> emailCheckRepositoryImplProvider;
    private Provider<BikePassportFieldSourceImpl> bikePassportFieldSourceImplProvider;

    /**
     * The only caller is Builder.build(), which has already checked that application is non-null.
     */
    private AppComponent2(Application application) {
        // The three init steps run one after another inside the constructor and fill the provider
        // fields. Any use of the component can only start once all three return, because the
        // instance is not published before the constructor completes.
        initProviders(application);
        // Runs after initProviders and before initSecondaryProviders. Keeping this sequence
        // preserves the point at which each field is first assigned.
        initPrimaryProviders(application);
        // Last init step. When it returns, the constructor ends and the component is handed back
        // from build().
        initSecondaryProviders(application);
    }

    /**
     * Returns a new, empty Builder on each call. Builder state is never shared between callers.
     */
    public static AppComponent.Builder builder() {
        return new Builder();
    }

    // Dispatches member injection to the subcomponent factories registered by class.
    private DispatchingAndroidInjector<Object> emptyInjectorMap() {
        // Each call builds a new DispatchingAndroidInjector from the current class-keyed
        // factories. The second map, which is keyed by class name, is always empty here, so
        // lookups go only through the map returned by injectorsByClass().
        return DispatchingAndroidInjector_Factory.newInstance(injectorsByClass(), Collections.emptyMap());
    }
}
