/*
 * Supplies the RegisterApi binding by passing the Retrofit instance to
 * ServiceModule2.provideRegisterService and rejecting a null result.
 */
package de.miritra.sks.core;

import de.miritra.sks.register.RegisterApi;

import javax.inject.Provider;

public final class RegisterHandlerFactory implements dagger.internal.Factory<RegisterApi> {
  private final Provider<retrofit2.Retrofit> provider;

  public RegisterHandlerFactory(Provider<retrofit2.Retrofit> provider) {
    this.provider = provider;
  }

  @Override
  public RegisterApi get() {
    return provideRegisterHandler(provider.get());
  }

  public static RegisterHandlerFactory create(Provider<retrofit2.Retrofit> provider) {
    return new RegisterHandlerFactory(provider);
  }

  public static RegisterApi provideRegisterHandler(retrofit2.Retrofit provider) {
    RegisterApi registerApi = ServiceModule2.provideRegisterService(provider);
    dagger.internal.Preconditions.checkNotNull(registerApi, "Cannot return null from a non-@Nullable @Provides method");
    return registerApi;
  }
}
