/*
 * Supplies BikePassportFieldDao through Dagger: get() pulls an AppDatabase from the injected
 * provider and hands it to DatabaseModule.provideBikePassportEditDao. The static create and
 * provide methods let component code build this factory or use the module path without an
 * instance.
 */
package de.miritra.sks.core;

import de.miritra.sks.bikepassportcreateedit.BikePassportFieldDao;
import de.miritra.sks.persistence.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BikePassportEditDaoProvider implements Factory<BikePassportFieldDao> {
    private final Provider<AppDatabase> databaseProvider;

    public BikePassportEditDaoProvider(Provider<AppDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override
    public BikePassportFieldDao get() {
        return provideBikePassportEditDao(databaseProvider.get());
    }

    public static BikePassportEditDaoProvider create(
            Provider<AppDatabase> databaseProvider) {
        return new BikePassportEditDaoProvider(databaseProvider);
    }

    public static BikePassportFieldDao provideBikePassportEditDao(AppDatabase database) {
        // checkNotNull throws a NullPointerException with this message if the module returns null,
        // so injection never receives a null BikePassportFieldDao.
        return Preconditions.checkNotNull(DatabaseModule.provideBikePassportEditDao(database), "Cannot return null from a non-@Nullable @Provides method");
    }
}
