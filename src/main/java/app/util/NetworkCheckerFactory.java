/*
 * Dagger factory that creates a new NetworkChecker on each get() with the current Context. Sharing
 * the package lets it reach the package-private constructor.
 */
package app.util;

import android.content.Context;

import dagger.internal.Factory;

@SuppressWarnings("unchecked")
public final class NetworkCheckerFactory implements Factory<NetworkChecker> {
  private final javax.inject.Provider<Context> contextProvider;

  public NetworkCheckerFactory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static NetworkCheckerFactory create(javax.inject.Provider<Context> contextProvider) {
    return new NetworkCheckerFactory(contextProvider);
  }

  @Override
  public NetworkChecker get() {
    return new NetworkChecker(contextProvider.get());
  }
}
