package de.miritra.sks.cockpit;

import android.content.Context;

import de.miritra.sks.settings.SettingsStore;

import f.c.e_2;

import i.a.a;

public final class CockpitPresenterFactory implements e_2<TripPoller> {
  private final a<Context> contextProvider;

  private final a<SettingsStore> settingsProvider;

  public CockpitPresenterFactory(
      a<Context> contextProvider, a<SettingsStore> settingsProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
  }

  public static CockpitPresenterFactory create(
      a<Context> contextProvider, a<SettingsStore> settingsProvider) {
    return new CockpitPresenterFactory(contextProvider, settingsProvider);
  }

  @Override
  public TripPoller get() {
    return new TripPoller(contextProvider.get(), settingsProvider.get());
  }

}
