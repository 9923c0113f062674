/*
 * Dagger factory that builds a new CameraIntentHelper on each get() with the current Context. It
 * wraps the FileHelper provider in DoubleCheck.lazy, so each helper obtains at most one
 * FileHelper, and only when first needed.
 */
package app.image;

import android.content.Context;

import app.file.FileHelper;

import dagger.internal.Factory;

@SuppressWarnings("unchecked")
public final class CameraIntentHelperFactory implements Factory<CameraIntentHelper> {
  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<FileHelper> fileHelperProvider;

  public CameraIntentHelperFactory(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<FileHelper> fileHelperProvider) {
    this.contextProvider = contextProvider;
    this.fileHelperProvider = fileHelperProvider;
  }

  public static CameraIntentHelperFactory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<FileHelper> fileHelperProvider) {
    return new CameraIntentHelperFactory(contextProvider, fileHelperProvider);
  }

  @Override
  public CameraIntentHelper get() {
    // DoubleCheck.lazy keeps the first provider result, so repeated createImageFile calls reuse
    // one FileHelper.
    return new CameraIntentHelper(contextProvider.get(), dagger.internal.DoubleCheck.lazy(fileHelperProvider));
  }
}
