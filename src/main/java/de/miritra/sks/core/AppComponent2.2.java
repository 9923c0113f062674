package de.miritra.sks.core;

import app.common.api.handlers.NotificationHandler;
import app.di.ChatProvider;
import app.di.RegisterProvider;
import app.di.ResetPasswordProvider;
import app.common.di.services.InjectedService;
import app.push.provider.CancelledNotificationReceiverSubcomponent;
import app.push.provider.MessagingServiceSubcomponent;
import dagger.android.AndroidInjector;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import de.miritra.qnect.push.ui.receivers.CancelledNotificationBroadcastReceiver;
import de.miritra.qnect.push.ui.services.MessagingService;
import de.miritra.sks.airspy.AirspyActivity;
import de.miritra.sks.airspy.AirspyFragment;
import de.miritra.sks.airspyconnect.AirspyConnectActivity;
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
import de.miritra.sks.bikepassportcreateedit.BikePassportCreateFragment;
import de.miritra.sks.bikepassportcreateedit.BikePassportEditActivity;
import de.miritra.sks.bikepassportcreateedit.BikePassportEditFragment;
import de.miritra.sks.bikepassportcreateedit.DealerSelectionActivity;
import de.miritra.sks.bikepassportcreateedit.DealerSelectionFragment;
import de.miritra.sks.bluetoothservice.BluetoothService;
import de.miritra.sks.chat.ChatDetailActivity;
import de.miritra.sks.chat.ChatDetailFragment;
import de.miritra.sks.chat.ChatListActivity;
import de.miritra.sks.chat.ChatNotifier;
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
import de.miritra.sks.offlinemap.OfflineMapAreaFragment;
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
import de.miritra.sks.register.RegistrationVerifiedNotification;
import de.miritra.sks.resetpassword.PasswordResetConfirmedNotification;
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
import javax.inject.Provider;

import java.util.Map;

/**
 * Root component: holds one provider per injectable Android class or notification dependency, and
 * exposes the class-to-factory map used for member injection.
 */
public final class AppComponent2 implements AppComponent {
    /**
     * Each of these providers is null until it is assigned. The map and the handler methods below
     * read them, so all of them must be set before either is used. Otherwise the map would hold
     * null values and the handlers would fail on the get call.
     */
    private Provider<OfflineMapActivitySubcomponent.Factory> offlineMapActivitySubcomponentFactoryProvider;

    private Provider<TutorialActivitySubcomponent.Factory> tutorialActivitySubcomponentFactoryProvider;

    private Provider<OfflineMapFragmentSubcomponent.Factory> offlineMapFragmentSubcomponentFactoryProvider;

    private Provider<TutorialFragmentSubcomponent.Factory> tutorialFragmentSubcomponentFactoryProvider;

    private Provider<OfflineMapSettingActivitySubcomponent.Factory> offlineMapSettingActivitySubcomponentFactoryProvider;

    private Provider<AirspyInfoActivitySubcomponent.Factory> airspyInfoActivitySubcomponentFactoryProvider;

    private Provider<OfflineMapSettingFragmentSubcomponent.Factory> offlineMapSettingFragmentSubcomponentFactoryProvider;

    private Provider<AirspyInfoFragmentSubcomponent.Factory> airspyInfoFragmentSubcomponentFactoryProvider;

    private Provider<OfflineMapAreaActivitySubcomponent.Factory> offlineMapAreaActivitySubcomponentFactoryProvider;

    private Provider<DealerSelectionActivitySubcomponent.Factory> dealerSelectionActivitySubcomponentFactoryProvider;

    private Provider<OfflineMapAreaFragmentSubcomponent.Factory> offlineMapAreaFragmentSubcomponentFactoryProvider;

    private Provider<DealerSelectionFragmentSubcomponent.Factory> dealerSelectionFragmentSubcomponentFactoryProvider;

    private Provider<SettingsActivitySubcomponent.Factory> settingsActivitySubcomponentFactoryProvider;

    private Provider<TripListActivitySubcomponent.Factory> tripListActivitySubcomponentFactoryProvider;

    private Provider<SettingsFragmentSubcomponent.Factory> settingsFragmentSubcomponentFactoryProvider;

    private Provider<TripListFragmentSubcomponent.Factory> tripListFragmentSubcomponentFactoryProvider;

    private Provider<LandingActivitySubcomponent.Factory> landingActivitySubcomponentFactoryProvider;

    private Provider<AirspyActivitySubcomponent.Factory> airspyActivitySubcomponentFactoryProvider;

    private Provider<LandingFragmentSubcomponent.Factory> landingFragmentSubcomponentFactoryProvider;

    private Provider<AirspyFragmentSubcomponent.Factory> airspyFragmentSubcomponentFactoryProvider;

    private Provider<MapMarkerSelectionActivitySubcomponent.Factory> mapMarkerSelectionActivitySubcomponentFactoryProvider;

    private Provider<AirspyConnectActivitySubcomponent.Factory> airspyConnectActivitySubcomponentFactoryProvider;

    private Provider<MapMarkerSelectionFragmentSubcomponent.Factory> mapMarkerSelectionFragmentSubcomponentFactoryProvider;

    private Provider<AirspyConnectFragmentSubcomponent.Factory> airspyConnectFragmentSubcomponentFactoryProvider;

    private Provider<PrivacyPolicyActivitySubcomponent.Factory> privacyPolicyActivitySubcomponentFactoryProvider;

    private Provider<AirspyDfuActivitySubcomponent.Factory> airspyDfuActivitySubcomponentFactoryProvider;

    private Provider<PrivacyPolicyFragmentSubcomponent.Factory> privacyPolicyFragmentSubcomponentFactoryProvider;

    private Provider<AirspyDfuFragmentSubcomponent.Factory> airspyDfuFragmentSubcomponentFactoryProvider;

    private Provider<ScanActivitySubcomponent.Factory> scanActivitySubcomponentFactoryProvider;

    private Provider<TripDetailActivitySubcomponent.Factory> tripDetailActivitySubcomponentFactoryProvider;

    private Provider<ScanFragmentSubcomponent.Factory> scanFragmentSubcomponentFactoryProvider;

    private Provider<TripDetailFragmentSubcomponent.Factory> tripDetailFragmentSubcomponentFactoryProvider;

    private Provider<LegalNoticeActivitySubcomponent.Factory> legalNoticeActivitySubcomponentFactoryProvider;

    private Provider<TripReportBroadcastReceiverSubcomponent.Factory> tripReportBroadcastReceiverSubcomponentFactoryProvider;

    private Provider<LegalNoticeFragmentSubcomponent.Factory> legalNoticeFragmentSubcomponentFactoryProvider;

    private Provider<PressCalcActivitySubcomponent.Factory> pressCalcActivitySubcomponentFactoryProvider;

    private Provider<OpenSourceLicenseActivitySubcomponent.Factory> openSourceLicenseActivitySubcomponentFactoryProvider;

    private Provider<PressCalcFragmentSubcomponent.Factory> pressCalcFragmentSubcomponentFactoryProvider;

    private Provider<OpenSourceLicenseFragmentSubcomponent.Factory> openSourceLicenseFragmentSubcomponentFactoryProvider;

    private Provider<AirspyProfilesActivitySubcomponent.Factory> airspyProfilesActivitySubcomponentFactoryProvider;

    private Provider<DealerRegisterActivitySubcomponent.Factory> dealerRegisterActivitySubcomponentFactoryProvider;

    private Provider<AirspyProfilesFragmentSubcomponent.Factory> airspyProfilesFragmentSubcomponentFactoryProvider;

    private Provider<DealerRegisterFragmentSubcomponent.Factory> dealerRegisterFragmentSubcomponentFactoryProvider;

    private Provider<AirspyTutorialActivitySubcomponent.Factory> airspyTutorialActivitySubcomponentFactoryProvider;

    private Provider<TubeDispenserDetailActivitySubcomponent.Factory> tubeDispenserDetailActivitySubcomponentFactoryProvider;

    private Provider<AirspyTutorialFragmentSubcomponent.Factory> airspyTutorialFragmentSubcomponentFactoryProvider;

    private Provider<TubeDispenserDetailFragmentSubcomponent.Factory> tubeDispenserDetailFragmentSubcomponentFactoryProvider;

    private Provider<CancelledNotificationReceiverSubcomponent.Factory> cancelledNotificationReceiverSubcomponentFactoryProvider;

    private Provider<PumpStationDetailActivitySubcomponent.Factory> pumpStationDetailActivitySubcomponentFactoryProvider;

    private Provider<MessagingServiceSubcomponent.Factory> messagingServiceSubcomponentFactoryProvider;

    private Provider<PumpStationDetailFragmentSubcomponent.Factory> pumpStationDetailFragmentSubcomponentFactoryProvider;

    private Provider<PumpStationReportActivitySubcomponent.Factory> pumpStationReportActivitySubcomponentFactoryProvider;

    /**
     * Unlike its neighbours, this field holds a provider of a service object, not of a
     * subcomponent factory.
     */
    private Provider<InjectedService> injectedServiceProvider;

    private Provider<TripReportServiceSubcomponent.Factory> tripReportServiceSubcomponentFactoryProvider;

    private Provider<PumpStationReportFragmentSubcomponent.Factory> pumpStationReportFragmentSubcomponentFactoryProvider;

    /**
     * This field, together with the ones for the reset-password confirmation and the chat
     * notifier, feeds the notification handler methods at the end of the class.
     */
    private Provider<RegistrationVerifiedNotification> registrationVerifiedNotificationProvider;

    private Provider<BluetoothServiceSubcomponent.Factory> bluetoothServiceSubcomponentFactoryProvider;

    private Provider<AppRegisterActivitySubcomponent.Factory> appRegisterActivitySubcomponentFactoryProvider;

    private Provider<PasswordResetConfirmedNotification> passwordResetConfirmedNotificationProvider;

    private Provider<CockpitActivitySubcomponent.Factory> cockpitActivitySubcomponentFactoryProvider;

    private Provider<AppRegisterFragmentSubcomponent.Factory> appRegisterFragmentSubcomponentFactoryProvider;

    private Provider<ChatNotifier> chatNotifierProvider;

    private Provider<CockpitFragmentSubcomponent.Factory> cockpitFragmentSubcomponentFactoryProvider;

    private Provider<LoginActivitySubcomponent.Factory> loginActivitySubcomponentFactoryProvider;

    private Provider<MenuFragmentSubcomponent.Factory> menuFragmentSubcomponentFactoryProvider;

    private Provider<LoginFragmentSubcomponent.Factory> loginFragmentSubcomponentFactoryProvider;

    private Provider<RouteActivitySubcomponent.Factory> routeActivitySubcomponentFactoryProvider;

    private Provider<EmailCheckActivitySubcomponent.Factory> emailCheckActivitySubcomponentFactoryProvider;

    private Provider<RouteFragmentSubcomponent.Factory> routeFragmentSubcomponentFactoryProvider;

    private Provider<EmailCheckFragmentSubcomponent.Factory> emailCheckFragmentSubcomponentFactoryProvider;

    private Provider<MenuTileActivitySubcomponent.Factory> menuTileActivitySubcomponentFactoryProvider;

    private Provider<VerificationActivitySubcomponent.Factory> verificationActivitySubcomponentFactoryProvider;

    private Provider<MenuTileFragmentSubcomponent.Factory> menuTileFragmentSubcomponentFactoryProvider;

    private Provider<VerificationFragmentSubcomponent.Factory> verificationFragmentSubcomponentFactoryProvider;

    private Provider<MenuTileSettingsActivitySubcomponent.Factory> menuTileSettingsActivitySubcomponentFactoryProvider;

    private Provider<ReportRegisterActivitySubcomponent.Factory> reportRegisterActivitySubcomponentFactoryProvider;

    private Provider<MenuTileSettingsFragmentSubcomponent.Factory> menuTileSettingsFragmentSubcomponentFactoryProvider;

    private Provider<ReportRegisterFragmentSubcomponent.Factory> reportRegisterFragmentSubcomponentFactoryProvider;

    private Provider<LocationActivitySubcomponent.Factory> locationActivitySubcomponentFactoryProvider;

    private Provider<ResetPasswordActivitySubcomponent.Factory> resetPasswordActivitySubcomponentFactoryProvider;

    private Provider<LocationSearchFragmentSubcomponent.Factory> locationSearchFragmentSubcomponentFactoryProvider;

    private Provider<ResetPasswordFragmentSubcomponent.Factory> resetPasswordFragmentSubcomponentFactoryProvider;

    private Provider<BikePassportActivitySubcomponent.Factory> bikePassportActivitySubcomponentFactoryProvider;

    private Provider<ChatListActivitySubcomponent.Factory> chatListActivitySubcomponentFactoryProvider;

    private Provider<BikePassportFragmentSubcomponent.Factory> bikePassportFragmentSubcomponentFactoryProvider;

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

    private Provider<DealerDetailFragmentSubcomponent.Factory> dealerDetailFragmentSubcomponentFactoryProvider;

    private Provider<MaintenanceDetailFragmentSubcomponent.Factory> maintenanceDetailFragmentSubcomponentFactoryProvider;

    private Provider<MyDealerActivitySubcomponent.Factory> myDealerActivitySubcomponentFactoryProvider;

    private Provider<ChangeUserDataActivitySubcomponent.Factory> changeUserDataActivitySubcomponentFactoryProvider;

    private Provider<MyDealerFragmentSubcomponent.Factory> myDealerFragmentSubcomponentFactoryProvider;

    private Provider<ChangeUserDataFragmentSubcomponent.Factory> changeUserDataFragmentSubcomponentFactoryProvider;

    private Provider<DealerSearchActivitySubcomponent.Factory> dealerSearchActivitySubcomponentFactoryProvider;

    private Provider<LoginRequiredActivitySubcomponent.Factory> loginRequiredActivitySubcomponentFactoryProvider;

    private Provider<DealerSearchFragmentSubcomponent.Factory> dealerSearchFragmentSubcomponentFactoryProvider;

    private Provider<LoginRequiredFragmentSubcomponent.Factory> loginRequiredFragmentSubcomponentFactoryProvider;

    /**
     * Factory for the AirspyConnectActivity subcomponent. It builds a new subcomponent around the
     * given activity on every create call.
     */
    private final class AirspyConnectActivityComponentFactory implements AirspyConnectActivitySubcomponent.Factory {
        @Override
        public AirspyConnectActivitySubcomponent create(AirspyConnectActivity activity) {
            // Rejects a null activity with a NullPointerException here, so a subcomponent is never
            // built around a missing activity.
            Preconditions.checkNotNull(activity);
            return new AirspyConnectActivityComponent(activity);
        }
    }

    // Maps every injectable Android class to the provider of its subcomponent factory.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactory() {
        // The size passed here is only a capacity hint. It currently equals the 102 put calls
        // below, one per injectable class. Keep the two in step when entries are added or removed.
        // A wrong number does not break lookups, but it no longer matches the real entry count.
        MapBuilder builder = MapBuilder.newMapBuilder(102);
        // The two services are listed first. They use the same factory mechanism as the activities
        // and fragments that follow.
        builder.put(TripReportService.class, tripReportServiceSubcomponentFactoryProvider);
        builder.put(BluetoothService.class, bluetoothServiceSubcomponentFactoryProvider);
        // From here on, entries mostly come in pairs: an activity followed by the fragment it
        // hosts. Each half of a pair needs its own entry, because a class without a key here has
        // no factory in the map.
        builder.put(CockpitActivity.class, cockpitActivitySubcomponentFactoryProvider);
        builder.put(CockpitFragment.class, cockpitFragmentSubcomponentFactoryProvider);
        // MenuFragment has no matching activity entry. It stands alone, unlike the paired entries
        // around it.
        builder.put(MenuFragment.class, menuFragmentSubcomponentFactoryProvider);
        // This is the only entry that qualifies the field with this. It refers to the same
        // provider field as the unqualified form would.
        builder.put(RouteActivity.class, this.routeActivitySubcomponentFactoryProvider);
        builder.put(RouteFragment.class, routeFragmentSubcomponentFactoryProvider);
        builder.put(MenuTileActivity.class, menuTileActivitySubcomponentFactoryProvider);
        builder.put(MenuTileFragment.class, menuTileFragmentSubcomponentFactoryProvider);
        builder.put(MenuTileSettingsActivity.class, menuTileSettingsActivitySubcomponentFactoryProvider);
        builder.put(MenuTileSettingsFragment.class, menuTileSettingsFragmentSubcomponentFactoryProvider);
        // The location entries break the naming pattern: LocationActivity pairs with
        // LocationSearchFragment, not with a LocationFragment.
        builder.put(LocationActivity.class, locationActivitySubcomponentFactoryProvider);
        builder.put(LocationSearchFragment.class, locationSearchFragmentSubcomponentFactoryProvider);
        builder.put(BikePassportActivity.class, bikePassportActivitySubcomponentFactoryProvider);
        builder.put(BikePassportFragment.class, bikePassportFragmentSubcomponentFactoryProvider);
        // Create and edit screens share one package but are separate classes, so each activity and
        // fragment gets its own key and its own provider.
        builder.put(BikePassportCreateActivity.class, bikePassportCreateActivitySubcomponentFactoryProvider);
        builder.put(BikePassportCreateFragment.class, bikePassportCreateFragmentSubcomponentFactoryProvider);
        builder.put(BikePassportEditActivity.class, bikePassportEditActivitySubcomponentFactoryProvider);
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
        builder.put(OfflineMapAreaFragment.class, offlineMapAreaFragmentSubcomponentFactoryProvider);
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
        // ChatListActivity pairs with ConversationListFragment, not with a ChatListFragment. Look
        // up the provider by field name rather than by class name when editing this pair.
        builder.put(ChatListActivity.class, chatListActivitySubcomponentFactoryProvider);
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
        // DealerSelectionActivity and DealerSelectionFragment sit in the bike passport create/edit
        // package, not in the dealer packages, yet they are registered like any other pair.
        builder.put(DealerSelectionActivity.class, dealerSelectionActivitySubcomponentFactoryProvider);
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
        // A broadcast receiver sits alone between the activity/fragment pairs. The map does not
        // group entries by component type, so an entry's position carries no meaning for lookup by
        // class.
        builder.put(TripReportBroadcastReceiver.class, tripReportBroadcastReceiverSubcomponentFactoryProvider);
        builder.put(PressCalcActivity.class, pressCalcActivitySubcomponentFactoryProvider);
        builder.put(PressCalcFragment.class, pressCalcFragmentSubcomponentFactoryProvider);
        builder.put(AirspyProfilesActivity.class, airspyProfilesActivitySubcomponentFactoryProvider);
        builder.put(AirspyProfilesFragment.class, airspyProfilesFragmentSubcomponentFactoryProvider);
        builder.put(AirspyTutorialActivity.class, airspyTutorialActivitySubcomponentFactoryProvider);
        builder.put(AirspyTutorialFragment.class, airspyTutorialFragmentSubcomponentFactoryProvider);
        // The key is CancelledNotificationBroadcastReceiver, but the provider field is named after
        // CancelledNotificationReceiverSubcomponent from the push provider package. The two names
        // differ by design of those types; keep this exact pairing when renaming either side.
        builder.put(CancelledNotificationBroadcastReceiver.class, cancelledNotificationReceiverSubcomponentFactoryProvider);
        // MessagingService comes from a different base package than the other keys, but it is
        // registered the same way. Without this entry, that service has no factory in the map.
        builder.put(MessagingService.class, messagingServiceSubcomponentFactoryProvider);
        // The map is returned as built. Callers get every entry above in one map keyed by class.
        return builder.build();
    }

    /**
     * Builds the handler for the registration-verified notification. The provider is read on every
     * call rather than cached in a field, so each call passes whatever that provider currently
     * supplies.
     */
    private NotificationHandler registrationHandler() {
        // The notification object is fetched first and then handed to RegisterProvider. If the
        // provider field has not been assigned yet, this line throws before RegisterProvider is
        // reached.
        return RegisterProvider.provideRegister(registrationVerifiedNotificationProvider.get());
    }

    /**
     * Builds the handler for chat notifications from the chat notifier. Like the other two
     * handlers, it reads the provider on every call.
     */
    private NotificationHandler chatHandler() {
        // The notifier must be obtainable when this runs, because ChatProvider receives it
        // directly and no null check happens here.
        return ChatProvider.provideChat(chatNotifierProvider.get());
    }

    /**
     * Builds the handler for the password-reset-confirmed notification, following the same shape
     * as the registration and chat handlers.
     */
    private NotificationHandler resetPasswordHandler() {
        // The confirmation object comes from its provider on each call and goes straight to
        // ResetPasswordProvider. This method adds no caching or null check of its own.
        return ResetPasswordProvider.provideResetPassword(passwordResetConfirmedNotificationProvider.get());
    }
}
