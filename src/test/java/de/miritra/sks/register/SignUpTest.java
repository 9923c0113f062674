/*
 * Follows a new rider from the launcher through sign-up to the verified-registration push. It
 * enters the e-mail and checks every rule of the registration form, then reaches the verification
 * screen. A restart's sync keeps the waiting state. The push with the stored address and matching
 * key is the one that posts a notification and moves on to the menu. Each test runs against its
 * own backend.
 */
package de.miritra.sks.register;

import static de.miritra.sks.Screens.await;
import static de.miritra.sks.Screens.click;
import static de.miritra.sks.Screens.next;
import static de.miritra.sks.Screens.post;
import static de.miritra.sks.Screens.startBackend;
import static de.miritra.sks.Screens.texts;
import static de.miritra.sks.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import backend.BackendServer;
import de.miritra.qnect.push.ui.services.MessagingService;
import de.miritra.sks.R;
import de.miritra.sks.emailcheck.EmailCheckActivity;
import de.miritra.sks.landing.LandingActivity;
import de.miritra.sks.menu.MenuTileActivity;
import de.miritra.sks.verification.VerificationActivity;

/** Sign-up for a new e-mail, the verification screen and the registration-verified push. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {
    /**
     * An address the backend does not know, so the e-mail check leads to sign-up.
     */
    private static final String EMAIL = "new.rider@example.org";
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = startBackend();
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    @Test
    public void signUpShowsEveryFailedCheckThenWaitsForTheVerificationPush() {
        // A guest from the launcher: the landing's sync brings the static content without an account.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The landing screen is built from the launcher intent, as a real start would.
        ActivityController<LandingActivity> landing = Robolectric.buildActivity(LandingActivity.class, launch).setup();
        click(landing.get(), R.id.register_with_email);
        ActivityController<EmailCheckActivity> emailCheck = next(landing, EmailCheckActivity.class);
        type(emailCheck.get(), R.id.register_email, EMAIL);
        click(emailCheck.get(), R.id.register_with_email);

        ActivityController<AppRegisterActivity> register = next(emailCheck, AppRegisterActivity.class);
        click(register.get(), R.id.info_button);
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("We store your e-mail address, your name"));
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        // A short password with the names empty and the privacy box unticked, so every check can
        // fail at once.
        type(register.get(), R.id.register_password, "short");
        click(register.get(), R.id.register);
        List<String> shown = texts(register.get());
        assertTrue(shown.toString(), shown.contains("The password needs at least 8 characters"));
        // First and last name are both empty, so the empty-field message appears twice.
        assertEquals(2, Collections.frequency(shown, "This field must not be empty"));
        assertTrue(shown.contains("Please accept the privacy policy"));
        // No screen is started while any check fails.
        assertNull(shadowOf(register.get()).peekNextStartedActivity());

        type(register.get(), R.id.register_first_name, "Rita");
        type(register.get(), R.id.register_last_name, "Rider");
        type(register.get(), R.id.register_password, "longenough");
        // Ticks the privacy policy consent.
        click(register.get(), R.id.check_text);
        click(register.get(), R.id.register);

        ActivityController<VerificationActivity> verification = next(register, VerificationActivity.class);
        assertTrue(texts(verification.get()).contains("We have sent you an e-mail. Please confirm your registration with the link in it."));
        // The backend records the account as awaiting verification.
        assertEquals("200 {\"state\":\"verification\"}", post(backend, "user/state", "email", EMAIL));

        // A restart from the launcher: its sync with the not yet verified account keeps the waiting state.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // Remembers the last sync time so the wait below can detect a new sync.
        long synced = prefs.getLong("sync_timestamp", 0);
        verification.pause().stop().destroy();
        // A fresh landing from the launcher goes straight to the verification screen, since the
        // account is still waiting.
        verification = next(Robolectric.buildActivity(LandingActivity.class, launch).setup(), VerificationActivity.class);
        // Waits until the restart's sync has run and updated the timestamp.
        await(() -> prefs.getLong("sync_timestamp", 0) != synced);
        assertEquals(EMAIL, prefs.getString("login_email", null));

        // Only the stored e-mail in the matching waiting state is accepted.
        push(Collections.singletonMap("registration_verified", "someone.else@example.org"));
        // Right address, key for a password reset: also ignored.
        push(Collections.singletonMap("password_reset_confirmed", EMAIL));
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(notifications).size());
        // The registration waiting flag survives both ignored pushes.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getBoolean("registration_verification", false));

        // backend.confirm returns the data of the matching push for this address.
        push(backend.confirm(EMAIL));
        // The confirmation is posted with notification id 101.
        Notification posted = shadowOf(notifications).getNotification(101);
        assertEquals("Your registration is confirmed", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The verification screen starts the menu and finishes.
        next(verification, MenuTileActivity.class);
        assertTrue(verification.get().isFinishing());
    }

    /**
     * Builds a new messaging service for each message and delivers the data as a received remote
     * message.
     */
    private static void push(Map<String, String> data) {
        MessagingService service = Robolectric.buildService(MessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("sks@fcm.googleapis.com").setData(data).build());
        // An await whose condition is already true, so any settling Screens.await performs happens
        // before the caller asserts.
        await(() -> true);
    }
}
