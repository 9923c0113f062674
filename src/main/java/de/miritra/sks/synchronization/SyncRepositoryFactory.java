package de.miritra.sks.synchronization;

import de.miritra.qnect.sync.domain.model.Uploader;
import de.miritra.sks.login.AuthRepository;

import app.sync.impl.SyncLocalStore;

import f.c.d_2;
import f.c.e_2;

import java.util.Set;

/**
 * Builds a new SyncRepository on every get(). Nothing is cached here.
 */
public final class SyncRepositoryFactory implements e_2<SyncRepository> {
    private final i.a.a<SyncLocalStore> baseProvider;
    private final i.a.a<ChangesApi> repositoryProvider;
    private final i.a.a<Set<Uploader>> uploadersProvider;
    private final i.a.a<AuthRepository> loginProvider;

    public SyncRepositoryFactory(i.a.a<SyncLocalStore> baseProvider,
                                 i.a.a<ChangesApi> repositoryProvider,
                                 i.a.a<Set<Uploader>> uploadersProvider,
                                 i.a.a<AuthRepository> loginProvider) {
        this.baseProvider = baseProvider;
        this.repositoryProvider = repositoryProvider;
        this.uploadersProvider = uploadersProvider;
        this.loginProvider = loginProvider;
    }

    public static SyncRepositoryFactory create(i.a.a<SyncLocalStore> baseProvider,
                                        i.a.a<ChangesApi> repositoryProvider,
                                        i.a.a<Set<Uploader>> uploadersProvider,
                                        i.a.a<AuthRepository> loginProvider) {
        return new SyncRepositoryFactory(baseProvider, repositoryProvider, uploadersProvider, loginProvider);
    }

    @Override
    public SyncRepository get() {
        // The first three dependencies are fetched now. The login provider is handed over wrapped
        // by d_2.a and read only when SyncRepository calls get() on it.
        return new SyncRepository(
                this.baseProvider.get(), this.repositoryProvider.get(), this.uploadersProvider.get(), d_2.a(this.loginProvider));
    }
}
