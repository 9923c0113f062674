/*
 * Dagger factory exposing RegistrationVerifiedNotification as a MapFilter binding. get takes a
 * notification from the injected provider and routes it through ProviderBindings.provideRegister.
 * Preconditions.checkNotNull then throws with the given message if that yields null.
 */
package app.di;

import de.miritra.sks.register.RegistrationVerifiedNotification;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import licenses.notify.MapFilter;

public final class RegisterProvider implements Factory<MapFilter> {
  public static MapFilter provideRegister(RegistrationVerifiedNotification notification) {
    return Preconditions.checkNotNull(ProviderBindings.provideRegister(notification), "Cannot return null from a non-@Nullable @Provides method");  }

  private final javax.inject.Provider<RegistrationVerifiedNotification> notificationProvider;

  public RegisterProvider(javax.inject.Provider<RegistrationVerifiedNotification> notificationProvider) {
    this.notificationProvider = notificationProvider;
  }

  public static RegisterProvider create(javax.inject.Provider<RegistrationVerifiedNotification> notificationProvider) {
    return new RegisterProvider(notificationProvider);
  }

  @Override
  public MapFilter get() {
    // Each get performs a new lookup, so instance reuse is decided by the provider's scope rather
    // than by this factory.
    return provideRegister(notificationProvider.get());
  }
}
