package de.miritra.sks.core;

import i.a.a;

/**
 * Supplies the result of NetworkModule.provideCoreService, reading the provider on every get().
 */
public final class ReportServiceFactory implements f.c.e_2<g.a.b.c.g_2> {
  private final a<q.s> provider;

  public ReportServiceFactory(a<q.s> provider) {
    this.provider = provider;
  }

  @Override
  public g.a.b.c.g_2 get() {
    return provideReportService(provider.get());
  }

  public static ReportServiceFactory create(a<q.s> provider) {
    return new ReportServiceFactory(provider);
  }

  public static g.a.b.c.g_2 provideReportService(q.s provider) {
    g.a.b.c.g_2 service = NetworkModule.provideCoreService(provider);
    // As the message says, a null service is not allowed here.
    f.c.i_2.c(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }
}
