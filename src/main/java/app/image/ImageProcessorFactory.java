/*
 * Dagger factory that creates a fresh ImageProcessor on each get() call. It uses the Context the
 * injected provider supplies at that moment.
 */
package app.image;

import android.content.Context;

import dagger.internal.Factory;

@SuppressWarnings("unchecked")
public final class ImageProcessorFactory implements Factory<ImageProcessor> {
  private final javax.inject.Provider<Context> contextProvider;

  public ImageProcessorFactory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ImageProcessorFactory create(javax.inject.Provider<Context> contextProvider) {
    return new ImageProcessorFactory(contextProvider);
  }

  @Override
  public ImageProcessor get() {
    return new ImageProcessor(contextProvider.get());
  }
}
