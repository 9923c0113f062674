package app.util;

import android.content.Context;

import f.c.e_2;

/**
 * Each get() makes a new NetworkChecker with the Context that contextProvider returns at that
 * moment.
 */
@SuppressWarnings("unchecked")
public final class NetworkCheckerFactory implements e_2<NetworkChecker> {
  private final i.a.a<Context> contextProvider;

  public NetworkCheckerFactory(i.a.a<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static NetworkCheckerFactory create(i.a.a<Context> contextProvider) {
    return new NetworkCheckerFactory(contextProvider);
  }

  @Override
  public NetworkChecker get() {
    return new NetworkChecker(contextProvider.get());
  }
}
