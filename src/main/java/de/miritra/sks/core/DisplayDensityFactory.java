package de.miritra.sks.core;

import android.content.Context;

import i.a.a;

/**
 * get() boxes the float into Float, while the static method keeps the primitive. A primitive
 * cannot be null, so no check is needed.
 */
public final class DisplayDensityFactory implements f.c.e_2<Float> {
  private final a<Context> contextProvider;

  public DisplayDensityFactory(a<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Float get() {
    return provideDisplayDensity(contextProvider.get());
  }

  public static DisplayDensityFactory create(a<Context> contextProvider) {
    return new DisplayDensityFactory(contextProvider);
  }

  public static float provideDisplayDensity(Context context) {
    return AppModule.provideDisplayDensity(context);
  }
}
