/*
 * Dagger factory for the repository: each get call builds a new MaintenanceJobRepositoryImpl with
 * the DAO that daoProvider currently supplies; create is the static entry point taking the same
 * provider.
 */
package de.miritra.sks.maintenance;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MaintenanceJobRepositoryImpl_Factory implements Factory<MaintenanceJobRepositoryImpl> {
  private final Provider<MaintenanceJobDao> daoProvider;

  public MaintenanceJobRepositoryImpl_Factory(Provider<MaintenanceJobDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public MaintenanceJobRepositoryImpl get() {
    return new MaintenanceJobRepositoryImpl(daoProvider.get());
  }

  public static MaintenanceJobRepositoryImpl_Factory create(Provider<MaintenanceJobDao> daoProvider) {
    return new MaintenanceJobRepositoryImpl_Factory(daoProvider);
  }
}
