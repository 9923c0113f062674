/*
 * Dagger factory that builds a ChatRepositoryImpl from a ChatMessageDao provider and a ChatApi
 * provider. Each get call creates a new repository.
 */
package de.miritra.sks.chat;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatServiceFactory implements Factory<ChatRepositoryImpl> {

    private final Provider<ChatMessageDao> storageProvider;
    private final Provider<ChatApi> apiProvider;

    public ChatServiceFactory(Provider<ChatMessageDao> storageProvider, Provider<ChatApi> apiProvider) {
        this.storageProvider = storageProvider;
        this.apiProvider = apiProvider;
    }

    public static ChatServiceFactory create(Provider<ChatMessageDao> storageProvider, Provider<ChatApi> apiProvider) {
        return new ChatServiceFactory(storageProvider, apiProvider);
    }

    @Override
    public ChatRepositoryImpl get() {
        // The DAO is fetched right away, but the API is wrapped in DoubleCheck.lazy, so its
        // provider is called only on first use and that instance is then reused by this
        // repository.
        return new ChatRepositoryImpl(storageProvider.get(), DoubleCheck.lazy(apiProvider));
    }

}
