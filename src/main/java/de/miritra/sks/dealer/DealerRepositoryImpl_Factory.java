/*
 * A Dagger factory for DealerRepositoryImpl. Each get call builds a new repository and takes both
 * DAOs from their providers at once. The ApiService provider is wrapped in DoubleCheck.lazy, so
 * the service is requested only on first use and then reused by that repository. The static create
 * method only calls the constructor.
 */
package de.miritra.sks.dealer;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DealerRepositoryImpl_Factory implements Factory<DealerRepositoryImpl> {
  private final Provider<DealerDao> dealerDaoProvider;

  private final Provider<MyDealerDao> myDealerDaoProvider;

  private final Provider<ApiService> apiServiceProvider;

  public DealerRepositoryImpl_Factory(
      Provider<DealerDao> dealerDaoProvider,
      Provider<MyDealerDao> myDealerDaoProvider,
      Provider<ApiService> apiServiceProvider) {
    this.dealerDaoProvider = dealerDaoProvider;
    this.myDealerDaoProvider = myDealerDaoProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public DealerRepositoryImpl get() {
    return new DealerRepositoryImpl(dealerDaoProvider.get(), myDealerDaoProvider.get(), DoubleCheck.lazy(apiServiceProvider));
  }

  public static DealerRepositoryImpl_Factory create(
      Provider<DealerDao> dealerDaoProvider,
      Provider<MyDealerDao> myDealerDaoProvider,
      Provider<ApiService> apiServiceProvider) {
    return new DealerRepositoryImpl_Factory(dealerDaoProvider, myDealerDaoProvider, apiServiceProvider);
  }
}
