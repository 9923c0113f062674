/*
 * Dagger factory that wires a LibraryInfoProvider from a javax.inject.Provider into a
 * LicenseProvider.
 */
package licenses.provider;

import dagger.internal.Factory;

import licenses.model.LibraryInfoProvider;

import javax.inject.Provider;

/**
 * Builds a new LicenseProvider on every get(), fetching LibraryInfoProvider from infoProvider at that
 * moment.
 */
public final class LicenseProviderFactory implements Factory<LicenseProvider>
{
    private final Provider<LibraryInfoProvider> infoProvider;

    public LicenseProviderFactory(Provider<LibraryInfoProvider> infoProvider)
    {
        this.infoProvider = infoProvider;
    }

    @Override
    public LicenseProvider get()
    {
        return new LicenseProvider(infoProvider.get());
    }

    /**
     * Static shortcut for the constructor; the Provider is only stored here and is not called
     * until get() runs.
     */
    public static LicenseProviderFactory create(Provider<LibraryInfoProvider> infoProvider)
    {
        return new LicenseProviderFactory(infoProvider);
    }
}
