/*
 * TubeDispenserRepositoryImpl_Factory is a Dagger factory that builds TubeDispenserRepositoryImpl
 * from a TubeDispenserDao provider.
 */
package de.miritra.sks.tubedispenser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TubeDispenserRepositoryImpl_Factory implements Factory<TubeDispenserRepositoryImpl> {
  private final Provider<TubeDispenserDao> daoProvider;

  public TubeDispenserRepositoryImpl_Factory(Provider<TubeDispenserDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  /**
   * Asks the provider for a DAO and builds a new repository on every call; this factory keeps no
   * instance between calls.
   */
  @Override
  public TubeDispenserRepositoryImpl get() {
    return new TubeDispenserRepositoryImpl(daoProvider.get());
  }

  /**
   * Static entry point that wraps the given provider in a new factory.
   */
  public static TubeDispenserRepositoryImpl_Factory create(
      Provider<TubeDispenserDao> daoProvider) {
    return new TubeDispenserRepositoryImpl_Factory(daoProvider);
  }
}
