/*
 * Dagger factory exposing PasswordResetConfirmedNotification as a MapFilter binding. get fetches a
 * notification from the injected provider and hands it to ProviderBindings.provideResetPassword. A
 * null result makes Preconditions.checkNotNull throw a NullPointerException carrying the given
 * message.
 */
package app.di;

import de.miritra.sks.resetpassword.PasswordResetConfirmedNotification;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import licenses.notify.MapFilter;

public final class ResetPasswordProvider implements Factory<MapFilter> {
  public static MapFilter provideResetPassword(PasswordResetConfirmedNotification notification) {
    return Preconditions.checkNotNull(ProviderBindings.provideResetPassword(notification), "Cannot return null from a non-@Nullable @Provides method");  }

  private final javax.inject.Provider<PasswordResetConfirmedNotification> notificationProvider;

  public ResetPasswordProvider(javax.inject.Provider<PasswordResetConfirmedNotification> notificationProvider) {
    this.notificationProvider = notificationProvider;
  }

  public static ResetPasswordProvider create(javax.inject.Provider<PasswordResetConfirmedNotification> notificationProvider) {
    return new ResetPasswordProvider(notificationProvider);
  }

  @Override
  public MapFilter get() {
    // No caching happens here, since every call asks the provider again and whether the same
    // instance comes back depends on the provider's scope.
    return provideResetPassword(notificationProvider.get());
  }
}
