/*
 * Supplies BaseActivityLifecycleHelper instances to dependency injection. create() or the
 * constructor stores the settings and activity providers, and get() pulls one value from each and
 * passes them to a fresh helper, so every call yields a separate object.
 */
package de.miritra.sks.core;

import android.app.Activity;

import javax.inject.Provider;

/**
 * Factory for {@link BaseActivityLifecycleHelper}, built like {@link NightModeHelperFactory}.
 */
public final class BaseActivityLifecycleHelper_Factory implements dagger.internal.Factory<BaseActivityLifecycleHelper> {
  private final Provider<com.f2prateek.rx.preferences2.RxSharedPreferences> settingsProvider;

  private final Provider<Activity> activityProvider;

  public BaseActivityLifecycleHelper_Factory(Provider<com.f2prateek.rx.preferences2.RxSharedPreferences> settingsProvider,
      Provider<Activity> activityProvider) {
    this.settingsProvider = settingsProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public BaseActivityLifecycleHelper get() {
    // There are no null checks: whatever the providers return goes straight through to the
    // NightModeHelper superclass constructor.
    return new BaseActivityLifecycleHelper(settingsProvider.get(), activityProvider.get());
  }

  public static BaseActivityLifecycleHelper_Factory create(Provider<com.f2prateek.rx.preferences2.RxSharedPreferences> settingsProvider,
      Provider<Activity> activityProvider) {
    return new BaseActivityLifecycleHelper_Factory(settingsProvider, activityProvider);
  }
}
