package de.miritra.sks.core;

import android.app.NotificationManager;
import android.content.Context;

import i.a.a;

/**
 * Each get() asks the current context for the notification service again. Nothing is cached here.
 */
public final class NotificationManagerFactory implements f.c.e_2<NotificationManager> {
  private final a<Context> contextProvider;

  public NotificationManagerFactory(a<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationManager get() {
    return provideNotificationManager(contextProvider.get());
  }

  public static NotificationManagerFactory create(a<Context> contextProvider) {
    return new NotificationManagerFactory(contextProvider);
  }

  public static NotificationManager provideNotificationManager(Context context) {
    NotificationManager manager = AppModule.provideNotificationManager(context);
    // getSystemService can yield null; as the message says, that is refused here instead of being
    // injected.
    f.c.i_2.c(manager, "Cannot return null from a non-@Nullable @Provides method");
    return manager;
  }
}
