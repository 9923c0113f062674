/*
 * Dagger factory that creates a new PermissionRequesterImpl on each get, using the context its
 * provider supplies. Sharing the package lets it call that class's package-private constructor.
 */
package app.permission;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PermissionRequesterFactory implements Factory<PermissionRequesterImpl> {
  private final Provider<Context> contextProvider;

  public PermissionRequesterFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PermissionRequesterImpl get() {
    return new PermissionRequesterImpl(contextProvider.get());
  }

  public static PermissionRequesterFactory create(Provider<Context> contextProvider) {
    return new PermissionRequesterFactory(contextProvider);
  }
}
