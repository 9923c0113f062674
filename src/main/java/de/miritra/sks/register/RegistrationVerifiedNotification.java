/*
 * Push handler for the "registration_verified" message. It passes that key and the number 101 to
 * PushNotificationHandler, together with lazy access to the auth repository, the context and the
 * notification manager.
 */
package de.miritra.sks.register;

import android.app.NotificationManager;
import android.content.Context;

import de.miritra.sks.R;
import de.miritra.sks.login.AuthRepository;
import de.miritra.sks.login.LoginState;
import de.miritra.sks.login.PushNotificationHandler;

import dagger.Lazy;

public class RegistrationVerifiedNotification extends PushNotificationHandler {

    public RegistrationVerifiedNotification(Lazy<AuthRepository> authRepositoryProvider, Lazy<Context> contextProvider, Lazy<NotificationManager> notificationManagerProvider) {
        super(authRepositoryProvider, contextProvider, notificationManagerProvider, "registration_verified", 101);
    }

    @Override
    protected boolean isNotificationEnabled() {
        // Blocks the calling thread until the login-state stream emits. The notification is
        // enabled only when that first state equals AWAIT_REGISTRATION_VERIFICATION.
        return authRepositoryProvider.get().observeLoginState().map(LoginState.AWAIT_REGISTRATION_VERIFICATION::equals).blockingFirst();
    }

    @Override
    protected int getTitleResId() {
        return R.string.notification_registration_verified;
    }
}
