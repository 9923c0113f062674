package app.di;

import de.miritra.sks.chat.ChatNotifier;

import f.c.Factory;
import f.c.Preconditions;

import licenses.notify.MapFilter;

public final class ChatProvider implements Factory<MapFilter> {
  public static MapFilter provideChat(ChatNotifier notification) {
    // The notifier is returned unchanged, so a null one is rejected here.
    return Preconditions.checkNotNull(ProviderBindings.provideChat(notification), "Cannot return null from a non-@Nullable @Provides method");  }

}
