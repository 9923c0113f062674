package de.miritra.sks.location;

import android.content.Context;

import f.c.e_2;

import i.a.a;

import app.permission.PermissionRequester;

/**
 * Each get() builds a new DefaultLocationSource with the current provider values. Its location
 * cache belongs to that instance only.
 */
public final class DefaultLocationSourceFactory implements e_2<DefaultLocationSource> {
  private final a<Context> contextProvider;

  private final a<PermissionRequester> sourceProvider;

  public DefaultLocationSourceFactory(a<Context> contextProvider,
      a<PermissionRequester> sourceProvider) {
    this.contextProvider = contextProvider;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public DefaultLocationSource get() {
    return new DefaultLocationSource(contextProvider.get(), sourceProvider.get());
  }

  public static DefaultLocationSourceFactory create(a<Context> contextProvider,
      a<PermissionRequester> sourceProvider) {
    return new DefaultLocationSourceFactory(contextProvider, sourceProvider);
  }
}
