/*
 * Supplies the display density as a Float by reading it from the Context obtained on each get().
 */
package de.miritra.sks.core;

import android.content.Context;

import javax.inject.Provider;

public final class DisplayDensityFactory implements dagger.internal.Factory<Float> {
  private final Provider<Context> contextProvider;

  public DisplayDensityFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Float get() {
    // The primitive float from provideDisplayDensity is boxed into Float here.
    return provideDisplayDensity(contextProvider.get());
  }

  public static DisplayDensityFactory create(Provider<Context> contextProvider) {
    return new DisplayDensityFactory(contextProvider);
  }

  /**
   * There is no null check because a primitive float cannot be null.
   */
  public static float provideDisplayDensity(Context context) {
    return AppModule.provideDisplayDensity(context);
  }
}
