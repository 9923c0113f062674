/*
 * Upcasts each of three notification types to MapFilter by returning the argument unchanged. The
 * Chat, Register and ResetPassword provider factories call these methods and reject a null result.
 */
package app.di;

import de.miritra.sks.chat.ChatNotifier;
import de.miritra.sks.register.RegistrationVerifiedNotification;
import de.miritra.sks.resetpassword.PasswordResetConfirmedNotification;

import licenses.notify.MapFilter;

public abstract class ProviderBindings {
	static MapFilter provideRegister(RegistrationVerifiedNotification notification) {
		return notification;
	}

	static MapFilter provideChat(ChatNotifier notification) {
		return notification;
	}

	static MapFilter provideResetPassword(PasswordResetConfirmedNotification notification) {
		return notification;
	}
}
