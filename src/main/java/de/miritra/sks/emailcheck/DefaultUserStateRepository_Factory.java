/*
 * Builds DefaultUserStateRepository from injected providers, and each call to get creates a new
 * repository. The API is resolved at once, while the auth repository is wrapped with
 * DoubleCheck.lazy, so it is obtained only on first use and then cached for that repository.
 */
package de.miritra.sks.emailcheck;

import de.miritra.sks.login.AuthRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultUserStateRepository_Factory implements Factory<DefaultUserStateRepository> {
  private final Provider<UserStateApi> apiProvider;

  private final Provider<AuthRepository> sessionProvider;

  public DefaultUserStateRepository_Factory(Provider<UserStateApi> apiProvider,
      Provider<AuthRepository> sessionProvider) {
    this.apiProvider = apiProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public DefaultUserStateRepository get() {
    // The lazy wrapper makes the two get calls in ensureLoggedIn return the same AuthRepository.
    return new DefaultUserStateRepository(apiProvider.get(), DoubleCheck.lazy(sessionProvider));
  }

  public static DefaultUserStateRepository_Factory create(Provider<UserStateApi> apiProvider,
      Provider<AuthRepository> sessionProvider) {
    return new DefaultUserStateRepository_Factory(apiProvider, sessionProvider);
  }
}
