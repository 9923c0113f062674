/*
 * Supplies TripDao2 by asking DatabaseModule.provideTripSummaryDao for it on the provider's
 * AppDatabase. Preconditions.checkNotNull turns a null return into a NullPointerException with the
 * given message, so a null DAO is never injected.
 */
package de.miritra.sks.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.miritra.sks.persistence.AppDatabase;
import de.miritra.sks.trip.TripDao2;

import javax.inject.Provider;

public final class TripStoreFactory implements Factory<TripDao2> {
  private final Provider<AppDatabase> databaseProvider;

  public TripStoreFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public TripDao2 get() {
    return Preconditions.checkNotNull(
        DatabaseModule.provideTripSummaryDao(databaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TripStoreFactory create(Provider<AppDatabase> databaseProvider) {
    return new TripStoreFactory(databaseProvider);
  }

  /**
   * Static variant of get() taking the database directly, with the same null check.
   */
  public static TripDao2 provideTripStore(AppDatabase database) {
    return Preconditions.checkNotNull(
        DatabaseModule.provideTripSummaryDao(database),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
