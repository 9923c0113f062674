package de.miritra.sks.emailcheck;

import de.miritra.sks.login.AuthRepository;

import f.c.d_2;
import f.c.e_2;

import i.a.a;

/**
 * Each get() builds a new DefaultUserStateRepository. The AuthRepository provider goes through
 * d_2.a instead of being resolved here.
 */
public final class DefaultUserStateRepository_Factory implements e_2<DefaultUserStateRepository> {
  private final a<UserStateApi> apiProvider;

  private final a<AuthRepository> sessionProvider;

  public DefaultUserStateRepository_Factory(a<UserStateApi> apiProvider,
      a<AuthRepository> sessionProvider) {
    this.apiProvider = apiProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public DefaultUserStateRepository get() {
    return new DefaultUserStateRepository(apiProvider.get(), d_2.a(sessionProvider));
  }

  public static DefaultUserStateRepository_Factory create(a<UserStateApi> apiProvider,
      a<AuthRepository> sessionProvider) {
    return new DefaultUserStateRepository_Factory(apiProvider, sessionProvider);
  }
}
