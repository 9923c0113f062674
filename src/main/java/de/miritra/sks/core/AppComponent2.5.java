package de.miritra.sks.core;

import android.content.Context;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import de.miritra.sks.airspyconnect.AirspyConnectActivity;
import de.miritra.sks.airspyinfo.AirspyInfoActivity;
import de.miritra.sks.airspyinfo.AirspyInfoFragment;
import de.miritra.sks.airspyinfo.AirspyInfoPresenter;
import de.miritra.sks.bluetoothservice.AirspyRepository;
import de.miritra.sks.chat.ChatDetailActivity;
import de.miritra.sks.chat.ChatDetailFragment;
import de.miritra.sks.chat.ChatListActivity;
import de.miritra.sks.chat.ChatRepository;
import de.miritra.sks.chat.ConversationListFragment;
import de.miritra.sks.chat.ConversationListPresenter;
import de.miritra.sks.chat.ConversationPresenter;
import de.miritra.sks.cockpit.CockpitActivity;
import de.miritra.sks.login.AuthRepository;
import de.miritra.sks.loginrequired.LoginRequiredActivity;
import de.miritra.sks.loginrequired.LoginRequiredFragment;
import de.miritra.sks.loginrequired.LoginRequiredViewModel;
import de.miritra.sks.maintenance.MaintenanceDetailActivity;
import de.miritra.sks.maintenance.MaintenanceDetailFragment;
import de.miritra.sks.maintenance.MaintenanceDetailPresenter;
import de.miritra.sks.maintenance.MaintenanceJobRepositoryImpl;
import de.miritra.sks.maintenance.MaintenanceListActivity;
import de.miritra.sks.maintenance.MaintenanceListFragment;
import de.miritra.sks.maintenance.MaintenanceListPresenter;
import de.miritra.sks.navigation.LocationRepositoryImpl;
import de.miritra.sks.persistence.AppDatabase;
import de.miritra.sks.register.RegisterRepository;
import de.miritra.sks.resetpassword.ResetPasswordActivity;
import de.miritra.sks.resetpassword.ResetPasswordFragment;
import de.miritra.sks.resetpassword.ResetPasswordPresenter;
import de.miritra.sks.settings.SettingsStore;
import app.sync.impl.SyncManager;
import de.miritra.sks.trip.TripDao2;
import de.miritra.sks.tutorial.TutorialActivity;
import de.miritra.sks.tutorial.TutorialFragment;
import de.miritra.sks.tutorial.TutorialPresenter;
import de.miritra.sks.user.ChangeUserDataActivity;
import de.miritra.sks.user.ChangeUserDataFragment;
import de.miritra.sks.user.ChangeUserDataPresenter;
import de.miritra.sks.user.ChangeUserDataRepository;
import javax.inject.Provider;
import app.push.prefs.PushRegistrarImpl;
import app.base.activity.BaseActivityBinder;
import app.navigation.NavigationController;
import app.navigation.NavigationControllerFactory;
import ui.presenter.AdapterPresenterFragmentHelper;
import ui.presenter.PresenterFragmentHelper;
import app.util.CountryProvider;

// Dagger component: creates the per-screen subcomponents, which inject their activity or
// fragment and build the presenter or view model it needs.
public final class AppComponent2 implements AppComponent {
    /**
     * These providers are shared by every subcomponent this class creates. Fragment subcomponents
     * call get() on them each time a presenter is built, not once.
     */
    private Provider<ChangeUserDataRepository> userService;

    private Provider<MaintenanceJobRepositoryImpl> maintenanceProvider;

    private Provider<ChatRepository> chatFiveProvider;

    private Provider<MenuTileFragmentSubcomponent.Factory> menuTileFragmentFactoryProvider;

    private Provider<TripDao2> tripProvider;

    private Provider<CountryProvider> countryProvider;

    private Provider<RegisterRepository> dealerRegisterViewModelFactory;

    private Provider<AirspyRepository> bluetoothServiceProvider;

    private Provider<PushRegistrarImpl> fileTwoProvider;

    private Provider<SettingsStore> appSettingsProvider;

    private Provider<SyncManager> syncTwoProvider;

    /**
     * Activity subcomponents pass sessionProvider into their navigation controller factory in
     * their constructors. This field must therefore be set before any activity builder's create()
     * runs, or that controller would be built from null. Fragment subcomponents read it only when
     * inject is called.
     */
    private Provider<AppNavigator> sessionProvider;

    private Provider<LocationRepositoryImpl> navigationProvider;

    private Provider<LegalNoticeFragmentSubcomponent.Factory> legalNoticeFragmentBuilderProvider;

    /**
     * Activity subcomponents capture appLifecycle in their constructors, just as they capture
     * sessionProvider, so it must be assigned before any activity builder's create() runs.
     */
    private Provider<e.a.a.a.i_2> appLifecycle;

    private Provider<AppDatabase> database;

    private Provider<Context> contextProvider;

    private Provider<AuthRepository> loginProvider2;

    private Provider<CockpitActivitySubcomponent.Factory> cockpitActivityBuilder;

    private Provider<PumpStationReportFragmentSubcomponent.Factory> pumpStationReportFragmentFactoryProvider;

    private Provider<BluetoothServiceSubcomponent.Factory> bluetoothServiceFactoryProvider;

    private Provider<LoginActivitySubcomponent.Factory> loginActivityFactoryProvider;

    private Provider<LoginRequiredFragmentSubcomponent.Factory> loginRequiredFragmentBuilder;

    private Provider<MenuTileActivitySubcomponent.Factory> menuTileActivityFactoryProvider;

    private Provider<ChangeUserDataFragmentSubcomponent.Factory> changeUserDataFragmentBuilder;

    private Provider<VerificationFragmentSubcomponent.Factory> verificationFragmentFactoryProvider;

    private Provider<VerificationActivitySubcomponent.Factory> verificationActivityFactoryProvider;

    /**
     * checkNotNull makes a null activity fail here with a NullPointerException rather than later
     * inside inject.
     */
    private final class AirspyConnectActivityBuilder implements AirspyConnectActivitySubcomponent.Factory {
        @Override
        public AirspyConnectActivitySubcomponent create(AirspyConnectActivity activity) {
            // A null activity is rejected here before a subcomponent is built, so InstanceFactory
            // never receives null from this path.
            Preconditions.checkNotNull(activity);
            return new AirspyConnectActivityComponent(activity);
        }
    }

    private final class AirspyInfoActivityBuilder implements AirspyInfoActivitySubcomponent.Factory {
        @Override
        public AirspyInfoActivitySubcomponent create(AirspyInfoActivity activity) {
            // A null activity fails fast here instead of inside initialize.
            Preconditions.checkNotNull(activity);
            return new AirspyInfoActivityComponent(activity);
        }
    }

    /**
     * This builds the members one activity needs. Its only state is the activity and the two
     * cached providers that depend on it.
     */
    private final class AirspyInfoActivityComponent implements AirspyInfoActivitySubcomponent {
        private AirspyInfoActivityComponent(AirspyInfoActivity activity) {
            initialize(activity);
        }

        private void initialize(final AirspyInfoActivity activity) {
            // This assignment must come first. The two providers built below read activityProvider
            // while they are constructed, and they would keep null if it were assigned after them.
            this.activityProvider = InstanceFactory.create(activity);
            // DoubleCheck keeps the first NavigationController this provider builds, so every
            // get() on this subcomponent returns that same instance. Each create() call makes a
            // new subcomponent with an empty cache. The raw Provider cast drops the activity's own
            // type so that one shared factory can accept any activity's provider.
            this.activityInjector = DoubleCheck.provider(NavigationControllerFactory.create(sessionProvider, (Provider) activityProvider));
            // This is cached the same way: one NightModeHelper per subcomponent, built from
            // appLifecycle and this activity.
            this.cockpitHelperProvider = DoubleCheck.provider(NightModeHelperFactory.create(appLifecycle, (Provider) activityProvider));
        }

        /**
         * This sets the dispatching injector, the navigation controller and the lifecycle helper
         * on the activity. Because the providers cache their values, a second inject on the same
         * subcomponent hands over the same controller and helper, not new ones.
         */
        private AirspyInfoActivity injectActivity(AirspyInfoActivity activity) {
            BaseActivityBinder.setDispatchingInjector(activity, dispatchingInjector());
            BaseActivityBinder.setNavigationController(activity, activityInjector.get());
            BaseActivityMembersInjector.injectLifecycle(activity, cockpitHelperProvider.get());
            return activity;
        }

        @Override
        public void inject(AirspyInfoActivity activity) {
            // The activity returned by injectActivity is discarded, because injection changes the
            // passed instance in place.
            injectActivity(activity);
        }

        private Provider<AirspyInfoActivity> activityProvider;

        private Provider<NavigationController> activityInjector;

        private Provider<NightModeHelper> cockpitHelperProvider;
    }

    /**
     * A null fragment fails here with a NullPointerException instead of inside inject.
     */
    private final class AirspyInfoFragmentBuilder implements AirspyInfoFragmentSubcomponent.Factory {
        @Override
        public AirspyInfoFragmentSubcomponent create(AirspyInfoFragment fragment) {
            // No fragment state is kept, but null is still rejected at creation.
            Preconditions.checkNotNull(fragment);
            return new AirspyInfoFragmentComponent(fragment);
        }
    }

    private final class AirspyInfoFragmentComponent implements AirspyInfoFragmentSubcomponent {
        /**
         * The fragment is ignored and nothing is stored. All values come from the outer providers
         * when inject is called.
         */
        private AirspyInfoFragmentComponent(AirspyInfoFragment fragment) {
        }

        /**
         * The android injector is set first and then the presenter, both before the fragment is
         * returned. Nothing caches the presenter, so each inject call gives the fragment a newly
         * built one.
         */
        private AirspyInfoFragment injectFragment(AirspyInfoFragment fragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, dispatchingInjector());
            PresenterFragmentHelper.setPresenter(fragment, createPresenter());
            return fragment;
        }

        private AirspyInfoPresenter createPresenter() {
            // Both providers are resolved right here, once per inject call.
            return new AirspyInfoPresenter(appSettingsProvider.get(), sessionProvider.get());
        }

        @Override
        public void inject(AirspyInfoFragment fragment) {
            // The returned fragment is discarded, because injection changes the passed instance in
            // place.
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

    /**
     * This works like the other fragment subcomponents: it keeps no state and builds its presenter
     * during injection.
     */
    private final class TutorialFragmentComponent implements TutorialFragmentSubcomponent {
        private TutorialFragmentComponent(TutorialFragment fragment) {
        }

        private TutorialFragment injectFragment(TutorialFragment fragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, dispatchingInjector());
            PresenterFragmentHelper.setPresenter(fragment, createPresenter());
            return fragment;
        }

        private TutorialPresenter createPresenter() {
            // The session value is taken eagerly, at the moment the presenter is built.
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
            // A null activity fails here with a NullPointerException.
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
     * This works like AirspyInfoActivityComponent. Its controller and night mode helper are cached
     * for the life of this subcomponent only.
     */
    private final class ChangeUserDataActivityComponent implements ChangeUserDataActivitySubcomponent {
        private ChangeUserDataActivityComponent(ChangeUserDataActivity activity) {
            initialize(activity);
        }

        /**
         * activityProvider is assigned before the two providers that read it.
         */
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

    /**
     * This works like the other fragment subcomponents: it keeps no state and builds its view
     * model during injection.
     */
    private final class LoginRequiredFragmentComponent implements LoginRequiredFragmentSubcomponent {
        private LoginRequiredFragmentComponent(LoginRequiredFragment fragment) {
        }

        private LoginRequiredFragment injectFragment(LoginRequiredFragment fragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, dispatchingInjector());
            PresenterFragmentHelper.setPresenter(fragment, createPresenter());
            return fragment;
        }

        /**
         * The view model is given to the fragment through setPresenter, the same way presenters
         * are given elsewhere. A new one is built on each inject call.
         */
        private LoginRequiredViewModel createPresenter() {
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
            // A null activity fails here with a NullPointerException.
            Preconditions.checkNotNull(activity);
            return new TutorialActivityComponent(activity);
        }
    }

    private final class LoginRequiredActivityBuilder implements LoginRequiredActivitySubcomponent.Factory {
        @Override
        public LoginRequiredActivitySubcomponent create(LoginRequiredActivity activity) {
            // A null activity fails here with a NullPointerException.
            Preconditions.checkNotNull(activity);
            return new LoginRequiredActivityComponent(activity);
        }
    }

    /**
     * This works like AirspyInfoActivityComponent, with cached per-subcomponent providers.
     */
    private final class TutorialActivityComponent implements TutorialActivitySubcomponent {
        private TutorialActivityComponent(TutorialActivity activity) {
            initialize(activity);
        }

        /**
         * activityProvider is assigned first, because both providers below read it when they are
         * built.
         */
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
     * This works like AirspyInfoActivityComponent, with cached per-subcomponent providers.
     */
    private final class LoginRequiredActivityComponent implements LoginRequiredActivitySubcomponent {
        private LoginRequiredActivityComponent(LoginRequiredActivity activity) {
            initialize(activity);
        }

        /**
         * The order matters here as well: the activity provider comes before the providers that
         * read it.
         */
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

    /**
     * This works like the other fragment subcomponents: it keeps no state and builds its presenter
     * during injection.
     */
    private final class ChangeUserDataFragmentComponent implements ChangeUserDataFragmentSubcomponent {
        private ChangeUserDataFragmentComponent(ChangeUserDataFragment fragment) {
        }

        private ChangeUserDataFragment injectFragment(ChangeUserDataFragment fragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, dispatchingInjector());
            PresenterFragmentHelper.setPresenter(fragment, createPresenter());
            return fragment;
        }

        /**
         * All three providers are resolved once per inject call, when the presenter is
         * constructed.
         */
        private ChangeUserDataPresenter createPresenter() {
            return new ChangeUserDataPresenter(userService.get(), sessionProvider.get(), countryProvider.get());
        }

        @Override
        public void inject(ChangeUserDataFragment fragment) {
            injectFragment(fragment);
        }
    }

    private final class MaintenanceDetailFragmentBuilder implements MaintenanceDetailFragmentSubcomponent.Factory {
        @Override
        public MaintenanceDetailFragmentSubcomponent create(MaintenanceDetailFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new MaintenanceDetailFragmentComponent(fragment);
        }
    }

    /**
     * This works like the other fragment subcomponents: it keeps no state and builds its presenter
     * during injection.
     */
    private final class MaintenanceDetailFragmentComponent implements MaintenanceDetailFragmentSubcomponent {
        private MaintenanceDetailFragmentComponent(MaintenanceDetailFragment fragment) {
        }

        private MaintenanceDetailFragment injectFragment(MaintenanceDetailFragment fragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, dispatchingInjector());
            PresenterFragmentHelper.setPresenter(fragment, createPresenter());
            return fragment;
        }

        private MaintenanceDetailPresenter createPresenter() {
            // The maintenance repository is resolved each time this presenter is built.
            return new MaintenanceDetailPresenter(maintenanceProvider.get());
        }

        @Override
        public void inject(MaintenanceDetailFragment fragment) {
            injectFragment(fragment);
        }
    }

    private final class CockpitActivityBuilder implements CockpitActivitySubcomponent.Factory {
        @Override
        public CockpitActivitySubcomponent create(CockpitActivity activity) {
            // A null activity fails here with a NullPointerException.
            Preconditions.checkNotNull(activity);
            return new CockpitActivityComponent(activity);
        }
    }

    /**
     * This works like AirspyInfoActivityComponent. Each create() call gives the cockpit activity a
     * fresh controller and helper cache.
     */
    private final class CockpitActivityComponent implements CockpitActivitySubcomponent {
        private CockpitActivityComponent(CockpitActivity activity) {
            initialize(activity);
        }

        /**
         * activityProvider is assigned before the two providers that read it.
         */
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

    private final class ChatDetailFragmentBuilder implements ChatDetailFragmentSubcomponent.Factory {
        @Override
        public ChatDetailFragmentSubcomponent create(ChatDetailFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new ChatDetailFragmentComponent(fragment);
        }
    }

    private final class MaintenanceDetailActivityBuilder implements MaintenanceDetailActivitySubcomponent.Factory {
        @Override
        public MaintenanceDetailActivitySubcomponent create(MaintenanceDetailActivity activity) {
            // A null activity fails here with a NullPointerException.
            Preconditions.checkNotNull(activity);
            return new MaintenanceDetailActivityComponent(activity);
        }
    }

    /**
     * This works like the other fragment subcomponents: it keeps no state and builds a
     * ConversationPresenter during injection.
     */
    private final class ChatDetailFragmentComponent implements ChatDetailFragmentSubcomponent {
        private ChatDetailFragmentComponent(ChatDetailFragment fragment) {
        }

        private ChatDetailFragment injectFragment(ChatDetailFragment fragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, dispatchingInjector());
            PresenterFragmentHelper.setPresenter(fragment, createPresenter());
            return fragment;
        }

        /**
         * The chat, sync and session providers are all resolved when the presenter is constructed.
         */
        private ConversationPresenter createPresenter() {
            return new ConversationPresenter(chatFiveProvider.get(), syncTwoProvider.get(), sessionProvider.get());
        }

        @Override
        public void inject(ChatDetailFragment fragment) {
            injectFragment(fragment);
        }
    }

    /**
     * This works like AirspyInfoActivityComponent, with cached per-subcomponent providers.
     */
    private final class MaintenanceDetailActivityComponent implements MaintenanceDetailActivitySubcomponent {
        private MaintenanceDetailActivityComponent(MaintenanceDetailActivity activity) {
            initialize(activity);
        }

        /**
         * activityProvider is assigned first, because both providers below read it.
         */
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
            // A null activity fails here with a NullPointerException.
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
     * This works like AirspyInfoActivityComponent, with cached per-subcomponent providers.
     */
    private final class ChatDetailActivityComponent implements ChatDetailActivitySubcomponent {
        private ChatDetailActivityComponent(ChatDetailActivity activity) {
            initialize(activity);
        }

        /**
         * activityProvider is assigned before the two providers that read it.
         */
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

    /**
     * This fragment subcomponent keeps no state. Unlike the detail fragments, it passes its
     * presenter through AdapterPresenterFragmentHelper.
     */
    private final class MaintenanceListFragmentComponent implements MaintenanceListFragmentSubcomponent {
        private MaintenanceListFragmentComponent(MaintenanceListFragment fragment) {
        }

        /**
         * A new MaintenanceListPresenter is built on each inject call, and its session value is
         * resolved lazily.
         */
        private MaintenanceListFragment injectFragment(MaintenanceListFragment fragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, dispatchingInjector());
            AdapterPresenterFragmentHelper.setPresenter(fragment, createPresenter());
            return fragment;
        }

        private MaintenanceListPresenter createPresenter() {
            // DoubleCheck.lazy delays sessionProvider.get() until the presenter first asks for the
            // value, and the Lazy returns that same value on every later call. The other
            // presenters here resolve sessionProvider at construction.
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
            // A null activity fails here with a NullPointerException.
            Preconditions.checkNotNull(activity);
            return new MaintenanceListActivityComponent(activity);
        }
    }

    /**
     * This builder serves ConversationListFragment and hands it to ChatListFragmentComponent. A
     * null fragment fails here.
     */
    private final class ChatListFragmentBuilder implements ChatListFragmentSubcomponent.Factory {
        @Override
        public ChatListFragmentSubcomponent create(ConversationListFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new ChatListFragmentComponent(fragment);
        }
    }

    /**
     * This works like AirspyInfoActivityComponent, with cached per-subcomponent providers.
     */
    private final class MaintenanceListActivityComponent implements MaintenanceListSubcomponent {
        private MaintenanceListActivityComponent(MaintenanceListActivity activity) {
            initialize(activity);
        }

        /**
         * activityProvider is assigned first, because both providers below read it.
         */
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
            // A null activity fails here with a NullPointerException.
            Preconditions.checkNotNull(activity);
            return new ChatListActivityComponent(activity);
        }
    }

    /**
     * This fragment subcomponent keeps no state. It sets its presenter through
     * AdapterPresenterFragmentHelper.
     */
    private final class ChatListFragmentComponent implements ChatListFragmentSubcomponent {
        private ChatListFragmentComponent(ConversationListFragment fragment) {
        }

        private ConversationListFragment injectFragment(ConversationListFragment fragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, dispatchingInjector());
            AdapterPresenterFragmentHelper.setPresenter(fragment, createPresenter());
            return fragment;
        }

        private ConversationListPresenter createPresenter() {
            // Like the maintenance list presenter, this one receives a Lazy, so sessionProvider is
            // only resolved when the presenter first reads it.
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
     * This works like AirspyInfoActivityComponent, with cached per-subcomponent providers.
     */
    private final class ChatListActivityComponent implements ChatListSubcomponent {
        private ChatListActivityComponent(ChatListActivity activity) {
            initialize(activity);
        }

        /**
         * activityProvider is assigned before the two providers that read it.
         */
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

    /**
     * This works like the other fragment subcomponents: it keeps no state and builds its presenter
     * during injection.
     */
    private final class ResetPasswordFragmentComponent implements ResetPasswordFragmentSubcomponent {
        private ResetPasswordFragmentComponent(ResetPasswordFragment fragment) {
        }

        private ResetPasswordFragment injectFragment(ResetPasswordFragment fragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, dispatchingInjector());
            PresenterFragmentHelper.setPresenter(fragment, createPresenter());
            return fragment;
        }

        /**
         * The register, push and session providers are resolved once per inject call.
         */
        private ResetPasswordPresenter createPresenter() {
            return new ResetPasswordPresenter(dealerRegisterViewModelFactory.get(), fileTwoProvider.get(), sessionProvider.get());
        }

        @Override
        public void inject(ResetPasswordFragment fragment) {
            injectFragment(fragment);
        }
    }

    /**
     * This works like AirspyInfoActivityComponent, with cached per-subcomponent providers.
     */
    private final class ResetPasswordActivityComponent implements ResetPasswordActivitySubcomponent {
        private ResetPasswordActivityComponent(ResetPasswordActivity activity) {
            initialize(activity);
        }

        /**
         * activityProvider is assigned first, because both providers below read it when they are
         * built.
         */
        private void initialize(final ResetPasswordActivity activity) {
            this.activityProvider = InstanceFactory.create(activity);
            this.activityInjector = DoubleCheck.provider(NavigationControllerFactory.create(sessionProvider, (Provider) activityProvider));
            this.cockpitHelperProvider = DoubleCheck.provider(NightModeHelperFactory.create(appLifecycle, (Provider) activityProvider));
        }

        /**
         * The same rule applies as for the other activities: a repeated inject on one subcomponent
         * reuses the cached controller and helper.
         */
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
}
