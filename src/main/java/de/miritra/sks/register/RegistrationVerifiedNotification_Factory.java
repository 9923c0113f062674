/*
 * Builds a new RegistrationVerifiedNotification on every get() call, wrapping each of its three
 * providers in DoubleCheck.lazy. The providers are therefore not called until the handler first
 * asks for a value, and each handler keeps the value it got.
 */
package de.miritra.sks.register;

import android.app.NotificationManager;
import android.content.Context;

import de.miritra.sks.login.AuthRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationVerifiedNotification_Factory implements Factory<RegistrationVerifiedNotification> {
  /**
   * Supplies the handler's authRepositoryProvider argument, although the field has a different
   * name.
   */
  private final Provider<AuthRepository> loginManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  public RegistrationVerifiedNotification_Factory(
      Provider<AuthRepository> loginManagerProvider,
      Provider<Context> contextProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    this.loginManagerProvider = loginManagerProvider;
    this.contextProvider = contextProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  @Override
  public RegistrationVerifiedNotification get() {
    return new RegistrationVerifiedNotification(
        DoubleCheck.lazy(loginManagerProvider),
        DoubleCheck.lazy(contextProvider),
        DoubleCheck.lazy(notificationManagerProvider));
  }

  /**
   * Static helper matching the constructor, taking the providers in the same order.
   */
  public static RegistrationVerifiedNotification_Factory create(
      Provider<AuthRepository> loginManagerProvider,
      Provider<Context> contextProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    return new RegistrationVerifiedNotification_Factory(loginManagerProvider, contextProvider, notificationManagerProvider);
  }
}
