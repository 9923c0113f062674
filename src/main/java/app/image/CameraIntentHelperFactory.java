package app.image;

import android.content.Context;

import app.file.FileHelper;

import f.c.e_2;

@SuppressWarnings("unchecked")
public final class CameraIntentHelperFactory implements e_2<CameraIntentHelper> {
  private final i.a.a<Context> contextProvider;

  private final i.a.a<FileHelper> fileHelperProvider;

  public CameraIntentHelperFactory(i.a.a<Context> contextProvider,
      i.a.a<FileHelper> fileHelperProvider) {
    this.contextProvider = contextProvider;
    this.fileHelperProvider = fileHelperProvider;
  }

  public static CameraIntentHelperFactory create(i.a.a<Context> contextProvider,
      i.a.a<FileHelper> fileHelperProvider) {
    return new CameraIntentHelperFactory(contextProvider, fileHelperProvider);
  }

  @Override
  public CameraIntentHelper get() {
    // FileHelper is not resolved here but passed as a wrapper. CameraIntentHelper calls its get()
    // only inside createImageFile.
    return new CameraIntentHelper(contextProvider.get(), f.c.d_2.a(fileHelperProvider));
  }
}
