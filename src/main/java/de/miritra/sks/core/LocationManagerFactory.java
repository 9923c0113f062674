package de.miritra.sks.core;

import android.content.Context;
import android.location.LocationManager;

import i.a.a;

/**
 * Each get() asks the current context for the location service again. Nothing is cached here.
 */
public final class LocationManagerFactory implements f.c.e_2<LocationManager> {
  private final a<Context> contextProvider;

  public LocationManagerFactory(a<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationManager get() {
    return provideLocationManager(contextProvider.get());
  }

  public static LocationManagerFactory create(a<Context> contextProvider) {
    return new LocationManagerFactory(contextProvider);
  }

  public static LocationManager provideLocationManager(Context context) {
    LocationManager manager = AppModule.provideLocationManager(context);
    // getSystemService can yield null; as the message says, that is refused here instead of being
    // injected.
    f.c.i_2.c(manager, "Cannot return null from a non-@Nullable @Provides method");
    return manager;
  }
}
