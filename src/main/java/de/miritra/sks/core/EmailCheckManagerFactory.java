/*
 * Supplies the UserStateApi binding by passing the Retrofit instance to
 * ServiceModule2.provideEmailCheckService and rejecting a null result.
 */
package de.miritra.sks.core;

import de.miritra.sks.emailcheck.UserStateApi;

import javax.inject.Provider;

public final class EmailCheckManagerFactory implements dagger.internal.Factory<UserStateApi> {
  /**
   * Supplies the configured Retrofit instance from which the API is created.
   */
  private final Provider<retrofit2.Retrofit> provider;

  public EmailCheckManagerFactory(Provider<retrofit2.Retrofit> provider) {
    this.provider = provider;
  }

  @Override
  public UserStateApi get() {
    return provideEmailCheckManager(provider.get());
  }

  public static EmailCheckManagerFactory create(Provider<retrofit2.Retrofit> provider) {
    return new EmailCheckManagerFactory(provider);
  }

  public static UserStateApi provideEmailCheckManager(retrofit2.Retrofit provider) {
    UserStateApi userStateApi = ServiceModule2.provideEmailCheckService(provider);
    dagger.internal.Preconditions.checkNotNull(userStateApi, "Cannot return null from a non-@Nullable @Provides method");
    return userStateApi;
  }
}
