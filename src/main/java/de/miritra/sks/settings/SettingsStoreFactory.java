/*
 * Dagger factory that builds SettingsStoreImpl from four providers, passing their values in
 * constructor order: preferences, package manager, context, menu DAO.
 */
package de.miritra.sks.settings;

import android.content.Context;
import android.content.pm.PackageManager;

import dagger.internal.Factory;

import de.miritra.sks.menu.MenuDao;

import com.f2prateek.rx.preferences2.RxSharedPreferences;

import javax.inject.Provider;

public final class SettingsStoreFactory implements Factory<SettingsStoreImpl> {
  private final Provider<RxSharedPreferences> preferencesProvider;
  private final Provider<PackageManager> packageManagerProvider;
  private final Provider<Context> contextProvider;
  private final Provider<MenuDao> menuStoreProvider;

  /**
   * Only stores the providers; none is called until get().
   */
  public SettingsStoreFactory(
      Provider<RxSharedPreferences> preferencesProvider, Provider<PackageManager> packageManagerProvider, Provider<Context> contextProvider, Provider<MenuDao> menuStoreProvider) {
    
    this.preferencesProvider = preferencesProvider;
    this.packageManagerProvider = packageManagerProvider;
    this.contextProvider = contextProvider;
    this.menuStoreProvider = menuStoreProvider;
  }

  @Override
  public SettingsStoreImpl get() {
    return new SettingsStoreImpl(
        preferencesProvider.get(), packageManagerProvider.get(), contextProvider.get(), menuStoreProvider.get());
  }

  /**
   * Static shorthand for the constructor, taking the same providers in the same order.
   */
  public static SettingsStoreFactory create(
      Provider<RxSharedPreferences> preferencesProvider, Provider<PackageManager> packageManagerProvider, Provider<Context> contextProvider, Provider<MenuDao> menuStoreProvider) {
    return new SettingsStoreFactory(preferencesProvider, packageManagerProvider, contextProvider, menuStoreProvider);
  }
}
