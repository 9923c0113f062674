/*
 * Decorates another LibraryInfoProvider by adding a Nucleus entry to whatever map it returns.
 */
package licenses.provider;

import licenses.model.LibraryInfoProvider;

import licenses.model.LibraryInfo;
import licenses.model.LibraryInfoProvider;
import licenses.model.SimpleLibraryInfo;

import java.util.HashMap;
import java.util.Map;

public class LicenseProvider implements LibraryInfoProvider
{
    private LibraryInfoProvider libraries;

    public LicenseProvider(LibraryInfoProvider libraries)
    {
        this.libraries = libraries;
    }

    private static LibraryInfo nucleusLicense()
    {
        return new SimpleLibraryInfo("Nucleus", "Copyright (c) 2014-2016 Jordan Sample jsample-at-mail.example");
    }

    /**
     * The wrapped map is fetched anew on each call and put after the Nucleus entry, so a wrapped
     * entry under the same key replaces it; wrapping LibraryLicenses gives three entries.
     */
    @Override
    public Map<String, LibraryInfo> getLibraries()
    {
        return new HashMap<String, LibraryInfo>()
        {
            {
                put("info.android15.nucleus5:nucleus", nucleusLicense());
                putAll(LicenseProvider.this.libraries.getLibraries());
            }
        };
    }
}
