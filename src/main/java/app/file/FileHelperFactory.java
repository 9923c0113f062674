package app.file;

import android.content.Context;

import f.c.e_2;

/**
 * Each get() builds a new FileHelper with the current Context.
 */
@SuppressWarnings("unchecked")
public final class FileHelperFactory implements e_2<FileHelper> {
  private final i.a.a<Context> contextProvider;

  public FileHelperFactory(i.a.a<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static FileHelperFactory create(i.a.a<Context> contextProvider) {
    return new FileHelperFactory(contextProvider);
  }

  @Override
  public FileHelper get() {
    return new FileHelper(contextProvider.get());
  }
}
