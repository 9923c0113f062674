/*
 * Dagger factory without inputs: create returns the same stateless instance each time, while get
 * builds a new UploaderLibraryLicenses.
 */
package de.miritra.qnect.sync.uploader;

import dagger.internal.Factory;

public final class UploaderLibraryLicensesProvider implements Factory<UploaderLibraryLicenses> {

    private static final UploaderLibraryLicensesProvider INSTANCE = new UploaderLibraryLicensesProvider();

    public static UploaderLibraryLicensesProvider create() {

        return INSTANCE;
    }

    @Override
    public UploaderLibraryLicenses get() {

        return new UploaderLibraryLicenses();
    }
}
