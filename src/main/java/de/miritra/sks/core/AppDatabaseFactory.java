/*
 * Supplies the AppDatabase binding: get() takes a Context from its provider and passes it to
 * AppModule.provideAppDatabase through the static provideAppDatabase, which rejects a null
 * database.
 */
package de.miritra.sks.core;

import android.content.Context;

import de.miritra.sks.persistence.AppDatabase;

import javax.inject.Provider;

public final class AppDatabaseFactory implements dagger.internal.Factory<AppDatabase> {
  private final Provider<Context> contextProvider;

  public AppDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    return provideAppDatabase(contextProvider.get());
  }

  public static AppDatabaseFactory create(Provider<Context> contextProvider) {
    return new AppDatabaseFactory(contextProvider);
  }

  public static AppDatabase provideAppDatabase(Context context) {
    AppDatabase database = AppModule.provideAppDatabase(context);
    dagger.internal.Preconditions.checkNotNull(database, "Cannot return null from a non-@Nullable @Provides method");
    return database;
  }
}
