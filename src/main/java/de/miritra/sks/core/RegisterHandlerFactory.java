package de.miritra.sks.core;

import de.miritra.sks.register.RegisterApi;

import i.a.a;

/**
 * Supplies the result of NetworkModule.provideRegisterService, reading the provider again on every
 * get().
 */
public final class RegisterHandlerFactory implements f.c.e_2<RegisterApi> {
  private final a<q.s> provider;

  public RegisterHandlerFactory(a<q.s> provider) {
    this.provider = provider;
  }

  @Override
  public RegisterApi get() {
    return provideRegisterHandler(provider.get());
  }

  public static RegisterHandlerFactory create(a<q.s> provider) {
    return new RegisterHandlerFactory(provider);
  }

  public static RegisterApi provideRegisterHandler(q.s provider) {
    RegisterApi registerApi = NetworkModule.provideRegisterService(provider);
    // As the message says, a null result is not allowed here.
    f.c.i_2.c(registerApi, "Cannot return null from a non-@Nullable @Provides method");
    return registerApi;
  }
}
