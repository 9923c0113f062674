/*
 * Dagger factory that yields a MaintenanceJobDao by asking DatabaseModule for it from the database
 * the provider returns; each get call repeats that lookup, and nothing is cached here.
 */
package de.miritra.sks.core;

import de.miritra.sks.maintenance.MaintenanceJobDao;
import de.miritra.sks.persistence.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MaintenanceDaoFactory implements Factory<MaintenanceJobDao> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public MaintenanceDaoFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public MaintenanceJobDao get() {
    return provideMaintenanceDao(appDatabaseProvider.get());
  }

  public static MaintenanceDaoFactory create(Provider<AppDatabase> appDatabaseProvider) {
    return new MaintenanceDaoFactory(appDatabaseProvider);
  }

  public static MaintenanceJobDao provideMaintenanceDao(AppDatabase appDatabase) {
    MaintenanceJobDao maintenanceDao = DatabaseModule.provideMaintenanceDao(appDatabase);
    // A null DAO makes this throw NullPointerException with the given message instead of being
    // injected.
    Preconditions.checkNotNull(maintenanceDao, "Cannot return null from a non-@Nullable @Provides method");
    return maintenanceDao;
  }
}
