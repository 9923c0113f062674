package de.miritra.sks.core;

/**
 * Stateless, so create() always returns the one shared INSTANCE. get() still calls NetworkModule
 * every time.
 */
public final class GsonFactory implements f.c.e_2<com.google.gson.f_2> {
  private static final GsonFactory INSTANCE = new GsonFactory();

  @Override
  public com.google.gson.f_2 get() {
    return provideGson();
  }

  public static GsonFactory create() {
    return INSTANCE;
  }

  public static com.google.gson.f_2 provideGson() {
    com.google.gson.f_2 gson = NetworkModule.provideGson();
    f.c.i_2.c(gson, "Cannot return null from a non-@Nullable @Provides method");
    return gson;
  }
}
