/*
 * Dependency-injection factory for UserRepositoryImpl. It keeps the store and api providers, and
 * each get() reads both and builds a new repository, so nothing is cached here.
 */
package de.miritra.sks.user;

import de.miritra.qnect.sync.room.ModelStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRepositoryImplFactory implements Factory<UserRepositoryImpl> {
    private final Provider<ModelStore> storeProvider;

    private final Provider<UserRepository> apiProvider;

    public UserRepositoryImplFactory(Provider<ModelStore> storeProvider, Provider<UserRepository> apiProvider) {
        this.storeProvider = storeProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public UserRepositoryImpl get() {
        // The store is read first and then the api, matching the constructor's parameter order.
        return new UserRepositoryImpl(storeProvider.get(), apiProvider.get());
    }

    public static UserRepositoryImplFactory create(Provider<ModelStore> storeProvider, Provider<UserRepository> apiProvider) {
        return new UserRepositoryImplFactory(storeProvider, apiProvider);
    }
}
