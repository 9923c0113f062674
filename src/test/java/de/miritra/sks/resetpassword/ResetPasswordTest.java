/*
 * Resets a forgotten password from the login screen. setUp activates the dealer-created account,
 * so the address has a password to reset. The test rejects a short new password, reaches the
 * verification screen with the reset waiting flag set, and then sends pushes. A registration push
 * is ignored, and the backend's confirmation push posts a notification and leads to the menu.
 */
package de.miritra.sks.resetpassword;

import static de.miritra.sks.Screens.await;
import static de.miritra.sks.Screens.click;
import static de.miritra.sks.Screens.next;
import static de.miritra.sks.Screens.post;
import static de.miritra.sks.Screens.startBackend;
import static de.miritra.sks.Screens.texts;
import static de.miritra.sks.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Collections;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.BackendServer;
import de.miritra.qnect.push.ui.services.MessagingService;
import de.miritra.sks.R;
import de.miritra.sks.login.LoginActivity;
import de.miritra.sks.menu.MenuTileActivity;
import de.miritra.sks.verification.VerificationActivity;

/** Password reset from the login screen, and the password-reset-confirmed push. */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordTest {
    /**
     * The e-mail of the account that setUp activates with the dealer token.
     */
    private static final String EMAIL = "customer@example.org";
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = startBackend();
        // Registers through the backend directly, so the account exists before the login screen
        // opens.
        post(backend, "user/register", "token", "DEALER-7F3K9Q", "password", "secret123");
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    @Test
    public void forgottenPasswordIsResetAfterTheConfirmationPush() {
        // The login screen starts with this e-mail already passed in its arguments.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtras(LoginActivity.newArguments(EMAIL));
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class, intent).setup();
        click(login.get(), R.id.button_forgot_password);

        ActivityController<ResetPasswordActivity> reset = next(login, ResetPasswordActivity.class);
        // Five characters fall short of the eight the reset requires.
        type(reset.get(), R.id.password, "short");
        click(reset.get(), R.id.reset_password);
        assertTrue(texts(reset.get()).contains("The password needs at least 8 characters"));
        type(reset.get(), R.id.password, "newsecret1");
        click(reset.get(), R.id.reset_password);

        ActivityController<VerificationActivity> verification = next(reset, VerificationActivity.class);
        // The reset screen finishes once the verification screen is started.
        assertTrue(reset.get().isFinishing());
        assertTrue(texts(verification.get()).contains("We have sent you an e-mail. Please confirm your new password with the link in it."));
        // This flag marks the app as waiting for the reset confirmation.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getBoolean("password_reset_confirmation", false));

        // A registration push for the same address does not match the reset waiting state, so it
        // posts nothing.
        push(Collections.singletonMap("registration_verified", EMAIL));
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(notifications).size());
        // backend.confirm supplies the reset confirmation push for this address.
        push(backend.confirm(EMAIL));
        assertEquals("Your new password is confirmed",
                shadowOf(notifications).getNotification(102).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // After confirmation the verification screen moves on to the menu.
        next(verification, MenuTileActivity.class);
    }

    /**
     * Delivers one message to a newly created messaging service, then calls await with an already
     * true condition before returning.
     */
    private static void push(Map<String, String> data) {
        Robolectric.buildService(MessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage.Builder("sks@fcm.googleapis.com").setData(data).build());
        await(() -> true);
    }
}
