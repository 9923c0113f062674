package de.miritra.sks.core;

import javax.inject.Provider;

import de.miritra.qnect.sync.room.SynchronizedModelManager;
import de.miritra.sks.airspy.AirspyActivity;
import de.miritra.sks.airspy.AirspyFragment;
import de.miritra.sks.airspy.AirspyPresenter;
import de.miritra.sks.airspyconnect.AirspyConnectActivity;
import de.miritra.sks.airspyconnect.AirspyConnectFragment;
import de.miritra.sks.airspyconnect.AirspyConnectPresenter;
import de.miritra.sks.airspydfu.AirspyDfuActivity;
import de.miritra.sks.airspydfu.AirspyDfuFragment;
import de.miritra.sks.airspydfu.AirspyDfuPresenter;
import de.miritra.sks.airspyinfo.AirspyInfoFragment;
import de.miritra.sks.airspyprofiles.AirspyProfileRepositoryImpl;
import de.miritra.sks.airspyprofiles.AirspyProfileStore;
import de.miritra.sks.airspyprofiles.AirspyProfilesActivity;
import de.miritra.sks.airspyprofiles.AirspyProfilesFragment;
import de.miritra.sks.airspyprofiles.AirspyProfilesPresenter;
import de.miritra.sks.airspytutorial.AirspyTutorialActivity;
import de.miritra.sks.bikepassport.BikePassportRepository;
import de.miritra.sks.bikepassportcreateedit.DealerSelectionActivity;
import de.miritra.sks.bikepassportcreateedit.DealerSelectionFragment;
import de.miritra.sks.bikepassportcreateedit.DealerSelectionPresenter;
import de.miritra.sks.bluetoothservice.BluetoothServiceManager;
import de.miritra.sks.cockpit.CockpitActivity;
import de.miritra.sks.cockpit.TripPoller;
import de.miritra.sks.map.LocationRepository;
import de.miritra.sks.map.MapRepository;
import de.miritra.sks.presscalc.PressCalcActivity;
import de.miritra.sks.presscalc.PressCalcFragment;
import de.miritra.sks.presscalc.PressCalcPresenter;
import de.miritra.sks.pumpstation.PumpStationRepository;
import de.miritra.sks.register.RegisterRepository;
import de.miritra.sks.settings.AppSettings;
import de.miritra.sks.trip.TripDetailActivity;
import de.miritra.sks.trip.TripDetailFragment;
import de.miritra.sks.trip.TripDetailPresenter;
import de.miritra.sks.trip.TripListActivity;
import de.miritra.sks.trip.TripListFragment;
import de.miritra.sks.trip.TripListPresenter;
import de.miritra.sks.trip.TripReportBroadcastReceiver;
import de.miritra.sks.trip.TripReportReceiverInjector;
import de.miritra.sks.trip.TripRepositoryImpl;
import de.miritra.sks.tubedispenser.TubeDispenserRepositoryImpl;

// Application component: the subcomponents that inject the Airspy, cockpit, pressure calculator,
// trip and dealer selection screens.
public final class DaggerAppComponent
    implements AppComponent
{
    private Provider<TripRepositoryImpl> tripFactoryProvider;

    private Provider<LoginActivitySubcomponent.Factory> loginActivitySubcomponentFactoryProvider;

    private Provider<AppSettings> appSettingsProvider;

    private Provider<SessionManager> sessionProvider;

    private Provider<e.e.a.c0> clientProvider;

    private Provider<g.a.b.d.k_2> storageProvider;

    private Provider<TubeDispenserFragmentSubcomponent.Factory> tubeDispenserFragmentSubcomponentFactoryProvider;

    private Provider<RegisterActivitySubcomponent.Factory> registerActivitySubcomponentFactoryProvider;

    private Provider<RegisterRepository> registerRepositoryProvider;

    private Provider<AccountActivitySubcomponent.Factory> accountActivitySubcomponentFactoryProvider;

    private Provider<AirspyProfileStore> airspyProfileStoreProvider;

    private Provider<CockpitActivitySubcomponent.Factory> cockpitActivitySubcomponentFactoryProvider;

    private Provider<AirspyProfileRepositoryImpl> airspyInfoProvider;

    private Provider<CockpitFragmentSubcomponent.Factory> cockpitFragmentSubcomponentFactoryProvider;

    private Provider<BluetoothServiceManager> bluetoothServiceProvider;

    private Provider<PumpStationRepository> pumpStationRepositoryProvider;

    private Provider<MapActivitySubcomponent.Factory> mapActivitySubcomponentFactoryProvider;

    private Provider<MapFragmentSubcomponent.Factory> mapFragmentSubcomponentFactoryProvider;

    private Provider<TubeDispenserActivitySubcomponent.Factory> tubeDispenserActivitySubcomponentFactoryProvider;

    private Provider<de.miritra.sks.dealer.DealerRepositoryImpl> dealerRepositoryProvider;

    private Provider<SettingsActivitySubcomponent.Factory> settingsActivitySubcomponentFactoryProvider;

    private Provider<TubeDispenserRepositoryImpl> tubeDispenserProvider;

    private Provider<MapRepository> mapRepositoryProvider;

    private Provider<LocationRepository> locationRepositoryProvider;

    private Provider<g.a.b.c.g_2> apiServiceProvider;

    private Provider<g.a.b.c.a> apiClientProvider;

    private Provider<e.a.a.a.i_2> appLifecycle;

    private Provider<TripPoller> tripPollerProvider;

    private Provider<SynchronizedModelManager> syncManagerProvider;

    private Provider<MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

    private Provider<AboutActivitySubcomponent.Factory> aboutActivitySubcomponentFactoryProvider;

    private Provider<BikePassportRepository> bikePassportRepositoryProvider;

    /**
     * Each create call builds a new subcomponent. Nothing is cached per fragment or per activity,
     * and the same holds for every builder in this class.
     */
    private final class AirspyInfoFragmentBuilder implements AirspyInfoFragmentSubcomponent.Factory {

        @Override
        public AirspyInfoFragmentSubcomponent create(AirspyInfoFragment fragment) {
            f.c.i_2.b(fragment);
            return new AirspyInfoFragmentComponent(fragment);
        }

    }

    /**
     * Subcomponent for one CockpitActivity. Its providers are built once, in the constructor, from
     * the outer sessionProvider and appLifecycle as they stand at that moment. Reassigning those
     * outer fields later does not reach a component that already exists.
     */
    private final class CockpitActivityComponent implements CockpitActivitySubcomponent {

        private Provider<CockpitActivity> activityProvider;

        private Provider<g.a.c.f.a.d.d_2> activityInjector;

        private Provider<NightModeHelper> cockpitHelperProvider;

        private CockpitActivityComponent(CockpitActivity activity) {
            initialize(activity);
        }

        private void initialize(CockpitActivity activity) {
            // activityProvider has to be assigned first because the next two lines read it. If
            // this line moved below them, they would receive null, the field's default.
            this.activityProvider = f.c.f_2.a(activity);
            // The raw Provider cast turns off the compiler's check of the activity type against
            // what the factory expects. A mismatch here would not show up at compile time.
            this.activityInjector = f.c.d_2.b(g.a.c.f.a.d.e_2.a(sessionProvider, (Provider) activityProvider));
            // The helper gets the same activityProvider as the activity injector, so both are
            // built from this one activity.
            this.cockpitHelperProvider = f.c.d_2.b(NightModeHelperFactory.create(appLifecycle, (Provider) activityProvider));
        }

        /**
         * Sets three members in a fixed order: the dispatching injector, the activity injector,
         * then the NightModeHelper. All three are set before inject returns.
         */
        private CockpitActivity injectActivity(CockpitActivity activity) {
            g.a.c.f.a.a.b.b(activity, dispatchingInjector());
            g.a.c.f.a.a.b.a(activity, activityInjector.get());
            BaseActivityMembersInjector.injectLifecycle(activity, cockpitHelperProvider.get());
            return activity;
        }

        @Override
        public void inject(CockpitActivity cockpitActivity) {
            injectActivity(cockpitActivity);
        }

    }

    /**
     * Pairs with CockpitActivityComponent. Each activity gets its own set of providers.
     */
    private final class CockpitActivityBuilder implements CockpitActivitySubcomponent.Factory {

        @Override
        public CockpitActivitySubcomponent create(CockpitActivity activity) {
            f.c.i_2.b(activity);
            return new CockpitActivityComponent(activity);
        }

    }

    private final class AirspyTutorialActivityBuilder implements AirspyTutorialActivitySubcomponent.Factory {

        @Override
        public AirspyTutorialActivitySubcomponent create(AirspyTutorialActivity activity) {
            f.c.i_2.b(activity);
            return new AirspyTutorialActivityComponent(activity);
        }

    }

    /**
     * Fragment subcomponent. Unlike the activity components, it builds no providers. It reads the
     * outer provider fields on every inject, so it always sees their current values.
     */
    private final class AirspyProfilesFragmentComponent implements AirspyProfilesFragmentSubcomponent {

        /**
         * The fragment argument is discarded. The fragment is used only when inject receives it.
         */
        private AirspyProfilesFragmentComponent(AirspyProfilesFragment fragment) {
        }

        /**
         * Builds a new presenter on every call, so each inject hands over a fresh instance instead
         * of a shared one.
         */
        private AirspyProfilesPresenter createAirspyProfilesPresenter() {
            // airspyInfoProvider yields AirspyProfileRepositoryImpl. The Airspy, profiles,
            // pressure calculator and connect presenters all read it.
            return new AirspyProfilesPresenter(bluetoothServiceProvider.get(), airspyInfoProvider.get(), appSettingsProvider.get(), sessionProvider.get());
        }

        private AirspyProfilesFragment injectFragment(AirspyProfilesFragment instance) {
            f.b.j.c_2.a(instance, dispatchingInjector());
            g.a.c.d.a.a.b.a(instance, createAirspyProfilesPresenter());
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
            f.c.i_2.b(fragment);
            return new AirspyProfilesFragmentComponent(fragment);
        }

    }

    /**
     * Same structure as CockpitActivityComponent. The ordering rule in initialize applies here
     * too.
     */
    private final class AirspyProfilesActivityComponent implements AirspyProfilesActivitySubcomponent {

        private Provider<AirspyProfilesActivity> activityProvider;

        private Provider<g.a.c.f.a.d.d_2> activityInjector;

        private Provider<NightModeHelper> helperProvider;

        private AirspyProfilesActivityComponent(AirspyProfilesActivity activity) {
            initialize(activity);
        }

        /**
         * activityProvider must be set before the two providers that read it.
         */
        private void initialize(AirspyProfilesActivity activity) {
            this.activityProvider = f.c.f_2.a(activity);
            this.activityInjector = f.c.d_2.b(g.a.c.f.a.d.e_2.a(sessionProvider, (Provider) activityProvider));
            this.helperProvider = f.c.d_2.b(NightModeHelperFactory.create(appLifecycle, (Provider) activityProvider));
        }

        private AirspyProfilesActivity injectAirspyProfilesActivity(AirspyProfilesActivity instance) {
            g.a.c.f.a.a.b.b(instance, dispatchingInjector());
            g.a.c.f.a.a.b.a(instance, activityInjector.get());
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
            f.c.i_2.b(activity);
            return new AirspyProfilesActivityComponent(activity);
        }

    }

    /**
     * Same structure as AirspyProfilesFragmentComponent, with a new presenter on each inject.
     */
    private final class PressCalcFragmentComponent implements PressCalcFragmentSubcomponent {

        private PressCalcFragmentComponent(PressCalcFragment fragment) {
        }

        private PressCalcPresenter createPressCalcPresenter() {
            // The argument order is not the same as for AirspyProfilesPresenter: appSettings comes
            // before airspyInfo here. Match each presenter's own constructor when editing.
            return new PressCalcPresenter(bluetoothServiceProvider.get(), appSettingsProvider.get(), airspyInfoProvider.get(), sessionProvider.get());
        }

        private PressCalcFragment injectFragment(PressCalcFragment instance) {
            f.b.j.c_2.a(instance, dispatchingInjector());
            g.a.c.d.a.a.b.a(instance, createPressCalcPresenter());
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
            f.c.i_2.b(fragment);
            return new PressCalcFragmentComponent(fragment);
        }

    }

    /**
     * Same structure as CockpitActivityComponent.
     */
    private final class PressCalcActivityComponent implements PressCalcActivitySubcomponent {

        private Provider<PressCalcActivity> activityProvider;

        private Provider<g.a.c.f.a.d.d_2> activityInjector;

        private Provider<NightModeHelper> helperProvider;

        private PressCalcActivityComponent(PressCalcActivity activity) {
            initialize(activity);
        }

        /**
         * activityProvider must be set before the two providers that read it.
         */
        private void initialize(PressCalcActivity activity) {
            this.activityProvider = f.c.f_2.a(activity);
            this.activityInjector = f.c.d_2.b(g.a.c.f.a.d.e_2.a(sessionProvider, (Provider) activityProvider));
            this.helperProvider = f.c.d_2.b(NightModeHelperFactory.create(appLifecycle, (Provider) activityProvider));
        }

        private PressCalcActivity injectPressCalcActivity(PressCalcActivity instance) {
            g.a.c.f.a.a.b.b(instance, dispatchingInjector());
            g.a.c.f.a.a.b.a(instance, activityInjector.get());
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
            f.c.i_2.b(activity);
            return new PressCalcActivityComponent(activity);
        }

    }

    /**
     * The receiver only gets the trip repository. Unlike the fragment and activity components, it
     * receives no dispatching injector and no session.
     */
    private final class TripReportReceiverComponent implements TripReportReceiverSubcomponent {

        private TripReportReceiverComponent(TripReportBroadcastReceiver receiver) {
        }

        private TripReportBroadcastReceiver injectTripReportReceiver(TripReportBroadcastReceiver instance) {
            // tripFactoryProvider yields TripRepositoryImpl. This receiver and the trip list and
            // detail presenters share it.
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
            f.c.i_2.b(receiver);
            return new TripReportReceiverComponent(receiver);
        }

    }

    /**
     * Same structure as the other fragment components, with a new presenter per inject.
     */
    private final class TripDetailFragmentComponent implements TripDetailFragmentSubcomponent {

        private TripDetailFragmentComponent(TripDetailFragment fragment) {
        }

        private TripDetailPresenter createTripDetailPresenter() {
            // Unlike most presenters here, the session argument is derived from sessionProvider
            // itself rather than fetched with get() at this point. The trip list presenter does
            // the same.
            return new TripDetailPresenter(tripFactoryProvider.get(), appSettingsProvider.get(), f.c.d_2.a(sessionProvider));
        }

        private TripDetailFragment injectTripDetailFragment(TripDetailFragment instance) {
            f.b.j.c_2.a(instance, dispatchingInjector());
            g.a.c.d.a.a.b.a(instance, createTripDetailPresenter());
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
            f.c.i_2.b(fragment);
            return new TripDetailFragmentComponent(fragment);
        }

    }

    /**
     * Same structure as CockpitActivityComponent.
     */
    private final class TripDetailActivityComponent implements TripDetailActivitySubcomponent {

        private Provider<TripDetailActivity> activityProvider;

        private Provider<g.a.c.f.a.d.d_2> activityInjector;

        private Provider<NightModeHelper> helperProvider;

        private TripDetailActivityComponent(TripDetailActivity activity) {
            initialize(activity);
        }

        /**
         * activityProvider must be set before the two providers that read it.
         */
        private void initialize(TripDetailActivity activity) {
            this.activityProvider = f.c.f_2.a(activity);
            this.activityInjector = f.c.d_2.b(g.a.c.f.a.d.e_2.a(sessionProvider, (Provider) activityProvider));
            this.helperProvider = f.c.d_2.b(NightModeHelperFactory.create(appLifecycle, (Provider) activityProvider));
        }

        private TripDetailActivity injectTripDetailActivity(TripDetailActivity instance) {
            g.a.c.f.a.a.b.b(instance, dispatchingInjector());
            g.a.c.f.a.a.b.a(instance, activityInjector.get());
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
            f.c.i_2.b(activity);
            return new TripDetailActivityComponent(activity);
        }

    }

    /**
     * Fragment component for the DFU screen.
     */
    private final class AirspyDfuFragmentComponent implements AirspyDfuFragmentSubcomponent {

        private AirspyDfuFragmentComponent(AirspyDfuFragment fragment) {
        }

        private AirspyDfuPresenter createAirspyDfuPresenter() {
            // This presenter depends only on clientProvider, with no Bluetooth service, settings
            // or session.
            return new AirspyDfuPresenter(clientProvider.get());
        }

        private AirspyDfuFragment injectAirspyDfuFragment(AirspyDfuFragment instance) {
            f.b.j.c_2.a(instance, dispatchingInjector());
            g.a.c.d.a.a.b.a(instance, createAirspyDfuPresenter());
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
            f.c.i_2.b(fragment);
            return new AirspyDfuFragmentComponent(fragment);
        }

    }

    /**
     * Same structure as CockpitActivityComponent.
     */
    private final class AirspyDfuActivityComponent implements AirspyDfuActivitySubcomponent {

        private Provider<AirspyDfuActivity> activityProvider;

        private Provider<g.a.c.f.a.d.d_2> activityInjector;

        private Provider<NightModeHelper> helperProvider;

        private AirspyDfuActivityComponent(AirspyDfuActivity activity) {
            initialize(activity);
        }

        /**
         * activityProvider must be set before the two providers that read it.
         */
        private void initialize(AirspyDfuActivity activity) {
            this.activityProvider = f.c.f_2.a(activity);
            this.activityInjector = f.c.d_2.b(g.a.c.f.a.d.e_2.a(sessionProvider, (Provider) activityProvider));
            this.helperProvider = f.c.d_2.b(NightModeHelperFactory.create(appLifecycle, (Provider) activityProvider));
        }

        private AirspyDfuActivity injectAirspyDfuActivity(AirspyDfuActivity instance) {
            g.a.c.f.a.a.b.b(instance, dispatchingInjector());
            g.a.c.f.a.a.b.a(instance, activityInjector.get());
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
            f.c.i_2.b(activity);
            return new AirspyDfuActivityComponent(activity);
        }

    }

    /**
     * Fragment component for the connect screen.
     */
    private final class AirspyConnectFragmentComponent implements AirspyConnectFragmentSubcomponent {

        private AirspyConnectFragmentComponent(AirspyConnectFragment fragment) {
        }

        private AirspyConnectPresenter createAirspyConnectPresenter() {
            // This is the only presenter here that takes both clientProvider and
            // bluetoothServiceProvider. Each get() is evaluated at inject time.
            return new AirspyConnectPresenter(clientProvider.get(), bluetoothServiceProvider.get(), airspyInfoProvider.get(), sessionProvider.get());
        }

        private AirspyConnectFragment injectAirspyConnectFragment(AirspyConnectFragment instance) {
            f.b.j.c_2.a(instance, dispatchingInjector());
            g.a.c.d.a.a.b.a(instance, createAirspyConnectPresenter());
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
            f.c.i_2.b(fragment);
            return new AirspyConnectFragmentComponent(fragment);
        }

    }

    /**
     * Same structure as CockpitActivityComponent.
     */
    private final class AirspyConnectActivityComponent implements AirspyConnectActivitySubcomponent {

        private Provider<AirspyConnectActivity> activityProvider;

        private Provider<g.a.c.f.a.d.d_2> activityInjector;

        private Provider<NightModeHelper> helperProvider;

        private AirspyConnectActivityComponent(AirspyConnectActivity activity) {
            initialize(activity);
        }

        /**
         * activityProvider must be set before the two providers that read it.
         */
        private void initialize(AirspyConnectActivity activity) {
            this.activityProvider = f.c.f_2.a(activity);
            this.activityInjector = f.c.d_2.b(g.a.c.f.a.d.e_2.a(sessionProvider, (Provider) activityProvider));
            this.helperProvider = f.c.d_2.b(NightModeHelperFactory.create(appLifecycle, (Provider) activityProvider));
        }

        private AirspyConnectActivity injectAirspyConnectActivity(AirspyConnectActivity instance) {
            g.a.c.f.a.a.b.b(instance, dispatchingInjector());
            g.a.c.f.a.a.b.a(instance, activityInjector.get());
            BaseActivityMembersInjector.injectLifecycle(instance, helperProvider.get());
            return instance;
        }

        @Override
        public void inject(AirspyConnectActivity airspyConnectActivity) {
            injectAirspyConnectActivity(airspyConnectActivity);
        }

    }

    private final class AirspyConnectActivityBuilder implements AirspyConnectActivitySubcomponent.Factory {

        @Override
        public AirspyConnectActivitySubcomponent create(AirspyConnectActivity activity) {
            f.c.i_2.b(activity);
            return new AirspyConnectActivityComponent(activity);
        }

    }

    /**
     * Fragment component for the main Airspy screen.
     */
    private final class AirspyFragmentComponent implements AirspyFragmentSubcomponent {

        private AirspyFragmentComponent(AirspyFragment fragment) {
        }

        private AirspyPresenter createAirspyPresenter() {
            // The argument order matches PressCalcPresenter (settings before airspyInfo), not
            // AirspyProfilesPresenter.
            return new AirspyPresenter(bluetoothServiceProvider.get(), appSettingsProvider.get(), airspyInfoProvider.get(), sessionProvider.get());
        }

        private AirspyFragment injectAirspyFragment(AirspyFragment instance) {
            f.b.j.c_2.a(instance, dispatchingInjector());
            g.a.c.d.a.a.b.a(instance, createAirspyPresenter());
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
            f.c.i_2.b(fragment);
            return new AirspyFragmentComponent(fragment);
        }

    }

    /**
     * Same structure as CockpitActivityComponent.
     */
    private final class AirspyActivityComponent implements AirspyActivitySubcomponent {

        private Provider<AirspyActivity> activityProvider;

        private Provider<g.a.c.f.a.d.d_2> activityInjector;

        private Provider<NightModeHelper> helperProvider;

        private AirspyActivityComponent(AirspyActivity activity) {
            initialize(activity);
        }

        /**
         * activityProvider must be set before the two providers that read it.
         */
        private void initialize(AirspyActivity activity) {
            this.activityProvider = f.c.f_2.a(activity);
            this.activityInjector = f.c.d_2.b(g.a.c.f.a.d.e_2.a(sessionProvider, (Provider) activityProvider));
            this.helperProvider = f.c.d_2.b(NightModeHelperFactory.create(appLifecycle, (Provider) activityProvider));
        }

        private AirspyActivity injectAirspyActivity(AirspyActivity instance) {
            g.a.c.f.a.a.b.b(instance, dispatchingInjector());
            g.a.c.f.a.a.b.a(instance, activityInjector.get());
            BaseActivityMembersInjector.injectLifecycle(instance, helperProvider.get());
            return instance;
        }

        @Override
        public void inject(AirspyActivity airspyActivity) {
            injectAirspyActivity(airspyActivity);
        }

    }

    private final class AirspyActivityComponentBuilder implements AirspyActivitySubcomponent.Factory {

        @Override
        public AirspyActivitySubcomponent create(AirspyActivity activity) {
            f.c.i_2.b(activity);
            return new AirspyActivityComponent(activity);
        }

    }

    /**
     * Same structure as TripDetailFragmentComponent.
     */
    private final class TripListFragmentComponent implements TripListFragmentSubcomponent {

        private TripListFragmentComponent(TripListFragment fragment) {
        }

        private TripListPresenter createTripListPresenter() {
            // As with the detail presenter, the session argument is derived from sessionProvider
            // rather than taken with get() here.
            return new TripListPresenter(tripFactoryProvider.get(), appSettingsProvider.get(), f.c.d_2.a(sessionProvider));
        }

        private TripListFragment injectTripListFragment(TripListFragment instance) {
            f.b.j.c_2.a(instance, dispatchingInjector());
            g.a.c.d.a.a.b.a(instance, createTripListPresenter());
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
            f.c.i_2.b(fragment);
            return new TripListFragmentComponent(fragment);
        }

    }

    /**
     * Same structure as CockpitActivityComponent.
     */
    private final class TripListActivityComponent implements TripListActivitySubcomponent {

        private Provider<TripListActivity> activityProvider;

        private Provider<g.a.c.f.a.d.d_2> activityInjector;

        private Provider<NightModeHelper> helperProvider;

        private TripListActivityComponent(TripListActivity activity) {
            initialize(activity);
        }

        /**
         * activityProvider must be set before the two providers that read it.
         */
        private void initialize(TripListActivity activity) {
            this.activityProvider = f.c.f_2.a(activity);
            this.activityInjector = f.c.d_2.b(g.a.c.f.a.d.e_2.a(sessionProvider, (Provider) activityProvider));
            this.helperProvider = f.c.d_2.b(NightModeHelperFactory.create(appLifecycle, (Provider) activityProvider));
        }

        private TripListActivity injectTripListActivity(TripListActivity instance) {
            g.a.c.f.a.a.b.b(instance, dispatchingInjector());
            g.a.c.f.a.a.b.a(instance, activityInjector.get());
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
            f.c.i_2.b(activity);
            return new TripListActivityComponent(activity);
        }

    }

    /**
     * Named for the bike passport, but it implements BikePassportCreateEditSubcomponent and
     * injects DealerSelectionFragment with a DealerSelectionPresenter.
     */
    private final class DealerBikePassportComponent implements BikePassportCreateEditSubcomponent {

        private DealerBikePassportComponent(DealerSelectionFragment fragment) {
        }

        private DealerSelectionPresenter createBikePassportPresenter() {
            // Needs only the dealer repository and the session.
            return new DealerSelectionPresenter(dealerRepositoryProvider.get(), sessionProvider.get());
        }

        private DealerSelectionFragment injectBikePassportFragment(DealerSelectionFragment instance) {
            f.b.j.c_2.a(instance, dispatchingInjector());
            // The presenter goes to g.a.c.d.a.a.d_2.a here, not g.a.c.d.a.a.b.a as in the other
            // fragment components.
            g.a.c.d.a.a.d_2.a(instance, createBikePassportPresenter());
            return instance;
        }

        @Override
        public void inject(DealerSelectionFragment dealerBikePassportFragment) {
            injectBikePassportFragment(dealerBikePassportFragment);
        }

    }

    /**
     * Builds DealerBikePassportComponent for a DealerSelectionFragment, one new component per
     * call.
     */
    private final class DealerBikePassportComponentBuilder implements BikePassportCreateEditSubcomponent.Factory {

        @Override
        public BikePassportCreateEditSubcomponent create(DealerSelectionFragment fragment) {
            f.c.i_2.b(fragment);
            return new DealerBikePassportComponent(fragment);
        }

    }

    /**
     * Same structure as CockpitActivityComponent.
     */
    private final class DealerSelectionActivityComponent implements DealerSelectionActivitySubcomponent {

        private Provider<DealerSelectionActivity> activityProvider;

        private Provider<g.a.c.f.a.d.d_2> activityInjector;

        private Provider<NightModeHelper> helperProvider;

        private DealerSelectionActivityComponent(DealerSelectionActivity activity) {
            initialize(activity);
        }

        /**
         * activityProvider must be set before the two providers that read it.
         */
        private void initialize(DealerSelectionActivity activity) {
            this.activityProvider = f.c.f_2.a(activity);
            this.activityInjector = f.c.d_2.b(g.a.c.f.a.d.e_2.a(sessionProvider, (Provider) activityProvider));
            this.helperProvider = f.c.d_2.b(NightModeHelperFactory.create(appLifecycle, (Provider) activityProvider));
        }

        private DealerSelectionActivity injectDealerSelectionActivity(DealerSelectionActivity instance) {
            g.a.c.f.a.a.b.b(instance, dispatchingInjector());
            g.a.c.f.a.a.b.a(instance, activityInjector.get());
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
            f.c.i_2.b(activity);
            return new DealerSelectionActivityComponent(activity);
        }

    }
}
