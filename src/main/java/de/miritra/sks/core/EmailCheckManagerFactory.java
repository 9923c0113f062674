package de.miritra.sks.core;

import de.miritra.sks.emailcheck.UserStateApi;

import i.a.a;

/**
 * Each get() takes the current value from the provider and calls NetworkModule again. Nothing is
 * cached here.
 */
public final class EmailCheckManagerFactory implements f.c.e_2<UserStateApi> {
  private final a<q.s> provider;

  public EmailCheckManagerFactory(a<q.s> provider) {
    this.provider = provider;
  }

  @Override
  public UserStateApi get() {
    return provideEmailCheckManager(provider.get());
  }

  public static EmailCheckManagerFactory create(a<q.s> provider) {
    return new EmailCheckManagerFactory(provider);
  }

  public static UserStateApi provideEmailCheckManager(q.s provider) {
    UserStateApi userStateApi = NetworkModule.provideEmailCheckService(provider);
    // As the message says, a null from the module is not allowed here.
    f.c.i_2.c(userStateApi, "Cannot return null from a non-@Nullable @Provides method");
    return userStateApi;
  }
}
