/*
 * Extends the shared sync manager with this app's change endpoint and with handling of
 * authentication failures. The constructor plugs in a fetcher that calls ChangesApi and casts each
 * result to Changes. Both sync() and observeCurrentState() route errors through
 * retryOnUnauthorized. On HTTP 401 or 403 it logs out and then still fails with the original
 * error, so callers always see the failure.
 */
package de.miritra.sks.synchronization;

import de.miritra.qnect.sync.domain.model.SyncState;
import de.miritra.qnect.sync.domain.model.Uploader;
import de.miritra.sks.login.AuthRepository;

import app.sync.impl.SyncLocalStore;
import app.sync.impl.SyncManagerImpl;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import retrofit2.HttpException;
import dagger.Lazy;

import java.util.Collections;
import java.util.Set;

public class SyncRepository extends SyncManagerImpl {

    /**
     * Lazy, so the auth repository is resolved only at the first get() and not when this object is
     * built.
     */
    private final Lazy<AuthRepository> loginProvider;

    SyncRepository(SyncLocalStore base, ChangesApi repository, Set<Uploader> uploadersProvider, Lazy<AuthRepository> loginProvider) {
        super(base, (since, forceFull) -> repository.fetchChanges(since, forceFull).map(ChangesIdentityFunction.INSTANCE), uploadersProvider, Collections.emptySet());
        this.loginProvider = loginProvider;
    }

    private CompletableSource authErrorCompletable(Throwable throwable) {
        // ignoreElements turns the logout-then-error stream into a Completable that ends with the
        // original error.
        return retryOnUnauthorized(throwable)
                .ignoreElements();
    }

    private ObservableSource<SyncState> syncAfterAuthCheck(Boolean it) {
        // Passes the negation of the registration-pending flag, so pending true is passed as
        // false.
        return super.observeState(!it);
    }

    private ObservableSource<SyncState> handleSyncError(Throwable throwable) {
        return retryOnUnauthorized(throwable);
    }

    private <T> Observable<T> retryOnUnauthorized(Throwable throwable) {
        if (throwable instanceof HttpException) {
            HttpException httpErr = (HttpException) throwable;
            // Both 401 and 403 trigger logout; any other status or exception type is passed
            // through untouched.
            if (httpErr.code() == 403 || httpErr.code() == 401) {
                // concatWith makes the original error surface only after logout completes. If
                // logout itself fails, that error is emitted instead.
                return loginProvider.get().logout().<T>toObservable()
                        .concatWith(Observable.error(throwable));
            }
        }
        return Observable.error(throwable);
    }

    @Override
    public synchronized Completable sync() {
        // A successful sync is left as is; only failures go through the logout check.
        return super.sync()
                .onErrorResumeNext(it -> authErrorCompletable(it));
    }

    @Override
    public synchronized Observable<SyncState> observeCurrentState() {
        // Reads the registration-pending flag once, observes sync state with its negation, and
        // runs onboarding completion alongside. The synchronized keyword only guards building this
        // chain, not its later subscription.
        return loginProvider.get().observeRegistrationPending()
                .take(1L)
                .flatMap(it -> syncAfterAuthCheck(it))
                .mergeWith(loginProvider.get().completeOnboarding().toObservable())
                .onErrorResumeNext((Throwable it) -> handleSyncError(it));
    }
}
