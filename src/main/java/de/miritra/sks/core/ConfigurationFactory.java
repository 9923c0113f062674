package de.miritra.sks.core;

import m.l0.a;

/**
 * Supplies the value of NetworkModule.provideLoggingInterceptor. create() always returns the
 * shared INSTANCE.
 */
public final class ConfigurationFactory implements f.c.e_2<a> {
  private static final ConfigurationFactory INSTANCE = new ConfigurationFactory();

  @Override
  public a get() {
    return provideConfiguration();
  }

  public static ConfigurationFactory create() {
    return INSTANCE;
  }

  public static a provideConfiguration() {
    a interceptor = NetworkModule.provideLoggingInterceptor();
    f.c.i_2.c(interceptor, "Cannot return null from a non-@Nullable @Provides method");
    return interceptor;
  }
}
