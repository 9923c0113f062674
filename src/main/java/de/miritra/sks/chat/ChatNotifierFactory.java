/*
 * Supplies ChatNotifier instances for injection. It stores one Provider per constructor argument
 * and builds a fresh ChatNotifier on every get(). Gson, NotificationManager, the sync store and
 * Context are wrapped with DoubleCheck.lazy, so each one is fetched only when the notifier first
 * uses it and is then reused. The auth, dealer and chat repositories are fetched right away.
 */
package de.miritra.sks.chat;

import android.app.NotificationManager;
import android.content.Context;

import com.google.gson.Gson;

import de.miritra.sks.dealer.DealerRepository;
import de.miritra.sks.login.AuthRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import app.sync.impl.SyncLocalStore;

import javax.inject.Provider;

public final class ChatNotifierFactory implements Factory<ChatNotifier> {
  private final Provider<Gson> gsonProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<SyncLocalStore> cacheProvider;

  private final Provider<AuthRepository> sessionProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DealerRepository> dealerStoreProvider;

  private final Provider<ChatRepository> repositoryProvider;

  public ChatNotifierFactory(
      Provider<Gson> gsonProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<SyncLocalStore> cacheProvider,
      Provider<AuthRepository> sessionProvider,
      Provider<Context> contextProvider,
      Provider<DealerRepository> dealerStoreProvider,
      Provider<ChatRepository> repositoryProvider) {
    this.gsonProvider = gsonProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.cacheProvider = cacheProvider;
    this.sessionProvider = sessionProvider;
    this.contextProvider = contextProvider;
    this.dealerStoreProvider = dealerStoreProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Static entry point that is equivalent to the constructor; the argument order must match both
   * it and ChatNotifier's constructor.
   */
  public static ChatNotifierFactory create(
      Provider<Gson> gsonProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<SyncLocalStore> cacheProvider,
      Provider<AuthRepository> sessionProvider,
      Provider<Context> contextProvider,
      Provider<DealerRepository> dealerStoreProvider,
      Provider<ChatRepository> repositoryProvider) {
    return new ChatNotifierFactory(gsonProvider, notificationManagerProvider, cacheProvider, sessionProvider, contextProvider, dealerStoreProvider, repositoryProvider);
  }

  /**
   * Nothing is cached here: each call yields a new notifier with new Lazy wrappers, so the
   * laziness applies per instance.
   */
  @Override
  public ChatNotifier get() {
    return new ChatNotifier(
        DoubleCheck.lazy(gsonProvider),
        DoubleCheck.lazy(notificationManagerProvider),
        DoubleCheck.lazy(cacheProvider),
        sessionProvider.get(),
        DoubleCheck.lazy(contextProvider),
        dealerStoreProvider.get(),
        repositoryProvider.get());
  }
}
