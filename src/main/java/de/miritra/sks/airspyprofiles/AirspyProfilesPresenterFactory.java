/*
 * A Dagger factory that builds an AirspyProfileRepositoryImpl from a ProfileStore, an AltNameDao
 * and a Context. Each get call asks every provider again and returns a new repository, so no
 * instance is cached here, and create is a static shorthand for the constructor.
 */
package de.miritra.sks.airspyprofiles;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AirspyProfilesPresenterFactory implements Factory<AirspyProfileRepositoryImpl> {
    private final Provider<ProfileStore> profileStoreProvider;
    private final Provider<AltNameDao> altNameDaoProvider;
    private final Provider<Context> contextProvider;

    public AirspyProfilesPresenterFactory(Provider<ProfileStore> profileStoreProvider, Provider<AltNameDao> altNameDaoProvider, Provider<Context> contextProvider) {
        this.profileStoreProvider = profileStoreProvider;
        this.altNameDaoProvider = altNameDaoProvider;
        this.contextProvider = contextProvider;
    }

    public static AirspyProfilesPresenterFactory create(Provider<ProfileStore> profileStoreProvider, Provider<AltNameDao> altNameDaoProvider, Provider<Context> contextProvider) {
        return new AirspyProfilesPresenterFactory(profileStoreProvider, altNameDaoProvider, contextProvider);
    }

    @Override
    public AirspyProfileRepositoryImpl get() {
        // The argument order must match the repository constructor: store, alt-name DAO, then
        // context.
        return new AirspyProfileRepositoryImpl(profileStoreProvider.get(), altNameDaoProvider.get(), contextProvider.get());
    }
}
