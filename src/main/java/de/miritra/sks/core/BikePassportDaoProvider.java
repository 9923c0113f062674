/*
 * Supplies BikePassportDao through Dagger: get() pulls an AppDatabase from the injected provider
 * and hands it to DatabaseModule.provideBikePassportDao. The static create and provide methods let
 * component code build this factory or call the module path directly.
 */
package de.miritra.sks.core;

import de.miritra.sks.bikepassport.BikePassportDao;
import de.miritra.sks.persistence.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BikePassportDaoProvider implements Factory<BikePassportDao> {
    private final Provider<AppDatabase> databaseProvider;

    public BikePassportDaoProvider(Provider<AppDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override
    public BikePassportDao get() {
        return provideBikePassportDao(databaseProvider.get());
    }

    public static BikePassportDaoProvider create(Provider<AppDatabase> databaseProvider) {
        return new BikePassportDaoProvider(databaseProvider);
    }

    public static BikePassportDao provideBikePassportDao(AppDatabase database) {
        // checkNotNull throws a NullPointerException with this message if the module returns null,
        // so a null DAO is never injected.
        return Preconditions.checkNotNull(DatabaseModule.provideBikePassportDao(database), "Cannot return null from a non-@Nullable @Provides method");
    }
}
