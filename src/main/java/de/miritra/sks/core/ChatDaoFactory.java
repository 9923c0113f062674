/*
 * Dagger factory that yields a ChatMessageDao by asking DatabaseModule for it from the database
 * the provider returns; each get call repeats that lookup, and nothing is cached here.
 */
package de.miritra.sks.core;

import de.miritra.sks.chat.ChatMessageDao;
import de.miritra.sks.persistence.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatDaoFactory implements Factory<ChatMessageDao> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public ChatDaoFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ChatMessageDao get() {
    return provideChatDao(appDatabaseProvider.get());
  }

  public static ChatDaoFactory create(Provider<AppDatabase> appDatabaseProvider) {
    return new ChatDaoFactory(appDatabaseProvider);
  }

  public static ChatMessageDao provideChatDao(AppDatabase appDatabase) {
    ChatMessageDao chatDao = DatabaseModule.provideChatDao(appDatabase);
    // A null DAO makes this throw NullPointerException with the given message instead of being
    // injected.
    Preconditions.checkNotNull(chatDao, "Cannot return null from a non-@Nullable @Provides method");
    return chatDao;
  }
}
