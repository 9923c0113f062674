/*
 * Builds BikePassportRepositoryImpl from providers for its five dependencies. Each get() call
 * returns a new repository.
 */
package de.miritra.sks.bikepassport;

import app.sync.impl.SyncManager;
import app.util.ImageFileCreator;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class BikePassportRepositoryImpl_Factory implements Factory<BikePassportRepositoryImpl> {
  /**
   * Each provider field matches one constructor argument of the repository, in the same order.
   */
  private final Provider<BikePassportDao> backendProvider;

  private final Provider<BikePassportApi> passportApiProvider;

  private final Provider<SyncManager> sessionStoreProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<ImageFileCreator> fileStoreProvider;

  public BikePassportRepositoryImpl_Factory(Provider<BikePassportDao> backendProvider,
      Provider<BikePassportApi> passportApiProvider,
      Provider<SyncManager> sessionStoreProvider, Provider<OkHttpClient> httpClientProvider,
      Provider<ImageFileCreator> fileStoreProvider) {
    this.backendProvider = backendProvider;
    this.passportApiProvider = passportApiProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.httpClientProvider = httpClientProvider;
    this.fileStoreProvider = fileStoreProvider;
  }

  @Override
  public BikePassportRepositoryImpl get() {
    // The DAO is fetched from its provider at once. The other four providers are wrapped with
    // DoubleCheck.lazy, so each is resolved on its first get() and returns that same instance
    // afterwards.
    return new BikePassportRepositoryImpl(backendProvider.get(), DoubleCheck.lazy(passportApiProvider), DoubleCheck.lazy(sessionStoreProvider), DoubleCheck.lazy(httpClientProvider), DoubleCheck.lazy(fileStoreProvider));
  }

  /**
   * Only stores the providers; none of them is resolved here.
   */
  public static BikePassportRepositoryImpl_Factory create(Provider<BikePassportDao> backendProvider,
      Provider<BikePassportApi> passportApiProvider,
      Provider<SyncManager> sessionStoreProvider, Provider<OkHttpClient> httpClientProvider,
      Provider<ImageFileCreator> fileStoreProvider) {
    return new BikePassportRepositoryImpl_Factory(backendProvider, passportApiProvider, sessionStoreProvider, httpClientProvider, fileStoreProvider);
  }
}
