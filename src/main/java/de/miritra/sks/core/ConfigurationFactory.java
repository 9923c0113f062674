/*
 * Supplies the HttpLoggingInterceptor binding. The factory has no state, so create() always
 * returns one shared instance, while each get() calls ServiceModule2.provideLoggingInterceptor
 * again.
 */
package de.miritra.sks.core;

import okhttp3.logging.HttpLoggingInterceptor;

public final class ConfigurationFactory implements dagger.internal.Factory<HttpLoggingInterceptor> {
  /**
   * Holds no dependencies, so one instance serves every caller of create().
   */
  private static final ConfigurationFactory INSTANCE = new ConfigurationFactory();

  @Override
  public HttpLoggingInterceptor get() {
    return provideConfiguration();
  }

  public static ConfigurationFactory create() {
    return INSTANCE;
  }

  public static HttpLoggingInterceptor provideConfiguration() {
    HttpLoggingInterceptor interceptor = ServiceModule2.provideLoggingInterceptor();
    dagger.internal.Preconditions.checkNotNull(interceptor, "Cannot return null from a non-@Nullable @Provides method");
    return interceptor;
  }
}
