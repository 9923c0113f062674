package de.miritra.sks.core;

import android.content.Context;

import i.a.a;

/**
 * Each get() runs ServiceModule.provideSettingsStore, so its options are applied again on every
 * call.
 */
public final class AirspyConfigFactory implements f.c.e_2<e.e.a.c0> {
  private final a<Context> contextProvider;

  public AirspyConfigFactory(a<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public e.e.a.c0 get() {
    return provideAirspyConfig(contextProvider.get());
  }

  public static AirspyConfigFactory create(a<Context> contextProvider) {
    return new AirspyConfigFactory(contextProvider);
  }

  public static e.e.a.c0 provideAirspyConfig(Context context) {
    e.e.a.c0 airspyConfig = ServiceModule.provideSettingsStore(context);
    // As the message says, a null result is not allowed here.
    f.c.i_2.c(airspyConfig, "Cannot return null from a non-@Nullable @Provides method");
    return airspyConfig;
  }
}
