/*
 * Turns each screen change into a NavigationAction and hands it to the inherited perform method.
 * An action keeps its inputs in final fields and touches an Activity only when execute is called
 * with one. Most methods start an activity class, passing arguments built by that activity's own
 * static helper where it needs any. They add Intent flags where the back stack must be reset or
 * trimmed. Private actions cover the cases a plain start does not: a URL, the dialer, the system
 * app settings, a share chooser, Mapbox navigation and a RESULT_OK result. Closing uses the
 * inherited finish, and several methods only forward to others.
 */
package de.miritra.sks.core;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.PhoneNumberUtils;

import androidx.core.content.FileProvider;

import app.navigation.NavigationAction;
import app.navigation.Navigator;
import app.navigation.QueuedNavigator;

import com.mapbox.api.directions.v5.models.DirectionsRoute;
import com.mapbox.services.android.navigation.ui.v5.NavigationLauncher;
import com.mapbox.services.android.navigation.ui.v5.NavigationLauncherOptions;

import de.miritra.sks.R;
import de.miritra.sks.airspy.AirspyActivity;
import de.miritra.sks.airspyconnect.AirspyConnectActivity;
import de.miritra.sks.airspydfu.AirspyDfuActivity;
import de.miritra.sks.airspyinfo.AirspyInfoActivity;
import de.miritra.sks.airspyprofiles.AirspyProfilesActivity;
import de.miritra.sks.airspytutorial.AirspyTutorialActivity;
import de.miritra.sks.bikepassport.BikePassportActivity;
import de.miritra.sks.bikepassportcreateedit.BikePassportCreateActivity;
import de.miritra.sks.bikepassportcreateedit.BikePassportEditActivity;
import de.miritra.sks.bikepassportcreateedit.DealerSelectionActivity;
import de.miritra.sks.bikepassportcreateedit.DealerSummary;
import de.miritra.sks.chat.ChatDetailActivity;
import de.miritra.sks.chat.ChatListActivity;
import de.miritra.sks.cockpit.CockpitActivity;
import de.miritra.sks.dealer.DealerDetailActivity;
import de.miritra.sks.dealer.MyDealerActivity;
import de.miritra.sks.dealersearch.DealerSearchActivity;
import de.miritra.sks.emailcheck.EmailCheckActivity;
import de.miritra.sks.landing.LandingActivity;
import de.miritra.sks.location.SimpleLocation;
import de.miritra.sks.login.LoginActivity;
import de.miritra.sks.loginrequired.LoginRequiredActivity;
import de.miritra.sks.maintenance.MaintenanceDetailActivity;
import de.miritra.sks.maintenance.MaintenanceListActivity;
import de.miritra.sks.map.MapMarkerSelectionActivity;
import de.miritra.sks.menu.MenuTileActivity;
import de.miritra.sks.menu.MenuTileSettingsActivity;
import de.miritra.sks.navigation.LocationActivity;
import de.miritra.sks.navigation.RouteActivity;
import de.miritra.sks.offlinemap.OfflineMapActivity;
import de.miritra.sks.offlinemap.OfflineMapAreaActivity;
import de.miritra.sks.offlinemap.OfflineMapSettingActivity;
import de.miritra.sks.presscalc.PressCalcActivity;
import de.miritra.sks.pumpstation.PumpStationDetailActivity;
import de.miritra.sks.pumpstation.PumpStationReportActivity;
import de.miritra.sks.pumpstation.Reporter;
import de.miritra.sks.pumpstation.ReportRegisterActivity;
import de.miritra.sks.register.AppRegisterActivity;
import de.miritra.sks.register.DealerRegisterActivity;
import de.miritra.sks.resetpassword.ResetPasswordActivity;
import de.miritra.sks.scan.ScanActivity;
import de.miritra.sks.settings.SettingsActivity;
import de.miritra.sks.staticcontent.LegalNoticeActivity;
import de.miritra.sks.staticcontent.OpenSourceLicenseActivity;
import de.miritra.sks.staticcontent.PrivacyPolicyActivity;
import de.miritra.sks.trip.TripDetailActivity;
import de.miritra.sks.trip.TripListActivity;
import de.miritra.sks.tubedispenser.TubeDispenserDetailActivity;
import de.miritra.sks.tutorial.TutorialActivity;
import de.miritra.sks.user.ChangeUserDataActivity;
import de.miritra.sks.verification.VerificationActivity;

import java.io.File;
import java.util.UUID;

/**
 * Declares no fields of its own, so each method only builds an action; all state the actions work
 * on comes from the Activity passed to execute.
 */
public class AppNavigator extends QueuedNavigator {

    /**
     * Package-private, so code outside de.miritra.sks.core gets an instance only through something
     * in this package, such as NavigatorFactory.get().
     */
    AppNavigator() {
    }

    public void openDealerSearch() {
        perform(new Navigator.StartActivityAction(DealerSearchActivity.class));
    }

    /**
     * The unqualified StartActivityAction here is the private class at the end of this file, which
     * hides the inherited Navigator.StartActivityAction. The selection screen is therefore started
     * with startActivityForResult and requestCode, so its result comes back to the calling
     * activity.
     */
    public void openDealerSelection(boolean single, int requestCode) {
        perform(new StartActivityAction(DealerSelectionActivity.class, DealerSelectionActivity.createArguments(single), requestCode));
    }

    public void openEmailCheck() {
        perform(new Navigator.StartActivityAction(EmailCheckActivity.class));
    }

    /**
     * Keeps the raw string; Uri.parse runs only in execute, so the URL is looked at only when the
     * action actually runs.
     */
    private static class OpenUrlAction implements NavigationAction {
        private final String url;

        OpenUrlAction(String url) {
            this.url = url;
        }

        @Override
        public void execute(Activity activity) {
            // ACTION_VIEW lets Android pick the app by the URI scheme, for example a browser for
            // an http or https address.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }

    public void openUrl(String url) {
        perform(new OpenUrlAction(url));
    }

    public void openLanding() {
        // NEW_TASK together with CLEAR_TASK drops every activity of the current task before the
        // landing screen starts. Back from it then leaves the app instead of returning to the
        // screen that called this.
        perform(new Navigator.StartActivityAction(LandingActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    public void openLegalNotice() {
        perform(new Navigator.StartActivityAction(LegalNoticeActivity.class));
    }

    public void openOpenSourceLicense() {
        perform(new Navigator.StartActivityAction(OpenSourceLicenseActivity.class));
    }

    /**
     * Also uses the private StartActivityAction, so resultCode is really the request code of
     * startActivityForResult, and the caller matches this same number in onActivityResult.
     */
    public void openLocation(boolean enableSwipeUp, boolean showMarker, String hint, int resultCode) {
        perform(new StartActivityAction(LocationActivity.class, LocationActivity.newArguments(enableSwipeUp, showMarker, hint), resultCode));
    }

    public void openLogin(String prefilledEmail) {
        // With these flags the login screen ends up as the only activity in its task, so Back
        // cannot reach the screens the user saw before logging out or being sent here.
        perform(new Navigator.StartActivityAction(LoginActivity.class, LoginActivity.newArguments(prefilledEmail),
                Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    public void openLoginRequired(int resultCode) {
        perform(new Navigator.StartActivityAction(LoginRequiredActivity.class, LoginRequiredActivity.createExtras(resultCode)));
    }

    public void openMaintenanceDetail(UUID bikeId, UUID servicePlanEntryId) {
        perform(new Navigator.StartActivityAction(MaintenanceDetailActivity.class, MaintenanceDetailActivity.createArguments(bikeId, servicePlanEntryId)));
    }

    public void openMaintenanceList(UUID bikeId) {
        perform(new Navigator.StartActivityAction(MaintenanceListActivity.class, MaintenanceListActivity.createArguments(bikeId)));
    }


    public void openMapMarkerSelection() {
        perform(new Navigator.StartActivityAction(MapMarkerSelectionActivity.class));
    }

    public void openMyDealer() {
        perform(new Navigator.StartActivityAction(MyDealerActivity.class));
    }

    /**
     * Holds the options built once in startNavigation; execute hands them, together with the
     * Activity supplied at run time, to the Mapbox NavigationLauncher, which starts the library's
     * navigation screen.
     */
    private static class StartNavigationAction implements NavigationAction {

        private final NavigationLauncherOptions options;

        private StartNavigationAction(NavigationLauncherOptions options) {
            this.options = options;
        }

        @Override
        public void execute(Activity activity) {
            NavigationLauncher.startNavigation(activity, options);
        }
    }

    public void startNavigation(DirectionsRoute route, boolean simulateRoute) {
        // The flag picks one style that is used for both the light and the dark theme slot
        NavigationLauncherOptions options = NavigationLauncherOptions.builder()
                .lightThemeResId(simulateRoute ? R.style.SksNavigationViewDark : R.style.SksNavigationViewLight)
                .darkThemeResId(!simulateRoute ? R.style.SksNavigationViewLight : R.style.SksNavigationViewDark)
                .directionsRoute(route)
                .build();
        perform(new StartNavigationAction(options));
    }

    public void openOfflineMap() {
        perform(new Navigator.StartActivityAction(OfflineMapActivity.class));
    }

    public void openOfflineMapArea(long offlineMapId, String title) {
        perform(new Navigator.StartActivityAction(OfflineMapAreaActivity.class, OfflineMapAreaActivity.createArguments(offlineMapId, title)));
    }

    public void openOfflineMapSettings() {
        perform(new Navigator.StartActivityAction(OfflineMapSettingActivity.class));
    }

    /**
     * Opens the system App info page of this app. The data URI has scheme package and the running
     * package name, so a package com.example.app gives package:com.example.app.
     */
    private static class AppSettingsAction implements NavigationAction {
        private final int requestCode;

        AppSettingsAction(int requestCode) {
            this.requestCode = requestCode;
        }

        @Override
        public void execute(Activity activity) {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
            intent.setData(uri);
            // Started for a result, so the calling screen is told through onActivityResult with
            // requestCode that the user has come back from the settings page.
            activity.startActivityForResult(intent, requestCode);
        }
    }

    public void openAppSettings(int requestCode) {
        perform(new AppSettingsAction(requestCode));
    }

    public void openPressCalc() {
        perform(new Navigator.StartActivityAction(PressCalcActivity.class));
    }

    public void openPrivacyPolicy() {
        perform(new Navigator.StartActivityAction(PrivacyPolicyActivity.class));
    }

    public void openPumpStationDetail(UUID pumpStationId) {
        perform(new Navigator.StartActivityAction(PumpStationDetailActivity.class, PumpStationDetailActivity.createArguments(pumpStationId)));
    }

    public void openPumpStationDetailFlagged(UUID pumpStationId, int resultCode) {
        // If a PumpStationDetailActivity is already in the task, CLEAR_TOP closes every activity
        // above it, so the detail screen does not end up twice in the stack.
        perform(new Navigator.StartActivityAction(PumpStationDetailActivity.class, PumpStationDetailActivity.createArgumentsWithResponseCode(pumpStationId, resultCode),
                Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    public void openPumpStationReport(UUID pumpStationId, Reporter reportData) {
        perform(new Navigator.StartActivityAction(PumpStationReportActivity.class, PumpStationReportActivity.createArguments(pumpStationId, reportData)));
    }

    public void openScan() {
        perform(new Navigator.StartActivityAction(ScanActivity.class));
    }

    public void openDealerRegister(String scanResult) {
        perform(new Navigator.StartActivityAction(DealerRegisterActivity.class, DealerRegisterActivity.createArguments(scanResult)));
    }

    public void openReportRegister(UUID pumpStationId) {
        perform(new Navigator.StartActivityAction(ReportRegisterActivity.class, ReportRegisterActivity.createArguments(pumpStationId)));
    }

    public void openResetPassword(String prefilledEmail) {
        perform(new Navigator.StartActivityAction(ResetPasswordActivity.class, ResetPasswordActivity.createIntent(prefilledEmail)));
    }

    public void openRoute() {
        perform(new Navigator.StartActivityAction(RouteActivity.class));
    }

    public void openRouteForLocation(SimpleLocation location) {
        perform(new Navigator.StartActivityAction(RouteActivity.class, RouteActivity.newArguments(location)));
    }

    public void openSettings() {
        perform(new Navigator.StartActivityAction(SettingsActivity.class));
    }

    /**
     * Opens the phone app with the number filled in.
     */
    private static class DialAction implements NavigationAction {

        private final String number;

        DialAction(String number) {
            // Separators are stripped once, when dial is called. "0123 456-78" becomes
            // "012345678", so the tel: URI carries only dialable characters.
            this.number = PhoneNumberUtils.stripSeparators(number);
        }

        @Override
        public void execute(Activity activity) {
            // ACTION_DIAL only shows the number in the dialer; the user still starts the call, so
            // no call permission is needed.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + number));
            activity.startActivity(intent);
        }
    }

    public void dial(String number) {
        perform(new DialAction(number));
    }

    public void openMenuTile() {
        perform(new Navigator.StartActivityAction(MenuTileActivity.class));
    }

    public void openMenuTileSettings() {
        perform(new Navigator.StartActivityAction(MenuTileSettingsActivity.class));
    }

    public void openAirspy() {
        perform(new Navigator.StartActivityAction(AirspyActivity.class));
    }

    public void openTripDetail(UUID tripId) {
        perform(new Navigator.StartActivityAction(TripDetailActivity.class, TripDetailActivity.createIntent(tripId)));
    }

    public void openAirspyConnect(boolean isAfterWlanConfiguration) {
        perform(new Navigator.StartActivityAction(AirspyConnectActivity.class, AirspyConnectActivity.createArguments(isAfterWlanConfiguration)));
    }

    public void openTripList() {
        perform(new Navigator.StartActivityAction(TripListActivity.class));
    }

    public void openAirspyDfu() {
        perform(new Navigator.StartActivityAction(AirspyDfuActivity.class));
    }

    public void openTubeDispenserDetail(UUID tubeDispenserId) {
        perform(new Navigator.StartActivityAction(TubeDispenserDetailActivity.class, TubeDispenserDetailActivity.createArguments(tubeDispenserId)));
    }

    public void openAirspyInfo() {
        perform(new Navigator.StartActivityAction(AirspyInfoActivity.class));
    }

    public void openTutorial() {
        perform(new Navigator.StartActivityAction(TutorialActivity.class));
    }

    public void openAirspyProfiles() {
        perform(new Navigator.StartActivityAction(AirspyProfilesActivity.class));
    }

    public void openVerification() {
        perform(new Navigator.StartActivityAction(VerificationActivity.class));
    }

    public void openAirspyTutorial() {
        perform(new Navigator.StartActivityAction(AirspyTutorialActivity.class));
    }

    /**
     * Starts no screen. It packs the dealer under the key "dealer" and sets it as the RESULT_OK
     * result of the current activity. The screen must still be finished, for example with
     * closeCurrentScreen, before the caller receives it, and the reader must use the same key
     * string.
     */
    public void openDealerExtra(DealerSummary dealer) {
        Bundle extras = new Bundle();
        extras.putParcelable("dealer", dealer);
        perform(new SetResultAction(extras));
    }

    /**
     * setResult only records the result. Android delivers it to the starting activity's
     * onActivityResult when this activity finishes, and only if this activity was started for a
     * result.
     */
    private static class SetResultAction implements NavigationAction {
        private final Bundle extras;

        private SetResultAction(Bundle extras) {
            this.extras = extras;
        }

        @Override
        public void execute(Activity activity) {
            Intent result = new Intent();
            result.putExtras(extras);
            activity.setResult(Activity.RESULT_OK, result);
        }
    }

    public void openAppRegister(String prefilledEmail) {
        perform(new Navigator.StartActivityAction(AppRegisterActivity.class, AppRegisterActivity.createArguments(prefilledEmail)));
    }

    /**
     * Same result mechanism as openDealerExtra, with the location stored under the key "location"
     * instead.
     */
    public void openLocationExtra(SimpleLocation location) {
        Bundle extras = new Bundle();
        extras.putParcelable("location", location);
        perform(new SetResultAction(extras));
    }

    public void openBikePassport() {
        perform(new Navigator.StartActivityAction(BikePassportActivity.class));
    }

    /**
     * Shares one file through the system chooser using a content URI from FileProvider.
     */
    private static class ShareFileAction implements NavigationAction {

        private final File file;

        private final String mimeType;

        ShareFileAction(File file, String mimeType) {
            this.file = file;
            this.mimeType = mimeType;
        }

        @Override
        public void execute(Activity activity) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            // setFlags replaces any existing flags; the read grant lets the app the user picks
            // open the content URI, which it could not otherwise read.
            shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The authority is the package name plus ".provider" and must match a FileProvider
            // declared by the app. getUriForFile throws IllegalArgumentException when the file
            // lies outside that provider's configured paths.
            Uri uri = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider", file);
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            shareIntent.setType(mimeType);
            // createChooser always shows the picker with the share text as its title, even if the
            // user has set a default app for this type.
            activity.startActivity(Intent.createChooser(shareIntent, activity.getText(R.string.share)));
        }
    }

    public void shareFile(File file, String mimeType) {
        perform(new ShareFileAction(file, mimeType));
    }

    public void openBikePassportCreate() {
        perform(new Navigator.StartActivityAction(BikePassportCreateActivity.class));
    }

    public void openBikePassportEdit(UUID bikePassportId) {
        perform(new Navigator.StartActivityAction(BikePassportEditActivity.class, BikePassportEditActivity.createArguments(bikePassportId)));
    }

    public void openChangeUserData() {
        perform(new Navigator.StartActivityAction(ChangeUserDataActivity.class));
    }

    public void openChatList() {
        perform(new Navigator.StartActivityAction(ChatListActivity.class));
    }

    public void openChatDetail(UUID bikeId, String subject) {
        perform(new Navigator.StartActivityAction(ChatDetailActivity.class, ChatDetailActivity.createArguments(bikeId, subject)));
    }

    public void openCockpit() {
        // Builds the same action as openCockpitDefault: the cockpit with argument 0, started in a
        // freshly cleared task.
        perform(new Navigator.StartActivityAction(CockpitActivity.class, CockpitActivity.createArguments(0), Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    public void openCockpitDefault() {
        perform(new Navigator.StartActivityAction(CockpitActivity.class, CockpitActivity.createArguments(0), Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    public void openCockpitFromSection() {
        // Differs from openCockpit only in the value 3 passed to CockpitActivity.createArguments.
        perform(new Navigator.StartActivityAction(CockpitActivity.class, CockpitActivity.createArguments(3), Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    public void openCockpitClearTop() {
        // Same argument 3 as openCockpitFromSection, with CLEAR_TOP added to NEW_TASK and
        // CLEAR_TASK.
        perform(new Navigator.StartActivityAction(CockpitActivity.class, CockpitActivity.createArguments(3),
                Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    public void openDealerDetail(UUID dealerId) {
        perform(new Navigator.StartActivityAction(DealerDetailActivity.class, DealerDetailActivity.newArguments(dealerId)));
    }

    /**
     * Names the screens use for steps that the methods above already do.
     */
    public void closeCurrentScreen() {
        finish();
    }

    /**
     * navigateBack, finishCurrent and close also only call the inherited finish, so each behaves
     * exactly like closeCurrentScreen.
     */
    public void navigateBack() {
        finish();
    }

    public void finishCurrent() {
        finish();
    }

    public void close() {
        finish();
    }

    /**
     * Used after openLanding: the landing (welcome) screen takes over, and the screen that sent
     * the user there closes.
     */
    public void openWelcome() {
        finish();
    }

    public void setSelectedDealer(DealerSummary dealer) {
        // Starts no screen; it only sets the RESULT_OK result through openDealerExtra.
        openDealerExtra(dealer);
    }

    public void openHomepage(String url) {
        // openHomepage and openLink both go through openUrl, so the page is shown by whichever app
        // handles ACTION_VIEW for that URL.
        openUrl(url);
    }

    public void openLink(String url) {
        openUrl(url);
    }

    public void openOfflineMaps() {
        // Leads to the offline map settings screen, not to the one openOfflineMap starts.
        openOfflineMapSettings();
    }

    public void callPhone(String number) {
        // Goes through DialAction, so the number only fills the dialer; no call is placed.
        dial(number);
    }

    public void navigateTo(SimpleLocation location) {
        // Opens the route screen with arguments built from the location, unlike openRoute, which
        // passes none.
        openRouteForLocation(location);
    }

    /**
     * After a sensor is saved: closes the connect screen, then refresh brings the Airspy screen
     * below it back in front, recreated (CLEAR_TOP), so it shows the new sensor.
     */
    public void invalidate() {
        finish();
    }

    public void refresh() {
        // If no AirspyActivity is in the task, CLEAR_TOP has nothing to clear, and a new instance
        // simply starts on top.
        perform(new Navigator.StartActivityAction(AirspyActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    /**
     * Starts an activity for a result with optional extras. Inside this class it hides the
     * inherited Navigator.StartActivityAction for unqualified uses.
     */
    private static class StartActivityAction implements NavigationAction {
        private final Class<? extends Activity> activityClass;
        private final Bundle extras;
        private final int requestCode;

        StartActivityAction(Class<? extends Activity> activityClass, Bundle extras, int requestCode) {
            this.activityClass = activityClass;
            this.extras = extras;
            this.requestCode = requestCode;
        }

        @Override
        public void execute(Activity activity) {
            // An explicit intent, so Android starts exactly this class and does no intent
            // resolution.
            Intent intent = new Intent(activity, activityClass);
            // Extras may be null when the caller has no arguments; putExtras is then skipped.
            if (extras != null) {
                intent.putExtras(extras);
            }
            // Always started for a result, so the target's setResult reaches the caller under
            // requestCode.
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
