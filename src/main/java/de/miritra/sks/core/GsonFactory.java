/*
 * Supplies the Gson binding from ServiceModule2.provideGson; the stateless factory is shared
 * through a single INSTANCE.
 */
package de.miritra.sks.core;

public final class GsonFactory implements dagger.internal.Factory<com.google.gson.Gson> {
  private static final GsonFactory INSTANCE = new GsonFactory();

  @Override
  public com.google.gson.Gson get() {
    return provideGson();
  }

  public static GsonFactory create() {
    return INSTANCE;
  }

  public static com.google.gson.Gson provideGson() {
    com.google.gson.Gson gson = ServiceModule2.provideGson();
    dagger.internal.Preconditions.checkNotNull(gson, "Cannot return null from a non-@Nullable @Provides method");
    return gson;
  }
}
