/*
 * Push handler for the "password_reset_confirmed" message. It passes that key and the number 102
 * to PushNotificationHandler, together with lazy access to the auth repository, the context and
 * the notification manager.
 */
package de.miritra.sks.resetpassword;

import android.app.NotificationManager;
import android.content.Context;

import de.miritra.sks.R;
import de.miritra.sks.login.AuthRepository;
import de.miritra.sks.login.LoginState;
import de.miritra.sks.login.PushNotificationHandler;

import dagger.Lazy;

public class PasswordResetConfirmedNotification extends PushNotificationHandler {

    public PasswordResetConfirmedNotification(Lazy<AuthRepository> authRepositoryProvider, Lazy<Context> contextProvider, Lazy<NotificationManager> notificationManagerProvider) {
        super(authRepositoryProvider, contextProvider, notificationManagerProvider, "password_reset_confirmed", 102);
    }

    @Override
    protected boolean isNotificationEnabled() {
        // Blocks the calling thread until the login-state stream emits. The notification is
        // enabled only when that first state equals AWAIT_PASSWORD_RESET_CONFIRMATION.
        return authRepositoryProvider.get().observeLoginState().map(LoginState.AWAIT_PASSWORD_RESET_CONFIRMATION::equals).blockingFirst();
    }

    @Override
    protected int getTitleResId() {
        return R.string.notification_password_reset_confirmed;
    }
}
