package de.miritra.sks.synchronization;

import de.miritra.qnect.sync.domain.model.SyncState;
import de.miritra.qnect.sync.domain.model.Uploader;
import de.miritra.sks.login.AuthRepository;

import app.sync.impl.SyncLocalStore;
import app.sync.impl.SyncManagerImpl;

import h.a.b;
import h.a.t;

import java.util.Collections;
import java.util.Set;

public class SyncRepository extends SyncManagerImpl {

    private final f.a<AuthRepository> loginProvider;

    SyncRepository(SyncLocalStore base, ChangesApi repository, Set<Uploader> uploadersProvider, f.a<AuthRepository> loginProvider) {
        // Every fetch goes through ChangesApi and then ChangesIdentityFunction. The last argument
        // is always an empty set.
        super(base, (since, forceFull) -> repository.fetchChanges(since, forceFull).y(ChangesIdentityFunction.INSTANCE), uploadersProvider, Collections.emptySet());
        this.loginProvider = loginProvider;
    }

    private h.a.f_2 authErrorCompletable(Throwable throwable) {
        return retryOnUnauthorized(throwable)
                .t0();
    }

    private h.a.w syncAfterAuthCheck(Boolean it) {
        // The framework receives the negation of the flag. A null Boolean would throw on unboxing.
        return super.observeState(!it);
    }

    private h.a.w handleSyncError(Throwable throwable) {
        return retryOnUnauthorized(throwable);
    }

    /**
     * Logout happens only for a q.h_2 whose a() is 403 or 401. Every other throwable goes straight
     * to t.a0.
     */
    private <T> t<T> retryOnUnauthorized(Throwable throwable) {
        if (throwable instanceof q.h_2) {
            q.h_2 httpErr = (q.h_2) throwable;
            if (httpErr.a() == 403 || httpErr.a() == 401) {
                return loginProvider.get().logout().H()
                        .E0(t.a0(throwable));
            }
        }
        return t.a0(throwable);
    }

    @Override
    public synchronized b sync() {
        return super.sync()
                .y(it -> authErrorCompletable(it));
    }

    @Override
    public synchronized t<SyncState> observeSyncState() {
        // loginProvider.get() is called twice here, each time this is set up.
        return loginProvider.get().observeRegistrationPending()
                .n1(1L)
                .g0(it -> syncAfterAuthCheck(it))
                .E0(loginProvider.get().completeOnboarding().H())
                .I0(it -> handleSyncError(it));
    }
}
