/*
 * Supplies the PushService binding by passing the Retrofit instance to
 * ServiceModule2.provideCoreService and rejecting a null result.
 */
package de.miritra.sks.core;

import javax.inject.Provider;

public final class ReportServiceFactory implements dagger.internal.Factory<app.di.PushService> {
  private final Provider<retrofit2.Retrofit> provider;

  public ReportServiceFactory(Provider<retrofit2.Retrofit> provider) {
    this.provider = provider;
  }

  @Override
  public app.di.PushService get() {
    return provideReportService(provider.get());
  }

  public static ReportServiceFactory create(Provider<retrofit2.Retrofit> provider) {
    return new ReportServiceFactory(provider);
  }

  public static app.di.PushService provideReportService(retrofit2.Retrofit provider) {
    app.di.PushService service = ServiceModule2.provideCoreService(provider);
    dagger.internal.Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }
}
