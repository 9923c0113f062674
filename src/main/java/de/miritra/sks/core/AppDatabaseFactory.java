package de.miritra.sks.core;

import android.content.Context;

import de.miritra.sks.persistence.AppDatabase;

import i.a.a;

/**
 * Each get() runs the Room builder in AppModule again. This class keeps no instance.
 */
public final class AppDatabaseFactory implements f.c.e_2<AppDatabase> {
  private final a<Context> contextProvider;

  public AppDatabaseFactory(a<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    return provideAppDatabase(contextProvider.get());
  }

  public static AppDatabaseFactory create(a<Context> contextProvider) {
    return new AppDatabaseFactory(contextProvider);
  }

  public static AppDatabase provideAppDatabase(Context context) {
    AppDatabase database = AppModule.provideAppDatabase(context);
    // As the message says, a null database is not allowed here.
    f.c.i_2.c(database, "Cannot return null from a non-@Nullable @Provides method");
    return database;
  }
}
