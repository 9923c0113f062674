/*
 * Supplies ProfileStore through Dagger: get() pulls an AppDatabase from the injected provider and
 * hands it to DatabaseModule.provideAirspyProfileListDao. The static create and provide methods
 * let component code build this factory or call the module path directly.
 */
package de.miritra.sks.core;

import de.miritra.sks.airspyprofiles.ProfileStore;
import de.miritra.sks.persistence.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AirspyProfileSetDaoProvider implements Factory<ProfileStore> {
    private final Provider<AppDatabase> databaseProvider;

    public AirspyProfileSetDaoProvider(Provider<AppDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override
    public ProfileStore get() {
        return provideAirspyProfileSetDao(databaseProvider.get());
    }

    public static AirspyProfileSetDaoProvider create(Provider<AppDatabase> databaseProvider) {
        return new AirspyProfileSetDaoProvider(databaseProvider);
    }

    public static ProfileStore provideAirspyProfileSetDao(AppDatabase database) {
        // checkNotNull throws a NullPointerException with this message if the module returns null,
        // so a null ProfileStore is never injected.
        return Preconditions.checkNotNull(DatabaseModule.provideAirspyProfileListDao(database), "Cannot return null from a non-@Nullable @Provides method");
    }
}
