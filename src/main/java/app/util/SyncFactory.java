/*
 * Dagger factory that assembles this package's LicenseProvider from two injected providers:
 * SyncLibraryLicenses and the licenses library's own LicenseProvider. Each get() pulls both
 * dependencies and builds a new instance. The two LicenseProvider types are distinct despite
 * sharing a name.
 */
package app.util;

import de.miritra.qnect.sync.room.SyncLibraryLicenses;

import dagger.internal.Factory;

@SuppressWarnings("unchecked")
public final class SyncFactory implements Factory<LicenseProvider> {
  private final javax.inject.Provider<SyncLibraryLicenses> syncDaoProvider;

  private final javax.inject.Provider<licenses.provider.LicenseProvider> helperProvider;

  public SyncFactory(javax.inject.Provider<SyncLibraryLicenses> syncDaoProvider,
      javax.inject.Provider<licenses.provider.LicenseProvider> helperProvider) {
    this.syncDaoProvider = syncDaoProvider;
    this.helperProvider = helperProvider;
  }

  public static SyncFactory create(javax.inject.Provider<SyncLibraryLicenses> syncDaoProvider,
      javax.inject.Provider<licenses.provider.LicenseProvider> helperProvider) {
    return new SyncFactory(syncDaoProvider, helperProvider);
  }

  @Override
  public LicenseProvider get() {
    return new LicenseProvider(syncDaoProvider.get(), helperProvider.get());
  }
}
