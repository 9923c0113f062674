/*
 * Dagger factory with no inputs: create returns one shared instance, while get builds a new
 * SyncLibraryLicenses on each call.
 */
package de.miritra.qnect.sync.room;

import dagger.internal.Factory;

public final class SyncLibraryLicensesProvider implements Factory<SyncLibraryLicenses> {

    private static final SyncLibraryLicensesProvider INSTANCE = new SyncLibraryLicensesProvider();

    public static SyncLibraryLicensesProvider create() {

        return INSTANCE;
    }

    @Override
    public SyncLibraryLicenses get() {

        return new SyncLibraryLicenses();
    }
}
