package de.miritra.sks.core;

import android.location.LocationManager;
import app.push.prefs.PushRegistrarImpl;
import app.util.CountryProvider;
import app.util.LinkValidator;
import app.base.activity.BaseActivityBinder;
import app.navigation.NavigationController;
import app.navigation.NavigationControllerFactory;
import ui.presenter.PresenterFragmentHelper;
import de.miritra.sks.airspyconnect.AirspyConnectActivity;
import de.miritra.sks.airspyinfo.AirspyInfoFragment;
import de.miritra.sks.airspyprofiles.AirspyProfileRepositoryImpl;
import de.miritra.sks.airspyprofiles.AltNameDao;
import de.miritra.sks.airspyprofiles.ProfileStore;
import de.miritra.sks.bikepassport.BikePassportApi;
import de.miritra.sks.bluetoothservice.AirspyRepository;
import de.miritra.sks.chat.ChatApi;
import de.miritra.sks.chat.ChatRepositoryImpl;
import de.miritra.sks.cockpit.CockpitActivity;
import de.miritra.sks.emailcheck.DefaultUserStateRepository;
import de.miritra.sks.emailcheck.EmailCheckActivity;
import de.miritra.sks.emailcheck.EmailCheckFragment;
import de.miritra.sks.emailcheck.EmailCheckPresenter;
import de.miritra.sks.emailcheck.UserStateRepository;
import de.miritra.sks.login.AuthRepository;
import de.miritra.sks.login.LoginActivity;
import de.miritra.sks.login.LoginFragment;
import de.miritra.sks.login.LoginPresenter;
import de.miritra.sks.pumpstation.GuestProblemPresenter;
import de.miritra.sks.pumpstation.PumpDetailPresenter;
import de.miritra.sks.pumpstation.PumpStationDetailActivity;
import de.miritra.sks.pumpstation.PumpStationDetailFragment;
import de.miritra.sks.pumpstation.PumpStationReportActivity;
import de.miritra.sks.pumpstation.PumpStationReportFragment;
import de.miritra.sks.pumpstation.PumpStationRepositoryImpl;
import de.miritra.sks.pumpstation.ReportProblemPresenter;
import de.miritra.sks.pumpstation.ReportRegisterActivity;
import de.miritra.sks.pumpstation.ReportRegisterFragment;
import de.miritra.sks.register.AppRegisterActivity;
import de.miritra.sks.register.AppRegisterFragment;
import de.miritra.sks.register.AppRegisterPresenter;
import de.miritra.sks.register.RegisterRepository;
import de.miritra.sks.resetpassword.ResetPasswordActivity;
import de.miritra.sks.staticcontent.StaticContentRepositoryImpl;
import de.miritra.sks.tubedispenser.TubeDispenserDetailActivity;
import de.miritra.sks.tubedispenser.TubeDispenserDetailFragment;
import de.miritra.sks.tubedispenser.TubeDispenserDetailPresenter;
import de.miritra.sks.tubedispenser.TubeDispenserRepositoryImpl;
import de.miritra.sks.verification.VerificationActivity;
import de.miritra.sks.verification.VerificationFragment;
import de.miritra.sks.verification.VerificationPresenter;

// Dependency graph: subcomponent factories for activities and fragments and their member injection.
public final class AppComponent2 implements AppComponent {
  /**
   * The nested components read these fields when they run, not when the outer component is built.
   * Activity components read navigatorProvider and appLifecycleProvider at creation, and fragment
   * components read theirs at each inject. So every field has to be assigned before any factory
   * below is used, or a null field is passed on or dereferenced.
   */
  private i.a.a<UserStateRepository> userStateRepositoryProvider;

  private i.a.a<ImprintActivitySubcomponent.Factory> imprintActivityFactoryProvider;

  private i.a.a<StaticContentRepositoryImpl> staticContentRepositoryProvider;

  private i.a.a<LinkValidator> linkValidatorProvider;

  private i.a.a<RegisterRepository> registerRepositoryProvider;

  private i.a.a<Navigator> navigatorProvider;

  private i.a.a<e.e.a.c0> externalClientProvider;

  private i.a.a<CountryProvider> countryProvider;

  private i.a.a<WebViewActivitySubcomponent.Factory> webViewActivityFactoryProvider;

  private i.a.a<AirspyProfileRepositoryImpl> airspyProfileRepositoryProvider;

  private i.a.a<AboutActivitySubcomponent.Factory> aboutActivityFactoryProvider;

  private i.a.a<AltNameDao> altNameDaoProvider;

  private i.a.a<CockpitActivitySubcomponent.Factory> cockpitActivityFactoryProvider;

  private i.a.a<ProfileStore> profileStoreProvider;

  private i.a.a<LoginActivitySubcomponent.Factory> loginActivityFactoryProvider;

  private i.a.a<AirspyRepository> airspyRepositoryProvider;

  private i.a.a<EmailCheckFragmentSubcomponent.Factory> emailCheckFragmentFactoryProvider;

  private i.a.a<PumpStationRepositoryImpl> pumpStationRepositoryProvider;

  private i.a.a<MapActivitySubcomponent.Factory> mapActivityFactoryProvider;

  private i.a.a<MapFragmentSubcomponent.Factory> mapFragmentFactoryProvider;

  private i.a.a<VerificationFragmentSubcomponent.Factory> verificationFragmentFactoryProvider;

  private i.a.a<TubeDispenserRepositoryImpl> tubeDispenserRepositoryProvider;

  private i.a.a<ResetPasswordFragmentSubcomponent.Factory> resetPasswordFragmentFactoryProvider;

  private i.a.a<ChatDetailFragmentSubcomponent.Factory> chatDetailFragmentFactoryProvider;

  private i.a.a<PushRegistrarImpl> pushRegistrarProvider;

  private i.a.a<e.a.a.a.i_2> appLifecycleProvider;

  private i.a.a<ChatRepositoryImpl> chatRepositoryProvider;

  private i.a.a<ChatApi> chatApiProvider;

  private i.a.a<DealerDetailActivitySubcomponent.Factory> dealerDetailActivityFactoryProvider;

  private i.a.a<MainActivitySubcomponent.Factory> mainActivityFactoryProvider;

  private i.a.a<LocationManager> locationManagerProvider;

  private i.a.a<BikePassportActivitySubcomponent.Factory> bikePassportActivityFactoryProvider;

  private i.a.a<BikePassportApi> bikePassportApiProvider;

  private i.a.a<AuthRepository> authRepositoryProvider;

  private i.a.a<DefaultUserStateRepository> defaultUserStateRepositoryProvider;

  /**
   * Each factory in this class passes its argument to f.c.i_2.b and then builds a fresh component.
   * Nothing is cached, so every create call yields a separate graph.
   */
  private final class AirspyConnectActivityFactory implements AirspyConnectActivitySubcomponent.Factory {
    @Override
    public AirspyConnectActivitySubcomponent create(AirspyConnectActivity activity) {
      f.c.i_2.b(activity);
      return new AirspyConnectActivityComponent(activity);
    }
  }

  private final class AirspyInfoFragmentFactory implements AirspyInfoFragmentSubcomponent.Factory {
    @Override
    public AirspyInfoFragmentSubcomponent create(AirspyInfoFragment fragment) {
      f.c.i_2.b(fragment);
      return new AirspyInfoFragmentComponent(fragment);
    }
  }

  /**
   * Graph for one CockpitActivity. The activity given at creation is the one the navigation
   * controller and night mode helper are built around, so inject must receive that same activity.
   * Injecting another instance would give it collaborators bound to the first.
   */
  private final class CockpitActivityComponent implements CockpitActivitySubcomponent {
    private i.a.a<CockpitActivity> activityProvider;

    private i.a.a<NavigationController> navigationControllerProvider;

    private i.a.a<NightModeHelper> nightModeHelperProvider;

    private CockpitActivityComponent(CockpitActivity activity) {
      initialize(activity);
    }

    /**
     * The raw casts drop activityProvider's type argument, and the annotation silences the
     * unchecked conversions that result.
     */
    @SuppressWarnings("unchecked")
    private void initialize(CockpitActivity activity) {
      // activityProvider must be assigned before the two factory calls below read it. Swapping the
      // order would hand them the field while it is still null.
      activityProvider = f.c.f_2.a(activity);
      // Both providers are built once per component, here, and reused on every inject call.
      // Whether get() hands back the same object each time is up to f.c.d_2.b.
      navigationControllerProvider = f.c.d_2.b(NavigationControllerFactory.create(AppComponent2.this.navigatorProvider, (i.a.a) activityProvider));
      nightModeHelperProvider = f.c.d_2.b(NightModeHelperFactory.create(AppComponent2.this.appLifecycleProvider, (i.a.a) activityProvider));
    }

    /**
     * Fills members of an activity the platform has already constructed and returns that same
     * instance. The dispatching injector is fetched from the outer component on every call, not
     * cached.
     */
    private CockpitActivity injectCockpitActivity(CockpitActivity activity) {
      BaseActivityBinder.injectDispatchingInjector(activity, AppComponent2.this.dispatchingInjector());
      BaseActivityBinder.injectNavigationController(activity, navigationControllerProvider.get());
      CoreActivityBinder.injectNightModeHelper(activity, nightModeHelperProvider.get());
      return activity;
    }

    @Override
    public void inject(CockpitActivity activity) {
      injectCockpitActivity(activity);
    }
  }

  private final class CockpitActivityFactory implements CockpitActivitySubcomponent.Factory {
    @Override
    public CockpitActivitySubcomponent create(CockpitActivity activity) {
      f.c.i_2.b(activity);
      return new CockpitActivityComponent(activity);
    }
  }

  private final class ResetPasswordActivityFactory implements ResetPasswordActivitySubcomponent.Factory {
    @Override
    public ResetPasswordActivitySubcomponent create(ResetPasswordActivity activity) {
      f.c.i_2.b(activity);
      return new ResetPasswordActivityComponent(activity);
    }
  }

  /**
   * Keeps no state, because the fragment passed to the constructor is dropped. Any
   * ReportRegisterFragment may be injected through one instance.
   */
  private final class ReportRegisterFragmentComponent implements ReportRegisterFragmentSubcomponent {
    private ReportRegisterFragmentComponent(ReportRegisterFragment fragment) {}

    /**
     * Builds a new presenter on every call, so no two fragments share one. Unlike the other
     * presenters here, the navigator goes in as navigatorProvider passed through f.c.d_2.a, not as
     * the result of navigatorProvider.get().
     */
    private GuestProblemPresenter createPresenter() {
      return new GuestProblemPresenter(AppComponent2.this.staticContentRepositoryProvider.get(),
          AppComponent2.this.linkValidatorProvider.get(), f.c.d_2.a(AppComponent2.this.navigatorProvider));
    }

    /**
     * The dispatching injector is set first, then a fresh presenter. Both are obtained at call
     * time, so they reflect the outer providers as they are then.
     */
    private ReportRegisterFragment injectReportRegisterFragment(ReportRegisterFragment fragment) {
      f.b.j.c_2.a(fragment, AppComponent2.this.dispatchingInjector());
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
      f.c.i_2.b(fragment);
      return new ReportRegisterFragmentComponent(fragment);
    }
  }

  /**
   * Same wiring as CockpitActivityComponent. inject must get the activity that was passed to
   * create.
   */
  private final class ReportRegisterActivityComponent implements ReportRegisterActivitySubcomponent {
    private i.a.a<ReportRegisterActivity> activityProvider;

    private i.a.a<NavigationController> navigationControllerProvider;

    private i.a.a<NightModeHelper> nightModeHelperProvider;

    private ReportRegisterActivityComponent(ReportRegisterActivity activity) {
      initialize(activity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(ReportRegisterActivity activity) {
      // Must precede the two lines below, which read activityProvider.
      activityProvider = f.c.f_2.a(activity);
      navigationControllerProvider = f.c.d_2.b(NavigationControllerFactory.create(AppComponent2.this.navigatorProvider, (i.a.a) activityProvider));
      nightModeHelperProvider = f.c.d_2.b(NightModeHelperFactory.create(AppComponent2.this.appLifecycleProvider, (i.a.a) activityProvider));
    }

    private ReportRegisterActivity injectReportRegisterActivity(ReportRegisterActivity activity) {
      BaseActivityBinder.injectDispatchingInjector(activity, AppComponent2.this.dispatchingInjector());
      BaseActivityBinder.injectNavigationController(activity, navigationControllerProvider.get());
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
      f.c.i_2.b(activity);
      return new ReportRegisterActivityComponent(activity);
    }
  }

  /**
   * Keeps no state. Each inject builds a fresh VerificationPresenter from the outer auth
   * repository and navigator.
   */
  private final class VerificationFragmentComponent implements VerificationFragmentSubcomponent {
    private VerificationFragmentComponent(VerificationFragment fragment) {}

    /**
     * Repository and navigator are taken from the outer providers when this runs, once per
     * injected fragment.
     */
    private VerificationPresenter createPresenter() {
      return new VerificationPresenter(AppComponent2.this.authRepositoryProvider.get(),
          AppComponent2.this.navigatorProvider.get());
    }

    private VerificationFragment injectVerificationFragment(VerificationFragment fragment) {
      f.b.j.c_2.a(fragment, AppComponent2.this.dispatchingInjector());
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
      f.c.i_2.b(fragment);
      return new VerificationFragmentComponent(fragment);
    }
  }

  /**
   * Same wiring as CockpitActivityComponent. inject must get the activity that was passed to
   * create.
   */
  private final class VerificationActivityComponent implements VerificationActivitySubcomponent {
    private i.a.a<VerificationActivity> activityProvider;

    private i.a.a<NavigationController> navigationControllerProvider;

    private i.a.a<NightModeHelper> nightModeHelperProvider;

    private VerificationActivityComponent(VerificationActivity activity) {
      initialize(activity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(VerificationActivity activity) {
      // Must precede the two lines below, which read activityProvider.
      activityProvider = f.c.f_2.a(activity);
      navigationControllerProvider = f.c.d_2.b(NavigationControllerFactory.create(AppComponent2.this.navigatorProvider, (i.a.a) activityProvider));
      nightModeHelperProvider = f.c.d_2.b(NightModeHelperFactory.create(AppComponent2.this.appLifecycleProvider, (i.a.a) activityProvider));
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
      f.c.i_2.b(activity);
      return new VerificationActivityComponent(activity);
    }
  }

  /**
   * Keeps no state. Each inject builds a fresh EmailCheckPresenter.
   */
  private final class EmailCheckFragmentComponent implements EmailCheckFragmentSubcomponent {
    private EmailCheckFragmentComponent(EmailCheckFragment fragment) {}

    /**
     * User state, link validator and navigator are read from the outer providers at this call, not
     * at construction.
     */
    private EmailCheckPresenter createPresenter() {
      return new EmailCheckPresenter(AppComponent2.this.userStateRepositoryProvider.get(),
          AppComponent2.this.linkValidatorProvider.get(), AppComponent2.this.navigatorProvider.get());
    }

    private EmailCheckFragment injectEmailCheckFragment(EmailCheckFragment fragment) {
      f.b.j.c_2.a(fragment, AppComponent2.this.dispatchingInjector());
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
      f.c.i_2.b(fragment);
      return new EmailCheckFragmentComponent(fragment);
    }
  }

  /**
   * Same wiring as CockpitActivityComponent. inject must get the activity that was passed to
   * create.
   */
  private final class EmailCheckActivityComponent implements EmailCheckActivitySubcomponent {
    private i.a.a<EmailCheckActivity> activityProvider;

    private i.a.a<NavigationController> navigationControllerProvider;

    private i.a.a<NightModeHelper> nightModeHelperProvider;

    private EmailCheckActivityComponent(EmailCheckActivity activity) {
      initialize(activity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(EmailCheckActivity activity) {
      // Must precede the two lines below, which read activityProvider.
      activityProvider = f.c.f_2.a(activity);
      navigationControllerProvider = f.c.d_2.b(NavigationControllerFactory.create(AppComponent2.this.navigatorProvider, (i.a.a) activityProvider));
      nightModeHelperProvider = f.c.d_2.b(NightModeHelperFactory.create(AppComponent2.this.appLifecycleProvider, (i.a.a) activityProvider));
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
      f.c.i_2.b(activity);
      return new EmailCheckActivityComponent(activity);
    }
  }

  /**
   * Keeps no state. Each inject builds a fresh LoginPresenter.
   */
  private final class LoginFragmentComponent implements LoginFragmentSubcomponent {
    private LoginFragmentComponent(LoginFragment fragment) {}

    /**
     * Auth repository and navigator come from the outer providers each time this runs.
     */
    private LoginPresenter createPresenter() {
      return new LoginPresenter(AppComponent2.this.authRepositoryProvider.get(),
          AppComponent2.this.navigatorProvider.get());
    }

    private LoginFragment injectLoginFragment(LoginFragment fragment) {
      f.b.j.c_2.a(fragment, AppComponent2.this.dispatchingInjector());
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
      f.c.i_2.b(fragment);
      return new LoginFragmentComponent(fragment);
    }
  }

  /**
   * Same wiring as CockpitActivityComponent. inject must get the activity that was passed to
   * create.
   */
  private final class LoginActivityComponent implements LoginActivitySubcomponent {
    private i.a.a<LoginActivity> activityProvider;

    private i.a.a<NavigationController> navigationControllerProvider;

    private i.a.a<NightModeHelper> nightModeHelperProvider;

    private LoginActivityComponent(LoginActivity activity) {
      initialize(activity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(LoginActivity activity) {
      // Must precede the two lines below, which read activityProvider.
      activityProvider = f.c.f_2.a(activity);
      navigationControllerProvider = f.c.d_2.b(NavigationControllerFactory.create(AppComponent2.this.navigatorProvider, (i.a.a) activityProvider));
      nightModeHelperProvider = f.c.d_2.b(NightModeHelperFactory.create(AppComponent2.this.appLifecycleProvider, (i.a.a) activityProvider));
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
      f.c.i_2.b(activity);
      return new LoginActivityComponent(activity);
    }
  }

  /**
   * Keeps no state. Each inject builds a fresh AppRegisterPresenter.
   */
  private final class AppRegisterFragmentComponent implements AppRegisterFragmentSubcomponent {
    private AppRegisterFragmentComponent(AppRegisterFragment fragment) {}

    /**
     * Needs four outer providers set: register repository, push registrar, static content and
     * navigator. A null one fails here at inject time.
     */
    private AppRegisterPresenter createPresenter() {
      return new AppRegisterPresenter(AppComponent2.this.registerRepositoryProvider.get(),
          AppComponent2.this.pushRegistrarProvider.get(), AppComponent2.this.staticContentRepositoryProvider.get(),
          AppComponent2.this.navigatorProvider.get());
    }

    private AppRegisterFragment injectAppRegisterFragment(AppRegisterFragment fragment) {
      f.b.j.c_2.a(fragment, AppComponent2.this.dispatchingInjector());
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
      f.c.i_2.b(fragment);
      return new AppRegisterFragmentComponent(fragment);
    }
  }

  /**
   * Same wiring as CockpitActivityComponent. inject must get the activity that was passed to
   * create.
   */
  private final class AppRegisterActivityComponent implements AppRegisterActivitySubcomponent {
    private i.a.a<AppRegisterActivity> activityProvider;

    private i.a.a<NavigationController> navigationControllerProvider;

    private i.a.a<NightModeHelper> nightModeHelperProvider;

    private AppRegisterActivityComponent(AppRegisterActivity activity) {
      initialize(activity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(AppRegisterActivity activity) {
      // Must precede the two lines below, which read activityProvider.
      activityProvider = f.c.f_2.a(activity);
      navigationControllerProvider = f.c.d_2.b(NavigationControllerFactory.create(AppComponent2.this.navigatorProvider, (i.a.a) activityProvider));
      nightModeHelperProvider = f.c.d_2.b(NightModeHelperFactory.create(AppComponent2.this.appLifecycleProvider, (i.a.a) activityProvider));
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
      f.c.i_2.b(activity);
      return new AppRegisterActivityComponent(activity);
    }
  }

  /**
   * Keeps no state. Each inject builds a fresh ReportProblemPresenter.
   */
  private final class PumpStationReportFragmentComponent implements PumpStationReportFragmentSubcomponent {
    private PumpStationReportFragmentComponent(PumpStationReportFragment fragment) {}

    /**
     * Argument order here is repository, navigator, auth. PumpDetailPresenter takes auth before
     * navigator, so the two are not interchangeable.
     */
    private ReportProblemPresenter createPresenter() {
      return new ReportProblemPresenter(AppComponent2.this.pumpStationRepositoryProvider.get(),
          AppComponent2.this.navigatorProvider.get(), AppComponent2.this.authRepositoryProvider.get());
    }

    private PumpStationReportFragment injectPumpStationReportFragment(PumpStationReportFragment fragment) {
      f.b.j.c_2.a(fragment, AppComponent2.this.dispatchingInjector());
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
      f.c.i_2.b(fragment);
      return new PumpStationReportFragmentComponent(fragment);
    }
  }

  /**
   * Same wiring as CockpitActivityComponent. inject must get the activity that was passed to
   * create.
   */
  private final class PumpStationReportActivityComponent implements PumpStationReportActivitySubcomponent {
    private i.a.a<PumpStationReportActivity> activityProvider;

    private i.a.a<NavigationController> navigationControllerProvider;

    private i.a.a<NightModeHelper> nightModeHelperProvider;

    private PumpStationReportActivityComponent(PumpStationReportActivity activity) {
      initialize(activity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(PumpStationReportActivity activity) {
      // Must precede the two lines below, which read activityProvider.
      activityProvider = f.c.f_2.a(activity);
      navigationControllerProvider = f.c.d_2.b(NavigationControllerFactory.create(AppComponent2.this.navigatorProvider, (i.a.a) activityProvider));
      nightModeHelperProvider = f.c.d_2.b(NightModeHelperFactory.create(AppComponent2.this.appLifecycleProvider, (i.a.a) activityProvider));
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
      f.c.i_2.b(activity);
      return new PumpStationReportActivityComponent(activity);
    }
  }

  /**
   * Keeps no state. Each inject builds a fresh PumpDetailPresenter.
   */
  private final class PumpStationDetailFragmentComponent implements PumpStationDetailFragmentSubcomponent {
    private PumpStationDetailFragmentComponent(PumpStationDetailFragment fragment) {}

    /**
     * Shares pumpStationRepositoryProvider and authRepositoryProvider with the report screen.
     * Whether both screens see one instance depends on what those providers return.
     */
    private PumpDetailPresenter createPresenter() {
      return new PumpDetailPresenter(AppComponent2.this.pumpStationRepositoryProvider.get(),
          AppComponent2.this.authRepositoryProvider.get(), AppComponent2.this.navigatorProvider.get());
    }

    private PumpStationDetailFragment injectPumpStationDetailFragment(PumpStationDetailFragment fragment) {
      f.b.j.c_2.a(fragment, AppComponent2.this.dispatchingInjector());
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
      f.c.i_2.b(fragment);
      return new PumpStationDetailFragmentComponent(fragment);
    }
  }

  /**
   * Same wiring as CockpitActivityComponent. inject must get the activity that was passed to
   * create.
   */
  private final class PumpStationDetailActivityComponent implements PumpStationDetailActivitySubcomponent {
    private i.a.a<PumpStationDetailActivity> activityProvider;

    private i.a.a<NavigationController> navigationControllerProvider;

    private i.a.a<NightModeHelper> nightModeHelperProvider;

    private PumpStationDetailActivityComponent(PumpStationDetailActivity activity) {
      initialize(activity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(PumpStationDetailActivity activity) {
      // Must precede the two lines below, which read activityProvider.
      activityProvider = f.c.f_2.a(activity);
      navigationControllerProvider = f.c.d_2.b(NavigationControllerFactory.create(AppComponent2.this.navigatorProvider, (i.a.a) activityProvider));
      nightModeHelperProvider = f.c.d_2.b(NightModeHelperFactory.create(AppComponent2.this.appLifecycleProvider, (i.a.a) activityProvider));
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
      f.c.i_2.b(activity);
      return new PumpStationDetailActivityComponent(activity);
    }
  }

  /**
   * Keeps no state. Each inject builds a fresh TubeDispenserDetailPresenter.
   */
  private final class TubeDispenserDetailFragmentComponent implements TubeDispenserDetailFragmentSubcomponent {
    private TubeDispenserDetailFragmentComponent(TubeDispenserDetailFragment fragment) {}

    /**
     * Tube dispenser repository and navigator are read from the outer providers at this call.
     */
    private TubeDispenserDetailPresenter createPresenter() {
      return new TubeDispenserDetailPresenter(AppComponent2.this.tubeDispenserRepositoryProvider.get(),
          AppComponent2.this.navigatorProvider.get());
    }

    private TubeDispenserDetailFragment injectTubeDispenserDetailFragment(TubeDispenserDetailFragment fragment) {
      f.b.j.c_2.a(fragment, AppComponent2.this.dispatchingInjector());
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
      f.c.i_2.b(fragment);
      return new TubeDispenserDetailFragmentComponent(fragment);
    }
  }

  /**
   * Same wiring as CockpitActivityComponent. inject must get the activity that was passed to
   * create.
   */
  private final class TubeDispenserDetailActivityComponent implements TubeDispenserDetailActivitySubcomponent {
    private i.a.a<TubeDispenserDetailActivity> activityProvider;

    private i.a.a<NavigationController> navigationControllerProvider;

    private i.a.a<NightModeHelper> nightModeHelperProvider;

    private TubeDispenserDetailActivityComponent(TubeDispenserDetailActivity activity) {
      initialize(activity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(TubeDispenserDetailActivity activity) {
      // Must precede the two lines below, which read activityProvider.
      activityProvider = f.c.f_2.a(activity);
      navigationControllerProvider = f.c.d_2.b(NavigationControllerFactory.create(AppComponent2.this.navigatorProvider, (i.a.a) activityProvider));
      nightModeHelperProvider = f.c.d_2.b(NightModeHelperFactory.create(AppComponent2.this.appLifecycleProvider, (i.a.a) activityProvider));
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
      f.c.i_2.b(activity);
      return new TubeDispenserDetailActivityComponent(activity);
    }
  }
}
