package de.miritra.sks.core;

import i.a.a;

public final class ApiClientFactory implements f.c.e_2<m.c0> {
  /**
   * Despite its name, this provider holds the AuthHeaderInterceptor, not a database.
   */
  private final a<AuthHeaderInterceptor> databaseProvider;

  private final a<m.l0.a> configurationProvider;

  public ApiClientFactory(a<AuthHeaderInterceptor> databaseProvider,
      a<m.l0.a> configurationProvider) {
    this.databaseProvider = databaseProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public m.c0 get() {
    // Both providers are read on every get(), so each call builds the client through NetworkModule
    // again.
    return provideApiClient(databaseProvider.get(), configurationProvider.get());
  }

  public static ApiClientFactory create(a<AuthHeaderInterceptor> databaseProvider,
      a<m.l0.a> configurationProvider) {
    return new ApiClientFactory(databaseProvider, configurationProvider);
  }

  public static m.c0 provideApiClient(AuthHeaderInterceptor database, m.l0.a configuration) {
    m.c0 client = NetworkModule.provideOkHttpClient(database, configuration);
    // As the message says, a null client is not allowed here.
    f.c.i_2.c(client, "Cannot return null from a non-@Nullable @Provides method");
    return client;
  }
}
