package de.miritra.sks.tubedispenser;

import f.c.e_2;

import i.a.a;

public final class TubeDispenserRepositoryImpl_Factory implements e_2<TubeDispenserRepositoryImpl> {
  private final a<TubeDispenserDao> daoProvider;

  public TubeDispenserRepositoryImpl_Factory(a<TubeDispenserDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public TubeDispenserRepositoryImpl get() {
    return new TubeDispenserRepositoryImpl(daoProvider.get());
  }

  public static TubeDispenserRepositoryImpl_Factory create(
      a<TubeDispenserDao> daoProvider) {
    return new TubeDispenserRepositoryImpl_Factory(daoProvider);
  }
}
