/*
 * Builds a new AuthHeaderInterceptor on each get() call, pulling the session, locale source and
 * device info from their providers at that moment. Nothing is cached here, so whether one
 * interceptor is shared depends on how the component scopes this factory.
 */
package de.miritra.sks.core;

import dagger.internal.Factory;

import de.miritra.sks.login.AuthRepository;

import javax.inject.Provider;

public final class AuthHeaderInterceptorFactory implements Factory<AuthHeaderInterceptor> {
  private final Provider<AuthRepository> loginSessionProvider;

  private final Provider<g.a.c.f.b.a> localeSourceProvider;

  private final Provider<g.a.a.a.a.c.f_2> deviceInfoProvider;

  public AuthHeaderInterceptorFactory(
      Provider<AuthRepository> loginSessionProvider,
      Provider<g.a.c.f.b.a> localeSourceProvider,
      Provider<g.a.a.a.a.c.f_2> deviceInfoProvider) {
    this.loginSessionProvider = loginSessionProvider;
    this.localeSourceProvider = localeSourceProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public AuthHeaderInterceptor get() {
    return new AuthHeaderInterceptor(
        loginSessionProvider.get(), localeSourceProvider.get(), deviceInfoProvider.get());
  }

  /**
   * Only stores the three providers; none of them is called until get() runs.
   */
  public static AuthHeaderInterceptorFactory create(
      Provider<AuthRepository> loginSessionProvider,
      Provider<g.a.c.f.b.a> localeSourceProvider,
      Provider<g.a.a.a.a.c.f_2> deviceInfoProvider) {
    return new AuthHeaderInterceptorFactory(
        loginSessionProvider, localeSourceProvider, deviceInfoProvider);
  }
}
