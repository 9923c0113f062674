/*
 * Dagger factory that creates a new ImageFileCreator on each get, taking the Context from its
 * provider at that moment rather than when the factory is built.
 */
package app.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageFileCreatorFactory implements Factory<ImageFileCreator> {
  private final Provider<Context> contextProvider;

  public ImageFileCreatorFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ImageFileCreator get() {
    return new ImageFileCreator(contextProvider.get());
  }

  public static ImageFileCreatorFactory create(Provider<Context> contextProvider) {
    return new ImageFileCreatorFactory(contextProvider);
  }
}
