/*
 * Builds the library-to-license map for Dagger 2 and Gson, keyed by group:artifact coordinates.
 */
package licenses.notify;

import java.util.HashMap;
import java.util.Map;

import licenses.model.LibraryInfo;
import licenses.model.LibraryInfoProvider;
import licenses.model.SimpleLibraryInfo;

public class LibraryLicenses implements LibraryInfoProvider
{
    private static LibraryInfo daggerLicense()
    {
        return new SimpleLibraryInfo("Dagger 2", "Copyright 2012 The Dagger Authors");
    }

    private static LibraryInfo gsonLicense()
    {
        return new SimpleLibraryInfo("Gson", "Copyright 2008 Google Inc.");
    }

    /**
     * Each call returns a fresh anonymous HashMap filled by an instance initializer, so a caller
     * may change it without affecting later calls.
     */
    @Override
    public Map<String, LibraryInfo> getLibraries()
    {
        return new HashMap<String, LibraryInfo>()
        {
            {
                put("com.google.dagger:dagger", daggerLicense());
                put("com.google.code.gson:gson", gsonLicense());
            }
        };
    }
}
