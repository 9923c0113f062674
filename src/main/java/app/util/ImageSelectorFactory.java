/*
 * Dagger factory that builds a new ImageSelector on each get, pulling the context, image
 * processor, file helper and camera intent helper from their providers at that moment. Sharing the
 * package with ImageSelector lets it call that class's package-private constructor.
 */
package app.util;

import android.content.Context;

import app.file.FileHelper;
import app.image.CameraIntentHelper;
import app.image.ImageProcessor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageSelectorFactory implements Factory<ImageSelector> {
  private final Provider<Context> contextProvider;

  private final Provider<ImageProcessor> imageResizerProvider;

  private final Provider<FileHelper> fileStorageProvider;

  private final Provider<CameraIntentHelper> intentProviderProvider;

  public ImageSelectorFactory(
      Provider<Context> contextProvider,
      Provider<ImageProcessor> imageResizerProvider,
      Provider<FileHelper> fileStorageProvider,
      Provider<CameraIntentHelper> intentProviderProvider) {
    this.contextProvider = contextProvider;
    this.imageResizerProvider = imageResizerProvider;
    this.fileStorageProvider = fileStorageProvider;
    this.intentProviderProvider = intentProviderProvider;
  }

  @Override
  public ImageSelector get() {
    return new ImageSelector(
        contextProvider.get(),
        imageResizerProvider.get(),
        fileStorageProvider.get(),
        intentProviderProvider.get());
  }

  /**
   * create only wraps the four providers, and nothing is resolved until get is called.
   */
  public static ImageSelectorFactory create(
      Provider<Context> contextProvider,
      Provider<ImageProcessor> imageResizerProvider,
      Provider<FileHelper> fileStorageProvider,
      Provider<CameraIntentHelper> intentProviderProvider) {
    return new ImageSelectorFactory(
        contextProvider, imageResizerProvider, fileStorageProvider, intentProviderProvider);
  }
}
