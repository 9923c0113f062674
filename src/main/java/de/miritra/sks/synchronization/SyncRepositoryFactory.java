/*
 * Dagger factory that builds a new SyncRepository on each get(). It pulls the local store, change
 * API and uploader set from their providers at that moment. The auth repository is wrapped with
 * DoubleCheck.lazy, so it is not created until the repository first asks for it and is then reused
 * by that repository.
 */
package de.miritra.sks.synchronization;

import de.miritra.qnect.sync.domain.model.Uploader;
import de.miritra.sks.login.AuthRepository;

import app.sync.impl.SyncLocalStore;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

import java.util.Set;

public final class SyncRepositoryFactory implements Factory<SyncRepository> {
    private final Provider<SyncLocalStore> baseProvider;
    private final Provider<ChangesApi> repositoryProvider;
    private final Provider<Set<Uploader>> uploadersProvider;
    private final Provider<AuthRepository> loginProvider;

    public SyncRepositoryFactory(Provider<SyncLocalStore> baseProvider,
                                 Provider<ChangesApi> repositoryProvider,
                                 Provider<Set<Uploader>> uploadersProvider,
                                 Provider<AuthRepository> loginProvider) {
        this.baseProvider = baseProvider;
        this.repositoryProvider = repositoryProvider;
        this.uploadersProvider = uploadersProvider;
        this.loginProvider = loginProvider;
    }

    /**
     * Static entry point equivalent to the constructor, with the same argument order.
     */
    public static SyncRepositoryFactory create(Provider<SyncLocalStore> baseProvider,
                                        Provider<ChangesApi> repositoryProvider,
                                        Provider<Set<Uploader>> uploadersProvider,
                                        Provider<AuthRepository> loginProvider) {
        return new SyncRepositoryFactory(baseProvider, repositoryProvider, uploadersProvider, loginProvider);
    }

    @Override
    public SyncRepository get() {
        // Each call makes a fresh lazy wrapper, so two repositories built here each resolve the
        // auth provider once on their own.
        return new SyncRepository(
                this.baseProvider.get(), this.repositoryProvider.get(), this.uploadersProvider.get(), DoubleCheck.lazy(this.loginProvider));
    }
}
