package de.miritra.sks.offlinemap;

import com.mapbox.mapboxsdk.offline.OfflineManager;

import f.c.e_2;

import i.a.a;

/**
 * Each get() builds a new repository, so refresh events and the last downloaded region id are not
 * shared between instances.
 */
public final class OfflineRegionRepositoryFactory implements e_2<OfflineRegionRepository> {
  private final a<OfflineManager> offlineManagerProvider;

  private final a<Float> pixelRatioProvider;

  public OfflineRegionRepositoryFactory(a<OfflineManager> offlineManagerProvider,
      a<Float> pixelRatioProvider) {
    this.offlineManagerProvider = offlineManagerProvider;
    this.pixelRatioProvider = pixelRatioProvider;
  }

  @Override
  public OfflineRegionRepository get() {
    // Both providers are queried again on every call.
    return new OfflineRegionRepository(offlineManagerProvider.get(), pixelRatioProvider.get());
  }

  public static OfflineRegionRepositoryFactory create(a<OfflineManager> offlineManagerProvider,
      a<Float> pixelRatioProvider) {
    return new OfflineRegionRepositoryFactory(offlineManagerProvider, pixelRatioProvider);
  }
}
