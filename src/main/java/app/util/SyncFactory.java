package app.util;

import de.miritra.qnect.sync.room.SyncLibraryLicenses;

import f.c.e_2;

/**
 * Each get() builds a new LicenseProvider from fresh get() results of both fields, and nothing is
 * cached between calls.
 */
@SuppressWarnings("unchecked")
public final class SyncFactory implements e_2<LicenseProvider> {
  private final i.a.a<SyncLibraryLicenses> syncDaoProvider;

  private final i.a.a<licenses.provider.LicenseProvider> helperProvider;

  public SyncFactory(i.a.a<SyncLibraryLicenses> syncDaoProvider,
      i.a.a<licenses.provider.LicenseProvider> helperProvider) {
    this.syncDaoProvider = syncDaoProvider;
    this.helperProvider = helperProvider;
  }

  public static SyncFactory create(i.a.a<SyncLibraryLicenses> syncDaoProvider,
      i.a.a<licenses.provider.LicenseProvider> helperProvider) {
    // Instances are not shared: every create() call wraps the given fields in a new factory.
    return new SyncFactory(syncDaoProvider, helperProvider);
  }

  @Override
  public LicenseProvider get() {
    return new LicenseProvider(syncDaoProvider.get(), helperProvider.get());
  }
}
