/*
 * Wires the application's Dagger graph. A Builder takes the Application, the private constructor
 * fills several hundred Provider fields in four fixed passes, and inject(App) gives the app a
 * dispatching injector and an uploader worker factory. App-wide services are memoized with
 * DoubleCheck. Four DelegateFactory placeholders (retrofit, login, sync, uploaders) let cyclic
 * bindings be wired before any value is resolved. Each of 102 Android classes maps to a provider
 * of a small factory; the injector looks up an instance's class, creates a one-off subcomponent,
 * and that subcomponent sets the instance's members from the shared providers. The last pass
 * copies providers into the other field names that the subcomponents read.
 */
package de.miritra.sks.core;

import de.miritra.qnect.sync.room.GsonValueAdapterFactory;
import de.miritra.qnect.sync.room.RxPreferenceModelStore;
import app.util.ImageFileCreator;
import licenses.model.LibraryInfoProvider;
import app.di.NotificationStyle;
import app.di.NotificationStyleFactory;
import app.di.PushService;
import app.di.PushApiClientFactory;
import licenses.notify.LibraryLicenses;
import licenses.notify.LibraryLicensesFactory;
import de.miritra.qnect.sync.room.SyncLibraryLicenses;
import de.miritra.qnect.sync.room.SyncLibraryLicensesProvider;
import de.miritra.qnect.sync.uploader.UploaderLibraryLicenses;
import de.miritra.qnect.sync.uploader.UploaderLibraryLicensesProvider;
import app.push.license.OpenSourceLicenses;
import app.push.license.SyncItemCounter;
import app.push.provider.CancelHandlerSetFactory;
import de.miritra.qnect.push.ui.receivers.NotificationCancelHandler;
import de.miritra.sks.emailcheck.UserStateApi;
import de.miritra.sks.emailcheck.DefaultUserStateRepository_Factory;
import de.miritra.sks.pumpstation.ProblemApi;
import app.util.LinkValidatorProvider;
import common.lib.app.data.source.DataSource;
import licenses.notify.MapFilter;
import de.miritra.sks.trip.TripListFragment2;
import de.miritra.sks.menu.MenuSettingsPresenter;
import de.miritra.sks.chat.ChatServiceFactory;
import de.miritra.sks.cockpit.CockpitPresenterFactory;
import ui.presenter.ViewPresenterFragmentHelper;
import de.miritra.sks.scan.ScanPresenterFactory;
import de.miritra.sks.scan.ScanPresenterInjector;
import de.miritra.sks.navigation.LocationRepository;
import androidx.work.WorkManager;
import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import com.polidea.rxandroidble2.RxBleClient;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import com.google.gson.Gson;
import com.mapbox.mapboxsdk.offline.OfflineManager;
import app.file.FileHelper;
import app.image.CameraIntentHelper;
import app.image.ImageProcessor;
import app.util.CountryProvider;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;
import de.miritra.qnect.sync.domain.model.Uploader;
import de.miritra.qnect.sync.room.SynchronizedModelDao;
import de.miritra.qnect.sync.room.SynchronizedModelManager;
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
import de.miritra.sks.location.DefaultLocationSource;
import de.miritra.sks.login.LoginManager;
import de.miritra.sks.maintenance.MaintenanceJobDao;
import de.miritra.sks.maintenance.MaintenanceJobRepositoryImpl;
import de.miritra.sks.map.MarkerRepository;
import de.miritra.sks.map.MarkerRepositoryImpl;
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
import de.miritra.sks.trip.TripChangeDao;
import de.miritra.sks.trip.TripChangeRepository;
import de.miritra.sks.trip.TripChangeRepositoryImpl;
import de.miritra.sks.trip.TripChangeUploader;
import de.miritra.sks.trip.TripCoordinatesDao;
import de.miritra.sks.trip.TripDao;
import de.miritra.sks.trip.TripRepositoryImpl;
import de.miritra.sks.trip.TripRestService;
import de.miritra.sks.trip.TripUploader;
import de.miritra.sks.tubedispenser.TubeDispenserDao;
import de.miritra.sks.tubedispenser.TubeDispenserRepository;
import de.miritra.sks.user.UserRepository;
import de.miritra.sks.user.UserRepositoryImpl;
import javax.inject.Provider;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import app.di.ChatProvider;
import app.di.RegisterProvider;
import app.di.ResetPasswordProvider;
import app.push.provider.CancelledNotificationReceiverSubcomponent;
import app.push.provider.MessagingServiceSubcomponent;
import dagger.android.AndroidInjector;
import dagger.internal.MapBuilder;
import de.miritra.qnect.push.ui.receivers.CancelledNotificationBroadcastReceiver;
import de.miritra.qnect.push.ui.services.MessagingService;
import de.miritra.sks.airspy.AirspyFragment;
import de.miritra.sks.airspyconnect.AirspyConnectFragment;
import de.miritra.sks.airspydfu.AirspyDfuActivity;
import de.miritra.sks.airspydfu.AirspyDfuFragment;
import de.miritra.sks.airspyinfo.AirspyInfoActivity;
import de.miritra.sks.airspyinfo.AirspyInfoFragment;
import de.miritra.sks.airspyprofiles.AirspyProfilesActivity;
import de.miritra.sks.airspyprofiles.AirspyProfilesFragment;
import de.miritra.sks.airspytutorial.AirspyTutorialActivity;
import de.miritra.sks.airspytutorial.AirspyTutorialFragment;
import de.miritra.sks.bikepassport.BikePassportActivity;
import de.miritra.sks.bikepassport.BikePassportFragment;
import de.miritra.sks.bikepassportcreateedit.BikePassportCreateActivity;
import de.miritra.sks.bikepassportcreateedit.BikePassportEditActivity;
import de.miritra.sks.bikepassportcreateedit.BikePassportEditFragment;
import de.miritra.sks.bikepassportcreateedit.DealerSelectionActivity;
import de.miritra.sks.bikepassportcreateedit.DealerSelectionFragment;
import de.miritra.sks.bluetoothservice.BluetoothService;
import de.miritra.sks.chat.ChatDetailActivity;
import de.miritra.sks.chat.ChatDetailFragment;
import de.miritra.sks.chat.ChatListActivity;
import de.miritra.sks.chat.ConversationListFragment;
import de.miritra.sks.cockpit.CockpitActivity;
import de.miritra.sks.cockpit.CockpitFragment;
import de.miritra.sks.dealer.DealerDetailActivity;
import de.miritra.sks.dealer.DealerDetailFragment;
import de.miritra.sks.dealer.MyDealerActivity;
import de.miritra.sks.dealer.MyDealerFragment;
import de.miritra.sks.dealersearch.DealerSearchActivity;
import de.miritra.sks.dealersearch.DealerSearchFragment;
import de.miritra.sks.emailcheck.EmailCheckActivity;
import de.miritra.sks.emailcheck.EmailCheckFragment;
import de.miritra.sks.landing.LandingActivity;
import de.miritra.sks.landing.LandingFragment;
import de.miritra.sks.login.LoginActivity;
import de.miritra.sks.login.LoginFragment;
import de.miritra.sks.loginrequired.LoginRequiredActivity;
import de.miritra.sks.loginrequired.LoginRequiredFragment;
import de.miritra.sks.maintenance.MaintenanceDetailActivity;
import de.miritra.sks.maintenance.MaintenanceDetailFragment;
import de.miritra.sks.maintenance.MaintenanceListActivity;
import de.miritra.sks.maintenance.MaintenanceListFragment;
import de.miritra.sks.map.MapMarkerSelectionActivity;
import de.miritra.sks.map.MapMarkerSelectionFragment;
import de.miritra.sks.menu.MenuFragment;
import de.miritra.sks.menu.MenuTileActivity;
import de.miritra.sks.menu.MenuTileFragment;
import de.miritra.sks.menu.MenuTileSettingsActivity;
import de.miritra.sks.menu.MenuTileSettingsFragment;
import de.miritra.sks.navigation.LocationActivity;
import de.miritra.sks.navigation.LocationSearchFragment;
import de.miritra.sks.navigation.RouteActivity;
import de.miritra.sks.navigation.RouteFragment;
import de.miritra.sks.offlinemap.OfflineMapActivity;
import de.miritra.sks.offlinemap.OfflineMapAreaActivity;
import de.miritra.sks.offlinemap.OfflineMapFragment;
import de.miritra.sks.offlinemap.OfflineMapSettingActivity;
import de.miritra.sks.offlinemap.OfflineMapSettingFragment;
import de.miritra.sks.presscalc.PressCalcActivity;
import de.miritra.sks.presscalc.PressCalcFragment;
import de.miritra.sks.pumpstation.PumpStationDetailActivity;
import de.miritra.sks.pumpstation.PumpStationDetailFragment;
import de.miritra.sks.pumpstation.PumpStationReportActivity;
import de.miritra.sks.pumpstation.PumpStationReportFragment;
import de.miritra.sks.pumpstation.ReportRegisterActivity;
import de.miritra.sks.pumpstation.ReportRegisterFragment;
import de.miritra.sks.register.AppRegisterActivity;
import de.miritra.sks.register.AppRegisterFragment;
import de.miritra.sks.register.DealerRegisterActivity;
import de.miritra.sks.register.DealerRegisterFragment;
import de.miritra.sks.resetpassword.ResetPasswordActivity;
import de.miritra.sks.resetpassword.ResetPasswordFragment;
import de.miritra.sks.scan.ScanActivity;
import de.miritra.sks.scan.ScanFragment;
import de.miritra.sks.settings.SettingsActivity;
import de.miritra.sks.settings.SettingsFragment;
import de.miritra.sks.staticcontent.LegalNoticeActivity;
import de.miritra.sks.staticcontent.LegalNoticeFragment;
import de.miritra.sks.staticcontent.OpenSourceLicenseActivity;
import de.miritra.sks.staticcontent.OpenSourceLicenseFragment;
import de.miritra.sks.staticcontent.PrivacyPolicyActivity;
import de.miritra.sks.staticcontent.PrivacyPolicyFragment;
import de.miritra.sks.trip.TripDetailActivity;
import de.miritra.sks.trip.TripDetailFragment;
import de.miritra.sks.trip.TripListActivity;
import de.miritra.sks.trip.TripListFragment;
import de.miritra.sks.trip.TripReportBroadcastReceiver;
import de.miritra.sks.trip.TripReportService;
import de.miritra.sks.tubedispenser.TubeDispenserDetailActivity;
import de.miritra.sks.tubedispenser.TubeDispenserDetailFragment;
import de.miritra.sks.tutorial.TutorialActivity;
import de.miritra.sks.tutorial.TutorialFragment;
import de.miritra.sks.user.ChangeUserDataActivity;
import de.miritra.sks.user.ChangeUserDataFragment;
import de.miritra.sks.verification.VerificationActivity;
import de.miritra.sks.verification.VerificationFragment;
import de.miritra.sks.airspyprofiles.AltNameDao;
import de.miritra.sks.dealer.ApiService;
import de.miritra.sks.trip.TripDao2;
import de.miritra.sks.tubedispenser.TubeDispenserRepositoryImpl;
import app.permission.PermissionRequester;
import app.permission.PermissionRequesterFactory;
import app.push.api.PushApi;
import app.util.CountryProviderFactory;
import app.util.ImageFileCreatorFactory;
import app.util.ImageSelector;
import app.util.ImageSelectorFactory;
import app.base.activity.BaseActivityBinder;
import app.navigation.NavigationController;
import app.navigation.NavigationControllerFactory;
import app.push.provider.DeviceInfoFactory;
import app.file.FileHelperFactory;
import app.image.CameraIntentHelperFactory;
import app.image.ImageProcessorFactory;
import ui.presenter.PresenterFragmentHelper;
import app.push.provider.InstallIdFactory;
import app.push.prefs.PushRegistrar;
import app.push.prefs.PushRegistrarImplFactory;
import app.push.prefs.SharedPreferencesPushStore;
import app.push.prefs.SharedPreferencesPushStoreFactory;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.MapFactory;
import dagger.internal.SetBuilder;
import dagger.internal.SetFactory;
import de.miritra.qnect.push.ui.receivers.CancelledNotificationReceiverInjector;
import de.miritra.qnect.push.ui.services.MessagingServiceInjector;
import de.miritra.qnect.sync.room.GsonValueAdapterFactoryProvider;
import de.miritra.qnect.sync.room.RxPreferenceModelStoreProvider;
import de.miritra.qnect.sync.room.SynchronizedModelManagerProvider;
import de.miritra.qnect.sync.uploader.UploaderWorkerFactoryProvider;
import de.miritra.qnect.sync.uploader.WorkManagerProvider;
import de.miritra.qnect.sync.uploader.WorkUploadSchedulerProvider;
import de.miritra.sks.airspyprofiles.AirspyProfilesPresenter;
import de.miritra.sks.airspyprofiles.AirspyProfilesPresenterFactory;
import de.miritra.sks.airspytutorial.AirspyTutorialPresenter;
import de.miritra.sks.bikepassport.BikePassport;
import de.miritra.sks.bikepassport.BikePassportRepositoryImpl_Factory;
import de.miritra.sks.bikepassportcreateedit.BikePassportField;
import de.miritra.sks.bikepassportcreateedit.BikePassportFieldSourceFactory;
import de.miritra.sks.chat.ChatMessage;
import de.miritra.sks.chat.ChatNotifierFactory;
import de.miritra.sks.cockpit.CockpitMetricsFactory;
import de.miritra.sks.dealer.Dealer;
import de.miritra.sks.dealer.DealerRepositoryImpl_Factory;
import de.miritra.sks.dealer.MyDealer;
import de.miritra.sks.emailcheck.UserStateRepository;
import de.miritra.sks.location.DefaultLocationSourceFactory;
import de.miritra.sks.login.LoginManagerFactory;
import de.miritra.sks.maintenance.MaintenanceJob;
import de.miritra.sks.maintenance.MaintenanceJobRepositoryImpl_Factory;
import de.miritra.sks.map.MarkerRepositoryFactory;
import de.miritra.sks.menu.MenuDao;
import de.miritra.sks.navigation.LocationRepositoryFactory;
import de.miritra.sks.offlinemap.OfflineRegionRepositoryFactory;
import de.miritra.sks.pumpstation.PublicBikePump;
import de.miritra.sks.pumpstation.PumpStationRepositoryImpl_Factory;
import de.miritra.sks.register.RegisterRepositoryImpl_Factory;
import de.miritra.sks.register.RegistrationVerifiedNotification_Factory;
import de.miritra.sks.resetpassword.PasswordResetConfirmedNotification_Factory;
import de.miritra.sks.settings.SettingsStoreFactory;
import de.miritra.sks.staticcontent.StaticContentRepositoryImpl_Factory;
import de.miritra.sks.synchronization.SyncConstantSupplier;
import de.miritra.sks.synchronization.SyncRepositoryFactory;
import de.miritra.sks.trip.Trip;
import de.miritra.sks.trip.TripChange;
import de.miritra.sks.trip.TripChangeRepositoryProvider;
import de.miritra.sks.trip.TripChangeUploaderProvider;
import de.miritra.sks.trip.TripCoordinates;
import de.miritra.sks.trip.TripRepositoryFactory;
import de.miritra.sks.trip.TripUploaderProvider;
import de.miritra.sks.tubedispenser.TubeDispenser;
import de.miritra.sks.tubedispenser.TubeDispenserRepositoryImpl_Factory;
import de.miritra.sks.user.UserRepositoryImplFactory;
import dagger.android.support.DaggerFragment_MembersInjector;
import de.miritra.sks.airspyinfo.AirspyInfoPresenter;
import de.miritra.sks.chat.ConversationListPresenter;
import de.miritra.sks.chat.ConversationPresenter;
import de.miritra.sks.login.AuthRepository;
import de.miritra.sks.loginrequired.LoginRequiredViewModel;
import de.miritra.sks.maintenance.MaintenanceDetailPresenter;
import de.miritra.sks.maintenance.MaintenanceListPresenter;
import de.miritra.sks.resetpassword.ResetPasswordPresenter;
import app.sync.impl.SyncManager;
import de.miritra.sks.tutorial.TutorialPresenter;
import de.miritra.sks.user.ChangeUserDataPresenter;
import de.miritra.sks.user.ChangeUserDataRepository;
import app.push.prefs.PushRegistrarImpl;
import ui.presenter.AdapterPresenterFragmentHelper;
import app.util.LinkValidator;
import de.miritra.sks.bikepassport.BikePassportApi;
import de.miritra.sks.emailcheck.DefaultUserStateRepository;
import de.miritra.sks.emailcheck.EmailCheckPresenter;
import de.miritra.sks.login.LoginPresenter;
import de.miritra.sks.pumpstation.GuestProblemPresenter;
import de.miritra.sks.pumpstation.PumpDetailPresenter;
import de.miritra.sks.pumpstation.ReportProblemPresenter;
import de.miritra.sks.register.AppRegisterPresenter;
import de.miritra.sks.tubedispenser.TubeDispenserDetailPresenter;
import de.miritra.sks.verification.VerificationPresenter;
import app.permission.PermissionRequesterImpl;
import app.base.fragment.PreferenceFragmentBinder;
import de.miritra.sks.landing.LandingPresenter;
import de.miritra.sks.map.MarkerSelectionPresenter;
import de.miritra.sks.offlinemap.OfflineMapPresenter;
import de.miritra.sks.register.DealerRegisterPresenter;
import de.miritra.sks.scan.ScanPresenter;
import de.miritra.sks.settings.SettingsPresenter;
import de.miritra.sks.staticcontent.LegalNoticePresenter;
import de.miritra.sks.staticcontent.OpenSourceLicensePresenter;
import de.miritra.sks.staticcontent.PrivacyPolicyPresenter;
import de.miritra.sks.trip.TripRepository;
import app.util.NetworkChecker;
import app.util.NetworkCheckerFactory;
import de.miritra.sks.bikepassportcreateedit.BikePassportEditPresenter;
import de.miritra.sks.bikepassportcreateedit.CreateEditFragment;
import de.miritra.sks.bikepassportcreateedit.DefaultCreateEditPresenter;
import de.miritra.sks.dealer.DealerPresenter;
import de.miritra.sks.dealer.DealerPresenter2;
import de.miritra.sks.dealersearch.DealerSearchPresenter;
import de.miritra.sks.offlinemap.OfflineAreaDownloadPresenter;
import de.miritra.sks.offlinemap.OfflineMapFragment2;
import de.miritra.sks.offlinemap.OfflineRegionDeletePresenter;
import de.miritra.sks.bikepassport.BikePassportPresenter;
import de.miritra.sks.bluetoothservice.BluetoothServiceInjector;
import de.miritra.sks.cockpit.CockpitPresenter;
import de.miritra.sks.menu.MainMenuPresenter;
import de.miritra.sks.menu.TileOrderPresenter;
import de.miritra.sks.navigation.LocationSearchPresenter;
import de.miritra.sks.navigation.RoutePresenter;
import de.miritra.sks.synchronization.SyncRepository;
import de.miritra.sks.trip.TripReportServiceInjector;
import de.miritra.sks.airspy.AirspyPresenter;
import de.miritra.sks.airspyconnect.AirspyConnectPresenter;
import de.miritra.sks.airspydfu.AirspyDfuPresenter;
import de.miritra.sks.bikepassportcreateedit.DealerSelectionPresenter;
import de.miritra.sks.presscalc.PressCalcPresenter;
import de.miritra.sks.trip.TripDetailPresenter;
import de.miritra.sks.trip.TripReportReceiverInjector;

/**
 * The component's state is a large set of Provider fields, most assigned once during construction.
 * Many fields hold the same provider object under two or three names, so a value memoized behind
 * one name is the value seen through the others. The inner component classes are non-static and
 * read these fields through AppComponent2.this, so every subcomponent created from one
 * AppComponent2 shares its app-wide objects, such as the navigator, preference store, repositories
 * and HTTP client.
 */
public final class AppComponent2 implements AppComponent {

    /**
     * Builds AirspyConnectActivity graphs through the wrapper
     * AirspyConnectActivitySubcomponentImpl instead of returning the component directly. The
     * wrapper owns an AirspyConnectActivityComponent and forwards inject to it, so an activity
     * injected this way gets the same three members as one injected through the direct factories
     * further down.
     */
    private final class AirspyConnectActivitySubcomponentFactory implements AirspyConnectActivitySubcomponent.Factory {
        @Override
        public AirspyConnectActivitySubcomponent create(AirspyConnectActivity activity) {
            // The null check runs before the wrapper is allocated, so neither the wrapper nor its
            // inner component ever starts initialize with a null activity.
            Preconditions.checkNotNull(activity);
            return new AirspyConnectActivitySubcomponentImpl(activity);
        }
    }

    /**
     * The same wrapping scheme for AirspyActivity. Each create call yields a new
     * AirspyActivitySubcomponentImpl, which in turn owns a new AirspyActivityComponent with its
     * own memoized NavigationController and NightModeHelper.
     */
    private final class AirspyActivitySubcomponentFactory implements AirspyActivitySubcomponent.Factory {
        @Override
        public AirspyActivitySubcomponent create(AirspyActivity activity) {
            Preconditions.checkNotNull(activity);
            return new AirspyActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Top-level builder. The Application is its only required input.
     */
    // This delegates so that both entry points share the same null check.
    // This fails with an IllegalStateException naming Application if no application was set
    // before `build()`.
    // Every call builds a separate AppComponent2, with its own set of provider fields.
    private static final class Builder implements AppComponent.Builder {
        /**
         * Null until setApplication or setApplication2 stores a value. A second call overwrites
         * the first, so the last application set before build is the one the component wraps.
         */
        private Application application;

        @Override
        public AppComponent.Builder setApplication(Application application) {
            setApplication2(application);
            return this;
        }

        public Builder setApplication2(Application application) {
            this.application = Preconditions.checkNotNull(application);
            return this;
        }

        @Override
        public AppComponent build() {
            Preconditions.checkBuilderRequirement(application, Application.class);
            // Construction wires everything but resolves very little. The only objects built here
            // are the ones created with new inside the init methods: two instances wrapped by
            // InstanceFactory in initPrimaryProviders and the DataSource in initAliases. Every
            // other binding is built on its first get.
            return new AppComponent2(application);
        }
    }

    /**
     * Fields of this kind hold the provider of a subcomponent factory for one Android class.
     * initAliases fills them, and getMapOfClassOfAndProviderOfFactory reads them each time it
     * builds the class map. That method is only reached from the injector methods, so by then the
     * constructor has finished and the fields are set.
     */
    private Provider<OfflineMapActivitySubcomponent.Factory> offlineMapActivitySubcomponentFactoryProvider;


    private Provider<UserStateRepository> emailCheckRepositoryProvider;

    private Provider<CameraIntentHelper> cameraIntentHelperProvider;

    private Provider<OfflineMapFragmentSubcomponent.Factory> offlineMapFragmentSubcomponentFactoryProvider;


    private Provider<LoginManager> loginManagerProvider;

    private Provider<FileHelper> fileHelperProvider;




    private Provider<ImageProcessor> imageProcessorProvider;





    private Provider<DealerSearchFragmentSubcomponent.Factory> dealerSearchFragmentSubcomponentFactoryProvider;


    private Provider<AuthHeaderInterceptor> authInterceptorProvider;

    private Provider<OfflineManager> offlineManagerProvider;

    private Provider<DealerDetailFragmentSubcomponent.Factory> dealerDetailFragmentSubcomponentFactoryProvider;


    private Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

    private Provider<Float> pixelRatioProvider;

    private Provider<MyDealerFragmentSubcomponent.Factory> myDealerFragmentSubcomponentFactoryProvider;


    private Provider<OkHttpClient> httpClientProvider;

    private Provider<OfflineRegionRepository> offlineRegionRepositoryProvider;



    private Provider<ChangesApi> changesApiProvider;

    private Provider<OfflineMapRepository> offlineMapRepositoryProvider;


    private Provider<AirspyActivitySubcomponent.Factory> airspyActivitySubcomponentFactoryProvider;

    /**
     * A DelegateFactory created in initPrimaryProviders before the uploaders exist. The sync
     * repository and the uploader worker factory receive this placeholder first; setDelegate later
     * points it at a set of the two trip uploaders. A get before that would throw
     * IllegalStateException, and the constructor sets it before returning.
     */
    private Provider<Set<Uploader>> uploadersProvider;

    private Provider<PermissionRequester> permissionCheckerProvider;


    private Provider<AirspyFragmentSubcomponent.Factory> airspyFragmentSubcomponentFactoryProvider;

    /**
     * Unscoped: every get builds a new TripChangeRepositoryImpl. The shared instance comes from
     * tripRepoProvider, which wraps this provider in DoubleCheck.
     */
    private Provider<TripChangeRepositoryImpl> tripChangeRepositoryImplProvider;



    private Provider<AirspyConnectActivitySubcomponent.Factory> airspyConnectActivitySubcomponentFactoryProvider;

    private Provider<TripChangeRepository> tripChangeRepositoryProvider;



    private Provider<BluetoothServiceSubcomponent.Factory> bluetoothServiceSubcomponentFactoryProvider;

    /**
     * Memoized trip service built from the retrofit placeholder. The trip repository and both trip
     * uploaders receive this one provider, so all three use the same service object.
     */
    private Provider<TripRestService> tripRestServiceProvider;


    private Provider<BikePassportActivitySubcomponent.Factory> bikePassportActivitySubcomponentFactoryProvider;


    private Provider<TripUploader> tripUploaderProvider;


    private Provider<BikePassportFragmentSubcomponent.Factory> bikePassportFragmentSubcomponentFactoryProvider;


    /**
     * Memoized WorkManager obtained through the application context. In the wiring shown,
     * WorkUploadScheduler is the only binding built from it.
     */
    private Provider<WorkManager> workManagerProvider;

    /**
     * Alias of analyticsTracker2, assigned in initAliases. ChangeUserDataPresenter reads it, so
     * the presenter receives the memoized CountryProvider.
     */
    private Provider<CountryProvider> countryProvider;



    private Provider<WorkUploadScheduler> workUploadSchedulerProvider;


    private Provider<BikePassportCreateEditFragmentSubcomponent.Factory> bikePassportCreateEditFragmentSubcomponentFactoryProvider;


    private Provider<UploadScheduler> uploadSchedulerProvider;



    private Provider<MessagingServiceSubcomponent.Factory> messagingServiceSubcomponentFactoryProvider;

    private Provider<TripChangeUploader> tripChangeUploaderProvider;




    private Provider<TripRepositoryImpl> tripRepositoryImplProvider;

    private Provider<StaticContentRepositoryImpl> staticContentRepositoryImplProvider;



    private Provider<UploaderWorkerFactory> uploaderWorkerFactoryProvider;





    /**
     * Memoized register API built from the retrofit placeholder. RegisterRepositoryImpl_Factory
     * takes it together with the login delegate and the push store.
     */
    private Provider<RegisterApi> registerApiProvider;



    private Provider<DefaultLocationSource> defaultLocationSourceProvider;

    /**
     * Unscoped factory for RegisterRepositoryImpl. registerProvider memoizes it, and that one
     * instance is what registerRepositoryProvider, dealerRegisterRepositoryProvider and
     * dealerRegisterViewModelFactory all return after initAliases.
     */
    private Provider<RegisterRepositoryImpl> registerRepositoryImplProvider;

    private Provider<AirspyProfilesActivitySubcomponent.Factory> airspyProfilesActivitySubcomponentFactoryProvider;


    private Provider<DefaultTripMetrics> defaultTripMetricsProvider;

    private Provider<RegisterRepository> registerRepositoryProvider;

    private Provider<AirspyProfilesFragmentSubcomponent.Factory> airspyProfilesFragmentSubcomponentFactoryProvider;


    /**
     * Memoized PackageManager from the application context. In the wiring shown, SettingsStoreImpl
     * is its only consumer.
     */
    private Provider<PackageManager> packageManagerProvider;

    private Provider<MaintenanceJobRepositoryImpl> maintenanceJobRepositoryImplProvider;







    /**
     * Unscoped. The app-wide SettingsStore is settingsProvider, which memoizes this factory;
     * initAliases exposes it again as appSettingsProvider.
     */
    private Provider<SettingsStoreImpl> settingsStoreImplProvider;

    /**
     * Unscoped factory. userTwoProvider memoizes it, and initAliases exposes that memoized
     * provider as userService for the change-user-data presenter.
     */
    private Provider<UserRepositoryImpl> userRepositoryImplProvider;

    private Provider<StaticContentFragmentSubcomponent.Factory> staticContentFragmentSubcomponentFactoryProvider;

    /**
     * Holds the Application passed to the constructor. InstanceFactory returns that exact object
     * on every get, and it is the root of every context-based binding below.
     */
    private Provider<Application> applicationProvider;

    private Provider<SettingsStore> settingsStoreProvider;

    private Provider<UserRepository> userRepositoryProvider;



    /**
     * The Context binding is the Application itself. The raw cast lets the Provider<Application>
     * stand in for Provider<Context>, and DoubleCheck around an instance factory still yields that
     * one object on every get.
     */
    private Provider<Context> contextProvider;

    private Provider<RxBleClient> imageLoaderProvider;




    private Provider<AppDatabase> appDatabaseProvider;

    private Provider<AirspyProfileRepositoryImpl> airspyProfileRepositoryImplProvider;

    private Provider<RegistrationVerifiedNotification> registrationVerifiedNotificationProvider;



    private Provider<TripDao> tripDaoProvider;

    private Provider<AirspyProfileRepository> airspyProfileRepositoryProvider;

    private Provider<PasswordResetConfirmedNotification> passwordResetConfirmedNotificationProvider;

    private Provider<LoginActivitySubcomponent.Factory> loginActivitySubcomponentFactoryProvider;


    private Provider<TripCoordinatesDao> tripCoordinatesDaoProvider;

    private Provider<ProfileStore> profileStoreProvider;

    private Provider<ChatNotifier> chatNotifierProvider;

    private Provider<LoginFragmentSubcomponent.Factory> loginFragmentSubcomponentFactoryProvider;


    private Provider<TripChangeDao> tripChangeDaoProvider;

    private Provider<AirspyRepository> airspyRepositoryProvider;





    /**
     * Memoized system NotificationManager. The registration and password-reset notifications, the
     * chat notifier and the Bluetooth service receive it directly, and the cancelled-notification
     * receiver receives it lazily.
     */
    private Provider<NotificationManager> notificationManagerProvider;



    private Provider<DealerDao> dealerDaoProvider;

    private Provider<PumpStationRepositoryImpl> pumpStationRepositoryImplProvider;



    private Provider<MyDealerDao> myDealerDaoProvider;

    /**
     * Alias of pumpStationProvider. ReportProblemPresenter and PumpDetailPresenter read it, so
     * both presenters share the memoized PumpStationRepositoryImpl that the marker repository also
     * uses.
     */
    private Provider<PumpStationRepository> pumpStationRepositoryProvider;

    private Provider<EmailCheckActivitySubcomponent.Factory> emailCheckActivitySubcomponentFactoryProvider;

    private Provider<TutorialActivitySubcomponent.Factory> tutorialActivitySubcomponentFactoryProvider;

    private Provider<BikePassportDao> bikePassportDaoProvider;

    private Provider<DealerRepositoryImpl> dealerRepositoryImplProvider;

    private Provider<EmailCheckFragmentSubcomponent.Factory> emailCheckFragmentSubcomponentFactoryProvider;

    private Provider<TutorialFragmentSubcomponent.Factory> tutorialFragmentSubcomponentFactoryProvider;

    private Provider<BikePassportFieldDao> bikePassportFieldDaoProvider;

    /**
     * Alias of dealerProvider3, read by DealerSelectionPresenter. The same memoized
     * DealerRepositoryImpl also goes to the marker repository, the chat notifier, the dealer
     * presenters and the bike passport presenters.
     */
    private Provider<DealerRepository> dealerRepositoryProvider;

    private Provider<ResetPasswordActivitySubcomponent.Factory> resetPasswordActivitySubcomponentFactoryProvider;


    private Provider<ChatMessageDao> chatMessageDaoProvider;

    /**
     * Alias of tubeDispenserProvider, read by TubeDispenserDetailPresenter. It is the same
     * memoized repository the marker repository was built with.
     */
    private Provider<TubeDispenserRepository> tubeDispenserRepositoryProvider;

    private Provider<ResetPasswordFragmentSubcomponent.Factory> resetPasswordFragmentSubcomponentFactoryProvider;


    private Provider<MaintenanceJobDao> maintenanceJobDaoProvider;

    /**
     * Unscoped. mapProvider memoizes it, and initAliases exposes that as mapViewProvider for the
     * cockpit and marker selection presenters.
     */
    private Provider<MarkerRepositoryImpl> markerRepositoryImplProvider;



    private Provider<TubeDispenserDao> tubeDispenserDaoProvider;

    private Provider<MarkerRepository> markerRepositoryProvider;

    private Provider<MenuFragmentSubcomponent.Factory> menuFragmentSubcomponentFactoryProvider;


    private Provider<PumpStationDao> pumpStationDaoProvider;


    private Provider<SettingsActivitySubcomponent.Factory> settingsActivitySubcomponentFactoryProvider;


    private Provider<Map<Class<? extends Object>, SynchronizedModelDao>> synchronizedModelDaosProvider;


    private Provider<SettingsFragmentSubcomponent.Factory> settingsFragmentSubcomponentFactoryProvider;


    /**
     * Memoized SharedPreferences obtained from the context. Both the RxSharedPreferences wrapper
     * in cockpitProvider3 and the push store read this one object.
     */
    private Provider<SharedPreferences> sharedPreferencesProvider;


    private Provider<CockpitActivitySubcomponent.Factory> cockpitActivitySubcomponentFactoryProvider;


    private Provider<RxSharedPreferences> preferencesFactoryProvider;

    /**
     * Alias of cockpitPreferencesProvider, the memoized TripPoller built by
     * CockpitPresenterFactory from context and settings. CockpitPresenter reads it through this
     * name.
     */
    private Provider<TripPoller> tripPollerProvider;

    private Provider<CockpitFragmentSubcomponent.Factory> cockpitFragmentSubcomponentFactoryProvider;


    /**
     * One memoized Gson. The value adapter factory, Retrofit, the location repository and the chat
     * notifier all receive this provider, so all four share one instance.
     */
    private Provider<Gson> gsonProvider;

    /**
     * Unscoped ChatRepositoryImpl factory. chatRepositoryProvider memoizes it.
     */
    private Provider<ChatRepositoryImpl> chatRepositoryImplProvider;

    private Provider<TripListActivitySubcomponent.Factory> tripListActivitySubcomponentFactoryProvider;

    private Provider<AirspyDfuActivitySubcomponent.Factory> airspyDfuActivitySubcomponentFactoryProvider;


    /**
     * Memoized chat repository. initAliases exposes it again as chatFiveProvider and chatProvider,
     * so the conversation presenters, the menu presenters and the chat notifier all share one
     * instance.
     */
    private Provider<ChatRepository> chatRepositoryProvider;

    private Provider<TripListFragmentSubcomponent.Factory> tripListFragmentSubcomponentFactoryProvider;

    private Provider<AirspyDfuFragmentSubcomponent.Factory> airspyDfuFragmentSubcomponentFactoryProvider;


    /**
     * Memoized chat API built from the retrofit placeholder. It is the second input of
     * ChatServiceFactory, next to the chat message DAO.
     */
    private Provider<ChatApi> chatApiProvider;

    private Provider<TripDetailActivitySubcomponent.Factory> tripDetailActivitySubcomponentFactoryProvider;

    private Provider<AirspyConnectFragmentSubcomponent.Factory> airspyConnectFragmentSubcomponentFactoryProvider;

    private Provider<SynchronizedModelManager> synchronizedModelManagerProvider;

    private Provider<LocationRepositoryImpl> locationRepositoryImplProvider;

    private Provider<TripDetailFragmentSubcomponent.Factory> tripDetailFragmentSubcomponentFactoryProvider;

    private Provider<AirspyInfoFragmentSubcomponent.Factory> airspyInfoFragmentSubcomponentFactoryProvider;


    /**
     * Memoized LocationManager from the context. In the wiring shown, only RoutePresenter receives
     * it.
     */
    private Provider<LocationManager> locationManagerProvider;


    private Provider<AirspyTutorialActivitySubcomponent.Factory> airspyTutorialActivitySubcomponentFactoryProvider;

    /**
     * The Retrofit placeholder. Several providers created earlier in initPrimaryProviders capture
     * this object before any Retrofit exists; setDelegate later points it at the memoized Retrofit
     * built from the HTTP client and Gson.
     */
    private Provider<Retrofit> retrofitProvider;

    private Provider<BikePassportRepositoryImpl> bikePassportRepositoryImplProvider;



    /**
     * Memoized user-state API built over the retrofit placeholder. It is one link of a loop:
     * retrofit needs the client, the client needs the auth interceptor, the interceptor needs
     * login, login needs the user-state repository, and that repository needs this API.
     */
    private Provider<UserStateApi> emailCheckApiProvider;


    private Provider<NavigationActivitySubcomponent.Factory> navigationActivitySubcomponentFactoryProvider;



    private Provider<BikePassportRepository> bikePassportRepositoryProvider;



    private Provider<DefaultUserStateRepository> emailCheckRepositoryImplProvider;

    private Provider<BikePassportFieldSourceImpl> bikePassportFieldSourceImplProvider;

    /**
     * Passes run in a fixed order. Builder providers come first, then the primary graph with its
     * delegates, then the license, register and notification bindings that read primary fields,
     * then the aliases that copy fields already set. Moving initAliases earlier would copy nulls
     * into the alias fields.
     */
    private AppComponent2(Application application) {
        initProviders(application);
        // Must come before initSecondaryProviders, which reads fields assigned here, such as
        // loginProvider2, roomDatabaseProvider, retrofitProvider, preferencesRepositoryProvider
        // and notificationManagerProvider.
        initPrimaryProviders(application);
        initSecondaryProviders(application);
        // Copies references only. No provider is built again, so a value memoized under the
        // original name is also what the alias returns.
        initAliases(application);
    }

    /**
     * Returns a new Builder on each call. Nothing is shared between builders, and no graph exists
     * until build is called.
     */
    public static AppComponent.Builder builder() {
        return new Builder();
    }

    // Dispatches member injection to the subcomponent factories registered by class.
    private DispatchingAndroidInjector<Object> emptyInjectorMap() {
        // Builds a new DispatchingAndroidInjector on every call. The class-keyed argument is the
        // full map from injectorsByClass, and only the second map is empty. Two calls return
        // different injector objects, but both look up the same factory providers.
        return DispatchingAndroidInjector_Factory.newInstance(injectorsByClass(), Collections.emptyMap());
    }

    private Provider<OfflineMapSettingActivitySubcomponent.Factory> offlineMapSettingActivitySubcomponentFactoryProvider;

    private Provider<AirspyInfoActivitySubcomponent.Factory> airspyInfoActivitySubcomponentFactoryProvider;

    private Provider<OfflineMapSettingFragmentSubcomponent.Factory> offlineMapSettingFragmentSubcomponentFactoryProvider;

    private Provider<OfflineMapAreaActivitySubcomponent.Factory> offlineMapAreaActivitySubcomponentFactoryProvider;

    private Provider<DealerSelectionActivitySubcomponent.Factory> dealerSelectionActivitySubcomponentFactoryProvider;

    private Provider<OfflineMapAreaFragmentSubcomponent.Factory> offlineMapAreaFragmentSubcomponentFactoryProvider;

    private Provider<DealerSelectionFragmentSubcomponent.Factory> dealerSelectionFragmentSubcomponentFactoryProvider;

    private Provider<LandingActivitySubcomponent.Factory> landingActivitySubcomponentFactoryProvider;

    private Provider<LandingFragmentSubcomponent.Factory> landingFragmentSubcomponentFactoryProvider;

    private Provider<MapMarkerSelectionActivitySubcomponent.Factory> mapMarkerSelectionActivitySubcomponentFactoryProvider;

    private Provider<MapMarkerSelectionFragmentSubcomponent.Factory> mapMarkerSelectionFragmentSubcomponentFactoryProvider;

    private Provider<PrivacyPolicyActivitySubcomponent.Factory> privacyPolicyActivitySubcomponentFactoryProvider;

    private Provider<PrivacyPolicyFragmentSubcomponent.Factory> privacyPolicyFragmentSubcomponentFactoryProvider;

    private Provider<ScanActivitySubcomponent.Factory> scanActivitySubcomponentFactoryProvider;

    private Provider<ScanFragmentSubcomponent.Factory> scanFragmentSubcomponentFactoryProvider;

    private Provider<LegalNoticeActivitySubcomponent.Factory> legalNoticeActivitySubcomponentFactoryProvider;

    private Provider<TripReportBroadcastReceiverSubcomponent.Factory> tripReportBroadcastReceiverSubcomponentFactoryProvider;

    private Provider<LegalNoticeFragmentSubcomponent.Factory> legalNoticeFragmentSubcomponentFactoryProvider;

    private Provider<PressCalcActivitySubcomponent.Factory> pressCalcActivitySubcomponentFactoryProvider;

    private Provider<OpenSourceLicenseActivitySubcomponent.Factory> openSourceLicenseActivitySubcomponentFactoryProvider;

    private Provider<PressCalcFragmentSubcomponent.Factory> pressCalcFragmentSubcomponentFactoryProvider;

    private Provider<OpenSourceLicenseFragmentSubcomponent.Factory> openSourceLicenseFragmentSubcomponentFactoryProvider;

    private Provider<DealerRegisterActivitySubcomponent.Factory> dealerRegisterActivitySubcomponentFactoryProvider;

    private Provider<DealerRegisterFragmentSubcomponent.Factory> dealerRegisterFragmentSubcomponentFactoryProvider;

    private Provider<TubeDispenserDetailActivitySubcomponent.Factory> tubeDispenserDetailActivitySubcomponentFactoryProvider;

    private Provider<AirspyTutorialFragmentSubcomponent.Factory> airspyTutorialFragmentSubcomponentFactoryProvider;

    private Provider<TubeDispenserDetailFragmentSubcomponent.Factory> tubeDispenserDetailFragmentSubcomponentFactoryProvider;

    private Provider<CancelledNotificationReceiverSubcomponent.Factory> cancelledNotificationReceiverSubcomponentFactoryProvider;

    private Provider<PumpStationDetailActivitySubcomponent.Factory> pumpStationDetailActivitySubcomponentFactoryProvider;

    private Provider<PumpStationDetailFragmentSubcomponent.Factory> pumpStationDetailFragmentSubcomponentFactoryProvider;

    private Provider<PumpStationReportActivitySubcomponent.Factory> pumpStationReportActivitySubcomponentFactoryProvider;


    private Provider<TripReportServiceSubcomponent.Factory> tripReportServiceSubcomponentFactoryProvider;

    private Provider<PumpStationReportFragmentSubcomponent.Factory> pumpStationReportFragmentSubcomponentFactoryProvider;

    private Provider<AppRegisterActivitySubcomponent.Factory> appRegisterActivitySubcomponentFactoryProvider;

    private Provider<AppRegisterFragmentSubcomponent.Factory> appRegisterFragmentSubcomponentFactoryProvider;

    private Provider<RouteActivitySubcomponent.Factory> routeActivitySubcomponentFactoryProvider;

    private Provider<RouteFragmentSubcomponent.Factory> routeFragmentSubcomponentFactoryProvider;

    private Provider<MenuTileActivitySubcomponent.Factory> menuTileActivitySubcomponentFactoryProvider;

    private Provider<VerificationActivitySubcomponent.Factory> verificationActivitySubcomponentFactoryProvider;

    private Provider<MenuTileFragmentSubcomponent.Factory> menuTileFragmentSubcomponentFactoryProvider;

    private Provider<VerificationFragmentSubcomponent.Factory> verificationFragmentSubcomponentFactoryProvider;

    private Provider<MenuTileSettingsActivitySubcomponent.Factory> menuTileSettingsActivitySubcomponentFactoryProvider;

    private Provider<ReportRegisterActivitySubcomponent.Factory> reportRegisterActivitySubcomponentFactoryProvider;

    private Provider<MenuTileSettingsFragmentSubcomponent.Factory> menuTileSettingsFragmentSubcomponentFactoryProvider;

    private Provider<ReportRegisterFragmentSubcomponent.Factory> reportRegisterFragmentSubcomponentFactoryProvider;

    private Provider<LocationActivitySubcomponent.Factory> locationActivitySubcomponentFactoryProvider;

    private Provider<LocationSearchFragmentSubcomponent.Factory> locationSearchFragmentSubcomponentFactoryProvider;

    private Provider<ChatListActivitySubcomponent.Factory> chatListActivitySubcomponentFactoryProvider;

    private Provider<ConversationListFragmentSubcomponent.Factory> conversationListFragmentSubcomponentFactoryProvider;

    private Provider<BikePassportCreateActivitySubcomponent.Factory> bikePassportCreateActivitySubcomponentFactoryProvider;

    private Provider<MaintenanceListActivitySubcomponent.Factory> maintenanceListActivitySubcomponentFactoryProvider;

    private Provider<BikePassportCreateFragmentSubcomponent.Factory> bikePassportCreateFragmentSubcomponentFactoryProvider;

    private Provider<MaintenanceListFragmentSubcomponent.Factory> maintenanceListFragmentSubcomponentFactoryProvider;

    private Provider<BikePassportEditActivitySubcomponent.Factory> bikePassportEditActivitySubcomponentFactoryProvider;

    private Provider<ChatDetailActivitySubcomponent.Factory> chatDetailActivitySubcomponentFactoryProvider;

    private Provider<BikePassportEditFragmentSubcomponent.Factory> bikePassportEditFragmentSubcomponentFactoryProvider;

    private Provider<ChatDetailFragmentSubcomponent.Factory> chatDetailFragmentSubcomponentFactoryProvider;

    private Provider<DealerDetailActivitySubcomponent.Factory> dealerDetailActivitySubcomponentFactoryProvider;

    private Provider<MaintenanceDetailActivitySubcomponent.Factory> maintenanceDetailActivitySubcomponentFactoryProvider;

    private Provider<MaintenanceDetailFragmentSubcomponent.Factory> maintenanceDetailFragmentSubcomponentFactoryProvider;

    private Provider<MyDealerActivitySubcomponent.Factory> myDealerActivitySubcomponentFactoryProvider;

    private Provider<ChangeUserDataActivitySubcomponent.Factory> changeUserDataActivitySubcomponentFactoryProvider;

    private Provider<ChangeUserDataFragmentSubcomponent.Factory> changeUserDataFragmentSubcomponentFactoryProvider;

    private Provider<DealerSearchActivitySubcomponent.Factory> dealerSearchActivitySubcomponentFactoryProvider;

    private Provider<LoginRequiredActivitySubcomponent.Factory> loginRequiredActivitySubcomponentFactoryProvider;

    private Provider<LoginRequiredFragmentSubcomponent.Factory> loginRequiredFragmentSubcomponentFactoryProvider;

    /**
     * Another direct AirspyConnectActivity factory. Unlike
     * AirspyConnectActivitySubcomponentFactory, it returns the AirspyConnectActivityComponent
     * itself, with no forwarding wrapper around it.
     */
    private final class AirspyConnectActivityComponentFactory implements AirspyConnectActivitySubcomponent.Factory {
        @Override
        public AirspyConnectActivitySubcomponent create(AirspyConnectActivity activity) {
            Preconditions.checkNotNull(activity);
            return new AirspyConnectActivityComponent(activity);
        }
    }

    // Maps every injectable Android class to the provider of its subcomponent factory.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactory() {
        // The argument 102 is the expected size. Exactly 102 put calls follow, one per injectable
        // class, so the map does not need to grow. The providers are stored, not called, so no
        // subcomponent factory is created while the map is built.
        MapBuilder builder = MapBuilder.newMapBuilder(102);
        // Services and broadcast receivers share this map with activities and fragments. The
        // dispatching injector chooses an entry by the runtime class of the object it injects, so
        // a subclass of a listed class needs its own entry.
        builder.put(TripReportService.class, tripReportServiceSubcomponentFactoryProvider);
        builder.put(BluetoothService.class, bluetoothServiceSubcomponentFactoryProvider);
        builder.put(CockpitActivity.class, cockpitActivitySubcomponentFactoryProvider);
        builder.put(CockpitFragment.class, cockpitFragmentSubcomponentFactoryProvider);
        builder.put(MenuFragment.class, menuFragmentSubcomponentFactoryProvider);
        builder.put(RouteActivity.class, this.routeActivitySubcomponentFactoryProvider);
        builder.put(RouteFragment.class, routeFragmentSubcomponentFactoryProvider);
        builder.put(MenuTileActivity.class, menuTileActivitySubcomponentFactoryProvider);
        builder.put(MenuTileFragment.class, menuTileFragmentSubcomponentFactoryProvider);
        builder.put(MenuTileSettingsActivity.class, menuTileSettingsActivitySubcomponentFactoryProvider);
        builder.put(MenuTileSettingsFragment.class, menuTileSettingsFragmentSubcomponentFactoryProvider);
        builder.put(LocationActivity.class, locationActivitySubcomponentFactoryProvider);
        builder.put(LocationSearchFragment.class, locationSearchFragmentSubcomponentFactoryProvider);
        builder.put(BikePassportActivity.class, bikePassportActivitySubcomponentFactoryProvider);
        builder.put(BikePassportFragment.class, bikePassportFragmentSubcomponentFactoryProvider);
        builder.put(BikePassportCreateActivity.class, bikePassportCreateActivitySubcomponentFactoryProvider);
        // CreateEditFragment is keyed to bikePassportCreateFragmentSubcomponentFactoryProvider,
        // which initAliases sets to bikePassportEditBuilder. That chain runs through
        // BikePassportEditFragmentComponentFactory to CreateEditFragmentComponentImpl and a
        // DefaultCreateEditPresenter.
        builder.put(CreateEditFragment.class, bikePassportCreateFragmentSubcomponentFactoryProvider);
        builder.put(BikePassportEditActivity.class, bikePassportEditActivitySubcomponentFactoryProvider);
        // BikePassportEditFragment's field is set from bikePassportCreateBuilder. That provider
        // returns BikePassportCreateEditComponentFactory, which builds
        // BikePassportCreateEditComponentImpl and a BikePassportEditPresenter.
        builder.put(BikePassportEditFragment.class, bikePassportEditFragmentSubcomponentFactoryProvider);
        builder.put(DealerDetailActivity.class, dealerDetailActivitySubcomponentFactoryProvider);
        builder.put(DealerDetailFragment.class, dealerDetailFragmentSubcomponentFactoryProvider);
        builder.put(MyDealerActivity.class, myDealerActivitySubcomponentFactoryProvider);
        builder.put(MyDealerFragment.class, myDealerFragmentSubcomponentFactoryProvider);
        builder.put(DealerSearchActivity.class, dealerSearchActivitySubcomponentFactoryProvider);
        builder.put(DealerSearchFragment.class, dealerSearchFragmentSubcomponentFactoryProvider);
        builder.put(OfflineMapActivity.class, offlineMapActivitySubcomponentFactoryProvider);
        builder.put(OfflineMapFragment.class, offlineMapFragmentSubcomponentFactoryProvider);
        builder.put(OfflineMapSettingActivity.class, offlineMapSettingActivitySubcomponentFactoryProvider);
        builder.put(OfflineMapSettingFragment.class, offlineMapSettingFragmentSubcomponentFactoryProvider);
        builder.put(OfflineMapAreaActivity.class, offlineMapAreaActivitySubcomponentFactoryProvider);
        // OfflineMapFragment2 uses the offline map area fragment field, which initAliases points
        // at offlineMapBuilder. The resulting OfflineMapComponentImpl gives the fragment an
        // OfflineMapPresenter.
        builder.put(OfflineMapFragment2.class, offlineMapAreaFragmentSubcomponentFactoryProvider);
        builder.put(SettingsActivity.class, settingsActivitySubcomponentFactoryProvider);
        builder.put(SettingsFragment.class, settingsFragmentSubcomponentFactoryProvider);
        builder.put(LandingActivity.class, landingActivitySubcomponentFactoryProvider);
        builder.put(LandingFragment.class, landingFragmentSubcomponentFactoryProvider);
        builder.put(MapMarkerSelectionActivity.class, mapMarkerSelectionActivitySubcomponentFactoryProvider);
        builder.put(MapMarkerSelectionFragment.class, mapMarkerSelectionFragmentSubcomponentFactoryProvider);
        builder.put(PrivacyPolicyActivity.class, privacyPolicyActivitySubcomponentFactoryProvider);
        builder.put(PrivacyPolicyFragment.class, privacyPolicyFragmentSubcomponentFactoryProvider);
        builder.put(ScanActivity.class, scanActivitySubcomponentFactoryProvider);
        builder.put(ScanFragment.class, scanFragmentSubcomponentFactoryProvider);
        builder.put(LegalNoticeActivity.class, legalNoticeActivitySubcomponentFactoryProvider);
        builder.put(LegalNoticeFragment.class, legalNoticeFragmentSubcomponentFactoryProvider);
        builder.put(OpenSourceLicenseActivity.class, openSourceLicenseActivitySubcomponentFactoryProvider);
        builder.put(OpenSourceLicenseFragment.class, openSourceLicenseFragmentSubcomponentFactoryProvider);
        builder.put(DealerRegisterActivity.class, dealerRegisterActivitySubcomponentFactoryProvider);
        builder.put(DealerRegisterFragment.class, dealerRegisterFragmentSubcomponentFactoryProvider);
        builder.put(TubeDispenserDetailActivity.class, tubeDispenserDetailActivitySubcomponentFactoryProvider);
        builder.put(TubeDispenserDetailFragment.class, tubeDispenserDetailFragmentSubcomponentFactoryProvider);
        builder.put(PumpStationDetailActivity.class, pumpStationDetailActivitySubcomponentFactoryProvider);
        builder.put(PumpStationDetailFragment.class, pumpStationDetailFragmentSubcomponentFactoryProvider);
        builder.put(PumpStationReportActivity.class, pumpStationReportActivitySubcomponentFactoryProvider);
        builder.put(PumpStationReportFragment.class, pumpStationReportFragmentSubcomponentFactoryProvider);
        builder.put(AppRegisterActivity.class, appRegisterActivitySubcomponentFactoryProvider);
        builder.put(AppRegisterFragment.class, appRegisterFragmentSubcomponentFactoryProvider);
        builder.put(LoginActivity.class, loginActivitySubcomponentFactoryProvider);
        builder.put(LoginFragment.class, loginFragmentSubcomponentFactoryProvider);
        builder.put(EmailCheckActivity.class, emailCheckActivitySubcomponentFactoryProvider);
        builder.put(EmailCheckFragment.class, emailCheckFragmentSubcomponentFactoryProvider);
        builder.put(VerificationActivity.class, verificationActivitySubcomponentFactoryProvider);
        builder.put(VerificationFragment.class, verificationFragmentSubcomponentFactoryProvider);
        builder.put(ReportRegisterActivity.class, reportRegisterActivitySubcomponentFactoryProvider);
        builder.put(ReportRegisterFragment.class, reportRegisterFragmentSubcomponentFactoryProvider);
        builder.put(ResetPasswordActivity.class, resetPasswordActivitySubcomponentFactoryProvider);
        builder.put(ResetPasswordFragment.class, resetPasswordFragmentSubcomponentFactoryProvider);
        builder.put(ChatListActivity.class, chatListActivitySubcomponentFactoryProvider);
        // ConversationListFragment is keyed to the conversation list field, which initAliases sets
        // to chatListFragmentBuilder. Its ChatListFragmentBuilder creates a
        // ChatListFragmentComponent.
        builder.put(ConversationListFragment.class, conversationListFragmentSubcomponentFactoryProvider);
        builder.put(MaintenanceListActivity.class, maintenanceListActivitySubcomponentFactoryProvider);
        builder.put(MaintenanceListFragment.class, maintenanceListFragmentSubcomponentFactoryProvider);
        builder.put(ChatDetailActivity.class, chatDetailActivitySubcomponentFactoryProvider);
        builder.put(ChatDetailFragment.class, chatDetailFragmentSubcomponentFactoryProvider);
        builder.put(MaintenanceDetailActivity.class, maintenanceDetailActivitySubcomponentFactoryProvider);
        builder.put(MaintenanceDetailFragment.class, maintenanceDetailFragmentSubcomponentFactoryProvider);
        builder.put(ChangeUserDataActivity.class, changeUserDataActivitySubcomponentFactoryProvider);
        builder.put(ChangeUserDataFragment.class, changeUserDataFragmentSubcomponentFactoryProvider);
        builder.put(LoginRequiredActivity.class, loginRequiredActivitySubcomponentFactoryProvider);
        builder.put(LoginRequiredFragment.class, loginRequiredFragmentSubcomponentFactoryProvider);
        builder.put(TutorialActivity.class, tutorialActivitySubcomponentFactoryProvider);
        builder.put(TutorialFragment.class, tutorialFragmentSubcomponentFactoryProvider);
        builder.put(AirspyInfoActivity.class, airspyInfoActivitySubcomponentFactoryProvider);
        builder.put(AirspyInfoFragment.class, airspyInfoFragmentSubcomponentFactoryProvider);
        builder.put(DealerSelectionActivity.class, dealerSelectionActivitySubcomponentFactoryProvider);
        // DealerSelectionFragment reaches DealerBikePassportComponent through
        // dealerBikePassportBuilder, which initAliases assigns to the dealer selection fragment
        // field.
        builder.put(DealerSelectionFragment.class, dealerSelectionFragmentSubcomponentFactoryProvider);
        builder.put(TripListActivity.class, tripListActivitySubcomponentFactoryProvider);
        builder.put(TripListFragment.class, tripListFragmentSubcomponentFactoryProvider);
        builder.put(AirspyActivity.class, airspyActivitySubcomponentFactoryProvider);
        builder.put(AirspyFragment.class, airspyFragmentSubcomponentFactoryProvider);
        builder.put(AirspyConnectActivity.class, airspyConnectActivitySubcomponentFactoryProvider);
        builder.put(AirspyConnectFragment.class, airspyConnectFragmentSubcomponentFactoryProvider);
        builder.put(AirspyDfuActivity.class, airspyDfuActivitySubcomponentFactoryProvider);
        builder.put(AirspyDfuFragment.class, airspyDfuFragmentSubcomponentFactoryProvider);
        builder.put(TripDetailActivity.class, tripDetailActivitySubcomponentFactoryProvider);
        builder.put(TripDetailFragment.class, tripDetailFragmentSubcomponentFactoryProvider);
        // The receiver's field is set from tripReportReceiverBuilder. The component it yields sets
        // only the trip repository on the receiver.
        builder.put(TripReportBroadcastReceiver.class, tripReportBroadcastReceiverSubcomponentFactoryProvider);
        builder.put(PressCalcActivity.class, pressCalcActivitySubcomponentFactoryProvider);
        builder.put(PressCalcFragment.class, pressCalcFragmentSubcomponentFactoryProvider);
        builder.put(AirspyProfilesActivity.class, airspyProfilesActivitySubcomponentFactoryProvider);
        builder.put(AirspyProfilesFragment.class, airspyProfilesFragmentSubcomponentFactoryProvider);
        builder.put(AirspyTutorialActivity.class, airspyTutorialActivitySubcomponentFactoryProvider);
        builder.put(AirspyTutorialFragment.class, airspyTutorialFragmentSubcomponentFactoryProvider);
        // This receiver's factory comes from cancelledNotificationReceiverBuilder, created in
        // initPrimaryProviders rather than in initProviders.
        builder.put(CancelledNotificationBroadcastReceiver.class, cancelledNotificationReceiverSubcomponentFactoryProvider);
        // MessagingService's factory comes from chatSetProvider, also created in
        // initPrimaryProviders. Its component sets three handlers, a push handler and a token
        // store.
        builder.put(MessagingService.class, messagingServiceSubcomponentFactoryProvider);
        // The fields are read at the moment this method runs, and each call builds a new map.
        // Because dispatchingInjector calls this every time, a later change to one of these fields
        // would change later lookups.
        return builder.build();
    }

    /**
     * Wraps the memoized RegistrationVerifiedNotification in a MapFilter through RegisterProvider.
     * MessagingServiceComponent calls this on every injection, so the static provide method runs
     * each time, while the notification itself is built at most once.
     */
    private MapFilter registrationHandler() {
        return RegisterProvider.provideRegister(registrationVerifiedNotificationProvider.get());
    }

    /**
     * Same shape for chat: the memoized ChatNotifier is looked up, then passed to
     * ChatProvider.provideChat on every call.
     */
    private MapFilter chatHandler() {
        return ChatProvider.provideChat(chatNotifierProvider.get());
    }

    /**
     * Same shape for password reset: the memoized PasswordResetConfirmedNotification is passed to
     * ResetPasswordProvider on every call.
     */
    private MapFilter resetPasswordHandler() {
        return ResetPasswordProvider.provideResetPassword(passwordResetConfirmedNotificationProvider.get());
    }

  /**
   * Fields of this group hold providers that return a new builder or factory on every get.
   * initProviders assigns them, and initAliases copies most of them under the factory-provider
   * names that the class map reads.
   */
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

  private Provider<BikePassportCreateEditSubcomponent.Factory> dealerBikePassportBuilder;

  private Provider<SettingsActivitySubcomponent.Factory> settingsActivityBuilder;

  private Provider<TripListActivitySubcomponent.Factory> tripListActivityBuilder;

  private Provider<SettingsFragmentSubcomponent.Factory> settingsFragmentBuilder;

  private Provider<TripListFragmentSubcomponent.Factory> tripListFragmentBuilder;

  private Provider<LandingActivitySubcomponent.Factory> landingActivityBuilder;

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
   * The one memoized AppNavigator. initAliases also exposes it as sessionProvider, so navigation
   * controllers and presenters that read either name get the same object.
   */
  private Provider<AppNavigator> navigatorProvider;

  private Provider<PumpStationReportSubcomponent.Builder> pumpStationReportActivityBuilder;

  /**
   * Memoized PermissionRequesterImpl. Raw casts pass it where PermissionRequester is expected. The
   * location source, the object from busProvider, and the scan, offline map and bike passport
   * presenters all share it.
   */
  private Provider<PermissionRequesterImpl> permissionRequesterProvider;

  private Provider<TripReportServiceSubcomponent.Builder> tripReportServiceBuilder;

  private Provider<PumpStationReportFragmentSubcomponent.Builder> pumpStationReportFragmentBuilder;

  private Provider<BluetoothServiceSubcomponent.Builder> bluetoothServiceBuilder;

  private Provider<AppRegisterActivitySubcomponent.AppRegisterActivitySubcomponentBuilder> appRegisterActivityBuilder;

  private Provider<AltNameDao> altNameDaoProvider;

  private Provider<CockpitActivitySubcomponent.Builder> cockpitActivityBuilder;

  private Provider<AppRegisterFragmentSubcomponent.AppRegisterFragmentSubcomponentBuilder> appRegisterFragmentBuilder;

  private Provider<CockpitFragmentSubcomponent.Builder> cockpitFragmentBuilder;

  private Provider<LoginActivitySubcomponent.Builder> loginActivityBuilder;

  private Provider<MenuFragmentSubcomponent.Builder> menuFragmentBuilder;

  private Provider<LoginFragmentSubcomponent.Builder> loginFragmentBuilder;

  private Provider<TripDao2> tripDao2Provider;

  private Provider<RouteActivitySubcomponent.Factory> routeActivityBuilder;

  private Provider<EmailCheckActivitySubcomponent.Factory> emailCheckActivityBuilder;

  private Provider<RouteFragmentSubcomponent.Factory> routeFragmentBuilder;

  private Provider<EmailCheckFragmentSubcomponent.Factory> emailCheckFragmentBuilder;

  private Provider<MenuTileActivitySubcomponent.Builder> menuTileActivityBuilder;

  private Provider<VerificationActivitySubcomponent.Builder> verificationActivityBuilder;

  private Provider<ApiService> apiServiceProvider;

  private Provider<MenuTileFragmentSubcomponent.Factory> menuTileFragmentBuilder;

  private Provider<VerificationFragmentSubcomponent.Builder> verificationFragmentBuilder;

  private Provider<MenuTileSettingsActivitySubcomponent.Factory> menuTileSettingsActivityBuilder;

  private Provider<ReportRegisterActivitySubcomponent.Builder> reportRegisterActivityBuilder;

  private Provider<MenuTileSettingsFragmentSubcomponent.Factory> menuTileSettingsFragmentBuilder;

  private Provider<ReportRegisterFragmentSubcomponent.Builder> reportRegisterFragmentBuilder;

  private Provider<LocationActivitySubcomponent.LocationActivitySubcomponentBuilder> locationActivityBuilder;

  private Provider<ResetPasswordActivitySubcomponent.Builder> resetPasswordActivityBuilder;

  private Provider<NavigationActivitySubcomponent.Builder> navigationActivityBuilder;

  private Provider<ResetPasswordFragmentSubcomponent.Builder> resetPasswordFragmentBuilder;

  private Provider<BikePassportActivitySubcomponent.BikePassportActivitySubcomponentBuilder> bikePassportActivityBuilder;

  private Provider<ChatListSubcomponent.Builder> chatListActivityBuilder;

  // Creates the providers of the subcomponent builders.
  private void initProviders(Application application) {
    // DoubleCheck memoizes the first get on the NavigatorFactory instance. Every navigation
    // controller and presenter that later reads navigatorProvider or its alias sessionProvider
    // gets the same AppNavigator.
    this.navigatorProvider = DoubleCheck.provider(NavigatorFactory.getInstance());
    // These anonymous providers hold no state and return a new builder object on every get. A
    // subcomponent and its own providers are only created when create is called on that builder,
    // during injection.
    this.tripReportServiceBuilder = new Provider<TripReportServiceSubcomponent.Builder>() {
      @Override
      public TripReportServiceSubcomponent.Builder get() {
        return new TripReportServiceSubcomponentBuilder();
      }
    };
    this.bluetoothServiceBuilder = new Provider<BluetoothServiceSubcomponent.Builder>() {
      @Override
      public BluetoothServiceSubcomponent.Builder get() {
        return new BluetoothServiceSubcomponentBuilder();
      }
    };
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
    // The provider is typed to the Factory interface, while the class it returns is named a
    // builder. The class map only needs its create method, so either naming works.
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
    this.locationActivityBuilder = new Provider<LocationActivitySubcomponent.LocationActivitySubcomponentBuilder>() {
      @Override
      public LocationActivitySubcomponent.LocationActivitySubcomponentBuilder get() {
        return new LocationActivitySubcomponentBuilder();
      }
    };
    // This provider yields NavigationFragmentSubcomponentBuilder. That class forwards to
    // NavigationActivitySubcomponentBuilder, which builds the component injecting
    // LocationSearchFragment; initAliases files this provider under
    // locationSearchFragmentSubcomponentFactoryProvider.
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
    // Returns BikePassportEditFragmentComponentFactory, whose create takes a CreateEditFragment
    // and forwards to CreateEditFragmentComponentFactory. initAliases uses this provider for the
    // CreateEditFragment key.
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
    // Returns BikePassportCreateEditComponentFactory, which builds the component for
    // BikePassportEditFragment. initAliases files this provider under
    // bikePassportEditFragmentSubcomponentFactoryProvider.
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
    // OfflineMapComponentFactoryB forwards to OfflineMapActivityComponentFactory, so two objects
    // are allocated on every create before the OfflineMapActivityComponentImpl itself.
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
    // Yields OfflineMapComponentFactory, which builds OfflineMapComponentImpl for
    // OfflineMapFragment2. initAliases stores this provider under the offline map area fragment
    // name.
    this.offlineMapBuilder = new Provider<OfflineMapSubcomponent.Factory>() {
      @Override
      public OfflineMapSubcomponent.Factory get() {
        return new OfflineMapComponentFactory();
      }
    };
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
    // StaticFragmentComponentBuilder creates components for OpenSourceLicenseFragment. initAliases
    // files this provider under the open source license fragment field.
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
    // ChatListActivityBuilder builds a ChatListActivityComponent, which gets the usual navigation
    // controller and NightModeHelper for the chat list activity.
    this.chatListActivityBuilder = new Provider<ChatListSubcomponent.Builder>() {
      @Override
      public ChatListSubcomponent.Builder get() {
        return new ChatListActivityBuilder();
      }
    };
    // The field is typed as a chat detail fragment builder, but the object returned is
    // ChatListFragmentBuilder, whose create takes a ConversationListFragment. The raw cast in
    // initAliases files it under the conversation list key.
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
    // Returns MaintenanceListFragmentBuilder, which injects MaintenanceListFragment. The raw cast
    // in initAliases places it under maintenanceListFragmentSubcomponentFactoryProvider.
    this.maintenanceListFragmentBuilder = new Provider<MaintenanceDetailFragmentSubcomponent.Builder>() {
      @Override
      public MaintenanceDetailFragmentSubcomponent.Builder get() {
        return new MaintenanceListFragmentBuilder();
      }
    };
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
    // Yields DealerBikePassportComponentBuilder, whose components inject DealerSelectionFragment
    // with a DealerSelectionPresenter.
    this.dealerBikePassportBuilder = new Provider<BikePassportCreateEditSubcomponent.Factory>() {
      @Override
      public BikePassportCreateEditSubcomponent.Factory get() {
        return new DealerBikePassportComponentBuilder();
      }
    };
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
    // AirspyActivityComponentBuilder returns the AirspyActivityComponent directly, not the wrapper
    // from AirspyActivitySubcomponentFactory.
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
    // Returns AirspyConnectActivityBuilder, the direct factory. Through initAliases, this is the
    // factory the class map reaches for AirspyConnectActivity.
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
    // TripReportReceiverComponentBuilder creates the receiver component. initAliases files it
    // under tripReportBroadcastReceiverSubcomponentFactoryProvider.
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
    // Returns AirspyTutorialActivityComponentBuilder, which forwards to
    // AirspyTutorialActivityBuilder. The matching fragment factory is not created here but in
    // initPrimaryProviders, as activityInjectorFactoryProvider.
    this.airspyTutorialActivityBuilder = new Provider<AirspyTutorialActivitySubcomponent.Factory>() {
      @Override
      public AirspyTutorialActivitySubcomponent.Factory get() {
        return new AirspyTutorialActivityComponentBuilder();
      }
    };
  }

  /**
   * Fields from here to initPrimaryProviders hold the main graph's bindings. Their names often
   * differ from the type they hold, so the assignment in initPrimaryProviders, not the name, tells
   * what each returns.
   */
  private Provider<UserStateRepository> emailCheckProvider;

  private Provider<LoginManager> loginProvider;

  private Provider<FileHelper> fileTwoProvider;

  /**
   * Holds the single instance created with new in initPrimaryProviders and handed to the auth
   * header interceptor factory.
   */
  private Provider<g.a.c.f.b.a> analyticsTracker;

  /**
   * Memoized SharedPreferencesPushStore. The push registrar and the register repository both
   * receive this provider, so both work with the same store object.
   */
  private Provider<SharedPreferencesPushStore> preferencesRepositoryProvider;

  private Provider<ImageSelector> imageSelectorProvider;

  private Provider<AuthHeaderInterceptor> airspyHolderProvider;

  private Provider<HttpLoggingInterceptor> cockpitProvider;

  /**
   * Memoized Float from DisplayDensityFactory, read only by the offline region repository factory.
   */
  private Provider<Float> brightnessProvider;

  private Provider<OkHttpClient> clockProvider;

  private Provider<OfflineRegionRepository> offlineRegionRepositoryImplProvider;

  private Provider<ChangesApi> syncManagerProvider;

  private Provider<OfflineRegionRepository> offlineRegionProvider;



  private Provider<TripChangeRepository> tripRepoProvider;



  private Provider<TripRepositoryImpl> tripFactoryProvider;



  private Provider<WorkUploadScheduler> uploaderProvider;

  private Provider<UploadScheduler> uploaderFactoryProvider;

  private Provider<TripUploader> tripOpsProvider;

  private Provider<TripChangeUploader> tripReporterProvider;

  private Provider<UploaderWorkerFactory> uploadManagerProvider;

  /**
   * Assigned in initAliases, not initPrimaryProviders. Its DoubleCheck builds the object on first
   * get from the memoized permission requester, and RoutePresenter and CockpitPresenter then share
   * that object.
   */
  private Provider<g.a.b.b.b> busProvider;

  private Provider<DefaultLocationSource> locationProvider;

  private Provider<DefaultTripMetrics> cockpitDataProvider;

  /**
   * Provides factories for AirspyTutorialFragment. initAliases files it under
   * airspyTutorialFragmentSubcomponentFactoryProvider.
   */
  private Provider<AirspyTutorialFragmentSubcomponent.Factory> activityInjectorFactoryProvider;


  private Provider<CancelledNotificationReceiverSubcomponent.Builder> cancelledNotificationReceiverBuilder;

  private Provider<MenuDao> menuProvider;

  private Provider<MessagingServiceSubcomponent.Builder> chatSetProvider;

  private Provider<SettingsStore> settingsProvider;

    private Provider<SettingsStore> appSettingsProvider;

  private Provider<CountryProvider> analyticsTracker2;

  private Provider<AppDatabase> databaseProvider;

  private Provider<ProfileStore> settingsProvider2;

  private Provider<TripDao2> tripProvider;

  private Provider<AltNameDao> airspyProfileProvider;

  private Provider<TripCoordinatesDao> tripCoordinatesProvider;

  private Provider<AirspyProfileRepositoryImpl> airspyProfileStoreProvider;

  private Provider<TripDao> tripManager;

  private Provider<AirspyRepository> airspyConnectProvider;

  private Provider<TripChangeDao> tripChangeStoreProvider;

  private Provider<DealerDao> dealerProvider2;

  private Provider<ProblemApi> pumpStationStoreProvider;

  private Provider<MyDealerDao> dealerServiceProvider;

  private Provider<PumpStationRepositoryImpl> pumpStationProvider;


  private Provider<BikePassportDao> bikePassportProvider;

  private Provider<ApiService> dealerFourProvider;

  private Provider<BikePassportFieldDao> bikePassportEditProvider;

  private Provider<DealerRepositoryImpl> dealerProvider3;

  private Provider<ChatMessageDao> chatMessageProvider;

  private Provider<TubeDispenserRepositoryImpl> tubeDispenserProvider;

  private Provider<MaintenanceJobDao> maintenanceJobProvider;

  private Provider<TubeDispenserDao> tubeDispenserProvider2;

  private Provider<MarkerRepository> mapProvider;

  private Provider<PumpStationDao> publicBikePumpProvider;

  private Provider<PushService> pushApiProvider;

  /**
   * The class-to-DAO map for synchronized models, built from eleven memoized DAO providers in
   * initPrimaryProviders and given to SynchronizedModelManagerProvider.
   */
  private Provider<Map<Class<? extends Object>, SynchronizedModelDao>> injectorMapProvider;

  private Provider<PushApi> pushRepositoryProvider;

  /**
   * Builds the app-wide graph in dependency order: context and database, the DAOs and their class
   * map, preferences and Gson, the model store and manager, the cyclic network, login and sync
   * bindings, then the feature repositories. A line may only pass a field assigned above it or a
   * delegate, because each factory stores whatever object the field holds at that moment.
   */
  private void initPrimaryProviders(Application application) {
    // These three subcomponent providers are created here instead of in initProviders. Like the
    // others, each returns a new factory object on every get.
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
    // Uses the method parameter, not a field. The Builder has already rejected null, and
    // InstanceFactory.create would reject it as well.
    this.applicationProvider =
        InstanceFactory.create(application);
    this.contextProvider =
        DoubleCheck.provider((Provider) applicationProvider);
    // The database is built once, on its first get, from the application context. Every DAO
    // provider below is created from this one memoized provider.
    this.databaseProvider =
        DoubleCheck.provider(AppDatabaseFactory.create(contextProvider));
    // Each DAO provider is memoized on its own. The first get of any of them forces the database
    // to be built if it does not exist yet.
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
    // Eleven puts follow, matching the size argument. MapFactory stores the providers; each get of
    // the built map calls every provider, and here all of them return memoized DAOs.
    MapFactory.Builder mapBuilder =
        MapFactory.builder(11);
    // The map pairs each model class with its DAO, for example Trip.class with the DAO from
    // tripProvider and TripChange.class with the one from tripChangeStoreProvider.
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
    // injectorMapProvider now hands the complete eleven-entry map to the synchronized model
    // manager below.
    this.injectorMapProvider =
        mapBuilder.build();
    // Memoized SharedPreferences from the context. The preference wrapper next and the push store
    // later are both built from it.
    this.sharedPreferencesProvider =
        DoubleCheck.provider(SharedPreferencesProvider.create(contextProvider));
    // cockpitProvider3 holds the memoized RxSharedPreferences built over the plain
    // SharedPreferences. initAliases re-exports it as appLifecycle, appLifecycleProvider and
    // preferenceStoreProvider, so every activity's helper reads this one store.
    this.cockpitProvider3 =
        DoubleCheck.provider(SettingsStoreProvider.create(sharedPreferencesProvider));
    // The single Gson used across the graph; its provider is read by the value adapter factory on
    // the next line and by Retrofit later.
    this.gsonProvider =
        DoubleCheck.provider(GsonFactory.create());
    // roomProvider holds the memoized GsonValueAdapterFactory built from the shared Gson.
    this.roomProvider =
        DoubleCheck.provider(GsonValueAdapterFactoryProvider.create(gsonProvider));
    // roomDatabaseProvider holds the memoized RxPreferenceModelStore built from the preference
    // store and the adapter factory. Its raw-typed field lets it be passed as the provider type
    // the static content and user repositories expect.
    this.roomDatabaseProvider =
        DoubleCheck.provider(RxPreferenceModelStoreProvider.create(cockpitProvider3, roomProvider));
    // The manager gets the DAO map, the preference store, the model store and the
    // SyncConstantSupplier singleton. All four already exist, so no delegate is needed for it.
    this.roomThreeProvider =
        DoubleCheck.provider(SynchronizedModelManagerProvider.create(injectorMapProvider, cockpitProvider3, roomDatabaseProvider, SyncConstantSupplier.getInstance()));
    // Delegates break the dependency cycles; their targets are set once the dependent bindings exist.
    this.syncTwoProvider = new DelegateFactory<>();
    // Traced: Retrofit needs the HTTP client, the client needs the auth interceptor, the
    // interceptor needs login, login needs the user-state repository, and that repository needs
    // the user-state API built from Retrofit. This placeholder lets the API be wired before
    // Retrofit exists.
    this.retrofitProvider = new DelegateFactory<>();
    // Memoized, but only built on first get, which comes after the retrofit delegate is set.
    this.emailCheckApiProvider =
        DoubleCheck.provider(EmailCheckManagerFactory.create(retrofitProvider));
    // Login placeholder. The user-state repository and the auth interceptor need login before
    // LoginManagerFactory has been wired.
    this.loginProvider2 = new DelegateFactory<>();
    // Unscoped factory. Its memoized form is emailCheckProvider, exposed later as
    // userStateRepositoryProvider.
    this.emailCheckProvider3 =
        DefaultUserStateRepository_Factory.create(emailCheckApiProvider, loginProvider2);
    this.emailCheckProvider =
        DoubleCheck.provider((Provider) emailCheckProvider3);
    // Unscoped LoginManager factory reading the preference store, the sync placeholder and the
    // memoized user-state repository. It is memoized only through the DoubleCheck set as
    // loginProvider2's target on the next line.
    this.loginProvider = LoginManagerFactory.create(cockpitProvider3, (Provider) syncTwoProvider, emailCheckProvider);
    // Closes the login loop. loginProvider2 is exposed later as authRepositoryProvider and
    // loginRepositoryProvider, so every consumer of these names shares one LoginManager. A second
    // setDelegate on the same placeholder would throw IllegalStateException.
    DelegateFactory.setDelegate(loginProvider2, DoubleCheck.provider((Provider) loginProvider));
    // The object is constructed right here, during component construction, and every get then
    // returns that same object.
    this.analyticsTracker =
        DoubleCheck.provider(InstanceFactory.create(new g.a.c.f.b.a()));
    // The push store is built from the shared preferences and a provider from InstallIdFactory,
    // and memoized.
    this.preferencesRepositoryProvider =
        DoubleCheck.provider(SharedPreferencesPushStoreFactory.create(sharedPreferencesProvider, InstallIdFactory.create()));
    // Another object built eagerly from the application and shared through this provider.
    this.deviceInfoProvider =
        DoubleCheck.provider(InstanceFactory.create(new g.a.a.a.a.c.f_2(application)));
    // Unscoped: each get builds a new AuthHeaderInterceptor from the login placeholder and the two
    // eagerly built objects. Its only consumer here is the memoized HTTP client, so one
    // interceptor is built per client.
    this.airspyHolderProvider =
        AuthHeaderInterceptorFactory.create(loginProvider2, analyticsTracker, deviceInfoProvider);
    // Memoized HttpLoggingInterceptor from ConfigurationFactory; it becomes the second interceptor
    // input of the client.
    this.cockpitProvider =
        DoubleCheck.provider(ConfigurationFactory.create());
    // clockProvider holds the memoized OkHttpClient combining the auth and logging interceptors.
    // Retrofit and the bike passport repository both use this client.
    this.clockProvider =
        DoubleCheck.provider(ApiClientFactory.create(airspyHolderProvider, cockpitProvider));
    // Closes the network loop: Retrofit is the memoized result of the client and Gson. From here
    // on, any get on retrofitProvider works; before this line it would have thrown
    // IllegalStateException.
    DelegateFactory.setDelegate(retrofitProvider, DoubleCheck.provider(ServiceProvider.create(clockProvider, gsonProvider)));
    // syncManagerProvider holds the memoized ChangesApi built from Retrofit; it is the sync
    // repository's second input.
    this.syncManagerProvider =
        DoubleCheck.provider(SynchronizerProvider.create(retrofitProvider));
    // Sync needs the uploaders, the uploaders need the trip repositories, and the trip
    // repositories need sync, so the uploader set is wired through a placeholder too.
    this.uploadersProvider = new DelegateFactory<>();
    // Closes the sync placeholder. The sync repository is built from the model manager, the
    // changes API, the uploader placeholder and login. syncProvider and the raw casts below all
    // reach this one memoized object.
    DelegateFactory.setDelegate(syncTwoProvider, (Provider) DoubleCheck.provider(SyncRepositoryFactory.create((Provider) roomThreeProvider, syncManagerProvider, uploadersProvider, loginProvider2)));
    // Unscoped TripChangeRepositoryImpl factory over the trip-change DAO and the sync placeholder.
    this.tripChangeRepositoryImplProvider =
        TripChangeRepositoryProvider.create(tripChangeStoreProvider, (Provider) syncTwoProvider);
    // tripRepoProvider memoizes it. The trip repository and the trip-change uploader both receive
    // this provider, so both see one trip-change repository.
    this.tripRepoProvider =
        DoubleCheck.provider((Provider) tripChangeRepositoryImplProvider);
    // Memoized trip service from Retrofit, built only on first get.
    this.tripRestServiceProvider =
        DoubleCheck.provider(TripRestServiceProvider.create(retrofitProvider));
    // The trip repository takes seven inputs, including the sync placeholder, which already has
    // its target. Presenters, the trip report service and receiver, and the cockpit metrics read
    // tripFactoryProvider directly.
    this.tripFactoryProvider =
        DoubleCheck.provider(TripRepositoryFactory.create(tripProvider, tripCoordinatesProvider, tripManager, tripRepoProvider, loginProvider2, (Provider) syncTwoProvider, tripRestServiceProvider));
    // WorkManager is memoized and built from the application context.
    this.workManagerProvider =
        DoubleCheck.provider(WorkManagerProvider.create(contextProvider));
    // Unscoped scheduler factory; uploaderFactoryProvider memoizes it, so both uploaders schedule
    // work through one WorkUploadScheduler.
    this.uploaderProvider =
        WorkUploadSchedulerProvider.create(workManagerProvider);
    this.uploaderFactoryProvider =
        DoubleCheck.provider((Provider) uploaderProvider);
    // tripOpsProvider holds the TripUploader built from the trip repository, the scheduler and the
    // trip service.
    this.tripOpsProvider =
        DoubleCheck.provider(TripUploaderProvider.create((Provider) tripFactoryProvider, uploaderFactoryProvider, tripRestServiceProvider));
    // tripReporterProvider holds the TripChangeUploader built from the trip-change repository, the
    // same scheduler and service.
    this.tripReporterProvider =
        DoubleCheck.provider(TripChangeUploaderProvider.create(tripRepoProvider, uploaderFactoryProvider, tripRestServiceProvider));
    // SetFactory.builder(2, 0) is sized for two single-value providers and no collection
    // providers. Both trip uploaders follow, and each get of the set calls both memoized
    // providers.
    SetFactory.Builder setBuilder =
        SetFactory.builder(2, 0);
    setBuilder.addProvider(tripOpsProvider);
    setBuilder.addProvider(tripReporterProvider);
    // Closes the uploader placeholder. No get runs on it during construction; the anonymous
    // providers defer every get to their own get methods.
    DelegateFactory.setDelegate(uploadersProvider, setBuilder.build());
    // The memoized UploaderWorkerFactory that injectApplication hands to the app. It is built from
    // the uploader set and the sync repository.
    this.uploadManagerProvider =
        DoubleCheck.provider(UploaderWorkerFactoryProvider.create(uploadersProvider, (Provider) syncTwoProvider));
    // The memoized permission requester, created from the context.
    this.permissionRequesterProvider =
        DoubleCheck.provider(PermissionRequesterFactory.create(contextProvider));
    // The location source is memoized and takes the context and the permission requester;
    // initAliases also exposes it as locationSourceProvider.
    this.locationProvider =
        DoubleCheck.provider(DefaultLocationSourceFactory.create(contextProvider, (Provider) permissionRequesterProvider));
    // cockpitDataProvider holds the memoized DefaultTripMetrics built from the location source and
    // the trip repository.
    this.cockpitDataProvider =
        DoubleCheck.provider(CockpitMetricsFactory.create((Provider) locationProvider, (Provider) tripFactoryProvider));
    this.packageManagerProvider =
        DoubleCheck.provider(PackageManagerProvider.create(contextProvider));
    // Memoized MenuDao from the database; its only use is the settings store on the next
    // assignment.
    this.menuProvider =
        DoubleCheck.provider(MenuDaoFactory.create(databaseProvider));
    // Unscoped SettingsStoreImpl factory taking the preference store, package manager, context and
    // MenuDao.
    this.settingsStoreImplProvider =
        SettingsStoreFactory.create(cockpitProvider3, packageManagerProvider, contextProvider, menuProvider);
    // settingsProvider memoizes it; initAliases later names it appSettingsProvider as well.
    this.settingsProvider =
        DoubleCheck.provider((Provider) settingsStoreImplProvider);
    // rxBleClientProvider holds the memoized RxBleClient created by AirspyConfigFactory.
    // initAliases re-exports it as clientProvider for the Bluetooth service and the DFU and
    // connect presenters.
    this.rxBleClientProvider =
        DoubleCheck.provider(AirspyConfigFactory.create(contextProvider));
    // settingsProvider2 holds the memoized ProfileStore DAO from the database.
    this.settingsProvider2 =
        DoubleCheck.provider(AirspyProfileSetDaoProvider.create(databaseProvider));
    this.airspyProfileProvider =
        DoubleCheck.provider(AirspyProfileDaoProvider.create(databaseProvider));
    // airspyProfileStoreProvider holds the memoized AirspyProfileRepositoryImpl built from the
    // profile store, the alt-name DAO and the context. initAliases calls it airspyInfoProvider.
    this.airspyProfileStoreProvider =
        DoubleCheck.provider(AirspyProfilesPresenterFactory.create(settingsProvider2, airspyProfileProvider, contextProvider));
    // The memoized AirspyRepository is built from the preference store, the BLE client, settings
    // and the profile repository. initAliases re-exports it as bluetoothServiceProvider.
    this.airspyConnectProvider =
        DoubleCheck.provider(BluetoothServiceFactory.create(cockpitProvider3, rxBleClientProvider, settingsProvider, (Provider) airspyProfileStoreProvider));
    // Memoized NotificationManager from the context; it is read here and by
    // initSecondaryProviders.
    this.notificationManagerProvider =
        DoubleCheck.provider(NotificationManagerFactory.create(contextProvider));
    // Memoized ProblemApi from Retrofit; it is the pump station repository's remote input.
    this.pumpStationStoreProvider =
        DoubleCheck.provider(PumpStationProvider.create(retrofitProvider));
    // Memoized pump station repository combining the public bike pump DAO and the ProblemApi.
    this.pumpStationProvider =
        DoubleCheck.provider(PumpStationRepositoryImpl_Factory.create(publicBikePumpProvider, pumpStationStoreProvider));
    this.dealerFourProvider =
        DoubleCheck.provider(DealerRepositoryFactory.create(retrofitProvider));
    // The dealer repository combines the dealer DAO, the my-dealer DAO and the ApiService from
    // Retrofit, and is memoized.
    this.dealerProvider3 =
        DoubleCheck.provider(DealerRepositoryImpl_Factory.create(dealerProvider2, dealerServiceProvider, dealerFourProvider));
    this.tubeDispenserProvider =
        DoubleCheck.provider(TubeDispenserRepositoryImpl_Factory.create(tubeDispenserProvider2));
    // Unscoped MarkerRepositoryImpl factory over the preference store and the pump, dealer and
    // tube dispenser repositories.
    this.markerRepositoryImplProvider =
        MarkerRepositoryFactory.create(cockpitProvider3, (Provider) pumpStationProvider, (Provider) dealerProvider3, (Provider) tubeDispenserProvider);
    this.mapProvider =
        DoubleCheck.provider((Provider) markerRepositoryImplProvider);
    // The push chain begins with a memoized PushService from Retrofit.
    this.pushApiProvider =
        DoubleCheck.provider(ReportServiceFactory.create(retrofitProvider));
    // The memoized PushApi is built from the PushService; the raw cast lets the factory's result
    // fit the field.
    this.pushRepositoryProvider =
        DoubleCheck.provider((Provider) PushApiClientFactory.create(pushApiProvider));
    // pushProvider holds the memoized PushRegistrarImpl built from the push store and the PushApi.
    // initAliases exposes it as pushRegistrarProvider and fileProvider.
    this.pushProvider =
        DoubleCheck.provider(PushRegistrarImplFactory.create((Provider) preferencesRepositoryProvider, pushRepositoryProvider));
    // cockpitPreferencesProvider holds the memoized TripPoller built from context and settings;
    // initAliases exposes it as tripPollerProvider.
    this.cockpitPreferencesProvider =
        DoubleCheck.provider(CockpitPresenterFactory.create(contextProvider, settingsProvider));
    this.chatApiProvider =
        DoubleCheck.provider(ChatRepositoryFactory.create(retrofitProvider));
    // Unscoped chat repository over the chat message DAO and chat API; chatRepositoryProvider
    // memoizes it next.
    this.chatRepositoryImplProvider =
        ChatServiceFactory.create(chatMessageProvider, chatApiProvider);
    this.chatRepositoryProvider =
        DoubleCheck.provider((Provider) chatRepositoryImplProvider);
    // mapUtilProvider holds the memoized LocationRepositoryImpl built from the preference store,
    // Gson and context. initAliases exposes it as navigationProvider.
    this.mapUtilProvider =
        DoubleCheck.provider(LocationRepositoryFactory.create(cockpitProvider3, gsonProvider, contextProvider));
    this.locationManagerProvider =
        DoubleCheck.provider(LocationManagerFactory.create(contextProvider));
    // bikePassportProvider3 holds the memoized BikePassportApi built from Retrofit.
    this.bikePassportProvider3 =
        DoubleCheck.provider(BikePassportServiceFactory.create(retrofitProvider));
    this.imageFileCreatorProvider =
        DoubleCheck.provider(ImageFileCreatorFactory.create(contextProvider));
    // The bike passport repository takes the DAO, the API, the sync placeholder, the HTTP client
    // itself and the image file creator. bikePassportProvider4 is read directly by the bike
    // passport presenters.
    this.bikePassportProvider4 =
        DoubleCheck.provider(BikePassportRepositoryImpl_Factory.create(bikePassportProvider, bikePassportProvider3, (Provider) syncTwoProvider, clockProvider, imageFileCreatorProvider));
    // The field source wraps the bike passport field DAO and is memoized.
    this.bikePassportEditProvider2 =
        DoubleCheck.provider(BikePassportFieldSourceFactory.create(bikePassportEditProvider));
    this.fileTwoProvider =
        DoubleCheck.provider(FileHelperFactory.create(contextProvider));
    this.cameraIntentHelperProvider =
        DoubleCheck.provider(CameraIntentHelperFactory.create(contextProvider, fileTwoProvider));
    this.imageProcessorProvider =
        DoubleCheck.provider(ImageProcessorFactory.create(contextProvider));
    // The image selector is built from the memoized processor, file helper and camera helper, so
    // it shares the camera helper that the create and edit presenters also receive lazily.
    this.imageSelectorProvider =
        DoubleCheck.provider(ImageSelectorFactory.create(contextProvider, imageProcessorProvider, fileTwoProvider, cameraIntentHelperProvider));
    // Memoized OfflineManager from the context; it is the first input of the offline region
    // repository.
    this.offlineManagerProvider =
        DoubleCheck.provider(OfflineManagerProvider.create(contextProvider));
    this.brightnessProvider =
        DoubleCheck.provider(DisplayDensityFactory.create(contextProvider));
    // Unscoped offline region repository factory over the OfflineManager and the Float from
    // brightnessProvider.
    this.offlineRegionRepositoryImplProvider =
        OfflineRegionRepositoryFactory.create(offlineManagerProvider, brightnessProvider);
    // offlineRegionProvider memoizes it; initAliases names it both offlineMapRepositoryProvider
    // and offlineMapProvider2.
    this.offlineRegionProvider =
        DoubleCheck.provider((Provider) offlineRegionRepositoryImplProvider);
  }

  /**
   * Runs after initPrimaryProviders because it reads fields assigned there: the model store,
   * retrofit, login, push store, DAOs, notification manager, and the dealer and chat repositories.
   * It wires licenses, static content, registration, user data, country and the push notification
   * bindings.
   */
  private void initSecondaryProviders(Application application) {
    // The value from LibraryLicensesFactory's instance is memoized here. That one object goes both
    // into the license set and into the composite LicenseProvider below.
    this.libraryLicensesProvider = DoubleCheck.provider(LibraryLicensesFactory.getInstance());
    this.syncLibraryLicensesProvider = DoubleCheck.provider(SyncLibraryLicensesProvider.create());
    this.uploaderLibraryLicensesProvider = DoubleCheck.provider(UploaderLibraryLicensesProvider.create());
    // Built on its first get from the memoized sync and library license objects, so the composite
    // wraps the very instances that also sit in the set.
    this.licenseProvider = DoubleCheck.provider(new Provider<app.util.LicenseProvider>() {
      @Override
      public app.util.LicenseProvider get() {
        return new app.util.LicenseProvider(syncLibraryLicensesProvider.get(), new licenses.provider.LicenseProvider(new OpenSourceLicenses(libraryLicensesProvider.get())));
      }
    });
    // Sized for the four providers added below; there are no collection providers.
    SetFactory.Builder setBuilder =
        SetFactory.builder(4, 0);
    setBuilder.addProvider(libraryLicensesProvider);
    setBuilder.addProvider(syncLibraryLicensesProvider);
    setBuilder.addProvider(uploaderLibraryLicensesProvider);
    setBuilder.addProvider(licenseProvider);
    // sessionListenersProvider holds a Set<LibraryInfoProvider>. Each get builds a new set, but
    // its only consumer is memoized, so the set is resolved once.
    this.sessionListenersProvider =
        setBuilder.build();
    // The static content repository takes the model store and the license set, and is memoized.
    // The static content, register, report and license presenters share it.
    this.staticContentProvider =
        DoubleCheck.provider(StaticContentRepositoryImpl_Factory.create((Provider) roomDatabaseProvider, sessionListenersProvider));
    // apiClientProvider2 holds the memoized LinkValidator. initAliases names it
    // linkValidatorProvider and resourceServiceProvider.
    this.apiClientProvider2 =
        DoubleCheck.provider(LinkValidatorProvider.create());
    this.registerApiProvider =
        DoubleCheck.provider(RegisterHandlerFactory.create(retrofitProvider));
    // Unscoped RegisterRepositoryImpl factory over the register API, the login delegate and the
    // push store.
    this.registerRepositoryImplProvider =
        RegisterRepositoryImpl_Factory.create(registerApiProvider, loginProvider2, (Provider) preferencesRepositoryProvider);
    this.registerProvider =
        DoubleCheck.provider((Provider) registerRepositoryImplProvider);
    // maintenanceProvider holds the memoized maintenance job repository over its DAO; the
    // maintenance list and detail presenters share it.
    this.maintenanceProvider =
        DoubleCheck.provider(MaintenanceJobRepositoryImpl_Factory.create(maintenanceJobProvider));
    // userProvider holds the memoized binding from UserRepositoryFactory over Retrofit;
    // UserRepositoryImplFactory takes it as its second input.
    this.userProvider =
        DoubleCheck.provider(UserRepositoryFactory.create(retrofitProvider));
    // Unscoped UserRepositoryImpl factory over the model store and userProvider; userTwoProvider
    // memoizes it.
    this.userRepositoryImplProvider =
        UserRepositoryImplFactory.create((Provider) roomDatabaseProvider, userProvider);
    this.userTwoProvider =
        DoubleCheck.provider((Provider) userRepositoryImplProvider);
    // analyticsTracker2 holds the memoized CountryProvider; initAliases exposes it as
    // countryProvider.
    this.analyticsTracker2 =
        DoubleCheck.provider(CountryProviderFactory.create());
    // Both account notifications are built from the login delegate, context and
    // NotificationManager, and are memoized.
    this.registrationProvider =
        DoubleCheck.provider(RegistrationVerifiedNotification_Factory.create(loginProvider2, contextProvider, notificationManagerProvider));
    this.passwordResetProvider =
        DoubleCheck.provider(PasswordResetConfirmedNotification_Factory.create(loginProvider2, contextProvider, notificationManagerProvider));
    // The chat notifier takes seven inputs: Gson, NotificationManager, the model manager, login,
    // context, the dealer repository and the chat repository. initAliases exposes it as
    // chatNotifierProvider.
    this.chatBuilder =
        DoubleCheck.provider(ChatNotifierFactory.create(gsonProvider, notificationManagerProvider, (Provider) roomThreeProvider, loginProvider2, contextProvider, (Provider) dealerProvider3, chatRepositoryProvider));
    // The memoized NotificationStyle, which MessagingServiceComponent casts to SyncItemCounter
    // when injecting.
    this.notificationStyleProvider =
        DoubleCheck.provider(NotificationStyleFactory.create());
  }

  /**
   * Sets two members on the App: first the dispatching injector with the full class map, then the
   * uploader worker factory, which is resolved at this call instead of lazily.
   */
  private App injectApplication(App instance) {
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
    // This get goes through the sync and uploader placeholders, which the constructor has already
    // filled, so it cannot reach an unset delegate.
    UploaderMembersInjector.injectUploader(instance, uploadManagerProvider.get());
    return instance;
  }

  /**
   * The app-level entry point. After it returns, the App holds its injector and worker factory.
   */
  @Override
  public void inject(App app) {
    injectApplication(app);
  }

  /**
   * Creates one MessagingServiceComponent per service instance. The component keeps no reference
   * to the service, so nothing is held after inject returns.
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
     * Rebuilds the three-handler set on every injection. SetBuilder rejects a null contribution,
     * so each handler method must return a non-null MapFilter.
     */
    private Set<MapFilter> collectHandlers() {
      SetBuilder setBuilder =
          SetBuilder.newSetBuilder(3);
      setBuilder.add(AppComponent2.this.registerMessageHandler());
      setBuilder.add(AppComponent2.this.resetPasswordMessageHandler());
      setBuilder.add(AppComponent2.this.chatMessageHandler());
      return setBuilder.build();
    }

    /**
     * Sets the handlers, then the push handler and token store. The casts require the objects from
     * notificationStyleProvider and pushProvider to also be a SyncItemCounter and a PushRegistrar;
     * otherwise this throws ClassCastException.
     */
    private MessagingService injectMembers(MessagingService instance) {
      MessagingServiceInjector.setHandlers(instance, collectHandlers());
      MessagingServiceInjector.setPushHandler(instance,
          (SyncItemCounter) AppComponent2.this.notificationStyleProvider.get());
      MessagingServiceInjector.setTokenStore(instance,
          (PushRegistrar) AppComponent2.this.pushProvider.get());
      return instance;
    }

    @Override
    public void inject(MessagingService service) {
      injectMembers(service);
    }
  }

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
     * Copies the handlers from CancelHandlerSetFactory into a new set on each injection; the size
     * argument only presizes storage.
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
      // Passes a Lazy, so the NotificationManager is looked up only when the receiver first asks.
      // The provider behind it is memoized, so that is the one system service.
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
      Preconditions.checkNotNull(fragment);
      return new AirspyTutorialFragmentComponent(fragment);
    }
  }

  private final class AirspyTutorialFragmentComponent implements AirspyTutorialFragmentSubcomponent {
    private AirspyTutorialFragmentComponent(AirspyTutorialFragment fragment) {
    }

    /**
     * A new presenter per injection, built with the app-wide AppNavigator read through
     * sessionProvider.
     */
    private AirspyTutorialPresenter newPresenter() {
      return new AirspyTutorialPresenter(
          AppComponent2.this.sessionProvider.get());
    }

    /**
     * The injector is set before the presenter is built, so the fragment already holds its
     * injector if presenter construction throws.
     */
    private AirspyTutorialFragment injectMembers(AirspyTutorialFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance,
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
   * This activity component binds an ActivityPreferences, built from the preference store and the
   * activity, where most activity components bind a NightModeHelper. It sets it through
   * CoreActivityInjector.
   */
  private final class AirspyTutorialActivityComponent implements AirspyTutorialActivitySubcomponent {
    private Provider<AirspyTutorialActivity> activityProvider;

    private Provider<NavigationController> tutorialPresenterProvider;

    private Provider<ActivityPreferences> tutorialUseCaseProvider;

    private AirspyTutorialActivityComponent(AirspyTutorialActivity activity) {
      initialize(activity);
    }

    private void initialize(AirspyTutorialActivity activity) {
      // Wrapped first because both memoized providers below take it. Assigning it after them would
      // pass a null field.
      this.activityProvider =
          InstanceFactory.create(activity);
      this.tutorialPresenterProvider =
          DoubleCheck.provider(NavigationControllerFactory.create(AppComponent2.this.sessionProvider, (Provider) activityProvider));
      // Memoized per component, so repeated inject calls on one component reuse the same
      // preferences object.
      this.tutorialUseCaseProvider =
          DoubleCheck.provider(ActivityPreferencesFactory.create(AppComponent2.this.cockpitProvider3, (Provider) activityProvider));
    }

    private AirspyTutorialActivity injectMembers(AirspyTutorialActivity instance) {
      BaseActivityBinder.setDispatchingInjector(instance,
          AppComponent2.this.dispatchingAndroidInjector());
      BaseActivityBinder.setNavigationController(instance,
          tutorialPresenterProvider.get());
      // The activity's third member comes from CoreActivityInjector rather than
      // BaseActivityMembersInjector; it is set after the injector and navigation controller.
      CoreActivityInjector.setActivityPreferences(instance, tutorialUseCaseProvider.get());
      return instance;
    }

    @Override
    public void inject(AirspyTutorialActivity activity) {
      injectMembers(activity);
    }
  }

    /**
     * This block is mostly aliases filled by initAliases and read by the inner components. The
     * names need not match the types: sessionProvider returns the AppNavigator, and appLifecycle
     * the RxSharedPreferences.
     */
    private Provider<ChangeUserDataRepository> userService;

    private Provider<MaintenanceJobRepositoryImpl> maintenanceProvider;

    private Provider<ChatRepository> chatFiveProvider;

    private Provider<MenuTileFragmentSubcomponent.Factory> menuTileFragmentFactoryProvider;

    private Provider<RegisterRepository> dealerRegisterViewModelFactory;

    private Provider<AirspyRepository> bluetoothServiceProvider;

    /**
     * The sync DelegateFactory itself. Its target is the memoized sync repository set in
     * initPrimaryProviders, and syncProvider aliases the same object.
     */
    private Provider<SyncManager> syncTwoProvider;

    /**
     * Alias of navigatorProvider. Components read it when they are created; the constructor runs
     * initAliases before it returns, so no component can be built while this is still null.
     */
    private Provider<AppNavigator> sessionProvider;

    private Provider<LocationRepositoryImpl> navigationProvider;

    private Provider<LegalNoticeFragmentSubcomponent.Factory> legalNoticeFragmentBuilderProvider;

    /**
     * Alias of cockpitProvider3, the shared RxSharedPreferences passed to each activity's
     * NightModeHelper factory.
     */
    private Provider<RxSharedPreferences> appLifecycle;

    /**
     * Alias of databaseProvider, the memoized AppDatabase.
     */
    private Provider<AppDatabase> database;

    /**
     * The login DelegateFactory. Consumers receive the placeholder, and gets return the memoized
     * LoginManager set as its target.
     */
    private Provider<AuthRepository> loginProvider2;

    private Provider<PumpStationReportFragmentSubcomponent.Factory> pumpStationReportFragmentFactoryProvider;

    private Provider<BluetoothServiceSubcomponent.Factory> bluetoothServiceFactoryProvider;

    private Provider<LoginActivitySubcomponent.Factory> loginActivityFactoryProvider;

    private Provider<LoginRequiredFragmentSubcomponent.Builder> loginRequiredFragmentBuilder;

    private Provider<MenuTileActivitySubcomponent.Factory> menuTileActivityFactoryProvider;

    private Provider<ChangeUserDataFragmentSubcomponent.Builder> changeUserDataFragmentBuilder;

    private Provider<VerificationFragmentSubcomponent.Factory> verificationFragmentFactoryProvider;

    private Provider<VerificationActivitySubcomponent.Factory> verificationActivityFactoryProvider;

    /**
     * Rejects a null activity with a NullPointerException before any component is built.
     * Every builder and factory below follows the same rule. Null is rejected with a
     * NullPointerException before any component is built. Each call returns a new component, so two
     * activities or fragments never share a subcomponent.
     */
    // Fails fast with NullPointerException on a null activity, at creation time instead of at
    // first use inside the subcomponent.
    private final class AirspyConnectActivityBuilder implements AirspyConnectActivitySubcomponent.Factory {
        @Override
        public AirspyConnectActivitySubcomponent create(AirspyConnectActivity activity) {
            Preconditions.checkNotNull(activity);
            return new AirspyConnectActivityComponent(activity);
        }
    }

    /**
     * Builds AirspyInfoActivityComponent, whose providers capture sessionProvider and appLifecycle
     * as they stand at creation.
     */
    private final class AirspyInfoActivityBuilder implements AirspyInfoActivitySubcomponent.Factory {
        @Override
        public AirspyInfoActivitySubcomponent create(AirspyInfoActivity activity) {
            Preconditions.checkNotNull(activity);
            return new AirspyInfoActivityComponent(activity);
        }
    }

    private final class AirspyInfoActivityComponent implements AirspyInfoActivitySubcomponent {
        private AirspyInfoActivityComponent(AirspyInfoActivity activity) {
            // initialize runs from the constructor, so the component's providers exist before the
            // factory returns it.
            initialize(activity);
        }

        private void initialize(final AirspyInfoActivity activity) {
            // The provider fields are declared after the methods, but that does not matter: they
            // are null until this method assigns them.
            this.activityProvider = InstanceFactory.create(activity);
            this.activityInjector = DoubleCheck.provider(NavigationControllerFactory.create(sessionProvider, (Provider) activityProvider));
            this.cockpitHelperProvider = DoubleCheck.provider(NightModeHelperFactory.create(appLifecycle, (Provider) activityProvider));
        }

        /**
         * dispatchingInjector() builds a new injector on each call, so every activity gets its own
         * injector object over the same class map.
         */
        private AirspyInfoActivity injectActivity(AirspyInfoActivity activity) {
            BaseActivityBinder.setDispatchingInjector(activity, dispatchingInjector());
            BaseActivityBinder.setNavigationController(activity, activityInjector.get());
            BaseActivityMembersInjector.injectLifecycle(activity, cockpitHelperProvider.get());
            return activity;
        }

        @Override
        public void inject(AirspyInfoActivity activity) {
            injectActivity(activity);
        }

        private Provider<AirspyInfoActivity> activityProvider;

        private Provider<NavigationController> activityInjector;

        private Provider<NightModeHelper> cockpitHelperProvider;
    }

    /**
     * Rejects a null fragment with a NullPointerException before any component is built.
     * Each create call builds a new subcomponent. Nothing is cached per fragment or per activity,
     * and the same holds for every builder in this class.
     */
    private final class AirspyInfoFragmentBuilder implements AirspyInfoFragmentSubcomponent.Factory {
        @Override
        public AirspyInfoFragmentSubcomponent create(AirspyInfoFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new AirspyInfoFragmentComponent(fragment);
        }
    }

    /**
     * The constructor ignores the fragment; the component holds no state, and each inject builds
     * everything it sets from outer providers.
     */
    private final class AirspyInfoFragmentComponent implements AirspyInfoFragmentSubcomponent {
        private AirspyInfoFragmentComponent(AirspyInfoFragment fragment) {
        }

        private AirspyInfoFragment injectFragment(AirspyInfoFragment fragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, dispatchingInjector());
            PresenterFragmentHelper.setPresenter(fragment, createPresenter());
            return fragment;
        }

        private AirspyInfoPresenter createPresenter() {
            // A new presenter per injection from the memoized settings store and navigator.
            // Injecting twice yields a second presenter, not the first again.
            return new AirspyInfoPresenter(appSettingsProvider.get(), sessionProvider.get());
        }

        @Override
        public void inject(AirspyInfoFragment fragment) {
            injectFragment(fragment);
        }
    }

    private final class TutorialFragmentBuilder implements TutorialFragmentSubcomponent.Factory {
        @Override
        public TutorialFragmentSubcomponent create(TutorialFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new TutorialFragmentComponent(fragment);
        }
    }

    private final class TutorialFragmentComponent implements TutorialFragmentSubcomponent {
        private TutorialFragmentComponent(TutorialFragment fragment) {
        }

        private TutorialFragment injectFragment(TutorialFragment fragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, dispatchingInjector());
            PresenterFragmentHelper.setPresenter(fragment, createPresenter());
            return fragment;
        }

        private TutorialPresenter createPresenter() {
            // The tutorial presenter needs only the navigator, read through sessionProvider.
            return new TutorialPresenter(sessionProvider.get());
        }

        @Override
        public void inject(TutorialFragment fragment) {
            injectFragment(fragment);
        }
    }

    private final class ChangeUserDataActivityBuilder implements ChangeUserDataActivitySubcomponent.Factory {
        @Override
        public ChangeUserDataActivitySubcomponent create(ChangeUserDataActivity activity) {
            Preconditions.checkNotNull(activity);
            return new ChangeUserDataActivityComponent(activity);
        }
    }

    private final class LoginRequiredFragmentBuilder implements LoginRequiredFragmentSubcomponent.Factory {
        @Override
        public LoginRequiredFragmentSubcomponent create(LoginRequiredFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new LoginRequiredFragmentComponent(fragment);
        }
    }

    /**
     * Builds the usual pair of memoized providers for ChangeUserDataActivity from the outer
     * navigator and preference store.
     */
    private final class ChangeUserDataActivityComponent implements ChangeUserDataActivitySubcomponent {
        private ChangeUserDataActivityComponent(ChangeUserDataActivity activity) {
            initialize(activity);
        }

        private void initialize(final ChangeUserDataActivity activity) {
            this.activityProvider = InstanceFactory.create(activity);
            this.activityInjector = DoubleCheck.provider(NavigationControllerFactory.create(sessionProvider, (Provider) activityProvider));
            this.cockpitHelperProvider = DoubleCheck.provider(NightModeHelperFactory.create(appLifecycle, (Provider) activityProvider));
        }

        private ChangeUserDataActivity injectActivity(ChangeUserDataActivity activity) {
            BaseActivityBinder.setDispatchingInjector(activity, dispatchingInjector());
            BaseActivityBinder.setNavigationController(activity, activityInjector.get());
            BaseActivityMembersInjector.injectLifecycle(activity, cockpitHelperProvider.get());
            return activity;
        }

        @Override
        public void inject(ChangeUserDataActivity activity) {
            injectActivity(activity);
        }

        private Provider<ChangeUserDataActivity> activityProvider;

        private Provider<NavigationController> activityInjector;

        private Provider<NightModeHelper> cockpitHelperProvider;
    }

    private final class LoginRequiredFragmentComponent implements LoginRequiredFragmentSubcomponent {
        private LoginRequiredFragmentComponent(LoginRequiredFragment fragment) {
        }

        private LoginRequiredFragment injectFragment(LoginRequiredFragment fragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, dispatchingInjector());
            PresenterFragmentHelper.setPresenter(fragment, createPresenter());
            return fragment;
        }

        private LoginRequiredViewModel createPresenter() {
            // loginProvider2 is the login delegate, so this resolves to the memoized LoginManager;
            // the view model and every other login consumer share that object.
            return new LoginRequiredViewModel(loginProvider2.get(), sessionProvider.get());
        }

        @Override
        public void inject(LoginRequiredFragment fragment) {
            injectFragment(fragment);
        }
    }

    private final class ChangeUserDataFragmentBuilder implements ChangeUserDataFragmentSubcomponent.Factory {
        @Override
        public ChangeUserDataFragmentSubcomponent create(ChangeUserDataFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new ChangeUserDataFragmentComponent(fragment);
        }
    }

    private final class TutorialActivityBuilder implements TutorialActivitySubcomponent.Factory {
        @Override
        public TutorialActivitySubcomponent create(TutorialActivity activity) {
            Preconditions.checkNotNull(activity);
            return new TutorialActivityComponent(activity);
        }
    }

    private final class LoginRequiredActivityBuilder implements LoginRequiredActivitySubcomponent.Factory {
        @Override
        public LoginRequiredActivitySubcomponent create(LoginRequiredActivity activity) {
            Preconditions.checkNotNull(activity);
            return new LoginRequiredActivityComponent(activity);
        }
    }

    /**
     * Standard activity component for TutorialActivity: an injector, a navigation controller and a
     * NightModeHelper, the last two memoized per component.
     */
    private final class TutorialActivityComponent implements TutorialActivitySubcomponent {
        private TutorialActivityComponent(TutorialActivity activity) {
            initialize(activity);
        }

        private void initialize(final TutorialActivity activity) {
            this.activityProvider = InstanceFactory.create(activity);
            this.activityInjector = DoubleCheck.provider(NavigationControllerFactory.create(sessionProvider, (Provider) activityProvider));
            this.cockpitHelperProvider = DoubleCheck.provider(NightModeHelperFactory.create(appLifecycle, (Provider) activityProvider));
        }

        private TutorialActivity injectActivity(TutorialActivity activity) {
            BaseActivityBinder.setDispatchingInjector(activity, dispatchingInjector());
            BaseActivityBinder.setNavigationController(activity, activityInjector.get());
            BaseActivityMembersInjector.injectLifecycle(activity, cockpitHelperProvider.get());
            return activity;
        }

        @Override
        public void inject(TutorialActivity activity) {
            injectActivity(activity);
        }

        private Provider<TutorialActivity> activityProvider;

        private Provider<NavigationController> activityInjector;

        private Provider<NightModeHelper> cockpitHelperProvider;
    }

    /**
     * Same activity pattern for LoginRequiredActivity, built around the activity given to the
     * factory.
     */
    private final class LoginRequiredActivityComponent implements LoginRequiredActivitySubcomponent {
        private LoginRequiredActivityComponent(LoginRequiredActivity activity) {
            initialize(activity);
        }

        private void initialize(final LoginRequiredActivity activity) {
            this.activityProvider = InstanceFactory.create(activity);
            this.activityInjector = DoubleCheck.provider(NavigationControllerFactory.create(sessionProvider, (Provider) activityProvider));
            this.cockpitHelperProvider = DoubleCheck.provider(NightModeHelperFactory.create(appLifecycle, (Provider) activityProvider));
        }

        private LoginRequiredActivity injectActivity(LoginRequiredActivity activity) {
            BaseActivityBinder.setDispatchingInjector(activity, dispatchingInjector());
            BaseActivityBinder.setNavigationController(activity, activityInjector.get());
            BaseActivityMembersInjector.injectLifecycle(activity, cockpitHelperProvider.get());
            return activity;
        }

        @Override
        public void inject(LoginRequiredActivity activity) {
            injectActivity(activity);
        }

        private Provider<LoginRequiredActivity> activityProvider;

        private Provider<NavigationController> activityInjector;

        private Provider<NightModeHelper> cockpitHelperProvider;
    }

    private final class ChangeUserDataFragmentComponent implements ChangeUserDataFragmentSubcomponent {
        private ChangeUserDataFragmentComponent(ChangeUserDataFragment fragment) {
        }

        private ChangeUserDataFragment injectFragment(ChangeUserDataFragment fragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, dispatchingInjector());
            PresenterFragmentHelper.setPresenter(fragment, createPresenter());
            return fragment;
        }

        private ChangeUserDataPresenter createPresenter() {
            // Three shared inputs: the ChangeUserDataRepository memoized as userTwoProvider, the
            // navigator, and the memoized CountryProvider.
            return new ChangeUserDataPresenter(userService.get(), sessionProvider.get(), countryProvider.get());
        }

        @Override
        public void inject(ChangeUserDataFragment fragment) {
            injectFragment(fragment);
        }
    }

    private final class MaintenanceDetailFragmentBuilder implements MaintenanceDetailSubcomponent.Factory {
        @Override
        public MaintenanceDetailSubcomponent create(MaintenanceDetailFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new MaintenanceDetailFragmentComponent(fragment);
        }
    }

    private final class MaintenanceDetailFragmentComponent implements MaintenanceDetailSubcomponent {
        private MaintenanceDetailFragmentComponent(MaintenanceDetailFragment fragment) {
        }

        private MaintenanceDetailFragment injectFragment(MaintenanceDetailFragment fragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, dispatchingInjector());
            PresenterFragmentHelper.setPresenter(fragment, createPresenter());
            return fragment;
        }

        private MaintenanceDetailPresenter createPresenter() {
            // maintenanceProvider is the memoized MaintenanceJobRepositoryImpl, so the detail and
            // list presenters share one repository.
            return new MaintenanceDetailPresenter(maintenanceProvider.get());
        }

        @Override
        public void inject(MaintenanceDetailFragment fragment) {
            injectFragment(fragment);
        }
    }

    /**
     * Pairs with CockpitActivityComponent. Each activity gets its own set of providers.
     */
    // A null activity is rejected here, so initialize never receives null.
    private final class CockpitActivityBuilder implements CockpitActivitySubcomponent.Factory {
        @Override
        public CockpitActivitySubcomponent create(CockpitActivity activity) {
            Preconditions.checkNotNull(activity);
            return new CockpitActivityComponent(activity);
        }
    }

    /**
     * Graph for one CockpitActivity. The activity given at creation is the one the navigation
     * controller and night mode helper are built around, so inject must receive that same activity.
     * Injecting another instance would give it collaborators bound to the first.
     * The raw casts drop activityProvider's type argument, and the annotation silences the
     * unchecked conversions that result.
     * Fills members of an activity the platform has already constructed and returns that same
     * instance. The dispatching injector is fetched from the outer component on every call, not
     * cached.
     * One component per activity instance. The memoized navigation controller and lifecycle helper
     * live exactly as long as this component and are never shared with another activity's component.
     * Sets all three members on each call. Injecting again through the same component reuses the
     * memoized controller and helper instead of building new ones.
     * Per-activity subcomponent. Its memoized NavigationController and NightModeHelper live exactly
     * as long as this component object, and are not shared with other activities.
     * This is the same per-activity NightModeHelper as in the other activity components, only
     * under a different field name.
     * Subcomponent for one CockpitActivity. Its providers are built once, in the constructor, from
     * the outer sessionProvider and appLifecycle as they stand at that moment. Reassigning those
     * outer fields later does not reach a component that already exists.
     * Sets three members in a fixed order: the dispatching injector, the activity injector,
     * then the NightModeHelper. All three are set before inject returns.
     */
    // activityProvider must be assigned before the two factory calls below read it. Swapping the
    // order would hand them the field while it is still null.
    // Both providers are built once per component, here, and reused on every inject call.
    // Whether get() hands back the same object each time is up to f.c.d_2.b.
    // Wraps the given activity so it can go where a provider is expected; every get returns this
    // same activity.
    // DoubleCheck memoizes: the controller is built on the first get, and every later get from
    // this component returns that same object, even across threads. The session provider is
    // passed unresolved, so the session is looked up when the controller is built, not here.
    // Same memoization for the lifecycle helper, which is bound to this activity through
    // instanceProvider. The raw cast drops generic type checking; the value is still this
    // InstanceFactory wraps the already-built activity so it can be passed wherever a Provider
    // is expected. Every get() returns this same activity object.
    // DoubleCheck.provider memoizes the first result, so this subcomponent hands out one
    // NavigationController for its whole life, and concurrent first calls still get the same
    // object. Provider<T> is invariant in T, so a provider typed to the concrete activity can
    // only be passed where the factory's parameter type differs through this raw cast. The
    // unchecked suppression above exists for this cast.
    // The helper is also memoized per subcomponent and receives both the shared preference store
    // provider and this activity. A new activity component therefore gets a new helper.
    // Activity injection sets three members: the dispatching injector first, then the navigation
    // controller, then the night-mode lifecycle helper. The last two come from this
    // subcomponent's memoized providers, so repeated inject calls reuse the same objects.
    // activityProvider has to be assigned first because the next two lines read it. If
    // this line moved below them, they would receive null, the field's default.
    // The raw Provider cast turns off the compiler's check of the activity type against
    // what the factory expects. A mismatch here would not show up at compile time.
    // The helper gets the same activityProvider as the activity injector, so both are
    // built from this one activity.
    private final class CockpitActivityComponent implements CockpitActivitySubcomponent {
        private CockpitActivityComponent(CockpitActivity activity) {
            initialize(activity);
        }

        private void initialize(final CockpitActivity activity) {
            this.activityProvider = InstanceFactory.create(activity);
            this.activityInjector = DoubleCheck.provider(NavigationControllerFactory.create(sessionProvider, (Provider) activityProvider));
            this.cockpitHelperProvider = DoubleCheck.provider(NightModeHelperFactory.create(appLifecycle, (Provider) activityProvider));
        }

        private CockpitActivity injectActivity(CockpitActivity activity) {
            BaseActivityBinder.setDispatchingInjector(activity, dispatchingInjector());
            BaseActivityBinder.setNavigationController(activity, activityInjector.get());
            BaseActivityMembersInjector.injectLifecycle(activity, cockpitHelperProvider.get());
            return activity;
        }

        @Override
        public void inject(CockpitActivity activity) {
            injectActivity(activity);
        }

        private Provider<CockpitActivity> activityProvider;

        private Provider<NavigationController> activityInjector;

        private Provider<NightModeHelper> cockpitHelperProvider;
    }

    private final class ChatDetailFragmentBuilder implements ChatDetailSubcomponent.Factory {
        @Override
        public ChatDetailSubcomponent create(ChatDetailFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new ChatDetailFragmentComponent(fragment);
        }
    }

    private final class MaintenanceDetailActivityBuilder implements MaintenanceDetailActivitySubcomponent.Factory {
        @Override
        public MaintenanceDetailActivitySubcomponent create(MaintenanceDetailActivity activity) {
            Preconditions.checkNotNull(activity);
            return new MaintenanceDetailActivityComponent(activity);
        }
    }

    private final class ChatDetailFragmentComponent implements ChatDetailSubcomponent {
        private ChatDetailFragmentComponent(ChatDetailFragment fragment) {
        }

        private ChatDetailFragment injectFragment(ChatDetailFragment fragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, dispatchingInjector());
            PresenterFragmentHelper.setPresenter(fragment, createPresenter());
            return fragment;
        }

        private ConversationPresenter createPresenter() {
            // Reads chatFiveProvider, the sync delegate and the navigator. The sync get goes
            // through the delegate, which the constructor has already filled.
            return new ConversationPresenter(chatFiveProvider.get(), syncTwoProvider.get(), sessionProvider.get());
        }

        @Override
        public void inject(ChatDetailFragment fragment) {
            injectFragment(fragment);
        }
    }

    /**
     * Standard activity component for MaintenanceDetailActivity, memoizing its navigation
     * controller and NightModeHelper.
     */
    private final class MaintenanceDetailActivityComponent implements MaintenanceDetailActivitySubcomponent {
        private MaintenanceDetailActivityComponent(MaintenanceDetailActivity activity) {
            initialize(activity);
        }

        private void initialize(final MaintenanceDetailActivity activity) {
            this.activityProvider = InstanceFactory.create(activity);
            this.activityInjector = DoubleCheck.provider(NavigationControllerFactory.create(sessionProvider, (Provider) activityProvider));
            this.cockpitHelperProvider = DoubleCheck.provider(NightModeHelperFactory.create(appLifecycle, (Provider) activityProvider));
        }

        private MaintenanceDetailActivity injectActivity(MaintenanceDetailActivity activity) {
            BaseActivityBinder.setDispatchingInjector(activity, dispatchingInjector());
            BaseActivityBinder.setNavigationController(activity, activityInjector.get());
            BaseActivityMembersInjector.injectLifecycle(activity, cockpitHelperProvider.get());
            return activity;
        }

        @Override
        public void inject(MaintenanceDetailActivity activity) {
            injectActivity(activity);
        }

        private Provider<MaintenanceDetailActivity> activityProvider;

        private Provider<NavigationController> activityInjector;

        private Provider<NightModeHelper> cockpitHelperProvider;
    }

    private final class ChatDetailActivityBuilder implements ChatDetailActivitySubcomponent.Factory {
        @Override
        public ChatDetailActivitySubcomponent create(ChatDetailActivity activity) {
            Preconditions.checkNotNull(activity);
            return new ChatDetailActivityComponent(activity);
        }
    }

    private final class MaintenanceListFragmentBuilder implements MaintenanceListFragmentSubcomponent.Factory {
        @Override
        public MaintenanceListFragmentSubcomponent create(MaintenanceListFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new MaintenanceListFragmentComponent(fragment);
        }
    }

    /**
     * Same activity pattern for ChatDetailActivity.
     */
    private final class ChatDetailActivityComponent implements ChatDetailActivitySubcomponent {
        private ChatDetailActivityComponent(ChatDetailActivity activity) {
            initialize(activity);
        }

        private void initialize(final ChatDetailActivity activity) {
            this.activityProvider = InstanceFactory.create(activity);
            this.activityInjector = DoubleCheck.provider(NavigationControllerFactory.create(sessionProvider, (Provider) activityProvider));
            this.cockpitHelperProvider = DoubleCheck.provider(NightModeHelperFactory.create(appLifecycle, (Provider) activityProvider));
        }

        private ChatDetailActivity injectActivity(ChatDetailActivity activity) {
            BaseActivityBinder.setDispatchingInjector(activity, dispatchingInjector());
            BaseActivityBinder.setNavigationController(activity, activityInjector.get());
            BaseActivityMembersInjector.injectLifecycle(activity, cockpitHelperProvider.get());
            return activity;
        }

        @Override
        public void inject(ChatDetailActivity activity) {
            injectActivity(activity);
        }

        private Provider<ChatDetailActivity> activityProvider;

        private Provider<NavigationController> activityInjector;

        private Provider<NightModeHelper> cockpitHelperProvider;
    }

    private final class MaintenanceListFragmentComponent implements MaintenanceListFragmentSubcomponent {
        private MaintenanceListFragmentComponent(MaintenanceListFragment fragment) {
        }

        private MaintenanceListFragment injectFragment(MaintenanceListFragment fragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, dispatchingInjector());
            // Uses AdapterPresenterFragmentHelper, as the conversation list, license, location
            // search, tile order and dealer selection components also do.
            AdapterPresenterFragmentHelper.setPresenter(fragment, createPresenter());
            return fragment;
        }

        private MaintenanceListPresenter createPresenter() {
            // The navigator is passed as a Lazy, so it is looked up when the presenter first asks;
            // the repository is resolved immediately.
            return new MaintenanceListPresenter(maintenanceProvider.get(), DoubleCheck.lazy(sessionProvider));
        }

        @Override
        public void inject(MaintenanceListFragment fragment) {
            injectFragment(fragment);
        }
    }

    private final class MaintenanceListActivityBuilder implements MaintenanceListSubcomponent.Factory {
        @Override
        public MaintenanceListSubcomponent create(MaintenanceListActivity activity) {
            Preconditions.checkNotNull(activity);
            return new MaintenanceListActivityComponent(activity);
        }
    }

    /**
     * Creates the component for ConversationListFragment; initProviders reaches this class through
     * chatListFragmentBuilder.
     */
    private final class ChatListFragmentBuilder implements ChatListFragmentSubcomponent.Factory {
        @Override
        public ChatListFragmentSubcomponent create(ConversationListFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new ChatListFragmentComponent(fragment);
        }
    }

    /**
     * Activity component for MaintenanceListActivity, following the same three-member pattern.
     */
    private final class MaintenanceListActivityComponent implements MaintenanceListSubcomponent {
        private MaintenanceListActivityComponent(MaintenanceListActivity activity) {
            initialize(activity);
        }

        private void initialize(final MaintenanceListActivity activity) {
            this.activityProvider = InstanceFactory.create(activity);
            this.activityInjector = DoubleCheck.provider(NavigationControllerFactory.create(sessionProvider, (Provider) activityProvider));
            this.cockpitHelperProvider = DoubleCheck.provider(NightModeHelperFactory.create(appLifecycle, (Provider) activityProvider));
        }

        private MaintenanceListActivity injectActivity(MaintenanceListActivity activity) {
            BaseActivityBinder.setDispatchingInjector(activity, dispatchingInjector());
            BaseActivityBinder.setNavigationController(activity, activityInjector.get());
            BaseActivityMembersInjector.injectLifecycle(activity, cockpitHelperProvider.get());
            return activity;
        }

        @Override
        public void inject(MaintenanceListActivity activity) {
            injectActivity(activity);
        }

        private Provider<MaintenanceListActivity> activityProvider;

        private Provider<NavigationController> activityInjector;

        private Provider<NightModeHelper> cockpitHelperProvider;
    }

    private final class ChatListActivityBuilder implements ChatListSubcomponent.Factory {
        @Override
        public ChatListSubcomponent create(ChatListActivity activity) {
            Preconditions.checkNotNull(activity);
            return new ChatListActivityComponent(activity);
        }
    }

    private final class ChatListFragmentComponent implements ChatListFragmentSubcomponent {
        private ChatListFragmentComponent(ConversationListFragment fragment) {
        }

        private ConversationListFragment injectFragment(ConversationListFragment fragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, dispatchingInjector());
            AdapterPresenterFragmentHelper.setPresenter(fragment, createPresenter());
            return fragment;
        }

        private ConversationListPresenter createPresenter() {
            // The chat repository is resolved now; the navigator is deferred through a Lazy.
            return new ConversationListPresenter(chatFiveProvider.get(), DoubleCheck.lazy(sessionProvider));
        }

        @Override
        public void inject(ConversationListFragment fragment) {
            injectFragment(fragment);
        }
    }

    private final class ResetPasswordFragmentBuilder implements ResetPasswordFragmentSubcomponent.Factory {
        @Override
        public ResetPasswordFragmentSubcomponent create(ResetPasswordFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new ResetPasswordFragmentComponent(fragment);
        }
    }

    /**
     * Activity component for ChatListActivity; the builder above is reached through
     * chatListActivityBuilder.
     */
    private final class ChatListActivityComponent implements ChatListSubcomponent {
        private ChatListActivityComponent(ChatListActivity activity) {
            initialize(activity);
        }

        private void initialize(final ChatListActivity activity) {
            this.activityProvider = InstanceFactory.create(activity);
            this.activityInjector = DoubleCheck.provider(NavigationControllerFactory.create(sessionProvider, (Provider) activityProvider));
            this.cockpitHelperProvider = DoubleCheck.provider(NightModeHelperFactory.create(appLifecycle, (Provider) activityProvider));
        }

        private ChatListActivity injectActivity(ChatListActivity activity) {
            BaseActivityBinder.setDispatchingInjector(activity, dispatchingInjector());
            BaseActivityBinder.setNavigationController(activity, activityInjector.get());
            BaseActivityMembersInjector.injectLifecycle(activity, cockpitHelperProvider.get());
            return activity;
        }

        @Override
        public void inject(ChatListActivity activity) {
            injectActivity(activity);
        }

        private Provider<ChatListActivity> activityProvider;

        private Provider<NavigationController> activityInjector;

        private Provider<NightModeHelper> cockpitHelperProvider;
    }

    private final class ResetPasswordFragmentComponent implements ResetPasswordFragmentSubcomponent {
        private ResetPasswordFragmentComponent(ResetPasswordFragment fragment) {
        }

        private ResetPasswordFragment injectFragment(ResetPasswordFragment fragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, dispatchingInjector());
            PresenterFragmentHelper.setPresenter(fragment, createPresenter());
            return fragment;
        }

        private ResetPasswordPresenter createPresenter() {
            // dealerRegisterViewModelFactory aliases registerProvider, so this is the memoized
            // register repository. pushProvider gives the memoized PushRegistrarImpl.
            return new ResetPasswordPresenter(dealerRegisterViewModelFactory.get(), pushProvider.get(), sessionProvider.get());
        }

        @Override
        public void inject(ResetPasswordFragment fragment) {
            injectFragment(fragment);
        }
    }

    /**
     * Activity component for ResetPasswordActivity, reached through ResetPasswordActivityBuilder
     * and ResetPasswordActivityFactory.
     */
    private final class ResetPasswordActivityComponent implements ResetPasswordActivitySubcomponent {
        private ResetPasswordActivityComponent(ResetPasswordActivity activity) {
            initialize(activity);
        }

        private void initialize(final ResetPasswordActivity activity) {
            this.activityProvider = InstanceFactory.create(activity);
            this.activityInjector = DoubleCheck.provider(NavigationControllerFactory.create(sessionProvider, (Provider) activityProvider));
            this.cockpitHelperProvider = DoubleCheck.provider(NightModeHelperFactory.create(appLifecycle, (Provider) activityProvider));
        }

        private ResetPasswordActivity injectActivity(ResetPasswordActivity activity) {
            BaseActivityBinder.setDispatchingInjector(activity, dispatchingInjector());
            BaseActivityBinder.setNavigationController(activity, activityInjector.get());
            BaseActivityMembersInjector.injectLifecycle(activity, cockpitHelperProvider.get());
            return activity;
        }

        @Override
        public void inject(ResetPasswordActivity activity) {
            injectActivity(activity);
        }

        private Provider<ResetPasswordActivity> activityProvider;

        private Provider<NavigationController> activityInjector;

        private Provider<NightModeHelper> cockpitHelperProvider;
    }

  /**
   * A further alias block. Several of these point at the same providers as earlier fields;
   * authRepositoryProvider, for example, is loginProvider2 again.
   */
  private Provider<DefaultUserStateRepository> userStateRepositoryProvider;


  private Provider<StaticContentRepositoryImpl> staticContentRepositoryProvider;

  private Provider<LinkValidator> linkValidatorProvider;

  private Provider<RxBleClient> externalClientProvider;



  private Provider<CockpitActivitySubcomponent.Factory> cockpitActivityFactoryProvider;

  private Provider<EmailCheckFragmentSubcomponent.Factory> emailCheckFragmentFactoryProvider;



  private Provider<ResetPasswordFragmentSubcomponent.Factory> resetPasswordFragmentFactoryProvider;

  private Provider<ChatDetailFragmentSubcomponent.Factory> chatDetailFragmentFactoryProvider;

  private Provider<PushRegistrarImpl> pushRegistrarProvider;

  private Provider<RxSharedPreferences> appLifecycleProvider;

  private Provider<DealerDetailActivitySubcomponent.Factory> dealerDetailActivityFactoryProvider;


  private Provider<BikePassportActivitySubcomponent.Factory> bikePassportActivityFactoryProvider;

  private Provider<BikePassportApi> bikePassportApiProvider;

  private Provider<AuthRepository> authRepositoryProvider;

  private Provider<DefaultUserStateRepository> defaultUserStateRepositoryProvider;

  /**
   * Another direct AirspyConnectActivity factory; each create builds an
   * AirspyConnectActivityComponent.
   */
  private final class AirspyConnectActivityFactory implements AirspyConnectActivitySubcomponent.Factory {
    @Override
    public AirspyConnectActivitySubcomponent create(AirspyConnectActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AirspyConnectActivityComponent(activity);
    }
  }

  /**
   * A factory for AirspyInfoFragmentComponent with the same behavior as AirspyInfoFragmentBuilder.
   */
  private final class AirspyInfoFragmentFactory implements AirspyInfoFragmentSubcomponent.Factory {
    @Override
    public AirspyInfoFragmentSubcomponent create(AirspyInfoFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AirspyInfoFragmentComponent(fragment);
    }
  }

  /**
   * Direct CockpitActivity factory building the same component class as CockpitActivityBuilder.
   */
  private final class CockpitActivityFactory implements CockpitActivitySubcomponent.Factory {
    @Override
    public CockpitActivitySubcomponent create(CockpitActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CockpitActivityComponent(activity);
    }
  }

  /**
   * The forwarding target of ResetPasswordActivityBuilder.
   */
  private final class ResetPasswordActivityFactory implements ResetPasswordActivitySubcomponent.Factory {
    @Override
    public ResetPasswordActivitySubcomponent create(ResetPasswordActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ResetPasswordActivityComponent(activity);
    }
  }

  private final class ReportRegisterFragmentComponent implements ReportRegisterFragmentSubcomponent {
    private ReportRegisterFragmentComponent(ReportRegisterFragment fragment) {}

    /**
     * The navigator goes in as a Lazy; static content and the link validator are resolved now.
     */
    private GuestProblemPresenter createPresenter() {
      return new GuestProblemPresenter(AppComponent2.this.staticContentRepositoryProvider.get(),
          AppComponent2.this.linkValidatorProvider.get(), DoubleCheck.lazy(AppComponent2.this.navigatorProvider));
    }

    private ReportRegisterFragment injectReportRegisterFragment(ReportRegisterFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, AppComponent2.this.dispatchingInjector());
      // This component sets the presenter through injectPresenter, while the builder-based
      // fragment components use setPresenter; both go through PresenterFragmentHelper.
      PresenterFragmentHelper.injectPresenter(fragment, createPresenter());
      return fragment;
    }

    @Override
    public void inject(ReportRegisterFragment fragment) {
      injectReportRegisterFragment(fragment);
    }
  }

  private final class ReportRegisterFragmentFactory implements ReportRegisterFragmentSubcomponent.Factory {
    @Override
    public ReportRegisterFragmentSubcomponent create(ReportRegisterFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ReportRegisterFragmentComponent(fragment);
    }
  }

  /**
   * This run of components reads navigatorProvider and appLifecycleProvider directly. Both alias
   * the same objects as sessionProvider and appLifecycle, so the results match the other activity
   * components.
   */
  private final class ReportRegisterActivityComponent implements ReportRegisterActivitySubcomponent {
    private Provider<ReportRegisterActivity> activityProvider;

    private Provider<NavigationController> navigationControllerProvider;

    private Provider<NightModeHelper> nightModeHelperProvider;

    private ReportRegisterActivityComponent(ReportRegisterActivity activity) {
      initialize(activity);
    }

    /**
     * The suppression covers the raw Provider casts in the two factory calls below.
     */
    @SuppressWarnings("unchecked")
    private void initialize(ReportRegisterActivity activity) {
      activityProvider = InstanceFactory.create(activity);
      navigationControllerProvider = DoubleCheck.provider(NavigationControllerFactory.create(AppComponent2.this.navigatorProvider, (Provider) activityProvider));
      nightModeHelperProvider = DoubleCheck.provider(NightModeHelperFactory.create(AppComponent2.this.appLifecycleProvider, (Provider) activityProvider));
    }

    private ReportRegisterActivity injectReportRegisterActivity(ReportRegisterActivity activity) {
      BaseActivityBinder.injectDispatchingInjector(activity, AppComponent2.this.dispatchingInjector());
      BaseActivityBinder.injectNavigationController(activity, navigationControllerProvider.get());
      // Sets the NightModeHelper through CoreActivityBinder, where other components use
      // BaseActivityMembersInjector.injectLifecycle; the helper comes from the same factory either
      // way.
      CoreActivityBinder.injectNightModeHelper(activity, nightModeHelperProvider.get());
      return activity;
    }

    @Override
    public void inject(ReportRegisterActivity activity) {
      injectReportRegisterActivity(activity);
    }
  }

  private final class ReportRegisterActivityFactory implements ReportRegisterActivitySubcomponent.Factory {
    @Override
    public ReportRegisterActivitySubcomponent create(ReportRegisterActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ReportRegisterActivityComponent(activity);
    }
  }

  private final class VerificationFragmentComponent implements VerificationFragmentSubcomponent {
    private VerificationFragmentComponent(VerificationFragment fragment) {}

    /**
     * authRepositoryProvider is the login delegate, so the verification presenter shares the
     * memoized LoginManager.
     */
    private VerificationPresenter createPresenter() {
      return new VerificationPresenter(AppComponent2.this.authRepositoryProvider.get(),
          AppComponent2.this.navigatorProvider.get());
    }

    private VerificationFragment injectVerificationFragment(VerificationFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, AppComponent2.this.dispatchingInjector());
      PresenterFragmentHelper.injectPresenter(fragment, createPresenter());
      return fragment;
    }

    @Override
    public void inject(VerificationFragment fragment) {
      injectVerificationFragment(fragment);
    }
  }

  private final class VerificationFragmentFactory implements VerificationFragmentSubcomponent.Factory {
    @Override
    public VerificationFragmentSubcomponent create(VerificationFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new VerificationFragmentComponent(fragment);
    }
  }

  /**
   * Verification activity component; it reads the same navigator and preference store as every
   * other activity component.
   */
  private final class VerificationActivityComponent implements VerificationActivitySubcomponent {
    private Provider<VerificationActivity> activityProvider;

    private Provider<NavigationController> navigationControllerProvider;

    private Provider<NightModeHelper> nightModeHelperProvider;

    private VerificationActivityComponent(VerificationActivity activity) {
      initialize(activity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(VerificationActivity activity) {
      activityProvider = InstanceFactory.create(activity);
      navigationControllerProvider = DoubleCheck.provider(NavigationControllerFactory.create(AppComponent2.this.navigatorProvider, (Provider) activityProvider));
      nightModeHelperProvider = DoubleCheck.provider(NightModeHelperFactory.create(AppComponent2.this.appLifecycleProvider, (Provider) activityProvider));
    }

    private VerificationActivity injectVerificationActivity(VerificationActivity activity) {
      BaseActivityBinder.injectDispatchingInjector(activity, AppComponent2.this.dispatchingInjector());
      BaseActivityBinder.injectNavigationController(activity, navigationControllerProvider.get());
      CoreActivityBinder.injectNightModeHelper(activity, nightModeHelperProvider.get());
      return activity;
    }

    @Override
    public void inject(VerificationActivity activity) {
      injectVerificationActivity(activity);
    }
  }

  private final class VerificationActivityFactory implements VerificationActivitySubcomponent.Factory {
    @Override
    public VerificationActivitySubcomponent create(VerificationActivity activity) {
      Preconditions.checkNotNull(activity);
      return new VerificationActivityComponent(activity);
    }
  }

  private final class EmailCheckFragmentComponent implements EmailCheckFragmentSubcomponent {
    private EmailCheckFragmentComponent(EmailCheckFragment fragment) {}

    /**
     * userStateRepositoryProvider is a raw alias of emailCheckProvider, the memoized
     * DefaultUserStateRepository.
     */
    private EmailCheckPresenter createPresenter() {
      return new EmailCheckPresenter(AppComponent2.this.userStateRepositoryProvider.get(),
          AppComponent2.this.linkValidatorProvider.get(), AppComponent2.this.navigatorProvider.get());
    }

    private EmailCheckFragment injectEmailCheckFragment(EmailCheckFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, AppComponent2.this.dispatchingInjector());
      PresenterFragmentHelper.injectPresenter(fragment, createPresenter());
      return fragment;
    }

    @Override
    public void inject(EmailCheckFragment fragment) {
      injectEmailCheckFragment(fragment);
    }
  }

  private final class EmailCheckFragmentFactory implements EmailCheckFragmentSubcomponent.Factory {
    @Override
    public EmailCheckFragmentSubcomponent create(EmailCheckFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new EmailCheckFragmentComponent(fragment);
    }
  }

  /**
   * Email check activity component following the three-member activity pattern.
   */
  private final class EmailCheckActivityComponent implements EmailCheckActivitySubcomponent {
    private Provider<EmailCheckActivity> activityProvider;

    private Provider<NavigationController> navigationControllerProvider;

    private Provider<NightModeHelper> nightModeHelperProvider;

    private EmailCheckActivityComponent(EmailCheckActivity activity) {
      initialize(activity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(EmailCheckActivity activity) {
      activityProvider = InstanceFactory.create(activity);
      navigationControllerProvider = DoubleCheck.provider(NavigationControllerFactory.create(AppComponent2.this.navigatorProvider, (Provider) activityProvider));
      nightModeHelperProvider = DoubleCheck.provider(NightModeHelperFactory.create(AppComponent2.this.appLifecycleProvider, (Provider) activityProvider));
    }

    private EmailCheckActivity injectEmailCheckActivity(EmailCheckActivity activity) {
      BaseActivityBinder.injectDispatchingInjector(activity, AppComponent2.this.dispatchingInjector());
      BaseActivityBinder.injectNavigationController(activity, navigationControllerProvider.get());
      CoreActivityBinder.injectNightModeHelper(activity, nightModeHelperProvider.get());
      return activity;
    }

    @Override
    public void inject(EmailCheckActivity activity) {
      injectEmailCheckActivity(activity);
    }
  }

  private final class EmailCheckActivityFactory implements EmailCheckActivitySubcomponent.Factory {
    @Override
    public EmailCheckActivitySubcomponent create(EmailCheckActivity activity) {
      Preconditions.checkNotNull(activity);
      return new EmailCheckActivityComponent(activity);
    }
  }

  private final class LoginFragmentComponent implements LoginFragmentSubcomponent {
    private LoginFragmentComponent(LoginFragment fragment) {}

    /**
     * Built from the login delegate and navigator, like the verification presenter.
     */
    private LoginPresenter createPresenter() {
      return new LoginPresenter(AppComponent2.this.authRepositoryProvider.get(),
          AppComponent2.this.navigatorProvider.get());
    }

    private LoginFragment injectLoginFragment(LoginFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, AppComponent2.this.dispatchingInjector());
      PresenterFragmentHelper.injectPresenter(fragment, createPresenter());
      return fragment;
    }

    @Override
    public void inject(LoginFragment fragment) {
      injectLoginFragment(fragment);
    }
  }

  private final class LoginFragmentFactory implements LoginFragmentSubcomponent.Factory {
    @Override
    public LoginFragmentSubcomponent create(LoginFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new LoginFragmentComponent(fragment);
    }
  }

  /**
   * Login activity component; its factory is reached through LoginActivityBuilder.
   */
  private final class LoginActivityComponent implements LoginActivitySubcomponent {
    private Provider<LoginActivity> activityProvider;

    private Provider<NavigationController> navigationControllerProvider;

    private Provider<NightModeHelper> nightModeHelperProvider;

    private LoginActivityComponent(LoginActivity activity) {
      initialize(activity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(LoginActivity activity) {
      activityProvider = InstanceFactory.create(activity);
      navigationControllerProvider = DoubleCheck.provider(NavigationControllerFactory.create(AppComponent2.this.navigatorProvider, (Provider) activityProvider));
      nightModeHelperProvider = DoubleCheck.provider(NightModeHelperFactory.create(AppComponent2.this.appLifecycleProvider, (Provider) activityProvider));
    }

    private LoginActivity injectLoginActivity(LoginActivity activity) {
      BaseActivityBinder.injectDispatchingInjector(activity, AppComponent2.this.dispatchingInjector());
      BaseActivityBinder.injectNavigationController(activity, navigationControllerProvider.get());
      CoreActivityBinder.injectNightModeHelper(activity, nightModeHelperProvider.get());
      return activity;
    }

    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }
  }

  private final class LoginActivityFactory implements LoginActivitySubcomponent.Factory {
    @Override
    public LoginActivitySubcomponent create(LoginActivity activity) {
      Preconditions.checkNotNull(activity);
      return new LoginActivityComponent(activity);
    }
  }

  private final class AppRegisterFragmentComponent implements AppRegisterFragmentSubcomponent {
    private AppRegisterFragmentComponent(AppRegisterFragment fragment) {}

    /**
     * Four shared inputs: the memoized register repository, the push registrar, static content and
     * the navigator.
     */
    private AppRegisterPresenter createPresenter() {
      return new AppRegisterPresenter(AppComponent2.this.registerRepositoryProvider.get(),
          AppComponent2.this.pushRegistrarProvider.get(), AppComponent2.this.staticContentRepositoryProvider.get(),
          AppComponent2.this.navigatorProvider.get());
    }

    private AppRegisterFragment injectAppRegisterFragment(AppRegisterFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, AppComponent2.this.dispatchingInjector());
      PresenterFragmentHelper.injectPresenter(fragment, createPresenter());
      return fragment;
    }

    @Override
    public void inject(AppRegisterFragment fragment) {
      injectAppRegisterFragment(fragment);
    }
  }

  private final class AppRegisterFragmentFactory implements AppRegisterFragmentSubcomponent.Factory {
    @Override
    public AppRegisterFragmentSubcomponent create(AppRegisterFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AppRegisterFragmentComponent(fragment);
    }
  }

  /**
   * App register activity component, reached through AppRegisterActivityBuilder.
   */
  private final class AppRegisterActivityComponent implements AppRegisterActivitySubcomponent {
    private Provider<AppRegisterActivity> activityProvider;

    private Provider<NavigationController> navigationControllerProvider;

    private Provider<NightModeHelper> nightModeHelperProvider;

    private AppRegisterActivityComponent(AppRegisterActivity activity) {
      initialize(activity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(AppRegisterActivity activity) {
      activityProvider = InstanceFactory.create(activity);
      navigationControllerProvider = DoubleCheck.provider(NavigationControllerFactory.create(AppComponent2.this.navigatorProvider, (Provider) activityProvider));
      nightModeHelperProvider = DoubleCheck.provider(NightModeHelperFactory.create(AppComponent2.this.appLifecycleProvider, (Provider) activityProvider));
    }

    private AppRegisterActivity injectAppRegisterActivity(AppRegisterActivity activity) {
      BaseActivityBinder.injectDispatchingInjector(activity, AppComponent2.this.dispatchingInjector());
      BaseActivityBinder.injectNavigationController(activity, navigationControllerProvider.get());
      CoreActivityBinder.injectNightModeHelper(activity, nightModeHelperProvider.get());
      return activity;
    }

    @Override
    public void inject(AppRegisterActivity activity) {
      injectAppRegisterActivity(activity);
    }
  }

  private final class AppRegisterActivityFactory implements AppRegisterActivitySubcomponent.Factory {
    @Override
    public AppRegisterActivitySubcomponent create(AppRegisterActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AppRegisterActivityComponent(activity);
    }
  }

  private final class PumpStationReportFragmentComponent implements PumpStationReportFragmentSubcomponent {
    private PumpStationReportFragmentComponent(PumpStationReportFragment fragment) {}

    /**
     * Pump station repository, navigator and login delegate, all resolved at once; none is Lazy.
     */
    private ReportProblemPresenter createPresenter() {
      return new ReportProblemPresenter(AppComponent2.this.pumpStationRepositoryProvider.get(),
          AppComponent2.this.navigatorProvider.get(), AppComponent2.this.authRepositoryProvider.get());
    }

    private PumpStationReportFragment injectPumpStationReportFragment(PumpStationReportFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, AppComponent2.this.dispatchingInjector());
      PresenterFragmentHelper.injectPresenter(fragment, createPresenter());
      return fragment;
    }

    @Override
    public void inject(PumpStationReportFragment fragment) {
      injectPumpStationReportFragment(fragment);
    }
  }

  private final class PumpStationReportFragmentFactory implements PumpStationReportFragmentSubcomponent.Factory {
    @Override
    public PumpStationReportFragmentSubcomponent create(PumpStationReportFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PumpStationReportFragmentComponent(fragment);
    }
  }

  /**
   * Pump station report activity component; its field is set from
   * pumpStationReportActivityBuilder.
   */
  private final class PumpStationReportActivityComponent implements PumpStationReportActivitySubcomponent {
    private Provider<PumpStationReportActivity> activityProvider;

    private Provider<NavigationController> navigationControllerProvider;

    private Provider<NightModeHelper> nightModeHelperProvider;

    private PumpStationReportActivityComponent(PumpStationReportActivity activity) {
      initialize(activity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(PumpStationReportActivity activity) {
      activityProvider = InstanceFactory.create(activity);
      navigationControllerProvider = DoubleCheck.provider(NavigationControllerFactory.create(AppComponent2.this.navigatorProvider, (Provider) activityProvider));
      nightModeHelperProvider = DoubleCheck.provider(NightModeHelperFactory.create(AppComponent2.this.appLifecycleProvider, (Provider) activityProvider));
    }

    private PumpStationReportActivity injectPumpStationReportActivity(PumpStationReportActivity activity) {
      BaseActivityBinder.injectDispatchingInjector(activity, AppComponent2.this.dispatchingInjector());
      BaseActivityBinder.injectNavigationController(activity, navigationControllerProvider.get());
      CoreActivityBinder.injectNightModeHelper(activity, nightModeHelperProvider.get());
      return activity;
    }

    @Override
    public void inject(PumpStationReportActivity activity) {
      injectPumpStationReportActivity(activity);
    }
  }

  private final class PumpStationReportActivityFactory implements PumpStationReportActivitySubcomponent.Factory {
    @Override
    public PumpStationReportActivitySubcomponent create(PumpStationReportActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PumpStationReportActivityComponent(activity);
    }
  }

  private final class PumpStationDetailFragmentComponent implements PumpStationDetailFragmentSubcomponent {
    private PumpStationDetailFragmentComponent(PumpStationDetailFragment fragment) {}

    /**
     * The same three inputs as the report presenter, in a different order.
     */
    private PumpDetailPresenter createPresenter() {
      return new PumpDetailPresenter(AppComponent2.this.pumpStationRepositoryProvider.get(),
          AppComponent2.this.authRepositoryProvider.get(), AppComponent2.this.navigatorProvider.get());
    }

    private PumpStationDetailFragment injectPumpStationDetailFragment(PumpStationDetailFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, AppComponent2.this.dispatchingInjector());
      PresenterFragmentHelper.injectPresenter(fragment, createPresenter());
      return fragment;
    }

    @Override
    public void inject(PumpStationDetailFragment fragment) {
      injectPumpStationDetailFragment(fragment);
    }
  }

  private final class PumpStationDetailFragmentFactory implements PumpStationDetailFragmentSubcomponent.Factory {
    @Override
    public PumpStationDetailFragmentSubcomponent create(PumpStationDetailFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PumpStationDetailFragmentComponent(fragment);
    }
  }

  /**
   * Pump station detail activity component built on the outer navigator and preference store.
   */
  private final class PumpStationDetailActivityComponent implements PumpStationDetailActivitySubcomponent {
    private Provider<PumpStationDetailActivity> activityProvider;

    private Provider<NavigationController> navigationControllerProvider;

    private Provider<NightModeHelper> nightModeHelperProvider;

    private PumpStationDetailActivityComponent(PumpStationDetailActivity activity) {
      initialize(activity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(PumpStationDetailActivity activity) {
      activityProvider = InstanceFactory.create(activity);
      navigationControllerProvider = DoubleCheck.provider(NavigationControllerFactory.create(AppComponent2.this.navigatorProvider, (Provider) activityProvider));
      nightModeHelperProvider = DoubleCheck.provider(NightModeHelperFactory.create(AppComponent2.this.appLifecycleProvider, (Provider) activityProvider));
    }

    private PumpStationDetailActivity injectPumpStationDetailActivity(PumpStationDetailActivity activity) {
      BaseActivityBinder.injectDispatchingInjector(activity, AppComponent2.this.dispatchingInjector());
      BaseActivityBinder.injectNavigationController(activity, navigationControllerProvider.get());
      CoreActivityBinder.injectNightModeHelper(activity, nightModeHelperProvider.get());
      return activity;
    }

    @Override
    public void inject(PumpStationDetailActivity activity) {
      injectPumpStationDetailActivity(activity);
    }
  }

  private final class PumpStationDetailActivityFactory implements PumpStationDetailActivitySubcomponent.Factory {
    @Override
    public PumpStationDetailActivitySubcomponent create(PumpStationDetailActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PumpStationDetailActivityComponent(activity);
    }
  }

  private final class TubeDispenserDetailFragmentComponent implements TubeDispenserDetailFragmentSubcomponent {
    private TubeDispenserDetailFragmentComponent(TubeDispenserDetailFragment fragment) {}

    /**
     * The tube dispenser repository alias plus the navigator.
     */
    private TubeDispenserDetailPresenter createPresenter() {
      return new TubeDispenserDetailPresenter(AppComponent2.this.tubeDispenserRepositoryProvider.get(),
          AppComponent2.this.navigatorProvider.get());
    }

    private TubeDispenserDetailFragment injectTubeDispenserDetailFragment(TubeDispenserDetailFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, AppComponent2.this.dispatchingInjector());
      PresenterFragmentHelper.injectPresenter(fragment, createPresenter());
      return fragment;
    }

    @Override
    public void inject(TubeDispenserDetailFragment fragment) {
      injectTubeDispenserDetailFragment(fragment);
    }
  }

  private final class TubeDispenserDetailFragmentFactory implements TubeDispenserDetailFragmentSubcomponent.Factory {
    @Override
    public TubeDispenserDetailFragmentSubcomponent create(TubeDispenserDetailFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new TubeDispenserDetailFragmentComponent(fragment);
    }
  }

  /**
   * Tube dispenser detail activity component, reached through TubeDispenserDetailActivityBuilder.
   */
  private final class TubeDispenserDetailActivityComponent implements TubeDispenserDetailActivitySubcomponent {
    private Provider<TubeDispenserDetailActivity> activityProvider;

    private Provider<NavigationController> navigationControllerProvider;

    private Provider<NightModeHelper> nightModeHelperProvider;

    private TubeDispenserDetailActivityComponent(TubeDispenserDetailActivity activity) {
      initialize(activity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(TubeDispenserDetailActivity activity) {
      activityProvider = InstanceFactory.create(activity);
      navigationControllerProvider = DoubleCheck.provider(NavigationControllerFactory.create(AppComponent2.this.navigatorProvider, (Provider) activityProvider));
      nightModeHelperProvider = DoubleCheck.provider(NightModeHelperFactory.create(AppComponent2.this.appLifecycleProvider, (Provider) activityProvider));
    }

    private TubeDispenserDetailActivity injectTubeDispenserDetailActivity(TubeDispenserDetailActivity activity) {
      BaseActivityBinder.injectDispatchingInjector(activity, AppComponent2.this.dispatchingInjector());
      BaseActivityBinder.injectNavigationController(activity, navigationControllerProvider.get());
      CoreActivityBinder.injectNightModeHelper(activity, nightModeHelperProvider.get());
      return activity;
    }

    @Override
    public void inject(TubeDispenserDetailActivity activity) {
      injectTubeDispenserDetailActivity(activity);
    }
  }

  private final class TubeDispenserDetailActivityFactory implements TubeDispenserDetailActivitySubcomponent.Factory {
    @Override
    public TubeDispenserDetailActivitySubcomponent create(TubeDispenserDetailActivity activity) {
      Preconditions.checkNotNull(activity);
      return new TubeDispenserDetailActivityComponent(activity);
    }
  }

  /**
   * appInfoProvider wraps a DataSource that initAliases constructs eagerly from the application.
   */
  private Provider<DataSource> appInfoProvider;

  private Provider<LinkValidator> resourceServiceProvider;

  private Provider<DefaultLocationSource> locationSourceProvider;

  private Provider<RegisterRepository> dealerRegisterRepositoryProvider;




  private Provider<CockpitActivitySubcomponent.Builder> cockpitActivityBuilderProvider;

  private Provider<TripRepository> tripRepositoryProvider;








  private Provider<MarkerRepositoryImpl> mapViewDataImplProvider;

  private Provider<MarkerRepository> mapViewProvider;








  private Provider<Retrofit> networkClientProvider;

  /**
   * Another alias of the login delegate, read by the landing and settings presenters.
   */
  private Provider<AuthRepository> loginRepositoryProvider;

  /**
   * A CockpitActivity factory typed to the Builder interface; its create has the same body as the
   * other cockpit factories.
   */
  private final class CockpitActivityComponentBuilder implements CockpitActivitySubcomponent.Builder {
    @Override
    public CockpitActivitySubcomponent create(CockpitActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CockpitActivityComponent(activity);
    }
  }

  private final class DealerRegisterFragmentComponent implements DealerRegisterFragmentSubcomponent {
    private DealerRegisterFragmentComponent(DealerRegisterFragment fragment) {}

    /**
     * resourceServiceProvider is the link validator alias; dealerRegisterRepositoryProvider is the
     * memoized register repository.
     */
    private DealerRegisterPresenter createViewModel() {
      return new DealerRegisterPresenter(AppComponent2.this.resourceServiceProvider.get(),
          AppComponent2.this.dealerRegisterRepositoryProvider.get(), AppComponent2.this.sessionProvider.get());
    }

    private DealerRegisterFragment injectDealerRegisterFragment(DealerRegisterFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, AppComponent2.this.dispatchingInjector());
      PresenterFragmentHelper.setPresenter(fragment, createViewModel());
      return fragment;
    }

    @Override
    public void inject(DealerRegisterFragment fragment) {
      injectDealerRegisterFragment(fragment);
    }
  }

  private final class DealerRegisterFragmentComponentBuilder implements DealerRegisterFragmentSubcomponent.Factory {
    @Override
    public DealerRegisterFragmentSubcomponent create(DealerRegisterFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new DealerRegisterFragmentComponent(fragment);
    }
  }

  /**
   * Uses BaseActivityLifecycleHelper_Factory instead of NightModeHelperFactory. The helper is
   * memoized per component and built from the shared preference store and this activity.
   */
  private final class DealerRegisterActivityComponent implements DealerRegisterActivitySubcomponent {
    private Provider<DealerRegisterActivity> instanceProvider;

    private Provider<NavigationController> navigationControllerImplProvider;

    private Provider<BaseActivityLifecycleHelper> baseActivityLifecycleHelperProvider;

    private DealerRegisterActivityComponent(DealerRegisterActivity activity) {
      initialize(activity);
    }

    private void initialize(DealerRegisterActivity activity) {
      // Wrapped first; the two factories below read this provider as their activity argument.
      instanceProvider = InstanceFactory.create(activity);
      navigationControllerImplProvider = DoubleCheck.provider(
          NavigationControllerFactory.create(AppComponent2.this.sessionProvider, (Provider) instanceProvider));
      baseActivityLifecycleHelperProvider = DoubleCheck.provider(
          BaseActivityLifecycleHelper_Factory.create(AppComponent2.this.appLifecycleProvider, (Provider) instanceProvider));
    }

    private DealerRegisterActivity injectDealerRegisterActivity(DealerRegisterActivity activity) {
      BaseActivityBinder.injectDispatchingInjector(activity, AppComponent2.this.dispatchingInjector());
      BaseActivityBinder.injectNavigationController(activity, navigationControllerImplProvider.get());
      // The lifecycle helper is set through BaseActivityMembersInjector.injectLifecycle, after the
      // navigation controller.
      BaseActivityMembersInjector.injectLifecycle(activity, baseActivityLifecycleHelperProvider.get());
      return activity;
    }

    @Override
    public void inject(DealerRegisterActivity activity) {
      injectDealerRegisterActivity(activity);
    }
  }

  private final class DealerRegisterActivityComponentBuilder implements DealerRegisterActivitySubcomponent.Factory {
    @Override
    public DealerRegisterActivitySubcomponent create(DealerRegisterActivity activity) {
      Preconditions.checkNotNull(activity);
      return new DealerRegisterActivityComponent(activity);
    }
  }

  /**
   * Injects OpenSourceLicenseFragment. Its builder is stored under the open source license
   * fragment key through staticContentBuilder.
   */
  private final class StaticFragmentComponent implements StaticContentFragmentSubcomponent {
    private StaticFragmentComponent(OpenSourceLicenseFragment fragment) {}

    /**
     * The presenter gets the memoized static content repository, whose license set was resolved
     * once.
     */
    private OpenSourceLicensePresenter createViewModel() {
      return new OpenSourceLicensePresenter(AppComponent2.this.staticContentRepositoryProvider.get());
    }

    private OpenSourceLicenseFragment injectOpenSourceLicenseFragment(OpenSourceLicenseFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, AppComponent2.this.dispatchingInjector());
      AdapterPresenterFragmentHelper.setPresenter(fragment, createViewModel());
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
   * Open source license activity component; it uses the lifecycle helper factory, like the dealer
   * register component.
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

  private final class LegalNoticeFragmentComponent implements LegalNoticeFragmentSubcomponent {
    private LegalNoticeFragmentComponent(LegalNoticeFragment fragment) {}

    /**
     * Static content is resolved now; the navigator is deferred through a Lazy.
     */
    private LegalNoticePresenter createViewModel() {
      return new LegalNoticePresenter(AppComponent2.this.staticContentRepositoryProvider.get(),
          DoubleCheck.lazy(AppComponent2.this.sessionProvider));
    }

    private LegalNoticeFragment injectLegalNoticeFragment(LegalNoticeFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, AppComponent2.this.dispatchingInjector());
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
   * Legal notice activity component following the lifecycle-helper pattern.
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

  private final class ScanFragmentComponent implements ScanFragmentSubcomponent {
    private ScanFragmentComponent(ScanFragment fragment) {}

    /**
     * Built by ScanPresenterFactory, then member-injected with the link validator before the
     * fragment receives it. The other order would hand out a presenter whose validator is still
     * unset.
     */
    private ScanPresenter createViewModel() {
      ScanPresenter presenter = ScanPresenterFactory.create(
          AppComponent2.this.permissionRequesterProvider.get(), AppComponent2.this.sessionProvider.get());
      injectScanPresenter(presenter);
      return presenter;
    }

    private ScanFragment injectScanFragment(ScanFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, AppComponent2.this.dispatchingInjector());
      PresenterFragmentHelper.setPresenter(fragment, createViewModel());
      return fragment;
    }

    private ScanPresenter injectScanPresenter(ScanPresenter presenter) {
      // resourceServiceProvider is the memoized LinkValidator, the same object the register and
      // email check presenters get.
      ScanPresenterInjector.injectCodeValidator(presenter, AppComponent2.this.resourceServiceProvider.get());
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
   * Scan activity component built on the lifecycle-helper pattern.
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

  private final class PrivacyPolicyFragmentComponent implements PrivacyPolicyFragmentSubcomponent {
    private PrivacyPolicyFragmentComponent(PrivacyPolicyFragment fragment) {}

    /**
     * Privacy policy presenter over the shared static content repository only.
     */
    private PrivacyPolicyPresenter createViewModel() {
      return new PrivacyPolicyPresenter(AppComponent2.this.staticContentRepositoryProvider.get());
    }

    private PrivacyPolicyFragment injectPrivacyPolicyFragment(PrivacyPolicyFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, AppComponent2.this.dispatchingInjector());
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
   * Privacy policy activity component following the same pattern.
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

  private final class MapMarkerSelectionFragmentComponent implements MapMarkerSelectionFragmentSubcomponent {
    private MapMarkerSelectionFragmentComponent(MapMarkerSelectionFragment fragment) {}

    /**
     * mapViewProvider aliases mapProvider, the memoized MarkerRepositoryImpl behind the
     * MarkerRepository type.
     */
    private MarkerSelectionPresenter createViewModel() {
      return new MarkerSelectionPresenter(AppComponent2.this.mapViewProvider.get(),
          AppComponent2.this.sessionProvider.get());
    }

    private MapMarkerSelectionFragment injectMapMarkerSelectionFragment(MapMarkerSelectionFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, AppComponent2.this.dispatchingInjector());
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
   * Marker selection activity component; it uses the lifecycle helper factory.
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

  private final class LandingFragmentComponent implements LandingFragmentSubcomponent {
    private LandingFragmentComponent(LandingFragment fragment) {}

    /**
     * loginRepositoryProvider and syncTwoProvider both resolve through delegates, to the memoized
     * LoginManager and sync repository.
     */
    private LandingPresenter createViewModel() {
      return new LandingPresenter(AppComponent2.this.loginRepositoryProvider.get(),
          AppComponent2.this.syncTwoProvider.get(), AppComponent2.this.sessionProvider.get());
    }

    private LandingFragment injectLandingFragment(LandingFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, AppComponent2.this.dispatchingInjector());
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
   * Landing activity component; its factory is reached through LandingComponentBuilder.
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

  private final class SettingsFragmentComponent implements SettingsFragmentSubcomponent {
    private SettingsFragmentComponent(SettingsFragment fragment) {}

    private SettingsPresenter createViewModel() {
      // Only the sync repository is Lazy here. The DataSource, login and navigator are resolved
      // when the presenter is built.
      return new SettingsPresenter(DoubleCheck.lazy(AppComponent2.this.syncTwoProvider),
          AppComponent2.this.appInfoProvider.get(), AppComponent2.this.loginRepositoryProvider.get(),
          AppComponent2.this.sessionProvider.get());
    }

    private SettingsFragment injectSettingsFragment(SettingsFragment fragment) {
      // SettingsFragment gets its injector through PreferenceFragmentBinder and its presenter
      // through ViewPresenterFragmentHelper, not through the DaggerFragment helpers.
      PreferenceFragmentBinder.injectDispatchingInjector(fragment, AppComponent2.this.dispatchingInjector());
      ViewPresenterFragmentHelper.setPresenter(fragment, createViewModel());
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
   * Settings activity component, reached through SettingsComponentBuilder and
   * SettingsActivityComponentBuilder.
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
   * Builds the download presenter from the permission requester, the location source alias and the
   * offline map repository. The factory stored for OfflineMapFragment builds
   * OfflineMapFragmentComponentImpl instead.
   */
  private final class OfflineMapFragmentComponent implements OfflineMapFragmentSubcomponent {
    private OfflineMapFragmentComponent(OfflineMapFragment fragment) {}

    private OfflineAreaDownloadPresenter createViewModel() {
      // NetworkCheckerFactory.create runs anew for each presenter, and the Lazy memoizes only
      // within that presenter.
      return new OfflineAreaDownloadPresenter(AppComponent2.this.permissionRequesterProvider.get(),
          AppComponent2.this.locationSourceProvider.get(), AppComponent2.this.offlineMapRepositoryProvider.get(), DoubleCheck.lazy(NetworkCheckerFactory.create(AppComponent2.this.contextProvider)));
    }

    private OfflineMapFragment injectOfflineMapFragment(OfflineMapFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, AppComponent2.this.dispatchingInjector());
      PresenterFragmentHelper.setPresenter(fragment, createViewModel());
      return fragment;
    }

    @Override
    public void inject(OfflineMapFragment fragment) {
      injectOfflineMapFragment(fragment);
    }
  }

  /**
   * Fields read by the offline map, bike passport and cockpit components; most are aliases set in
   * initAliases.
   */
  private Provider<OfflineMapRepository> offlineMapProvider2;

  private Provider<EmailCheckActivitySubcomponent.Factory> emailCheckActivityFactoryProvider;

  private Provider<CountryProvider> countryProviderProvider;


  private Provider<CockpitFragmentSubcomponent.Factory> cockpitFragmentFactoryProvider;


  private Provider<MenuFragmentSubcomponent.Factory> menuFragmentFactoryProvider;




  private Provider<Map<Class<? extends Object>, SynchronizedModelDao>> syncDaoMapProvider;

  private Provider<RxSharedPreferences> preferenceStoreProvider;



  private Provider<DealerDetailFragmentSubcomponent.Factory> dealerDetailFragmentFactoryProvider;


  /**
   * The memoized bike passport repository, read directly by the passport presenters.
   */
  private Provider<BikePassportRepositoryImpl> bikePassportProvider4;

  private Provider<BikePassportFieldSourceImpl> bikePassportEditProvider2;

  /**
   * A direct AirspyActivity factory, returned by the provider in airspyActivityBuilder.
   */
  private final class AirspyActivityComponentBuilder implements AirspyActivitySubcomponent.Factory {
    @Override
    public AirspyActivitySubcomponent create(AirspyActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AirspyActivityComponent(activity);
    }
  }

  private final class OfflineMapComponentImpl implements OfflineMapSubcomponent {
    private OfflineMapComponentImpl(OfflineMapFragment2 fragment) {
    }

    @Override
    public void inject(OfflineMapFragment2 fragment) {
      injectOfflineMapFragment(fragment);
    }

    private OfflineMapFragment2 injectOfflineMapFragment(OfflineMapFragment2 instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, AppComponent2.this.dispatchingInjector());
      PresenterFragmentHelper.setPresenter(instance, buildOfflineMapService());
      return instance;
    }

    /**
     * locationProvider is the memoized DefaultLocationSource; offlineMapProvider2 is the offline
     * region repository under the OfflineMapRepository type.
     */
    private OfflineMapPresenter buildOfflineMapService() {
      return new OfflineMapPresenter(AppComponent2.this.permissionRequesterProvider.get(), AppComponent2.this.locationProvider.get(), AppComponent2.this.offlineMapProvider2.get());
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
   * Reads preferenceStoreProvider, a third alias of the same preference store used by the other
   * activity helpers.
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
      // The helper is memoized per component and built from the shared preference store and this
      // activity.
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

  private final class OfflineMapSettingFragmentComponentImpl implements OfflineMapSettingFragmentSubcomponent {
    private OfflineMapSettingFragmentComponentImpl(OfflineMapSettingFragment fragment) {
    }

    @Override
    public void inject(OfflineMapSettingFragment fragment) {
      injectOfflineMapSettingFragment(fragment);
    }

    private OfflineMapSettingFragment injectOfflineMapSettingFragment(OfflineMapSettingFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, AppComponent2.this.dispatchingInjector());
      PresenterFragmentHelper.setPresenter(instance, buildOfflineMapSettingService());
      return instance;
    }

    /**
     * The delete presenter shares the memoized offline repository with the download and map
     * presenters.
     */
    private OfflineRegionDeletePresenter buildOfflineMapSettingService() {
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
   * Offline map setting activity component; its factory is reached through
   * OfflineMapSettingComponentFactory.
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

  private final class OfflineMapFragmentComponentImpl implements OfflineMapFragmentSubcomponent {
    private Provider<NetworkChecker> networkCheckerProvider;

    private OfflineMapFragmentComponentImpl(OfflineMapFragment fragment) {
      initialize(fragment);
    }

    private void initialize(OfflineMapFragment fragment) {
      // Stores the factory once per component. DoubleCheck.lazy memoizes only inside each Lazy, so
      // whether two presenters share a checker depends on NetworkCheckerFactory.
      this.networkCheckerProvider = NetworkCheckerFactory.create(AppComponent2.this.contextProvider);
    }

    @Override
    public void inject(OfflineMapFragment fragment) {
      injectOfflineMapFragment(fragment);
    }

    private OfflineMapFragment injectOfflineMapFragment(OfflineMapFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, AppComponent2.this.dispatchingInjector());
      PresenterFragmentHelper.setPresenter(instance, buildOfflineMapFragmentService());
      return instance;
    }

    private OfflineAreaDownloadPresenter buildOfflineMapFragmentService() {
      // Same inputs as the older OfflineMapFragmentComponent, except that the network checker
      // factory comes from this component's field.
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
   * Activity component reached from OfflineMapComponentFactoryB through
   * OfflineMapActivityComponentFactory.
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

  private final class DealerSearchFragmentComponentImpl implements DealerSearchFragmentSubcomponent {
    private DealerSearchFragmentComponentImpl(DealerSearchFragment fragment) {
    }

    @Override
    public void inject(DealerSearchFragment fragment) {
      injectDealerSearchFragment(fragment);
    }

    private DealerSearchFragment injectDealerSearchFragment(DealerSearchFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, AppComponent2.this.dispatchingInjector());
      PresenterFragmentHelper.setPresenter(instance, buildDealerSearchService());
      return instance;
    }

    /**
     * The navigator comes first and the dealer repository second; both are memoized.
     */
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
   * Dealer search activity component; its helper reads preferenceStoreProvider.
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

  private final class MyDealerFragmentComponentImpl implements MyDealerFragmentSubcomponent {
    private MyDealerFragmentComponentImpl(MyDealerFragment fragment) {
    }

    @Override
    public void inject(MyDealerFragment fragment) {
      injectMyDealerFragment(fragment);
    }

    private MyDealerFragment injectMyDealerFragment(MyDealerFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, AppComponent2.this.dispatchingInjector());
      PresenterFragmentHelper.setPresenter(instance, buildMyDealerFragmentService());
      return instance;
    }

    private DealerPresenter buildMyDealerFragmentService() {
      // The dealer repository is resolved now; the navigator is deferred through a Lazy.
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
   * My-dealer activity component following the same pattern.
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

  private final class DealerDetailFragmentComponentImpl implements DealerDetailFragmentSubcomponent {
    private DealerDetailFragmentComponentImpl(DealerDetailFragment fragment) {
    }

    @Override
    public void inject(DealerDetailFragment fragment) {
      injectDealerDetailFragment(fragment);
    }

    private DealerDetailFragment injectDealerDetailFragment(DealerDetailFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, AppComponent2.this.dispatchingInjector());
      PresenterFragmentHelper.setPresenter(instance, buildDealerDetailFragmentService());
      return instance;
    }

    private DealerPresenter2 buildDealerDetailFragmentService() {
      // DealerPresenter2 takes the same two inputs as DealerPresenter.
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
   * Dealer detail activity component; its factory is reached through DealerDetailComponentFactory.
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
   * Injects BikePassportEditFragment with a BikePassportEditPresenter; the class map reaches it
   * through bikePassportCreateBuilder.
   */
  private final class BikePassportCreateEditComponentImpl implements BikePassportEditFragmentSubcomponent {
    private BikePassportCreateEditComponentImpl(BikePassportEditFragment fragment) {
    }

    @Override
    public void inject(BikePassportEditFragment fragment) {
      injectBikePassportCreateEdit(fragment);
    }

    private BikePassportEditFragment injectBikePassportCreateEdit(BikePassportEditFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, AppComponent2.this.dispatchingInjector());
      PresenterFragmentHelper.setPresenter(instance, buildBikePassportCreateEditService());
      return instance;
    }

    private BikePassportEditPresenter buildBikePassportCreateEditService() {
      // Seven inputs: repository and field source now; navigator, image selector, camera helper
      // and permission requester as Lazy values; then the dealer repository now. The raw cast lets
      // the PermissionRequesterImpl provider stand where the presenter expects its own type.
      return new BikePassportEditPresenter(AppComponent2.this.bikePassportProvider4.get(), AppComponent2.this.bikePassportEditProvider2.get(), DoubleCheck.lazy(AppComponent2.this.sessionProvider), DoubleCheck.lazy(AppComponent2.this.imageSelectorProvider), DoubleCheck.lazy(AppComponent2.this.cameraIntentHelperProvider), DoubleCheck.lazy((Provider) AppComponent2.this.permissionRequesterProvider), AppComponent2.this.dealerProvider3.get());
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
   * Bike passport edit activity component, reached through BikePassportEditComponentFactory.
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
   * Same seven inputs as the edit component, but for CreateEditFragment with a
   * DefaultCreateEditPresenter. Both presenters share the memoized repositories.
   */
  private final class CreateEditFragmentComponentImpl implements CreateEditFragmentSubcomponent {
    private CreateEditFragmentComponentImpl(CreateEditFragment fragment) {
    }

    @Override
    public void inject(CreateEditFragment fragment) {
      injectCreateEdit(fragment);
    }

    private CreateEditFragment injectCreateEdit(CreateEditFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, AppComponent2.this.dispatchingInjector());
      PresenterFragmentHelper.setPresenter(instance, buildCreateEditService());
      return instance;
    }

    private DefaultCreateEditPresenter buildCreateEditService() {
      return new DefaultCreateEditPresenter(AppComponent2.this.bikePassportProvider4.get(), AppComponent2.this.bikePassportEditProvider2.get(), DoubleCheck.lazy(AppComponent2.this.sessionProvider), DoubleCheck.lazy(AppComponent2.this.imageSelectorProvider), DoubleCheck.lazy(AppComponent2.this.cameraIntentHelperProvider), DoubleCheck.lazy((Provider) AppComponent2.this.permissionRequesterProvider), AppComponent2.this.dealerProvider3.get());
    }
  }

  private final class CreateEditFragmentComponentFactory implements CreateEditFragmentSubcomponent.Factory {
    @Override
    public CreateEditFragmentSubcomponent create(CreateEditFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CreateEditFragmentComponentImpl(fragment);
    }
  }


  /**
   * clientProvider and the aliases below are read by the cockpit, Bluetooth and Airspy components;
   * all are set in initAliases.
   */
  private Provider<RxBleClient> clientProvider;


  private Provider<TripReportServiceSubcomponent.Builder> tripReportServiceSubcomponentBuilderProvider;

  private Provider<BluetoothServiceSubcomponent.Builder> bluetoothServiceSubcomponentBuilderProvider;

  private Provider<CockpitActivitySubcomponent.Builder> cockpitActivitySubcomponentBuilderProvider;


  private Provider<AirspyProfileRepositoryImpl> airspyInfoProvider;

  private Provider<CockpitFragmentSubcomponent.Builder> cockpitFragmentSubcomponentBuilderProvider;


  private Provider<TripCoordinatesDao> tripPointDaoProvider;

  private Provider<MenuTileActivitySubcomponent.Builder> menuTileActivitySubcomponentBuilderProvider;

  private Provider<MenuTileFragmentSubcomponent.Factory> menuTileFragmentSubcomponentBuilderProvider;



  private Provider<Map<Class<? extends Object>, SynchronizedModelDao>> synchronizedDaosProvider;

  /**
   * Raw alias of pushProvider, so it returns the memoized PushRegistrarImpl that CockpitPresenter
   * receives.
   */
  private Provider<PushRegistrar> fileProvider;


  private Provider<ChatRepository> chatProvider;



  private Provider<SyncRepository> syncProvider;


  /**
   * Another direct AirspyActivity factory, typed to the Builder interface.
   */
  private final class AirspyActivitySubcomponentBuilder implements AirspyActivitySubcomponent.Builder {
    @Override
    public AirspyActivitySubcomponent create(AirspyActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AirspyActivityComponent(activity);
    }
  }

  /**
   * A factory for AirspyInfoFragmentComponent with the same body as the other two
   * AirspyInfoFragment factories.
   */
  private final class AirspyInfoFragmentSubcomponentFactory implements AirspyInfoFragmentSubcomponent.Factory {
    @Override
    public AirspyInfoFragmentSubcomponent create(AirspyInfoFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AirspyInfoFragmentComponent(fragment);
    }
  }

  /**
   * Bike passport create activity component; its fields are private and assigned only in
   * initialize.
   */
  private final class BikePassportCreateActivityComponent implements BikePassportCreateActivitySubcomponent {
    private Provider<BikePassportCreateActivity> activityProvider;

    private Provider<NavigationController> activityInjector;

    private Provider<NightModeHelper> helperProvider;

    private BikePassportCreateActivityComponent(BikePassportCreateActivity activity) {
      initialize(activity);
    }

    private void initialize(BikePassportCreateActivity activity) {
      activityProvider = InstanceFactory.create(activity);
      activityInjector = DoubleCheck.provider(NavigationControllerFactory.create(sessionProvider, (Provider) activityProvider));
      helperProvider = DoubleCheck.provider(NightModeHelperFactory.create(appLifecycle, (Provider) activityProvider));
    }

    @Override
    public void inject(BikePassportCreateActivity activity) {
      injectBikePassportCreateActivity(activity);
    }

    private BikePassportCreateActivity injectBikePassportCreateActivity(BikePassportCreateActivity instance) {
      BaseActivityBinder.setDispatchingInjector(instance, dispatchingInjector());
      BaseActivityBinder.setNavigationController(instance, activityInjector.get());
      BaseActivityMembersInjector.injectLifecycle(instance, helperProvider.get());
      return instance;
    }
  }

  private final class BikePassportCreateActivitySubcomponentBuilder implements BikePassportCreateActivitySubcomponent.Factory {
    @Override
    public BikePassportCreateActivitySubcomponent create(BikePassportCreateActivity activity) {
      Preconditions.checkNotNull(activity);
      return new BikePassportCreateActivityComponent(activity);
    }
  }

  private final class BikePassportFragmentComponent implements BikePassportFragmentSubcomponent {
    private BikePassportFragmentComponent(BikePassportFragment fragment) {
    }

    @Override
    public void inject(BikePassportFragment fragment) {
      injectBikePassportFragment(fragment);
    }

    private BikePassportPresenter getBikePassportPresenter() {
      // The navigator and the memoized bike passport repository, both resolved at injection.
      return new BikePassportPresenter(sessionProvider.get(), bikePassportProvider4.get());
    }

    private BikePassportFragment injectBikePassportFragment(BikePassportFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingInjector());
      PresenterFragmentHelper.setPresenter(instance, getBikePassportPresenter());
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

  /**
   * Bike passport activity component, reached through BikePassportActivitySubcomponentBuilder.
   */
  private final class BikePassportActivityComponent implements BikePassportActivitySubcomponent {
    private Provider<BikePassportActivity> activityProvider;

    private Provider<NavigationController> activityInjector;

    private Provider<NightModeHelper> helperProvider;

    private BikePassportActivityComponent(BikePassportActivity activity) {
      initialize(activity);
    }

    private void initialize(BikePassportActivity activity) {
      activityProvider = InstanceFactory.create(activity);
      activityInjector = DoubleCheck.provider(NavigationControllerFactory.create(sessionProvider, (Provider) activityProvider));
      helperProvider = DoubleCheck.provider(NightModeHelperFactory.create(appLifecycle, (Provider) activityProvider));
    }

    @Override
    public void inject(BikePassportActivity activity) {
      injectBikePassportActivity(activity);
    }

    private BikePassportActivity injectBikePassportActivity(BikePassportActivity instance) {
      BaseActivityBinder.setDispatchingInjector(instance, dispatchingInjector());
      BaseActivityBinder.setNavigationController(instance, activityInjector.get());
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
   * Injects LocationSearchFragment, not an activity; the class map reaches it through
   * navigationActivityBuilder.
   */
  private final class NavigationActivityComponent implements NavigationActivitySubcomponent {
    private NavigationActivityComponent(LocationSearchFragment fragment) {
    }

    @Override
    public void inject(LocationSearchFragment fragment) {
      injectLocationSearchFragment(fragment);
    }

    private LocationSearchPresenter getLocationSearchPresenter() {
      // Location repository, location source and navigator, all memoized app-wide.
      return new LocationSearchPresenter(navigationProvider.get(), locationProvider.get(), sessionProvider.get());
    }

    private LocationSearchFragment injectLocationSearchFragment(LocationSearchFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingInjector());
      AdapterPresenterFragmentHelper.setPresenter(instance, getLocationSearchPresenter());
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

  /**
   * Location activity component following the usual pattern.
   */
  private final class LocationActivityComponent implements LocationActivitySubcomponent {
    private Provider<LocationActivity> activityProvider;

    private Provider<NavigationController> activityInjector;

    private Provider<NightModeHelper> helperProvider;

    private LocationActivityComponent(LocationActivity activity) {
      initialize(activity);
    }

    private void initialize(LocationActivity activity) {
      activityProvider = InstanceFactory.create(activity);
      activityInjector = DoubleCheck.provider(NavigationControllerFactory.create(sessionProvider, (Provider) activityProvider));
      helperProvider = DoubleCheck.provider(NightModeHelperFactory.create(appLifecycle, (Provider) activityProvider));
    }

    @Override
    public void inject(LocationActivity activity) {
      injectLocationActivity(activity);
    }

    private LocationActivity injectLocationActivity(LocationActivity instance) {
      BaseActivityBinder.setDispatchingInjector(instance, dispatchingInjector());
      BaseActivityBinder.setNavigationController(instance, activityInjector.get());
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

    private TileOrderPresenter getTileOrderPresenter() {
      // The tile order presenter needs only the settings store.
      return new TileOrderPresenter(appSettingsProvider.get());
    }

    private MenuTileSettingsFragment injectMenuTileSettingsFragment(MenuTileSettingsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingInjector());
      AdapterPresenterFragmentHelper.setPresenter(instance, getTileOrderPresenter());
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

  /**
   * Menu tile settings activity component following the same pattern.
   */
  private final class MenuTileSettingsActivityComponent implements MenuTileSettingsActivitySubcomponent {
    private Provider<MenuTileSettingsActivity> activityProvider;

    private Provider<NavigationController> activityInjector;

    private Provider<NightModeHelper> helperProvider;

    private MenuTileSettingsActivityComponent(MenuTileSettingsActivity activity) {
      initialize(activity);
    }

    private void initialize(MenuTileSettingsActivity activity) {
      activityProvider = InstanceFactory.create(activity);
      activityInjector = DoubleCheck.provider(NavigationControllerFactory.create(sessionProvider, (Provider) activityProvider));
      helperProvider = DoubleCheck.provider(NightModeHelperFactory.create(appLifecycle, (Provider) activityProvider));
    }

    @Override
    public void inject(MenuTileSettingsActivity activity) {
      injectMenuTileSettingsActivity(activity);
    }

    private MenuTileSettingsActivity injectMenuTileSettingsActivity(MenuTileSettingsActivity instance) {
      BaseActivityBinder.setDispatchingInjector(instance, dispatchingInjector());
      BaseActivityBinder.setNavigationController(instance, activityInjector.get());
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

    private MenuSettingsPresenter getMenuTilePresenter() {
      // loginProvider2.get returns the delegate's target, a LoginManager, so the cast holds.
      // chatProvider aliases the memoized chat repository.
      return new MenuSettingsPresenter(sessionProvider.get(), (LoginManager) loginProvider2.get(), chatProvider.get(), appSettingsProvider.get());
    }

    private MenuTileFragment injectMenuTileFragment(MenuTileFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingInjector());
      PresenterFragmentHelper.setPresenter(instance, getMenuTilePresenter());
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

  /**
   * Menu tile activity component, reached through MenuTileActivitySubcomponentBuilder.
   */
  private final class MenuTileActivityComponent implements MenuTileActivitySubcomponent {
    private Provider<MenuTileActivity> activityProvider;

    private Provider<NavigationController> activityInjector;

    private Provider<NightModeHelper> helperProvider;

    private MenuTileActivityComponent(MenuTileActivity activity) {
      initialize(activity);
    }

    private void initialize(MenuTileActivity activity) {
      activityProvider = InstanceFactory.create(activity);
      activityInjector = DoubleCheck.provider(NavigationControllerFactory.create(sessionProvider, (Provider) activityProvider));
      helperProvider = DoubleCheck.provider(NightModeHelperFactory.create(appLifecycle, (Provider) activityProvider));
    }

    @Override
    public void inject(MenuTileActivity activity) {
      injectMenuTileActivity(activity);
    }

    private MenuTileActivity injectMenuTileActivity(MenuTileActivity instance) {
      BaseActivityBinder.setDispatchingInjector(instance, dispatchingInjector());
      BaseActivityBinder.setNavigationController(instance, activityInjector.get());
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

    private RoutePresenter getRoutePresenter() {
      // Five inputs. The object from busProvider is built on its first get from the permission
      // requester and then kept.
      return new RoutePresenter(busProvider.get(), locationProvider.get(), navigationProvider.get(), sessionProvider.get(), locationManagerProvider.get());
    }

    private RouteFragment injectRouteFragment(RouteFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingInjector());
      PresenterFragmentHelper.setPresenter(instance, getRoutePresenter());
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

  /**
   * Route activity component following the usual pattern.
   */
  private final class RouteActivityComponent implements RouteActivitySubcomponent {
    private Provider<RouteActivity> activityProvider;

    private Provider<NavigationController> activityInjector;

    private Provider<NightModeHelper> helperProvider;

    private RouteActivityComponent(RouteActivity activity) {
      initialize(activity);
    }

    private void initialize(RouteActivity activity) {
      activityProvider = InstanceFactory.create(activity);
      activityInjector = DoubleCheck.provider(NavigationControllerFactory.create(sessionProvider, (Provider) activityProvider));
      helperProvider = DoubleCheck.provider(NightModeHelperFactory.create(appLifecycle, (Provider) activityProvider));
    }

    @Override
    public void inject(RouteActivity activity) {
      injectRouteActivity(activity);
    }

    private RouteActivity injectRouteActivity(RouteActivity instance) {
      BaseActivityBinder.setDispatchingInjector(instance, dispatchingInjector());
      BaseActivityBinder.setNavigationController(instance, activityInjector.get());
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
      // Same four inputs and cast as the menu tile presenter, for the main menu.
      return new MainMenuPresenter(sessionProvider.get(), (LoginManager) loginProvider2.get(), chatProvider.get(), appSettingsProvider.get());
    }

    private MenuFragment injectMenuFragment(MenuFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingInjector());
      PresenterFragmentHelper.setPresenter(instance, getMainMenuPresenter());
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

    private CockpitPresenter getCockpitPresenter() {
      // Twelve memoized app-wide inputs: busProvider's object, location source, trip metrics,
      // marker repository, settings, sync repository through its delegate, push registrar via
      // fileProvider, trip repository, the navigator as Lazy, trip poller, Airspy repository and
      // profile repository. Only the navigator is deferred.
      return new CockpitPresenter(busProvider.get(), locationProvider.get(), cockpitDataProvider.get(), mapViewProvider.get(), appSettingsProvider.get(), syncProvider.get(), fileProvider.get(), tripFactoryProvider.get(), DoubleCheck.lazy(sessionProvider), tripPollerProvider.get(), bluetoothServiceProvider.get(), airspyInfoProvider.get());
    }

    private CockpitFragment injectCockpitFragment(CockpitFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingInjector());
      PresenterFragmentHelper.setPresenter(instance, getCockpitPresenter());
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

  private final class BluetoothServiceComponent implements BluetoothServiceSubcomponent {
    private BluetoothServiceComponent(BluetoothService service) {
    }

    @Override
    public void inject(BluetoothService service) {
      injectBluetoothService(service);
    }

    /**
     * Four members, none Lazy: the value from clientProvider, the Airspy repository, the
     * NotificationManager and the application context.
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

    private TripReportService injectTripReportService(TripReportService instance) {
      // Four members: location source, trip repository, trip metrics and settings, all memoized,
      // so the service sees the same objects as the cockpit.
      TripReportServiceInjector.injectLocation(instance, locationProvider.get());
      TripReportServiceInjector.injectRepository(instance, tripFactoryProvider.get());
      TripReportServiceInjector.injectCockpit(instance, cockpitDataProvider.get());
      TripReportServiceInjector.injectSettings(instance, appSettingsProvider.get());
      return instance;
    }
  }

  /**
   * Reached through TripReportServiceSubcomponentBuilder, which creates one of these per call and
   * forwards to it.
   */
  private final class TripActivitySubcomponentBuilder implements TripReportServiceSubcomponent.Builder {
    @Override
    public TripReportServiceSubcomponent create(TripReportService service) {
      Preconditions.checkNotNull(service);
      return new TripReportServiceComponent(service);
    }
  }



    private Provider<MarkerRepository> mapRepositoryProvider;

    private Provider<LocationRepository> locationRepositoryProvider;


    /**
     * The forwarding target of AirspyTutorialActivityComponentBuilder.
     */
    private final class AirspyTutorialActivityBuilder implements AirspyTutorialActivitySubcomponent.Factory {

        @Override
        public AirspyTutorialActivitySubcomponent create(AirspyTutorialActivity activity) {
            Preconditions.checkNotNull(activity);
            return new AirspyTutorialActivityComponent(activity);
        }

    }

    private final class AirspyProfilesFragmentComponent implements AirspyProfilesFragmentSubcomponent {

        private AirspyProfilesFragmentComponent(AirspyProfilesFragment fragment) {
        }

        private AirspyProfilesPresenter createAirspyProfilesPresenter() {
            // Airspy repository, profile repository, settings and navigator.
            return new AirspyProfilesPresenter(bluetoothServiceProvider.get(), airspyInfoProvider.get(), appSettingsProvider.get(), sessionProvider.get());
        }

        private AirspyProfilesFragment injectFragment(AirspyProfilesFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingInjector());
            PresenterFragmentHelper.setPresenter(instance, createAirspyProfilesPresenter());
            return instance;
        }

        @Override
        public void inject(AirspyProfilesFragment airspyProfilesFragment) {
            injectFragment(airspyProfilesFragment);
        }

    }

    private final class AirspyProfilesFragmentComponentBuilder implements AirspyProfilesFragmentSubcomponent.Factory {

        @Override
        public AirspyProfilesFragmentSubcomponent create(AirspyProfilesFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new AirspyProfilesFragmentComponent(fragment);
        }

    }

    /**
     * Airspy profiles activity component following the usual pattern.
     */
    private final class AirspyProfilesActivityComponent implements AirspyProfilesActivitySubcomponent {

        private Provider<AirspyProfilesActivity> activityProvider;

        private Provider<NavigationController> activityInjector;

        private Provider<NightModeHelper> helperProvider;

        private AirspyProfilesActivityComponent(AirspyProfilesActivity activity) {
            initialize(activity);
        }

        private void initialize(AirspyProfilesActivity activity) {
            this.activityProvider = InstanceFactory.create(activity);
            this.activityInjector = DoubleCheck.provider(NavigationControllerFactory.create(sessionProvider, (Provider) activityProvider));
            this.helperProvider = DoubleCheck.provider(NightModeHelperFactory.create(appLifecycle, (Provider) activityProvider));
        }

        private AirspyProfilesActivity injectAirspyProfilesActivity(AirspyProfilesActivity instance) {
            BaseActivityBinder.setDispatchingInjector(instance, dispatchingInjector());
            BaseActivityBinder.setNavigationController(instance, activityInjector.get());
            BaseActivityMembersInjector.injectLifecycle(instance, helperProvider.get());
            return instance;
        }

        @Override
        public void inject(AirspyProfilesActivity airspyProfilesActivity) {
            injectAirspyProfilesActivity(airspyProfilesActivity);
        }

    }

    private final class AirspyProfilesActivityComponentBuilder implements AirspyProfilesActivitySubcomponent.Factory {

        @Override
        public AirspyProfilesActivitySubcomponent create(AirspyProfilesActivity activity) {
            Preconditions.checkNotNull(activity);
            return new AirspyProfilesActivityComponent(activity);
        }

    }

    private final class PressCalcFragmentComponent implements PressCalcFragmentSubcomponent {

        private PressCalcFragmentComponent(PressCalcFragment fragment) {
        }

        private PressCalcPresenter createPressCalcPresenter() {
            // Same inputs as the profiles presenter, in a different order.
            return new PressCalcPresenter(bluetoothServiceProvider.get(), appSettingsProvider.get(), airspyInfoProvider.get(), sessionProvider.get());
        }

        private PressCalcFragment injectFragment(PressCalcFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingInjector());
            PresenterFragmentHelper.setPresenter(instance, createPressCalcPresenter());
            return instance;
        }

        @Override
        public void inject(PressCalcFragment pressCalcFragment) {
            injectFragment(pressCalcFragment);
        }

    }

    private final class PressCalcFragmentComponentBuilder implements PressCalcFragmentSubcomponent.Factory {

        @Override
        public PressCalcFragmentSubcomponent create(PressCalcFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new PressCalcFragmentComponent(fragment);
        }

    }

    /**
     * Press calc activity component following the usual pattern.
     */
    private final class PressCalcActivityComponent implements PressCalcActivitySubcomponent {

        private Provider<PressCalcActivity> activityProvider;

        private Provider<NavigationController> activityInjector;

        private Provider<NightModeHelper> helperProvider;

        private PressCalcActivityComponent(PressCalcActivity activity) {
            initialize(activity);
        }

        private void initialize(PressCalcActivity activity) {
            this.activityProvider = InstanceFactory.create(activity);
            this.activityInjector = DoubleCheck.provider(NavigationControllerFactory.create(sessionProvider, (Provider) activityProvider));
            this.helperProvider = DoubleCheck.provider(NightModeHelperFactory.create(appLifecycle, (Provider) activityProvider));
        }

        private PressCalcActivity injectPressCalcActivity(PressCalcActivity instance) {
            BaseActivityBinder.setDispatchingInjector(instance, dispatchingInjector());
            BaseActivityBinder.setNavigationController(instance, activityInjector.get());
            BaseActivityMembersInjector.injectLifecycle(instance, helperProvider.get());
            return instance;
        }

        @Override
        public void inject(PressCalcActivity pressCalcActivity) {
            injectPressCalcActivity(pressCalcActivity);
        }

    }

    private final class PressCalcActivityComponentBuilder implements PressCalcActivitySubcomponent.Factory {

        @Override
        public PressCalcActivitySubcomponent create(PressCalcActivity activity) {
            Preconditions.checkNotNull(activity);
            return new PressCalcActivityComponent(activity);
        }

    }

    private final class TripReportReceiverComponent implements TripReportReceiverSubcomponent {

        private TripReportReceiverComponent(TripReportBroadcastReceiver receiver) {
        }

        private TripReportBroadcastReceiver injectTripReportReceiver(TripReportBroadcastReceiver instance) {
            // Only the trip repository is set on the receiver.
            TripReportReceiverInjector.injectRepository(instance, tripFactoryProvider.get());
            return instance;
        }

        @Override
        public void inject(TripReportBroadcastReceiver tripReportReceiver) {
            injectTripReportReceiver(tripReportReceiver);
        }

    }

    private final class TripReportReceiverComponentBuilder implements TripReportReceiverSubcomponent.Factory {

        @Override
        public TripReportReceiverSubcomponent create(TripReportBroadcastReceiver receiver) {
            Preconditions.checkNotNull(receiver);
            return new TripReportReceiverComponent(receiver);
        }

    }

    private final class TripDetailFragmentComponent implements TripDetailFragmentSubcomponent {

        private TripDetailFragmentComponent(TripDetailFragment fragment) {
        }

        private TripDetailPresenter createTripDetailPresenter() {
            // Trip repository and settings now, the navigator through a Lazy.
            return new TripDetailPresenter(tripFactoryProvider.get(), appSettingsProvider.get(), DoubleCheck.lazy(sessionProvider));
        }

        private TripDetailFragment injectTripDetailFragment(TripDetailFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingInjector());
            PresenterFragmentHelper.setPresenter(instance, createTripDetailPresenter());
            return instance;
        }

        @Override
        public void inject(TripDetailFragment tripDetailFragment) {
            injectTripDetailFragment(tripDetailFragment);
        }

    }

    private final class TripDetailFragmentComponentBuilder implements TripDetailFragmentSubcomponent.Factory {

        @Override
        public TripDetailFragmentSubcomponent create(TripDetailFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new TripDetailFragmentComponent(fragment);
        }

    }

    /**
     * Trip detail activity component following the usual pattern.
     */
    private final class TripDetailActivityComponent implements TripDetailActivitySubcomponent {

        private Provider<TripDetailActivity> activityProvider;

        private Provider<NavigationController> activityInjector;

        private Provider<NightModeHelper> helperProvider;

        private TripDetailActivityComponent(TripDetailActivity activity) {
            initialize(activity);
        }

        private void initialize(TripDetailActivity activity) {
            this.activityProvider = InstanceFactory.create(activity);
            this.activityInjector = DoubleCheck.provider(NavigationControllerFactory.create(sessionProvider, (Provider) activityProvider));
            this.helperProvider = DoubleCheck.provider(NightModeHelperFactory.create(appLifecycle, (Provider) activityProvider));
        }

        private TripDetailActivity injectTripDetailActivity(TripDetailActivity instance) {
            BaseActivityBinder.setDispatchingInjector(instance, dispatchingInjector());
            BaseActivityBinder.setNavigationController(instance, activityInjector.get());
            BaseActivityMembersInjector.injectLifecycle(instance, helperProvider.get());
            return instance;
        }

        @Override
        public void inject(TripDetailActivity tripDetailActivity) {
            injectTripDetailActivity(tripDetailActivity);
        }

    }

    private final class TripDetailActivityComponentBuilder implements TripDetailActivitySubcomponent.Factory {

        @Override
        public TripDetailActivitySubcomponent create(TripDetailActivity activity) {
            Preconditions.checkNotNull(activity);
            return new TripDetailActivityComponent(activity);
        }

    }

    private final class AirspyDfuFragmentComponent implements AirspyDfuFragmentSubcomponent {

        private AirspyDfuFragmentComponent(AirspyDfuFragment fragment) {
        }

        private AirspyDfuPresenter createAirspyDfuPresenter() {
            // The DFU presenter gets only the value from clientProvider.
            return new AirspyDfuPresenter(clientProvider.get());
        }

        private AirspyDfuFragment injectAirspyDfuFragment(AirspyDfuFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingInjector());
            PresenterFragmentHelper.setPresenter(instance, createAirspyDfuPresenter());
            return instance;
        }

        @Override
        public void inject(AirspyDfuFragment airspyDfuFragment) {
            injectAirspyDfuFragment(airspyDfuFragment);
        }

    }

    private final class AirspyDfuFragmentComponentBuilder implements AirspyDfuFragmentSubcomponent.Factory {

        @Override
        public AirspyDfuFragmentSubcomponent create(AirspyDfuFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new AirspyDfuFragmentComponent(fragment);
        }

    }

    /**
     * Airspy DFU activity component following the usual pattern.
     */
    private final class AirspyDfuActivityComponent implements AirspyDfuActivitySubcomponent {

        private Provider<AirspyDfuActivity> activityProvider;

        private Provider<NavigationController> activityInjector;

        private Provider<NightModeHelper> helperProvider;

        private AirspyDfuActivityComponent(AirspyDfuActivity activity) {
            initialize(activity);
        }

        private void initialize(AirspyDfuActivity activity) {
            this.activityProvider = InstanceFactory.create(activity);
            this.activityInjector = DoubleCheck.provider(NavigationControllerFactory.create(sessionProvider, (Provider) activityProvider));
            this.helperProvider = DoubleCheck.provider(NightModeHelperFactory.create(appLifecycle, (Provider) activityProvider));
        }

        private AirspyDfuActivity injectAirspyDfuActivity(AirspyDfuActivity instance) {
            BaseActivityBinder.setDispatchingInjector(instance, dispatchingInjector());
            BaseActivityBinder.setNavigationController(instance, activityInjector.get());
            BaseActivityMembersInjector.injectLifecycle(instance, helperProvider.get());
            return instance;
        }

        @Override
        public void inject(AirspyDfuActivity airspyDfuActivity) {
            injectAirspyDfuActivity(airspyDfuActivity);
        }

    }

    private final class AirspyDfuActivityComponentBuilder implements AirspyDfuActivitySubcomponent.Factory {

        @Override
        public AirspyDfuActivitySubcomponent create(AirspyDfuActivity activity) {
            Preconditions.checkNotNull(activity);
            return new AirspyDfuActivityComponent(activity);
        }

    }

    private final class AirspyConnectFragmentComponent implements AirspyConnectFragmentSubcomponent {

        private AirspyConnectFragmentComponent(AirspyConnectFragment fragment) {
        }

        private AirspyConnectPresenter createAirspyConnectPresenter() {
            // Client, Airspy repository, profile repository and navigator, all resolved now.
            return new AirspyConnectPresenter(clientProvider.get(), bluetoothServiceProvider.get(), airspyInfoProvider.get(), sessionProvider.get());
        }

        private AirspyConnectFragment injectAirspyConnectFragment(AirspyConnectFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingInjector());
            PresenterFragmentHelper.setPresenter(instance, createAirspyConnectPresenter());
            return instance;
        }

        @Override
        public void inject(AirspyConnectFragment airspyConnectFragment) {
            injectAirspyConnectFragment(airspyConnectFragment);
        }

    }

    private final class AirspyConnectFragmentComponentBuilder implements AirspyConnectFragmentSubcomponent.Factory {

        @Override
        public AirspyConnectFragmentSubcomponent create(AirspyConnectFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new AirspyConnectFragmentComponent(fragment);
        }

    }

    /**
     * The component that the direct AirspyConnectActivity factories and the wrapper class all
     * create.
     */
    private final class AirspyConnectActivityComponent implements AirspyConnectActivitySubcomponent {

        private Provider<AirspyConnectActivity> activityProvider;

        private Provider<NavigationController> activityInjector;

        private Provider<NightModeHelper> helperProvider;

        private AirspyConnectActivityComponent(AirspyConnectActivity activity) {
            initialize(activity);
        }

        private void initialize(AirspyConnectActivity activity) {
            this.activityProvider = InstanceFactory.create(activity);
            this.activityInjector = DoubleCheck.provider(NavigationControllerFactory.create(sessionProvider, (Provider) activityProvider));
            this.helperProvider = DoubleCheck.provider(NightModeHelperFactory.create(appLifecycle, (Provider) activityProvider));
        }

        private AirspyConnectActivity injectAirspyConnectActivity(AirspyConnectActivity instance) {
            BaseActivityBinder.setDispatchingInjector(instance, dispatchingInjector());
            BaseActivityBinder.setNavigationController(instance, activityInjector.get());
            BaseActivityMembersInjector.injectLifecycle(instance, helperProvider.get());
            return instance;
        }

        @Override
        public void inject(AirspyConnectActivity airspyConnectActivity) {
            injectAirspyConnectActivity(airspyConnectActivity);
        }

    }

    private final class AirspyFragmentComponent implements AirspyFragmentSubcomponent {

        private AirspyFragmentComponent(AirspyFragment fragment) {
        }

        private AirspyPresenter createAirspyPresenter() {
            // Same inputs as the press calc presenter.
            return new AirspyPresenter(bluetoothServiceProvider.get(), appSettingsProvider.get(), airspyInfoProvider.get(), sessionProvider.get());
        }

        private AirspyFragment injectAirspyFragment(AirspyFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingInjector());
            PresenterFragmentHelper.setPresenter(instance, createAirspyPresenter());
            return instance;
        }

        @Override
        public void inject(AirspyFragment airspyFragment) {
            injectAirspyFragment(airspyFragment);
        }

    }

    private final class AirspyFragmentComponentBuilder implements AirspyFragmentSubcomponent.Factory {

        @Override
        public AirspyFragmentSubcomponent create(AirspyFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new AirspyFragmentComponent(fragment);
        }

    }

    /**
     * The component built by AirspyActivityComponentBuilder, AirspyActivitySubcomponentBuilder and
     * the wrapper class.
     */
    private final class AirspyActivityComponent implements AirspyActivitySubcomponent {

        private Provider<AirspyActivity> activityProvider;

        private Provider<NavigationController> activityInjector;

        private Provider<NightModeHelper> helperProvider;

        private AirspyActivityComponent(AirspyActivity activity) {
            initialize(activity);
        }

        private void initialize(AirspyActivity activity) {
            this.activityProvider = InstanceFactory.create(activity);
            this.activityInjector = DoubleCheck.provider(NavigationControllerFactory.create(sessionProvider, (Provider) activityProvider));
            this.helperProvider = DoubleCheck.provider(NightModeHelperFactory.create(appLifecycle, (Provider) activityProvider));
        }

        private AirspyActivity injectAirspyActivity(AirspyActivity instance) {
            BaseActivityBinder.setDispatchingInjector(instance, dispatchingInjector());
            BaseActivityBinder.setNavigationController(instance, activityInjector.get());
            BaseActivityMembersInjector.injectLifecycle(instance, helperProvider.get());
            return instance;
        }

        @Override
        public void inject(AirspyActivity airspyActivity) {
            injectAirspyActivity(airspyActivity);
        }

    }

    private final class TripListFragmentComponent implements TripListFragmentSubcomponent {

        private TripListFragmentComponent(TripListFragment fragment) {
        }

        private TripListFragment2 createTripListPresenter() {
            // TripListFragment2 serves as the presenter object, built from the trip repository,
            // settings and a Lazy navigator.
            return new TripListFragment2(tripFactoryProvider.get(), appSettingsProvider.get(), DoubleCheck.lazy(sessionProvider));
        }

        private TripListFragment injectTripListFragment(TripListFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingInjector());
            PresenterFragmentHelper.setPresenter(instance, createTripListPresenter());
            return instance;
        }

        @Override
        public void inject(TripListFragment tripListFragment) {
            injectTripListFragment(tripListFragment);
        }

    }

    private final class TripListFragmentComponentBuilder implements TripListFragmentSubcomponent.Factory {

        @Override
        public TripListFragmentSubcomponent create(TripListFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new TripListFragmentComponent(fragment);
        }

    }

    /**
     * Trip list activity component following the usual pattern.
     */
    private final class TripListActivityComponent implements TripListActivitySubcomponent {

        private Provider<TripListActivity> activityProvider;

        private Provider<NavigationController> activityInjector;

        private Provider<NightModeHelper> helperProvider;

        private TripListActivityComponent(TripListActivity activity) {
            initialize(activity);
        }

        private void initialize(TripListActivity activity) {
            this.activityProvider = InstanceFactory.create(activity);
            this.activityInjector = DoubleCheck.provider(NavigationControllerFactory.create(sessionProvider, (Provider) activityProvider));
            this.helperProvider = DoubleCheck.provider(NightModeHelperFactory.create(appLifecycle, (Provider) activityProvider));
        }

        private TripListActivity injectTripListActivity(TripListActivity instance) {
            BaseActivityBinder.setDispatchingInjector(instance, dispatchingInjector());
            BaseActivityBinder.setNavigationController(instance, activityInjector.get());
            BaseActivityMembersInjector.injectLifecycle(instance, helperProvider.get());
            return instance;
        }

        @Override
        public void inject(TripListActivity tripListActivity) {
            injectTripListActivity(tripListActivity);
        }

    }

    private final class TripListActivityComponentBuilder implements TripListActivitySubcomponent.Factory {

        @Override
        public TripListActivitySubcomponent create(TripListActivity activity) {
            Preconditions.checkNotNull(activity);
            return new TripListActivityComponent(activity);
        }

    }

    /**
     * Its subcomponent interface is BikePassportCreateEditSubcomponent, but what it injects is
     * DealerSelectionFragment.
     */
    private final class DealerBikePassportComponent implements BikePassportCreateEditSubcomponent {

        private DealerBikePassportComponent(DealerSelectionFragment fragment) {
        }

        private DealerSelectionPresenter createBikePassportPresenter() {
            // dealerRepositoryProvider aliases dealerProvider3, so the selection list shares the
            // app-wide dealer repository.
            return new DealerSelectionPresenter(dealerRepositoryProvider.get(), sessionProvider.get());
        }

        private DealerSelectionFragment injectBikePassportFragment(DealerSelectionFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingInjector());
            AdapterPresenterFragmentHelper.setPresenter(instance, createBikePassportPresenter());
            return instance;
        }

        @Override
        public void inject(DealerSelectionFragment dealerBikePassportFragment) {
            injectBikePassportFragment(dealerBikePassportFragment);
        }

    }

    private final class DealerBikePassportComponentBuilder implements BikePassportCreateEditSubcomponent.Factory {

        @Override
        public BikePassportCreateEditSubcomponent create(DealerSelectionFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new DealerBikePassportComponent(fragment);
        }

    }

    /**
     * Dealer selection activity component following the usual pattern.
     */
    private final class DealerSelectionActivityComponent implements DealerSelectionActivitySubcomponent {

        private Provider<DealerSelectionActivity> activityProvider;

        private Provider<NavigationController> activityInjector;

        private Provider<NightModeHelper> helperProvider;

        private DealerSelectionActivityComponent(DealerSelectionActivity activity) {
            initialize(activity);
        }

        private void initialize(DealerSelectionActivity activity) {
            this.activityProvider = InstanceFactory.create(activity);
            this.activityInjector = DoubleCheck.provider(NavigationControllerFactory.create(sessionProvider, (Provider) activityProvider));
            this.helperProvider = DoubleCheck.provider(NightModeHelperFactory.create(appLifecycle, (Provider) activityProvider));
        }

        private DealerSelectionActivity injectDealerSelectionActivity(DealerSelectionActivity instance) {
            BaseActivityBinder.setDispatchingInjector(instance, dispatchingInjector());
            BaseActivityBinder.setNavigationController(instance, activityInjector.get());
            BaseActivityMembersInjector.injectLifecycle(instance, helperProvider.get());
            return instance;
        }

        @Override
        public void inject(DealerSelectionActivity dealerSelectionActivity) {
            injectDealerSelectionActivity(dealerSelectionActivity);
        }

    }

    private final class DealerSelectionActivityComponentBuilder implements DealerSelectionActivitySubcomponent.Factory {

        @Override
        public DealerSelectionActivitySubcomponent create(DealerSelectionActivity activity) {
            Preconditions.checkNotNull(activity);
            return new DealerSelectionActivityComponent(activity);
        }

    }

    // The merged pieces name the same members differently; these give each name once.
    private DispatchingAndroidInjector<Object> dispatchingInjector() {
        // Both names lead to emptyInjectorMap, so each call returns a new injector over the same
        // 102-entry map.
        return emptyInjectorMap();
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
        return emptyInjectorMap();
    }

    /**
     * Rebuilds the class map on every call; nothing caches it between injections.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorsByClass() {
        return getMapOfClassOfAndProviderOfFactory();
    }

    // Fields the provider set-up assigns under these names.
    private Provider<BikePassportFragmentSubcomponent.Builder> bikePassportFragmentBuilder;
    private Provider<BikePassportCreateActivitySubcomponent.Builder> bikePassportCreateActivityBuilder;
    private Provider<BikePassportCreateEditFragmentSubcomponent.Builder> bikePassportEditBuilder;
    private Provider<BikePassportEditActivitySubcomponent.Builder> bikePassportEditActivityBuilder;
    private Provider<BikePassportCreateSubcomponent.Builder> bikePassportCreateBuilder;
    private Provider<DealerDetailActivitySubcomponent.Builder> dealerDetailActivityBuilder;
    private Provider<DealerDetailFragmentSubcomponent.Builder> dealerDetailFragmentBuilder;
    private Provider<MyDealerActivitySubcomponent.Factory> myDealerActivityBuilder;
    private Provider<MyDealerFragmentSubcomponent.Factory> myDealerFragmentBuilder;
    private Provider<DealerSearchActivitySubcomponent.Factory> dealerSearchActivityBuilder;
    private Provider<DealerSearchFragmentSubcomponent.Factory> dealerSearchFragmentBuilder;
    /**
     * Typed as the chat detail fragment builder, yet initProviders stores a provider of
     * ChatListFragmentBuilder here, which builds components for ConversationListFragment.
     */
    private Provider<ChatDetailFragmentSubcomponent.Builder> chatListFragmentBuilder;
    private Provider<MaintenanceListSubcomponent.Builder> maintenanceListActivityBuilder;
    private Provider<MaintenanceDetailFragmentSubcomponent.Builder> maintenanceListFragmentBuilder;
    private Provider<ChatDetailActivitySubcomponent.Builder> chatDetailActivityBuilder;
    private Provider<ChatDetailSubcomponent.Builder> chatDetailFragmentBuilder;
    private Provider<MaintenanceDetailActivitySubcomponent.Builder> maintenanceDetailActivityBuilder;
    private Provider<MaintenanceDetailSubcomponent.Builder> maintenanceDetailFragmentBuilder;
    private Provider<ChangeUserDataActivitySubcomponent.Builder> changeUserDataActivityBuilder;
    private Provider<LoginRequiredActivitySubcomponent.Builder> loginRequiredActivityBuilder;

    // Builder names the provider set-up uses for the factories above.
    private final class TripReportServiceSubcomponentBuilder implements TripReportServiceSubcomponent.Builder {
        @Override
        public TripReportServiceSubcomponent create(TripReportService instance) {
            // Allocates a new forwarding target on each create; the null check happens inside
            // TripActivitySubcomponentBuilder.create.
            return new TripActivitySubcomponentBuilder().create(instance);
        }
    }

    private final class NavigationFragmentSubcomponentBuilder implements NavigationActivitySubcomponent.Builder {
        @Override
        public NavigationActivitySubcomponent create(LocationSearchFragment instance) {
            // Forwards to NavigationActivitySubcomponentBuilder, which checks the fragment for
            // null and builds the component.
            return new NavigationActivitySubcomponentBuilder().create(instance);
        }
    }

    private final class BikePassportEditFragmentComponentFactory implements BikePassportCreateEditFragmentSubcomponent.Builder {
        @Override
        public CreateEditFragmentSubcomponent create(CreateEditFragment instance) {
            // Forwards a CreateEditFragment to CreateEditFragmentComponentFactory.
            return new CreateEditFragmentComponentFactory().create(instance);
        }
    }

    private final class OfflineMapComponentFactoryB implements OfflineMapActivitySubcomponent.Factory {
        @Override
        public OfflineMapActivitySubcomponent create(OfflineMapActivity instance) {
            // Forwards to OfflineMapActivityComponentFactory, so null is rejected there.
            return new OfflineMapActivityComponentFactory().create(instance);
        }
    }

    private final class SettingsComponentBuilder implements SettingsActivitySubcomponent.Factory {
        @Override
        public SettingsActivitySubcomponent create(SettingsActivity instance) {
            return new SettingsActivityComponentBuilder().create(instance);
        }
    }

    private final class LandingComponentBuilder implements LandingActivitySubcomponent.Factory {
        @Override
        public LandingActivitySubcomponent create(LandingActivity instance) {
            return new LandingActivityComponentBuilder().create(instance);
        }
    }

    private final class PrivacyPolicyComponentBuilder implements PrivacyPolicyActivitySubcomponent.Builder {
        @Override
        public PrivacyPolicyActivitySubcomponent create(PrivacyPolicyActivity instance) {
            return new PrivacyPolicyActivityComponentBuilder().create(instance);
        }
    }

    private final class ScanComponentBuilder implements ScanActivitySubcomponent.Factory {
        @Override
        public ScanActivitySubcomponent create(ScanActivity instance) {
            return new ScanActivityComponentBuilder().create(instance);
        }
    }

    private final class LegalNoticeComponentBuilder implements LegalNoticeActivitySubcomponent.LegalNoticeActivitySubcomponentBuilder {
        @Override
        public LegalNoticeActivitySubcomponent create(LegalNoticeActivity instance) {
            return new LegalNoticeActivityComponentBuilder().create(instance);
        }
    }

    private final class OpenSourceLicenseComponentBuilder implements OpenSourceLicenseActivitySubcomponent.OpenSourceLicenseActivitySubcomponentBuilder {
        @Override
        public OpenSourceLicenseActivitySubcomponent create(OpenSourceLicenseActivity instance) {
            return new OpenSourceLicenseActivityComponentBuilder().create(instance);
        }
    }

    private final class DealerRegisterComponentBuilder implements DealerRegisterActivitySubcomponent.Factory {
        @Override
        public DealerRegisterActivitySubcomponent create(DealerRegisterActivity instance) {
            return new DealerRegisterActivityComponentBuilder().create(instance);
        }
    }

    private final class TubeDispenserDetailActivityBuilder implements TubeDispenserDetailActivitySubcomponent.TubeDispenserDetailActivitySubcomponentBuilder {
        @Override
        public TubeDispenserDetailActivitySubcomponent create(TubeDispenserDetailActivity instance) {
            return new TubeDispenserDetailActivityFactory().create(instance);
        }
    }

    private final class TubeDispenserDetailFragmentBuilder implements TubeDispenserDetailFragmentSubcomponent.TubeDispenserDetailFragmentSubcomponentBuilder {
        @Override
        public TubeDispenserDetailFragmentSubcomponent create(TubeDispenserDetailFragment instance) {
            return new TubeDispenserDetailFragmentFactory().create(instance);
        }
    }

    private final class PumpStationDetailActivityBuilder implements PumpStationDetailActivitySubcomponent.Builder {
        @Override
        public PumpStationDetailActivitySubcomponent create(PumpStationDetailActivity instance) {
            return new PumpStationDetailActivityFactory().create(instance);
        }
    }

    private final class PumpStationDetailFragmentBuilder implements PumpStationDetailFragmentSubcomponent.Builder {
        @Override
        public PumpStationDetailFragmentSubcomponent create(PumpStationDetailFragment instance) {
            return new PumpStationDetailFragmentFactory().create(instance);
        }
    }

    private final class PumpStationReportActivityBuilder implements PumpStationReportSubcomponent.Builder {
        @Override
        public PumpStationReportActivitySubcomponent create(PumpStationReportActivity instance) {
            return new PumpStationReportActivityFactory().create(instance);
        }
    }

    private final class PumpStationReportFragmentBuilder implements PumpStationReportFragmentSubcomponent.Builder {
        @Override
        public PumpStationReportFragmentSubcomponent create(PumpStationReportFragment instance) {
            return new PumpStationReportFragmentFactory().create(instance);
        }
    }

    private final class AppRegisterActivityBuilder implements AppRegisterActivitySubcomponent.AppRegisterActivitySubcomponentBuilder {
        @Override
        public AppRegisterActivitySubcomponent create(AppRegisterActivity instance) {
            return new AppRegisterActivityFactory().create(instance);
        }
    }

    private final class AppRegisterFragmentBuilder implements AppRegisterFragmentSubcomponent.AppRegisterFragmentSubcomponentBuilder {
        @Override
        public AppRegisterFragmentSubcomponent create(AppRegisterFragment instance) {
            return new AppRegisterFragmentFactory().create(instance);
        }
    }

    private final class LoginActivityBuilder implements LoginActivitySubcomponent.Builder {
        @Override
        public LoginActivitySubcomponent create(LoginActivity instance) {
            return new LoginActivityFactory().create(instance);
        }
    }

    private final class LoginFragmentBuilder implements LoginFragmentSubcomponent.Builder {
        @Override
        public LoginFragmentSubcomponent create(LoginFragment instance) {
            return new LoginFragmentFactory().create(instance);
        }
    }

    private final class EmailCheckActivityBuilder implements EmailCheckActivitySubcomponent.Factory {
        @Override
        public EmailCheckActivitySubcomponent create(EmailCheckActivity instance) {
            return new EmailCheckActivityFactory().create(instance);
        }
    }

    private final class EmailCheckFragmentBuilder implements EmailCheckFragmentSubcomponent.Factory {
        @Override
        public EmailCheckFragmentSubcomponent create(EmailCheckFragment instance) {
            return new EmailCheckFragmentFactory().create(instance);
        }
    }

    private final class VerificationActivityBuilder implements VerificationActivitySubcomponent.Builder {
        @Override
        public VerificationActivitySubcomponent create(VerificationActivity instance) {
            return new VerificationActivityFactory().create(instance);
        }
    }

    private final class VerificationFragmentBuilder implements VerificationFragmentSubcomponent.Builder {
        @Override
        public VerificationFragmentSubcomponent create(VerificationFragment instance) {
            return new VerificationFragmentFactory().create(instance);
        }
    }

    private final class ReportRegisterActivityBuilder implements ReportRegisterActivitySubcomponent.Builder {
        @Override
        public ReportRegisterActivitySubcomponent create(ReportRegisterActivity instance) {
            return new ReportRegisterActivityFactory().create(instance);
        }
    }

    private final class ReportRegisterFragmentBuilder implements ReportRegisterFragmentSubcomponent.Builder {
        @Override
        public ReportRegisterFragmentSubcomponent create(ReportRegisterFragment instance) {
            return new ReportRegisterFragmentFactory().create(instance);
        }
    }

    private final class ResetPasswordActivityBuilder implements ResetPasswordActivitySubcomponent.Builder {
        @Override
        public ResetPasswordActivitySubcomponent create(ResetPasswordActivity instance) {
            return new ResetPasswordActivityFactory().create(instance);
        }
    }

    private final class AirspyTutorialActivityComponentBuilder implements AirspyTutorialActivitySubcomponent.Factory {
        @Override
        public AirspyTutorialActivitySubcomponent create(AirspyTutorialActivity instance) {
            // Forwards to AirspyTutorialActivityBuilder, so a null activity fails there with
            // NullPointerException.
            return new AirspyTutorialActivityBuilder().create(instance);
        }
    }

    // Fields the provider set-up assigns that no piece declared.
    private Provider<g.a.a.a.a.c.f_2> deviceInfoProvider;
    /**
     * The RxSharedPreferences at the center of the preference aliases; settings, location, marker,
     * Airspy and login bindings are all built from it.
     */
    private Provider<RxSharedPreferences> cockpitProvider3;
    private Provider<GsonValueAdapterFactory> roomProvider;
    /**
     * Raw type, so the model store can be passed both to StaticContentRepositoryImpl_Factory and
     * to UserRepositoryImplFactory as whatever provider type each expects.
     */
    private Provider roomDatabaseProvider;
    private Provider<SynchronizedModelManager> roomThreeProvider;
    private Provider<DefaultUserStateRepository> emailCheckProvider3;
    private Provider<PushRegistrarImpl> pushProvider;
    private Provider<TripPoller> cockpitPreferencesProvider;
    private Provider<LocationRepositoryImpl> mapUtilProvider;
    private Provider<BikePassportApi> bikePassportProvider3;
    private Provider<ImageFileCreator> imageFileCreatorProvider;
    /**
     * A Set<LibraryInfoProvider> whose four members are the library, sync, uploader and composite
     * license objects.
     */
    private Provider<Set<LibraryInfoProvider>> sessionListenersProvider;
    private Provider<StaticContentRepositoryImpl> staticContentProvider;
    private Provider<LinkValidator> apiClientProvider2;
    private Provider<RegisterRepository> registerProvider;
    private Provider<UserRepository> userProvider;
    private Provider<ChangeUserDataRepository> userTwoProvider;
    private Provider<RegistrationVerifiedNotification> registrationProvider;
    private Provider<PasswordResetConfirmedNotification> passwordResetProvider;
    private Provider<ChatNotifier> chatBuilder;
    private Provider<NotificationStyle> notificationStyleProvider;
    private Provider<RxBleClient> rxBleClientProvider;
    private Provider<LibraryLicenses> libraryLicensesProvider;
    private Provider<SyncLibraryLicenses> syncLibraryLicensesProvider;
    private Provider<UploaderLibraryLicenses> uploaderLibraryLicensesProvider;
    private Provider<app.util.LicenseProvider> licenseProvider;

    /**
     * Name bridge for MessagingServiceComponent. It calls registrationHandler, which builds a new
     * MapFilter around the memoized notification.
     */
    private MapFilter registerMessageHandler() {
        return registrationHandler();
    }

    private MapFilter resetPasswordMessageHandler() {
        return resetPasswordHandler();
    }

    private MapFilter chatMessageHandler() {
        return chatHandler();
    }

    // The factories at the top name the component classes of these activities so.
    private final class AirspyConnectActivitySubcomponentImpl implements AirspyConnectActivitySubcomponent {
        private final AirspyConnectActivityComponent component;

        private AirspyConnectActivitySubcomponentImpl(AirspyConnectActivity activity) {
            // The inner component is built eagerly in the wrapper's constructor, so its providers
            // exist before create returns.
            component = new AirspyConnectActivityComponent(activity);
        }

        @Override
        public void inject(AirspyConnectActivity activity) {
            // Forwards to the inner component, which sets the activity's three members.
            component.inject(activity);
        }
    }

    private final class AirspyActivitySubcomponentImpl implements AirspyActivitySubcomponent {
        private final AirspyActivityComponent component;

        private AirspyActivitySubcomponentImpl(AirspyActivity activity) {
            component = new AirspyActivityComponent(activity);
        }

        @Override
        public void inject(AirspyActivity activity) {
            component.inject(activity);
        }
    }

    /**
     * The pieces this class was merged from read the same bindings under other field names; each
     * of those names is pointed here at the provider that builds the binding.
     */
    private void initAliases(Application application) {
        // The raw casts bridge Builder- and Factory-typed provider fields. Each alias points at
        // the very provider object, so get on either name returns a new builder from the same
        // anonymous provider.
        offlineMapActivitySubcomponentFactoryProvider = (Provider) offlineMapActivityBuilder;
        offlineMapFragmentSubcomponentFactoryProvider = (Provider) offlineMapFragmentBuilder;
        dealerSearchFragmentSubcomponentFactoryProvider = (Provider) dealerSearchFragmentBuilder;
        dealerDetailFragmentSubcomponentFactoryProvider = (Provider) dealerDetailFragmentBuilder;
        myDealerFragmentSubcomponentFactoryProvider = (Provider) myDealerFragmentBuilder;
        // The offline region repository provider serves as the offline map repository;
        // offlineMapProvider2 below is a second alias of it.
        offlineMapRepositoryProvider = (Provider) offlineRegionProvider;
        airspyActivitySubcomponentFactoryProvider = (Provider) airspyActivityBuilder;
        airspyFragmentSubcomponentFactoryProvider = (Provider) airspyFragmentBuilder;
        airspyConnectActivitySubcomponentFactoryProvider = (Provider) airspyConnectActivityBuilder;
        bluetoothServiceSubcomponentFactoryProvider = (Provider) bluetoothServiceBuilder;
        bikePassportActivitySubcomponentFactoryProvider = (Provider) bikePassportActivityBuilder;
        bikePassportFragmentSubcomponentFactoryProvider = (Provider) bikePassportFragmentBuilder;
        // analyticsTracker2 holds the CountryProvider; this alias is the name
        // ChangeUserDataPresenter's component reads.
        countryProvider = analyticsTracker2;
        messagingServiceSubcomponentFactoryProvider = (Provider) chatSetProvider;
        airspyProfilesActivitySubcomponentFactoryProvider = (Provider) airspyProfilesActivityBuilder;
        registerRepositoryProvider = registerProvider;
        airspyProfilesFragmentSubcomponentFactoryProvider = (Provider) airspyProfilesFragmentBuilder;
        registrationVerifiedNotificationProvider = registrationProvider;
        passwordResetConfirmedNotificationProvider = passwordResetProvider;
        loginActivitySubcomponentFactoryProvider = (Provider) loginActivityBuilder;
        chatNotifierProvider = chatBuilder;
        loginFragmentSubcomponentFactoryProvider = (Provider) loginFragmentBuilder;
        // The pump station repository becomes visible under its interface name only from here on.
        pumpStationRepositoryProvider = (Provider) pumpStationProvider;
        emailCheckActivitySubcomponentFactoryProvider = (Provider) emailCheckActivityBuilder;
        tutorialActivitySubcomponentFactoryProvider = (Provider) tutorialActivityBuilder;
        emailCheckFragmentSubcomponentFactoryProvider = (Provider) emailCheckFragmentBuilder;
        tutorialFragmentSubcomponentFactoryProvider = (Provider) tutorialFragmentBuilder;
        dealerRepositoryProvider = (Provider) dealerProvider3;
        resetPasswordActivitySubcomponentFactoryProvider = (Provider) resetPasswordActivityBuilder;
        tubeDispenserRepositoryProvider = (Provider) tubeDispenserProvider;
        resetPasswordFragmentSubcomponentFactoryProvider = (Provider) resetPasswordFragmentBuilder;
        menuFragmentSubcomponentFactoryProvider = (Provider) menuFragmentBuilder;
        settingsActivitySubcomponentFactoryProvider = (Provider) settingsActivityBuilder;
        settingsFragmentSubcomponentFactoryProvider = (Provider) settingsFragmentBuilder;
        cockpitActivitySubcomponentFactoryProvider = (Provider) cockpitActivityBuilder;
        // The TripPoller built by CockpitPresenterFactory is published under the name the cockpit
        // presenter reads.
        tripPollerProvider = cockpitPreferencesProvider;
        cockpitFragmentSubcomponentFactoryProvider = (Provider) cockpitFragmentBuilder;
        tripListActivitySubcomponentFactoryProvider = (Provider) tripListActivityBuilder;
        airspyDfuActivitySubcomponentFactoryProvider = (Provider) airspyDfuActivityBuilder;
        tripListFragmentSubcomponentFactoryProvider = (Provider) tripListFragmentBuilder;
        airspyDfuFragmentSubcomponentFactoryProvider = (Provider) airspyDfuFragmentBuilder;
        tripDetailActivitySubcomponentFactoryProvider = (Provider) tripDetailActivityBuilder;
        airspyConnectFragmentSubcomponentFactoryProvider = (Provider) airspyConnectFragmentBuilder;
        tripDetailFragmentSubcomponentFactoryProvider = (Provider) tripDetailFragmentBuilder;
        airspyInfoFragmentSubcomponentFactoryProvider = (Provider) airspyInfoFragmentBuilder;
        airspyTutorialActivitySubcomponentFactoryProvider = (Provider) airspyTutorialActivityBuilder;
        offlineMapSettingActivitySubcomponentFactoryProvider = (Provider) offlineMapSettingActivityBuilder;
        airspyInfoActivitySubcomponentFactoryProvider = (Provider) airspyInfoActivityBuilder;
        offlineMapSettingFragmentSubcomponentFactoryProvider = (Provider) offlineMapSettingFragmentBuilder;
        offlineMapAreaActivitySubcomponentFactoryProvider = (Provider) offlineMapAreaActivityBuilder;
        dealerSelectionActivitySubcomponentFactoryProvider = (Provider) dealerSelectionActivityBuilder;
        // The offline map area fragment key receives offlineMapBuilder, whose components inject
        // OfflineMapFragment2.
        offlineMapAreaFragmentSubcomponentFactoryProvider = (Provider) offlineMapBuilder;
        // The dealer selection fragment key receives dealerBikePassportBuilder.
        dealerSelectionFragmentSubcomponentFactoryProvider = (Provider) dealerBikePassportBuilder;
        landingActivitySubcomponentFactoryProvider = (Provider) landingActivityBuilder;
        landingFragmentSubcomponentFactoryProvider = (Provider) landingFragmentBuilder;
        mapMarkerSelectionActivitySubcomponentFactoryProvider = (Provider) mapMarkerSelectionActivityBuilder;
        mapMarkerSelectionFragmentSubcomponentFactoryProvider = (Provider) mapMarkerSelectionFragmentBuilder;
        privacyPolicyActivitySubcomponentFactoryProvider = (Provider) privacyPolicyActivityBuilder;
        privacyPolicyFragmentSubcomponentFactoryProvider = (Provider) privacyPolicyFragmentBuilder;
        scanActivitySubcomponentFactoryProvider = (Provider) scanActivityBuilder;
        scanFragmentSubcomponentFactoryProvider = (Provider) scanFragmentBuilder;
        legalNoticeActivitySubcomponentFactoryProvider = (Provider) legalNoticeActivityBuilder;
        tripReportBroadcastReceiverSubcomponentFactoryProvider = (Provider) tripReportReceiverBuilder;
        legalNoticeFragmentSubcomponentFactoryProvider = (Provider) legalNoticeFragmentBuilder;
        pressCalcActivitySubcomponentFactoryProvider = (Provider) pressCalcActivityBuilder;
        openSourceLicenseActivitySubcomponentFactoryProvider = (Provider) openSourceLicenseActivityBuilder;
        pressCalcFragmentSubcomponentFactoryProvider = (Provider) pressCalcFragmentBuilder;
        // The open source license fragment key receives staticContentBuilder.
        openSourceLicenseFragmentSubcomponentFactoryProvider = (Provider) staticContentBuilder;
        dealerRegisterActivitySubcomponentFactoryProvider = (Provider) dealerRegisterActivityBuilder;
        dealerRegisterFragmentSubcomponentFactoryProvider = (Provider) dealerRegisterFragmentBuilder;
        tubeDispenserDetailActivitySubcomponentFactoryProvider = (Provider) tubeDispenserDetailActivityBuilder;
        // The airspy tutorial fragment key receives the provider created in initPrimaryProviders.
        airspyTutorialFragmentSubcomponentFactoryProvider = (Provider) activityInjectorFactoryProvider;
        tubeDispenserDetailFragmentSubcomponentFactoryProvider = (Provider) tubeDispenserDetailFragmentBuilder;
        cancelledNotificationReceiverSubcomponentFactoryProvider = (Provider) cancelledNotificationReceiverBuilder;
        pumpStationDetailActivitySubcomponentFactoryProvider = (Provider) pumpStationDetailActivityBuilder;
        pumpStationDetailFragmentSubcomponentFactoryProvider = (Provider) pumpStationDetailFragmentBuilder;
        pumpStationReportActivitySubcomponentFactoryProvider = (Provider) pumpStationReportActivityBuilder;
        tripReportServiceSubcomponentFactoryProvider = (Provider) tripReportServiceBuilder;
        pumpStationReportFragmentSubcomponentFactoryProvider = (Provider) pumpStationReportFragmentBuilder;
        appRegisterActivitySubcomponentFactoryProvider = (Provider) appRegisterActivityBuilder;
        appRegisterFragmentSubcomponentFactoryProvider = (Provider) appRegisterFragmentBuilder;
        routeActivitySubcomponentFactoryProvider = (Provider) routeActivityBuilder;
        routeFragmentSubcomponentFactoryProvider = (Provider) routeFragmentBuilder;
        menuTileActivitySubcomponentFactoryProvider = (Provider) menuTileActivityBuilder;
        verificationActivitySubcomponentFactoryProvider = (Provider) verificationActivityBuilder;
        menuTileFragmentSubcomponentFactoryProvider = (Provider) menuTileFragmentBuilder;
        verificationFragmentSubcomponentFactoryProvider = (Provider) verificationFragmentBuilder;
        menuTileSettingsActivitySubcomponentFactoryProvider = (Provider) menuTileSettingsActivityBuilder;
        reportRegisterActivitySubcomponentFactoryProvider = (Provider) reportRegisterActivityBuilder;
        menuTileSettingsFragmentSubcomponentFactoryProvider = (Provider) menuTileSettingsFragmentBuilder;
        reportRegisterFragmentSubcomponentFactoryProvider = (Provider) reportRegisterFragmentBuilder;
        locationActivitySubcomponentFactoryProvider = (Provider) locationActivityBuilder;
        // The location search fragment key receives navigationActivityBuilder.
        locationSearchFragmentSubcomponentFactoryProvider = (Provider) navigationActivityBuilder;
        chatListActivitySubcomponentFactoryProvider = (Provider) chatListActivityBuilder;
        // The conversation list key receives chatListFragmentBuilder.
        conversationListFragmentSubcomponentFactoryProvider = (Provider) chatListFragmentBuilder;
        bikePassportCreateActivitySubcomponentFactoryProvider = (Provider) bikePassportCreateActivityBuilder;
        maintenanceListActivitySubcomponentFactoryProvider = (Provider) maintenanceListActivityBuilder;
        // CreateEditFragment's key receives bikePassportEditBuilder.
        bikePassportCreateFragmentSubcomponentFactoryProvider = (Provider) bikePassportEditBuilder;
        maintenanceListFragmentSubcomponentFactoryProvider = (Provider) maintenanceListFragmentBuilder;
        bikePassportEditActivitySubcomponentFactoryProvider = (Provider) bikePassportEditActivityBuilder;
        chatDetailActivitySubcomponentFactoryProvider = (Provider) chatDetailActivityBuilder;
        // BikePassportEditFragment's key receives bikePassportCreateBuilder.
        bikePassportEditFragmentSubcomponentFactoryProvider = (Provider) bikePassportCreateBuilder;
        chatDetailFragmentSubcomponentFactoryProvider = (Provider) chatDetailFragmentBuilder;
        dealerDetailActivitySubcomponentFactoryProvider = (Provider) dealerDetailActivityBuilder;
        maintenanceDetailActivitySubcomponentFactoryProvider = (Provider) maintenanceDetailActivityBuilder;
        maintenanceDetailFragmentSubcomponentFactoryProvider = (Provider) maintenanceDetailFragmentBuilder;
        myDealerActivitySubcomponentFactoryProvider = (Provider) myDealerActivityBuilder;
        changeUserDataActivitySubcomponentFactoryProvider = (Provider) changeUserDataActivityBuilder;
        changeUserDataFragmentSubcomponentFactoryProvider = (Provider) changeUserDataFragmentBuilder;
        dealerSearchActivitySubcomponentFactoryProvider = (Provider) dealerSearchActivityBuilder;
        loginRequiredActivitySubcomponentFactoryProvider = (Provider) loginRequiredActivityBuilder;
        loginRequiredFragmentSubcomponentFactoryProvider = (Provider) loginRequiredFragmentBuilder;
        // Created here, in the last pass. DoubleCheck defers construction to the first get, and
        // permissionRequesterProvider is already set by then.
        busProvider = DoubleCheck.provider(new Provider<g.a.b.b.b>() {
            @Override
            public g.a.b.b.b get() {
                return new g.a.b.b.b(permissionRequesterProvider.get());
            }
        });
        // appSettingsProvider and settingsProvider now name one memoized SettingsStore.
        appSettingsProvider = settingsProvider;
        userService = userTwoProvider;
        chatFiveProvider = chatRepositoryProvider;
        dealerRegisterViewModelFactory = registerProvider;
        bluetoothServiceProvider = airspyConnectProvider;
        // From here on, sessionProvider and navigatorProvider return the same AppNavigator.
        sessionProvider = navigatorProvider;
        navigationProvider = mapUtilProvider;
        // appLifecycle, appLifecycleProvider and preferenceStoreProvider all become
        // cockpitProvider3, so the three groups of activity components share one preference store.
        appLifecycle = cockpitProvider3;
        database = databaseProvider;
        // The raw cast lets the DefaultUserStateRepository provider be stored under its field
        // type.
        userStateRepositoryProvider = (Provider) emailCheckProvider;
        staticContentRepositoryProvider = staticContentProvider;
        linkValidatorProvider = apiClientProvider2;
        pushRegistrarProvider = pushProvider;
        appLifecycleProvider = cockpitProvider3;
        authRepositoryProvider = loginProvider2;
        // The only alias set to a new object: the DataSource is constructed here from the
        // application, once, and the settings presenter reads it.
        appInfoProvider = InstanceFactory.create(new DataSource(application));
        resourceServiceProvider = apiClientProvider2;
        locationSourceProvider = locationProvider;
        dealerRegisterRepositoryProvider = registerProvider;
        mapViewProvider = mapProvider;
        loginRepositoryProvider = loginProvider2;
        // The second alias of the offline region repository; the offline map presenters read this
        // one.
        offlineMapProvider2 = (Provider) offlineRegionProvider;
        preferenceStoreProvider = cockpitProvider3;
        clientProvider = rxBleClientProvider;
        airspyInfoProvider = airspyProfileStoreProvider;
        // The push registrar under a further name, read by CockpitPresenter.
        fileProvider = (Provider) pushProvider;
        chatProvider = chatRepositoryProvider;
        // The last assignment. After it, the sync delegate is reachable as syncTwoProvider and
        // syncProvider, and construction is complete.
        syncProvider = (Provider) syncTwoProvider;
    }
}
