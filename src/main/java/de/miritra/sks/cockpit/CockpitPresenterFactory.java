/*
 * Injection factory that builds a new TripPoller on every get(), reading Context and SettingsStore
 * from their providers at that moment; create is a static shortcut for the constructor.
 */
package de.miritra.sks.cockpit;

import android.content.Context;

import de.miritra.sks.settings.SettingsStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CockpitPresenterFactory implements Factory<TripPoller> {
  private final Provider<Context> contextProvider;

  private final Provider<SettingsStore> settingsProvider;

  public CockpitPresenterFactory(
      Provider<Context> contextProvider, Provider<SettingsStore> settingsProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
  }

  public static CockpitPresenterFactory create(
      Provider<Context> contextProvider, Provider<SettingsStore> settingsProvider) {
    return new CockpitPresenterFactory(contextProvider, settingsProvider);
  }

  @Override
  public TripPoller get() {
    // Both providers are resolved on each call, so whether instances are shared depends on how
    // they were bound.
    return new TripPoller(contextProvider.get(), settingsProvider.get());
  }

}
