/*
 * Supplies TripDao by passing the provider's AppDatabase to DatabaseModule.provideTripDetailDao.
 * Each get() asks the provider again, and a null result fails fast through
 * Preconditions.checkNotNull with a NullPointerException.
 */
package de.miritra.sks.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.miritra.sks.persistence.AppDatabase;
import de.miritra.sks.trip.TripDao;

import javax.inject.Provider;

public final class TripSyncFactory implements Factory<TripDao> {
  private final Provider<AppDatabase> databaseProvider;

  public TripSyncFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public TripDao get() {
    return Preconditions.checkNotNull(
        DatabaseModule.provideTripDetailDao(databaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TripSyncFactory create(Provider<AppDatabase> databaseProvider) {
    return new TripSyncFactory(databaseProvider);
  }

  /**
   * Same as get() for a caller that already holds an AppDatabase.
   */
  public static TripDao provideTripSync(AppDatabase database) {
    return Preconditions.checkNotNull(
        DatabaseModule.provideTripDetailDao(database),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
