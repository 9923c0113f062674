/*
 * Dagger factory that builds a new BikePassportFieldSourceImpl on every `get()`, taking the DAO
 * from its provider at that moment rather than when the factory is created.
 */
package de.miritra.sks.bikepassportcreateedit;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BikePassportFieldSourceFactory implements Factory<BikePassportFieldSourceImpl> {
  private final Provider<BikePassportFieldDao> daoProvider;

  public BikePassportFieldSourceFactory(Provider<BikePassportFieldDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  public static BikePassportFieldSourceFactory create(Provider<BikePassportFieldDao> daoProvider) {
    return new BikePassportFieldSourceFactory(daoProvider);
  }

  @Override
  public BikePassportFieldSourceImpl get() {
    return new BikePassportFieldSourceImpl(daoProvider.get());
  }
}
