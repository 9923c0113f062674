/*
 * Supplies BikePassportApi to the dependency graph. get() takes a Retrofit from the injected
 * provider and passes it to the static method, which delegates to ServiceModule2. A null from the
 * module becomes a NullPointerException with the message shown.
 */
package de.miritra.sks.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.miritra.sks.bikepassport.BikePassportApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class BikePassportServiceFactory implements Factory<BikePassportApi> {
  private final Provider<Retrofit> retrofitProvider;

  public BikePassportServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BikePassportApi get() {
    // Each call asks the provider again, so whether the Retrofit is shared depends on how that
    // provider is scoped.
    return provideBikePassportService(retrofitProvider.get());
  }

  public static BikePassportServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new BikePassportServiceFactory(retrofitProvider);
  }

  public static BikePassportApi provideBikePassportService(Retrofit retrofit) {
    return Preconditions.checkNotNull(ServiceModule2.provideBikePassportService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
