/*
 * Dagger factory that yields a DealerDao by asking DatabaseModule for it from the database the
 * provider returns; each get call repeats that lookup, and nothing is cached here.
 */
package de.miritra.sks.core;

import de.miritra.sks.dealer.DealerDao;
import de.miritra.sks.persistence.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DealerDaoFactory implements Factory<DealerDao> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public DealerDaoFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public DealerDao get() {
    return provideDealerDao(appDatabaseProvider.get());
  }

  public static DealerDaoFactory create(Provider<AppDatabase> appDatabaseProvider) {
    return new DealerDaoFactory(appDatabaseProvider);
  }

  public static DealerDao provideDealerDao(AppDatabase appDatabase) {
    DealerDao dealerDao = DatabaseModule.provideDealerDao(appDatabase);
    // A null DAO makes this throw NullPointerException with the given message instead of being
    // injected.
    Preconditions.checkNotNull(dealerDao, "Cannot return null from a non-@Nullable @Provides method");
    return dealerDao;
  }
}
