package app.di;

import de.miritra.sks.register.RegistrationVerifiedNotification;

import f.c.Factory;
import f.c.Preconditions;

import licenses.notify.MapFilter;

public final class RegisterProvider implements Factory<MapFilter> {
  public static MapFilter provideRegister(RegistrationVerifiedNotification notification) {
    // The binding returns its argument, so a null notification fails here with this message.
    return Preconditions.checkNotNull(ProviderBindings.provideRegister(notification), "Cannot return null from a non-@Nullable @Provides method");  }

}
