package de.miritra.sks.chat;

import android.app.NotificationManager;
import android.content.Context;

import com.google.gson.f_2;

import de.miritra.sks.dealer.DealerRepository;
import de.miritra.sks.login.AuthRepository;

import f.c.d_2;
import f.c.e_2;

import app.sync.impl.j_2;

import i.a.a;

public final class ChatNotifierFactory implements e_2<ChatNotifier> {
  private final a<f_2> gsonProvider;

  private final a<NotificationManager> notificationManagerProvider;

  private final a<j_2> cacheProvider;

  private final a<AuthRepository> sessionProvider;

  private final a<Context> contextProvider;

  private final a<DealerRepository> dealerStoreProvider;

  private final a<ChatRepository> repositoryProvider;

  public ChatNotifierFactory(
      a<f_2> gsonProvider,
      a<NotificationManager> notificationManagerProvider,
      a<j_2> cacheProvider,
      a<AuthRepository> sessionProvider,
      a<Context> contextProvider,
      a<DealerRepository> dealerStoreProvider,
      a<ChatRepository> repositoryProvider) {
    this.gsonProvider = gsonProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.cacheProvider = cacheProvider;
    this.sessionProvider = sessionProvider;
    this.contextProvider = contextProvider;
    this.dealerStoreProvider = dealerStoreProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static ChatNotifierFactory create(
      a<f_2> gsonProvider,
      a<NotificationManager> notificationManagerProvider,
      a<j_2> cacheProvider,
      a<AuthRepository> sessionProvider,
      a<Context> contextProvider,
      a<DealerRepository> dealerStoreProvider,
      a<ChatRepository> repositoryProvider) {
    return new ChatNotifierFactory(gsonProvider, notificationManagerProvider, cacheProvider, sessionProvider, contextProvider, dealerStoreProvider, repositoryProvider);
  }

  @Override
  public ChatNotifier get() {
    return new ChatNotifier(
        d_2.a(gsonProvider),
        d_2.a(notificationManagerProvider),
        d_2.a(cacheProvider),
        sessionProvider.get(),
        d_2.a(contextProvider),
        dealerStoreProvider.get(),
        repositoryProvider.get());
  }
}
