/*
 * Dagger factory whose get() builds a new FileHelper each call with the Context the provider
 * returns at that moment.
 */
package app.file;

import android.content.Context;

import dagger.internal.Factory;

@SuppressWarnings("unchecked")
public final class FileHelperFactory implements Factory<FileHelper> {
  private final javax.inject.Provider<Context> contextProvider;

  public FileHelperFactory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static FileHelperFactory create(javax.inject.Provider<Context> contextProvider) {
    return new FileHelperFactory(contextProvider);
  }

  @Override
  public FileHelper get() {
    return new FileHelper(contextProvider.get());
  }
}
