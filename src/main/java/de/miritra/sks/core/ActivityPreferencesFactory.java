/*
 * Builds ActivityPreferences objects for dependency injection. The two providers are kept as
 * given, and each get() call asks both for a value and wraps them in a new instance, so nothing is
 * cached here.
 */
package de.miritra.sks.core;

import android.app.Activity;

import javax.inject.Provider;

/**
 * Factory for {@link ActivityPreferences}, built like {@link NightModeHelperFactory}.
 */
public final class ActivityPreferencesFactory implements dagger.internal.Factory<ActivityPreferences> {
  private final Provider<com.f2prateek.rx.preferences2.RxSharedPreferences> settingsProvider;

  private final Provider<Activity> activityProvider;

  public ActivityPreferencesFactory(Provider<com.f2prateek.rx.preferences2.RxSharedPreferences> settingsProvider,
      Provider<Activity> activityProvider) {
    this.settingsProvider = settingsProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public ActivityPreferences get() {
    // Both providers are read on every call, settings first and then activity, and any sharing of
    // those values is up to the providers themselves.
    return new ActivityPreferences(settingsProvider.get(), activityProvider.get());
  }

  public static ActivityPreferencesFactory create(Provider<com.f2prateek.rx.preferences2.RxSharedPreferences> settingsProvider,
      Provider<Activity> activityProvider) {
    return new ActivityPreferencesFactory(settingsProvider, activityProvider);
  }
}
