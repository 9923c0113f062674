package licenses.provider;

import f.c.e_2;

import app.core.common.base.licenses.AppLibraries;

import i.a.a;

/**
 * Builds a new LicenseProvider on every get(), fetching AppLibraries from infoProvider at that
 * moment.
 */
public final class LicenseProviderFactory implements e_2<LicenseProvider>
{
    private final a<AppLibraries> infoProvider;

    public LicenseProviderFactory(a<AppLibraries> infoProvider)
    {
        this.infoProvider = infoProvider;
    }

    @Override
    public LicenseProvider get()
    {
        return new LicenseProvider(infoProvider.get());
    }

    public static LicenseProviderFactory create(a<AppLibraries> infoProvider)
    {
        return new LicenseProviderFactory(infoProvider);
    }
}
