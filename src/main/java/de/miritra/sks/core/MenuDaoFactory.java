/*
 * Dagger factory that yields a MenuDao by asking DatabaseModule for it from the database the
 * provider returns; each get call repeats that lookup.
 */
package de.miritra.sks.core;

import de.miritra.sks.menu.MenuDao;
import de.miritra.sks.persistence.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MenuDaoFactory implements Factory<MenuDao> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public MenuDaoFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public MenuDao get() {
    return provideMenuDao(appDatabaseProvider.get());
  }

  public static MenuDaoFactory create(Provider<AppDatabase> appDatabaseProvider) {
    return new MenuDaoFactory(appDatabaseProvider);
  }

  public static MenuDao provideMenuDao(AppDatabase appDatabase) {
    MenuDao menuDao = DatabaseModule.provideMenuDao(appDatabase);
    // A null DAO makes this throw NullPointerException with the given message instead of being
    // injected.
    Preconditions.checkNotNull(menuDao, "Cannot return null from a non-@Nullable @Provides method");
    return menuDao;
  }
}
