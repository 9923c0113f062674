/*
 * Builds a new NightModeHelper on every get() from the Rx preferences and the current Activity.
 * There is no static provide method because the helper is constructed directly; its
 * package-private constructor is reachable here because this factory shares its package.
 */
package de.miritra.sks.core;

import android.app.Activity;

import javax.inject.Provider;

public final class NightModeHelperFactory implements dagger.internal.Factory<NightModeHelper> {
  private final Provider<com.f2prateek.rx.preferences2.RxSharedPreferences> settingsProvider;

  /**
   * Supplies the Activity whose delegate and window the helper changes.
   */
  private final Provider<Activity> activityProvider;

  public NightModeHelperFactory(Provider<com.f2prateek.rx.preferences2.RxSharedPreferences> settingsProvider,
      Provider<Activity> activityProvider) {
    this.settingsProvider = settingsProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public NightModeHelper get() {
    return new NightModeHelper(settingsProvider.get(), activityProvider.get());
  }

  public static NightModeHelperFactory create(Provider<com.f2prateek.rx.preferences2.RxSharedPreferences> settingsProvider,
      Provider<Activity> activityProvider) {
    return new NightModeHelperFactory(settingsProvider, activityProvider);
  }
}
