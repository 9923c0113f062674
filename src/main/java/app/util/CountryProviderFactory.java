/*
 * Dagger factory with one shared instance from create. Each get returns a new, stateless
 * CountryProvider.
 */
package app.util;

import dagger.internal.Factory;

public final class CountryProviderFactory implements Factory<CountryProvider> {
  private static final CountryProviderFactory INSTANCE = new CountryProviderFactory();

  @Override
  public CountryProvider get() {
    return new CountryProvider();  }

  public static CountryProviderFactory create() {
    return INSTANCE;
  }
}
