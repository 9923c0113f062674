/*
 * Dagger-style factory that builds a new LocationRepositoryImpl on each get(). Storage and Gson
 * are resolved from their providers at that moment. The Context provider is handed over
 * unresolved.
 */
package de.miritra.sks.navigation;

import android.content.Context;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationRepositoryFactory implements Factory<LocationRepositoryImpl> {
  private final Provider<RxSharedPreferences> storageProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Context> contextProvider;

  public LocationRepositoryFactory(
      Provider<RxSharedPreferences> storageProvider,
      Provider<Gson> gsonProvider,
      Provider<Context> contextProvider) {
    this.storageProvider = storageProvider;
    this.gsonProvider = gsonProvider;
    this.contextProvider = contextProvider;
  }

  public static LocationRepositoryFactory create(
      Provider<RxSharedPreferences> storageProvider,
      Provider<Gson> gsonProvider,
      Provider<Context> contextProvider) {
    return new LocationRepositoryFactory(storageProvider, gsonProvider, contextProvider);
  }

  @Override
  public LocationRepositoryImpl get() {
    // DoubleCheck.lazy delays resolving the Context until the repository first asks for it, then
    // caches it for that instance. Storage and Gson are fetched eagerly for every new instance.
    return new LocationRepositoryImpl(
        storageProvider.get(), gsonProvider.get(), DoubleCheck.lazy(contextProvider));
  }
}
