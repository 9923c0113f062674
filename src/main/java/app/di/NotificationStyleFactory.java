/*
 * Stateless Dagger factory: create always returns one shared instance, while each get builds a new
 * NotificationStyle.
 */
package app.di;

import dagger.internal.Factory;

public final class NotificationStyleFactory implements Factory<NotificationStyle> {
  private static final NotificationStyleFactory INSTANCE = new NotificationStyleFactory();

  @Override
  public NotificationStyle get() {
    return new NotificationStyle();  }

  public static NotificationStyleFactory create() {
    return INSTANCE;
  }
}
