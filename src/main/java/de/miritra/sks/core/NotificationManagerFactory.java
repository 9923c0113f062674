/*
 * Supplies the NotificationManager binding by asking AppModule for the system service of the
 * Context obtained on each get().
 */
package de.miritra.sks.core;

import android.app.NotificationManager;
import android.content.Context;

import javax.inject.Provider;

public final class NotificationManagerFactory implements dagger.internal.Factory<NotificationManager> {
  private final Provider<Context> contextProvider;

  public NotificationManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationManager get() {
    return provideNotificationManager(contextProvider.get());
  }

  public static NotificationManagerFactory create(Provider<Context> contextProvider) {
    return new NotificationManagerFactory(contextProvider);
  }

  public static NotificationManager provideNotificationManager(Context context) {
    // The cast Object from getSystemService may be null; if so, the next line throws instead of
    // injecting null.
    NotificationManager manager = AppModule.provideNotificationManager(context);
    dagger.internal.Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable @Provides method");
    return manager;
  }
}
