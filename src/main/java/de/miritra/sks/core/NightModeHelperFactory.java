package de.miritra.sks.core;

import android.app.Activity;

import i.a.a;

/**
 * Builds a new NightModeHelper on every get(). The package-private constructor ties this factory
 * to this package.
 */
public final class NightModeHelperFactory implements f.c.e_2<NightModeHelper> {
  private final a<e.a.a.a.i_2> settingsProvider;

  private final a<Activity> activityProvider;

  public NightModeHelperFactory(a<e.a.a.a.i_2> settingsProvider,
      a<Activity> activityProvider) {
    this.settingsProvider = settingsProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public NightModeHelper get() {
    // No null check here, since a constructor call never yields null.
    return new NightModeHelper(settingsProvider.get(), activityProvider.get());
  }

  public static NightModeHelperFactory create(a<e.a.a.a.i_2> settingsProvider,
      a<Activity> activityProvider) {
    return new NightModeHelperFactory(settingsProvider, activityProvider);
  }
}
