/*
 * Supplies UserRepository by handing the provider's Retrofit instance to
 * ServiceModule2.provideUserService on each get() call. A null from that method is rejected by
 * Preconditions.checkNotNull with a NullPointerException before it can be injected.
 */
package de.miritra.sks.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.miritra.sks.user.UserRepository;

import javax.inject.Provider;

public final class UserRepositoryFactory implements Factory<UserRepository> {
  private final Provider<retrofit2.Retrofit> sessionProvider;

  public UserRepositoryFactory(Provider<retrofit2.Retrofit> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public UserRepository get() {
    return Preconditions.checkNotNull(
        ServiceModule2.provideUserService(sessionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UserRepositoryFactory create(Provider<retrofit2.Retrofit> sessionProvider) {
    return new UserRepositoryFactory(sessionProvider);
  }

  /**
   * Static form of get() taking the Retrofit directly, with the same null check.
   */
  public static UserRepository provideUserRepository(retrofit2.Retrofit session) {
    return Preconditions.checkNotNull(
        ServiceModule2.provideUserService(session),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
