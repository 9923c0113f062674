/*
 * Builds StaticContentRepositoryImpl instances for Dagger from two providers. Each get call pulls
 * a model store and a provider set at that moment and returns a new repository, so no instance is
 * cached here. create is a static shorthand for the constructor.
 */
package de.miritra.sks.staticcontent;

import de.miritra.qnect.sync.room.ModelStore;

import dagger.internal.Factory;

import javax.inject.Provider;

import licenses.model.LibraryInfoProvider;

import java.util.Set;

public final class StaticContentRepositoryImpl_Factory implements Factory<StaticContentRepositoryImpl> {
    private final Provider<ModelStore> databaseProvider;

    private final Provider<Set<LibraryInfoProvider>> sourcesProvider;

    public StaticContentRepositoryImpl_Factory(Provider<ModelStore> databaseProvider, Provider<Set<LibraryInfoProvider>> sourcesProvider) {
        this.databaseProvider = databaseProvider;
        this.sourcesProvider = sourcesProvider;
    }

    @Override
    public StaticContentRepositoryImpl get() {
        return new StaticContentRepositoryImpl(databaseProvider.get(), sourcesProvider.get());
    }

    public static StaticContentRepositoryImpl_Factory create(Provider<ModelStore> databaseProvider, Provider<Set<LibraryInfoProvider>> sourcesProvider) {
        return new StaticContentRepositoryImpl_Factory(databaseProvider, sourcesProvider);
    }
}
