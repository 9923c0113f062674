/*
 * Supplies the dealer ApiService by handing the provider's Retrofit instance to
 * ServiceModule2.provideDealerService. A null result is rejected by Preconditions.checkNotNull
 * with a NullPointerException rather than reaching the injection site.
 */
package de.miritra.sks.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.miritra.sks.dealer.ApiService;

import javax.inject.Provider;

public final class DealerRepositoryFactory implements Factory<ApiService> {
  private final Provider<retrofit2.Retrofit> sessionProvider;

  public DealerRepositoryFactory(Provider<retrofit2.Retrofit> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public ApiService get() {
    return Preconditions.checkNotNull(
        ServiceModule2.provideDealerService(sessionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DealerRepositoryFactory create(Provider<retrofit2.Retrofit> sessionProvider) {
    return new DealerRepositoryFactory(sessionProvider);
  }

  /**
   * Same lookup and null check as get(), for a caller that passes the Retrofit directly.
   */
  public static ApiService provideDealerRepository(retrofit2.Retrofit session) {
    return Preconditions.checkNotNull(
        ServiceModule2.provideDealerService(session),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
