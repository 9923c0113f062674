/*
 * Checks that the app's LicenseProvider merges its own entries, the sync module's and those of the
 * settings library provider into one map keyed by id, with 16 entries in total.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.miritra.qnect.sync.room.SyncLibraryLicenses;

import java.util.Map;

import licenses.model.LibraryInfo;
import licenses.notify.LibraryLicenses;

import org.junit.Test;

public class LicenseListTest {

    @Test
    public void appListJoinsBuiltInsSyncAndSettingsEntries() {
        Map<String, LibraryInfo> libraries = new LicenseProvider(new SyncLibraryLicenses(),
                new licenses.provider.LicenseProvider(new LibraryLicenses())).getLibraries();

        assertEquals("Mapbox", libraries.get("com.mapbox.mapboxsdk:mapbox-android-navigation").getTitle());
        assertEquals("Room", libraries.get("android.arch.persistence.room:runtime").getTitle());
        assertEquals("Nucleus", libraries.get("info.android15.nucleus5:nucleus").getTitle());
        assertEquals("Gson", libraries.get("com.google.code.gson:gson").getTitle());
        // Keys need not be Maven coordinates; this entry's license text carries a CC BY 3.0
        // notice.
        assertTrue(libraries.get("dixie_horn").getLicense().contains("licensed under CC BY 3.0"));
        assertEquals(16, libraries.size());
    }
}
