/*
 * Dagger factory that builds a new OfflineRegionRepository on every get call. It asks its
 * providers for the OfflineManager and the pixel ratio each time, and the static create method
 * wraps the two providers.
 */
package de.miritra.sks.offlinemap;

import com.mapbox.mapboxsdk.offline.OfflineManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfflineRegionRepositoryFactory implements Factory<OfflineRegionRepository> {
  private final Provider<OfflineManager> offlineManagerProvider;

  private final Provider<Float> pixelRatioProvider;

  public OfflineRegionRepositoryFactory(Provider<OfflineManager> offlineManagerProvider,
      Provider<Float> pixelRatioProvider) {
    this.offlineManagerProvider = offlineManagerProvider;
    this.pixelRatioProvider = pixelRatioProvider;
  }

  @Override
  public OfflineRegionRepository get() {
    // No caching here, so each call returns a separate repository with its own refresh subject and
    // download id.
    return new OfflineRegionRepository(offlineManagerProvider.get(), pixelRatioProvider.get());
  }

  public static OfflineRegionRepositoryFactory create(Provider<OfflineManager> offlineManagerProvider,
      Provider<Float> pixelRatioProvider) {
    return new OfflineRegionRepositoryFactory(offlineManagerProvider, pixelRatioProvider);
  }
}
