/*
 * Dagger factory that builds a new TripRepositoryImpl on every get call from seven providers. The
 * three storage DAOs are resolved immediately, while the change repository, authentication
 * repository, sync manager and REST service are wrapped in DoubleCheck.lazy, so each is requested
 * from its provider only when the repository first needs it and is then reused by that repository.
 */
package de.miritra.sks.trip;

import de.miritra.sks.login.AuthRepository;

import dagger.internal.Factory;

import app.sync.impl.SyncManager;

import javax.inject.Provider;

public final class TripRepositoryFactory implements Factory<TripRepositoryImpl> {
    private final Provider<TripDao2> storeProvider;

    private final Provider<TripCoordinatesDao> coordinateProvider;

    private final Provider<TripDao> daoProvider;

    private final Provider<TripChangeRepository> remoteProvider;

    private final Provider<AuthRepository> sessionProvider;

    private final Provider<SyncManager> schedulerProvider;

    private final Provider<TripRestService> restServiceProvider;

    public TripRepositoryFactory(Provider<TripDao2> storeProvider, Provider<TripCoordinatesDao> coordinateProvider, Provider<TripDao> daoProvider, Provider<TripChangeRepository> remoteProvider, Provider<AuthRepository> sessionProvider, Provider<SyncManager> schedulerProvider, Provider<TripRestService> restServiceProvider) {
        this.storeProvider = storeProvider;
        this.coordinateProvider = coordinateProvider;
        this.daoProvider = daoProvider;
        this.remoteProvider = remoteProvider;
        this.sessionProvider = sessionProvider;
        this.schedulerProvider = schedulerProvider;
        this.restServiceProvider = restServiceProvider;
    }

    /**
     * Static equivalent of the constructor; it only stores the providers and creates nothing yet.
     */
    public static TripRepositoryFactory create(Provider<TripDao2> storeProvider, Provider<TripCoordinatesDao> coordinateProvider, Provider<TripDao> daoProvider, Provider<TripChangeRepository> remoteProvider, Provider<AuthRepository> sessionProvider, Provider<SyncManager> schedulerProvider, Provider<TripRestService> restServiceProvider) {
        return new TripRepositoryFactory(storeProvider, coordinateProvider, daoProvider, remoteProvider, sessionProvider, schedulerProvider, restServiceProvider);
    }

    /**
     * Each call creates fresh Lazy wrappers, so two repositories built here share memoised
     * instances only if the providers themselves return shared ones.
     */
    @Override
    public TripRepositoryImpl get() {
        return new TripRepositoryImpl(storeProvider.get(), coordinateProvider.get(), daoProvider.get(), dagger.internal.DoubleCheck.lazy(remoteProvider), dagger.internal.DoubleCheck.lazy(sessionProvider), dagger.internal.DoubleCheck.lazy(schedulerProvider), dagger.internal.DoubleCheck.lazy(restServiceProvider));
    }
}
