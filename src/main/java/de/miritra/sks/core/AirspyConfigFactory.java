/*
 * Supplies the shared RxBleClient binding: get() takes a Context from its provider and passes it
 * to provideAirspyConfig, which delegates to ServiceModule.provideSettingsStore and checks the
 * result.
 */
package de.miritra.sks.core;

import android.content.Context;

import javax.inject.Provider;

public final class AirspyConfigFactory implements dagger.internal.Factory<com.polidea.rxandroidble2.RxBleClient> {
  private final Provider<Context> contextProvider;

  public AirspyConfigFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public com.polidea.rxandroidble2.RxBleClient get() {
    return provideAirspyConfig(contextProvider.get());
  }

  public static AirspyConfigFactory create(Provider<Context> contextProvider) {
    return new AirspyConfigFactory(contextProvider);
  }

  public static com.polidea.rxandroidble2.RxBleClient provideAirspyConfig(Context context) {
    com.polidea.rxandroidble2.RxBleClient airspyConfig = ServiceModule.provideSettingsStore(context);
    // A null from the module raises a NullPointerException here, because the binding is declared
    // non-nullable.
    dagger.internal.Preconditions.checkNotNull(airspyConfig, "Cannot return null from a non-@Nullable @Provides method");
    return airspyConfig;
  }
}
