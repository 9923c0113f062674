/*
 * Supplies TubeDispenserDao from the AppDatabase held by its provider, using
 * DatabaseModule.provideTubeDispenserDao. Preconditions.checkNotNull makes a null return fail
 * immediately with NullPointerException instead of being handed to whatever asked for the DAO.
 */
package de.miritra.sks.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.miritra.sks.persistence.AppDatabase;
import de.miritra.sks.tubedispenser.TubeDispenserDao;

import javax.inject.Provider;

public final class TubeDispenserFactory implements Factory<TubeDispenserDao> {
  private final Provider<AppDatabase> databaseProvider;

  public TubeDispenserFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public TubeDispenserDao get() {
    return Preconditions.checkNotNull(
        DatabaseModule.provideTubeDispenserDao(databaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TubeDispenserFactory create(Provider<AppDatabase> databaseProvider) {
    return new TubeDispenserFactory(databaseProvider);
  }

  /**
   * Static path for a caller with its own AppDatabase; it keeps the same null check as get().
   */
  public static TubeDispenserDao provideTubeDispenser(AppDatabase database) {
    return Preconditions.checkNotNull(
        DatabaseModule.provideTubeDispenserDao(database),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
