/*
 * Builds a new RegisterRepositoryImpl on each get() call. The API is taken from its provider at
 * once, while the auth repository and push preferences are wrapped with DoubleCheck.lazy. Each
 * instance therefore asks those providers only on first use and keeps the value it received.
 */
package de.miritra.sks.register;

import de.miritra.sks.login.AuthRepository;

import app.push.prefs.PushPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterRepositoryImpl_Factory implements Factory<RegisterRepositoryImpl> {
  private final Provider<RegisterApi> apiProvider;

  private final Provider<AuthRepository> loginManagerProvider;

  private final Provider<PushPreferences> deviceInfoProvider;

  public RegisterRepositoryImpl_Factory(
      Provider<RegisterApi> apiProvider,
      Provider<AuthRepository> loginManagerProvider,
      Provider<PushPreferences> deviceInfoProvider) {
    this.apiProvider = apiProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public RegisterRepositoryImpl get() {
    return new RegisterRepositoryImpl(
        apiProvider.get(),
        DoubleCheck.lazy(loginManagerProvider),
        DoubleCheck.lazy(deviceInfoProvider));
  }

  /**
   * Static helper that does the same as calling the constructor with the three providers in the
   * same order.
   */
  public static RegisterRepositoryImpl_Factory create(
      Provider<RegisterApi> apiProvider,
      Provider<AuthRepository> loginManagerProvider,
      Provider<PushPreferences> deviceInfoProvider) {
    return new RegisterRepositoryImpl_Factory(apiProvider, loginManagerProvider, deviceInfoProvider);
  }
}
