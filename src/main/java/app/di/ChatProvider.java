/*
 * Dagger factory that supplies the ChatNotifier as a MapFilter. get pulls a notifier from the
 * injected provider and passes it through ProviderBindings.provideChat, and checkNotNull makes a
 * null result fail at once with a NullPointerException.
 */
package app.di;

import de.miritra.sks.chat.ChatNotifier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import licenses.notify.MapFilter;

public final class ChatProvider implements Factory<MapFilter> {
  public static MapFilter provideChat(ChatNotifier notification) {
    return Preconditions.checkNotNull(ProviderBindings.provideChat(notification), "Cannot return null from a non-@Nullable @Provides method");  }

  private final javax.inject.Provider<ChatNotifier> notificationProvider;

  public ChatProvider(javax.inject.Provider<ChatNotifier> notificationProvider) {
    this.notificationProvider = notificationProvider;
  }

  public static ChatProvider create(javax.inject.Provider<ChatNotifier> notificationProvider) {
    return new ChatProvider(notificationProvider);
  }

  @Override
  public MapFilter get() {
    // Each get queries the provider again, so whether the same notifier is reused depends on that
    // provider's scoping.
    return provideChat(notificationProvider.get());
  }
}
