/*
 * Dagger factory that builds a new PushApiClient on every get. It resolves the PushService from
 * its provider only at that moment, not when the factory is created.
 */
package app.di;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushApiClientFactory implements Factory<PushApiClient> {
  private final Provider<PushService> pushServiceProvider;

  public PushApiClientFactory(Provider<PushService> pushServiceProvider) {
    this.pushServiceProvider = pushServiceProvider;
  }

  @Override
  public PushApiClient get() {
    return new PushApiClient(pushServiceProvider.get());
  }

  public static PushApiClientFactory create(Provider<PushService> pushServiceProvider) {
    return new PushApiClientFactory(pushServiceProvider);
  }
}
