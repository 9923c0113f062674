/*
 * Supplies ChatApi by passing the Retrofit instance from its provider to
 * ServiceModule2.provideChatService. The result goes through Preconditions.checkNotNull, so a null
 * from that method throws NullPointerException with the given message instead of being injected.
 */
package de.miritra.sks.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.miritra.sks.chat.ChatApi;

import javax.inject.Provider;

public final class ChatRepositoryFactory implements Factory<ChatApi> {
  private final Provider<retrofit2.Retrofit> sessionProvider;

  public ChatRepositoryFactory(Provider<retrofit2.Retrofit> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public ChatApi get() {
    return Preconditions.checkNotNull(
        ServiceModule2.provideChatService(sessionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ChatRepositoryFactory create(Provider<retrofit2.Retrofit> sessionProvider) {
    return new ChatRepositoryFactory(sessionProvider);
  }

  /**
   * Static form of get() for a caller that already holds a Retrofit; it applies the same null
   * check.
   */
  public static ChatApi provideChatRepository(retrofit2.Retrofit session) {
    return Preconditions.checkNotNull(
        ServiceModule2.provideChatService(session),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
