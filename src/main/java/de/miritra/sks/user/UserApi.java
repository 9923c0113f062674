package de.miritra.sks.user;

/**
 * The Retrofit service ServiceModule2.provideUserService creates; its endpoint is declared in
 * UserRepository.
 */
public interface UserApi extends UserRepository {
}
