/*
 * Supplies MyDealerDao: get() fetches an AppDatabase from its provider on every call and returns
 * what DatabaseModule.provideDealerCacheDao gives for it. It fails with a NullPointerException if
 * that is null.
 */
package de.miritra.sks.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.miritra.sks.dealer.MyDealerDao;
import de.miritra.sks.persistence.AppDatabase;

import javax.inject.Provider;

public final class DealerDaoFactory2 implements Factory<MyDealerDao> {
  private final Provider<AppDatabase> databaseProvider;

  public DealerDaoFactory2(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public MyDealerDao get() {
    return provideDealerDao(databaseProvider.get());
  }

  public static DealerDaoFactory2 create(Provider<AppDatabase> databaseProvider) {
    return new DealerDaoFactory2(databaseProvider);
  }

  public static MyDealerDao provideDealerDao(AppDatabase database) {
    // The module method named for a dealer cache DAO is what fills the MyDealerDao binding here.
    return Preconditions.checkNotNull(DatabaseModule.provideDealerCacheDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
