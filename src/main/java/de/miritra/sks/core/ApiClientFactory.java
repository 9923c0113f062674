/*
 * Supplies the OkHttpClient binding: get() takes one AuthHeaderInterceptor and one
 * HttpLoggingInterceptor from its two providers and passes them, in that order, to
 * ServiceModule2.provideOkHttpClient. The static provideApiClient serves callers that already hold
 * both interceptors and rejects a null client.
 */
package de.miritra.sks.core;

import javax.inject.Provider;

public final class ApiClientFactory implements dagger.internal.Factory<okhttp3.OkHttpClient> {
  /**
   * Supplies the AuthHeaderInterceptor, which provideOkHttpClient takes as its first argument.
   */
  private final Provider<AuthHeaderInterceptor> databaseProvider;

  /**
   * Supplies the HttpLoggingInterceptor, which provideOkHttpClient takes as its second argument.
   */
  private final Provider<okhttp3.logging.HttpLoggingInterceptor> configurationProvider;

  public ApiClientFactory(Provider<AuthHeaderInterceptor> databaseProvider,
      Provider<okhttp3.logging.HttpLoggingInterceptor> configurationProvider) {
    this.databaseProvider = databaseProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public okhttp3.OkHttpClient get() {
    return provideApiClient(databaseProvider.get(), configurationProvider.get());
  }

  public static ApiClientFactory create(Provider<AuthHeaderInterceptor> databaseProvider,
      Provider<okhttp3.logging.HttpLoggingInterceptor> configurationProvider) {
    return new ApiClientFactory(databaseProvider, configurationProvider);
  }

  public static okhttp3.OkHttpClient provideApiClient(AuthHeaderInterceptor database, okhttp3.logging.HttpLoggingInterceptor configuration) {
    okhttp3.OkHttpClient client = ServiceModule2.provideOkHttpClient(database, configuration);
    dagger.internal.Preconditions.checkNotNull(client, "Cannot return null from a non-@Nullable @Provides method");
    return client;
  }
}
