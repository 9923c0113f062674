/*
 * Supplies TripChangeDao: get() obtains an AppDatabase from its provider each time and returns
 * DatabaseModule.provideTripDao for it. A null result fails at once with a NullPointerException
 * instead of being injected.
 */
package de.miritra.sks.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.miritra.sks.persistence.AppDatabase;
import de.miritra.sks.trip.TripChangeDao;

import javax.inject.Provider;

public final class TripDaoFactory implements Factory<TripChangeDao> {
  private final Provider<AppDatabase> databaseProvider;

  public TripDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public TripChangeDao get() {
    return provideTripDao(databaseProvider.get());
  }

  public static TripDaoFactory create(Provider<AppDatabase> databaseProvider) {
    return new TripDaoFactory(databaseProvider);
  }

  public static TripChangeDao provideTripDao(AppDatabase database) {
    // Callable directly with an AppDatabase, bypassing the provider.
    return Preconditions.checkNotNull(DatabaseModule.provideTripDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
