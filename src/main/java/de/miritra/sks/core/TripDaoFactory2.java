/*
 * Supplies TripCoordinatesDao from the AppDatabase given by its provider, through
 * DatabaseModule.provideTripSegmentDao. A null DAO throws NullPointerException via
 * Preconditions.checkNotNull.
 */
package de.miritra.sks.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.miritra.sks.persistence.AppDatabase;
import de.miritra.sks.trip.TripCoordinatesDao;

import javax.inject.Provider;

public final class TripDaoFactory2 implements Factory<TripCoordinatesDao> {
  private final Provider<AppDatabase> databaseProvider;

  public TripDaoFactory2(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  public static TripDaoFactory2 create(Provider<AppDatabase> databaseProvider) {
    return new TripDaoFactory2(databaseProvider);
  }

  public static TripCoordinatesDao provideTripDao(AppDatabase database) {
    return Preconditions.checkNotNull(DatabaseModule.provideTripSegmentDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Delegates to provideTripDao, so the null check lives in one place for both paths.
   */
  @Override
  public TripCoordinatesDao get() {
    return provideTripDao(databaseProvider.get());
  }
}
