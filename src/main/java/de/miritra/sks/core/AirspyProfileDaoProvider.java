/*
 * Supplies AltNameDao through Dagger: get() pulls an AppDatabase from the injected provider and
 * hands it to DatabaseModule.provideAirspyProfileDao. The static create and provide methods let
 * component code build this factory or call the module path without one.
 */
package de.miritra.sks.core;

import de.miritra.sks.airspyprofiles.AltNameDao;
import de.miritra.sks.persistence.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AirspyProfileDaoProvider implements Factory<AltNameDao> {
    private final Provider<AppDatabase> databaseProvider;

    public AirspyProfileDaoProvider(Provider<AppDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override
    public AltNameDao get() {
        return provideAirspyProfileDao(databaseProvider.get());
    }

    public static AirspyProfileDaoProvider create(Provider<AppDatabase> databaseProvider) {
        return new AirspyProfileDaoProvider(databaseProvider);
    }

    public static AltNameDao provideAirspyProfileDao(AppDatabase database) {
        // checkNotNull throws a NullPointerException with this message if the module returns null,
        // so injection never receives a null DAO.
        return Preconditions.checkNotNull(DatabaseModule.provideAirspyProfileDao(database), "Cannot return null from a non-@Nullable @Provides method");
    }
}
