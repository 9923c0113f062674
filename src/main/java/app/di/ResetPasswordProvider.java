package app.di;

import de.miritra.sks.resetpassword.PasswordResetConfirmedNotification;

import f.c.Factory;
import f.c.Preconditions;

import licenses.notify.MapFilter;

public final class ResetPasswordProvider implements Factory<MapFilter> {
  public static MapFilter provideResetPassword(PasswordResetConfirmedNotification notification) {
    // The notification is returned unchanged, so a null input is rejected here rather than later.
    return Preconditions.checkNotNull(ProviderBindings.provideResetPassword(notification), "Cannot return null from a non-@Nullable @Provides method");  }

}
