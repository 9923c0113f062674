package app.image;

import android.content.Context;

import f.c.e_2;

/**
 * Each get() builds a new ImageProcessor with the Context that contextProvider returns at that
 * moment.
 */
@SuppressWarnings("unchecked")
public final class ImageProcessorFactory implements e_2<ImageProcessor> {
  private final i.a.a<Context> contextProvider;

  public ImageProcessorFactory(i.a.a<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ImageProcessorFactory create(i.a.a<Context> contextProvider) {
    return new ImageProcessorFactory(contextProvider);
  }

  @Override
  public ImageProcessor get() {
    return new ImageProcessor(contextProvider.get());
  }
}
