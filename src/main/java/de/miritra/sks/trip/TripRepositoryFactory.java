package de.miritra.sks.trip;

import de.miritra.sks.login.AuthRepository;

import f.c.e_2;

import app.sync.impl.k_2;

import i.a.a;

/**
 * Builds a new TripRepositoryImpl on every get. Nothing is cached here.
 */
public final class TripRepositoryFactory implements e_2<TripRepositoryImpl> {
    private final a<TripDao2> storeProvider;

    private final a<TripCoordinatesDao> coordinateProvider;

    private final a<TripDao> daoProvider;

    private final a<TripChangeRepository> remoteProvider;

    private final a<AuthRepository> sessionProvider;

    private final a<k_2> schedulerProvider;

    private final a<TripRestService> restServiceProvider;

    public TripRepositoryFactory(a<TripDao2> storeProvider, a<TripCoordinatesDao> coordinateProvider, a<TripDao> daoProvider, a<TripChangeRepository> remoteProvider, a<AuthRepository> sessionProvider, a<k_2> schedulerProvider, a<TripRestService> restServiceProvider) {
        this.storeProvider = storeProvider;
        this.coordinateProvider = coordinateProvider;
        this.daoProvider = daoProvider;
        this.remoteProvider = remoteProvider;
        this.sessionProvider = sessionProvider;
        this.schedulerProvider = schedulerProvider;
        this.restServiceProvider = restServiceProvider;
    }

    public static TripRepositoryFactory create(a<TripDao2> storeProvider, a<TripCoordinatesDao> coordinateProvider, a<TripDao> daoProvider, a<TripChangeRepository> remoteProvider, a<AuthRepository> sessionProvider, a<k_2> schedulerProvider, a<TripRestService> restServiceProvider) {
        return new TripRepositoryFactory(storeProvider, coordinateProvider, daoProvider, remoteProvider, sessionProvider, schedulerProvider, restServiceProvider);
    }

    @Override
    public TripRepositoryImpl get() {
        // The three DAOs are fetched from their providers on each get. The other four providers go
        // through f.c.d_2.a to match the f.a parameters of TripRepositoryImpl.
        return new TripRepositoryImpl(storeProvider.get(), coordinateProvider.get(), daoProvider.get(), f.c.d_2.a(remoteProvider), f.c.d_2.a(sessionProvider), f.c.d_2.a(schedulerProvider), f.c.d_2.a(restServiceProvider));
    }
}
