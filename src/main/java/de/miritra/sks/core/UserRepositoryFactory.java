package de.miritra.sks.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.miritra.sks.user.UserRepository;

import javax.inject.Provider;

/**
 * Provides UserRepository through ServiceModule2.provideUserService, asking sessionProvider for a
 * q.s on every get().
 */
public final class UserRepositoryFactory implements Factory<UserRepository> {
  private final Provider<q.s> sessionProvider;

  public UserRepositoryFactory(Provider<q.s> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public UserRepository get() {
    return Preconditions.checkNotNull(
        ServiceModule2.provideUserService(sessionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UserRepositoryFactory create(Provider<q.s> sessionProvider) {
    return new UserRepositoryFactory(sessionProvider);
  }

  /**
   * Static form for callers that already hold a q.s; a null result throws just as in get().
   */
  public static UserRepository provideUserRepository(q.s session) {
    return Preconditions.checkNotNull(
        ServiceModule2.provideUserService(session),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
