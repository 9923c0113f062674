/*
 * Dagger factory that builds a new DefaultLocationSource on every get(), taking the context and
 * permission requester from their providers. create is a static shortcut to the constructor.
 */
package de.miritra.sks.location;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.permission.PermissionRequester;

public final class DefaultLocationSourceFactory implements Factory<DefaultLocationSource> {
  private final Provider<Context> contextProvider;

  private final Provider<PermissionRequester> sourceProvider;

  public DefaultLocationSourceFactory(Provider<Context> contextProvider,
      Provider<PermissionRequester> sourceProvider) {
    this.contextProvider = contextProvider;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public DefaultLocationSource get() {
    // Each call constructs a fresh instance; nothing is cached here.
    return new DefaultLocationSource(contextProvider.get(), sourceProvider.get());
  }

  public static DefaultLocationSourceFactory create(Provider<Context> contextProvider,
      Provider<PermissionRequester> sourceProvider) {
    return new DefaultLocationSourceFactory(contextProvider, sourceProvider);
  }
}
