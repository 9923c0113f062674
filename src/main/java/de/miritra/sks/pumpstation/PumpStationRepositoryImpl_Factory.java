/*
 * Dagger factory that builds a new PumpStationRepositoryImpl on each get. It takes the DAO from
 * its provider immediately and wraps the API provider in a Lazy.
 */
package de.miritra.sks.pumpstation;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PumpStationRepositoryImpl_Factory implements Factory<PumpStationRepositoryImpl> {
  private final Provider<PumpStationDao> daoProvider;

  private final Provider<ProblemApi> apiProvider;

  public PumpStationRepositoryImpl_Factory(
      Provider<PumpStationDao> daoProvider, Provider<ProblemApi> apiProvider) {
    this.daoProvider = daoProvider;
    this.apiProvider = apiProvider;
  }

  public static PumpStationRepositoryImpl_Factory create(
      Provider<PumpStationDao> daoProvider, Provider<ProblemApi> apiProvider) {
    return new PumpStationRepositoryImpl_Factory(daoProvider, apiProvider);
  }

  @Override
  public PumpStationRepositoryImpl get() {
    return new PumpStationRepositoryImpl(
        daoProvider.get(),
        DoubleCheck.lazy(apiProvider));
  }
}
