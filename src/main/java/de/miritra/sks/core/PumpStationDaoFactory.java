/*
 * Supplies PumpStationDao: each get() pulls an AppDatabase from the provider and hands it to
 * DatabaseModule.providePumpStationDao. Preconditions.checkNotNull turns a null DAO into a
 * NullPointerException with the message shown.
 */
package de.miritra.sks.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.miritra.sks.persistence.AppDatabase;
import de.miritra.sks.pumpstation.PumpStationDao;

import javax.inject.Provider;

public final class PumpStationDaoFactory implements Factory<PumpStationDao> {
  private final Provider<AppDatabase> databaseProvider;

  public PumpStationDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PumpStationDao get() {
    return providePumpStationDao(databaseProvider.get());
  }

  public static PumpStationDaoFactory create(Provider<AppDatabase> databaseProvider) {
    return new PumpStationDaoFactory(databaseProvider);
  }

  public static PumpStationDao providePumpStationDao(AppDatabase database) {
    // The static form lets a caller that already holds an AppDatabase get the DAO without a
    // provider.
    return Preconditions.checkNotNull(DatabaseModule.providePumpStationDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
