/*
 * Dagger factory that builds a new repository on each get(). The DAO is fetched at once, while the
 * sync manager provider is wrapped in a DoubleCheck lazy handle, so the sync manager is requested
 * only at the first refresh and then cached for that repository.
 */
package de.miritra.sks.trip;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import app.sync.impl.SyncManager;

import javax.inject.Provider;

public final class TripChangeRepositoryProvider implements Factory<TripChangeRepositoryImpl> {
    private final Provider<TripChangeDao> daoProvider;

    private final Provider<SyncManager> databaseProvider;

    public TripChangeRepositoryProvider(Provider<TripChangeDao> daoProvider,
            Provider<SyncManager> databaseProvider) {
        this.daoProvider = daoProvider;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public TripChangeRepositoryImpl get() {
        return new TripChangeRepositoryImpl(daoProvider.get(), DoubleCheck.lazy(databaseProvider));
    }

    public static TripChangeRepositoryProvider create(Provider<TripChangeDao> daoProvider,
            Provider<SyncManager> databaseProvider) {
        return new TripChangeRepositoryProvider(daoProvider, databaseProvider);
    }
}
