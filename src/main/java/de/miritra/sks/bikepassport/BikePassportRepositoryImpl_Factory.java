package de.miritra.sks.bikepassport;

import app.sync.impl.SyncManager;
import app.util.ImageFileCreator;

import f.c.d_2;
import f.c.e_2;

import i.a.a;

import m.c0;

/**
 * Each get() builds a new BikePassportRepositoryImpl. The DAO is resolved immediately. The other
 * four dependencies are passed through d_2.a, which matches the constructor's parameter types.
 */
public final class BikePassportRepositoryImpl_Factory implements e_2<BikePassportRepositoryImpl> {
  private final a<BikePassportDao> backendProvider;

  private final a<BikePassportApi> passportApiProvider;

  private final a<SyncManager> sessionStoreProvider;

  private final a<c0> httpClientProvider;

  private final a<ImageFileCreator> fileStoreProvider;

  public BikePassportRepositoryImpl_Factory(a<BikePassportDao> backendProvider,
      a<BikePassportApi> passportApiProvider,
      a<SyncManager> sessionStoreProvider, a<c0> httpClientProvider,
      a<ImageFileCreator> fileStoreProvider) {
    this.backendProvider = backendProvider;
    this.passportApiProvider = passportApiProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.httpClientProvider = httpClientProvider;
    this.fileStoreProvider = fileStoreProvider;
  }

  @Override
  public BikePassportRepositoryImpl get() {
    // Argument order must follow the constructor: DAO, API, SyncManager, client, file creator.
    return new BikePassportRepositoryImpl(backendProvider.get(), d_2.a(passportApiProvider), d_2.a(sessionStoreProvider), d_2.a(httpClientProvider), d_2.a(fileStoreProvider));
  }

  /**
   * Static counterpart of the constructor, taking the same five providers in the same order.
   */
  public static BikePassportRepositoryImpl_Factory create(a<BikePassportDao> backendProvider,
      a<BikePassportApi> passportApiProvider,
      a<SyncManager> sessionStoreProvider, a<c0> httpClientProvider,
      a<ImageFileCreator> fileStoreProvider) {
    return new BikePassportRepositoryImpl_Factory(backendProvider, passportApiProvider, sessionStoreProvider, httpClientProvider, fileStoreProvider);
  }
}
