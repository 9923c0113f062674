/*
 * Supplies the LocationManager binding by asking AppModule for the system service of the Context
 * obtained on each get().
 */
package de.miritra.sks.core;

import android.content.Context;
import android.location.LocationManager;

import javax.inject.Provider;

public final class LocationManagerFactory implements dagger.internal.Factory<LocationManager> {
  private final Provider<Context> contextProvider;

  public LocationManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationManager get() {
    return provideLocationManager(contextProvider.get());
  }

  public static LocationManagerFactory create(Provider<Context> contextProvider) {
    return new LocationManagerFactory(contextProvider);
  }

  public static LocationManager provideLocationManager(Context context) {
    LocationManager manager = AppModule.provideLocationManager(context);
    // getSystemService may return null on a device without the service, and that case fails here
    // with a NullPointerException.
    dagger.internal.Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable @Provides method");
    return manager;
  }
}
