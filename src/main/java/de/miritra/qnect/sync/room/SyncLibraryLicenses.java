/*
 * Lists the open-source libraries used by the sync storage code, each with a display name and a
 * notice, exposed through LibraryInfoProvider.
 */
package de.miritra.qnect.sync.room;

import licenses.model.LibraryInfo;
import licenses.model.LibraryInfoProvider;
import licenses.model.SimpleLibraryInfo;

import java.util.HashMap;
import java.util.Map;

public class SyncLibraryLicenses implements LibraryInfoProvider {

    /**
     * Each create method builds a fresh SimpleLibraryInfo from a library name and a notice string.
     */
    private static LibraryInfo createDaggerLicense() {
        return new SimpleLibraryInfo(
                "Dagger 2",
                "Copyright 2012 The Dagger Authors");
    }

    private static LibraryInfo createRoomLicense() {
        return new SimpleLibraryInfo(
                "Room",
                "");
    }

    private static LibraryInfo createRxPreferencesLicense() {
        return new SimpleLibraryInfo(
                "Rx Preferences",
                "Copyright 2014 Robin Example");
    }

    private static LibraryInfo createGsonLicense() {
        return new SimpleLibraryInfo(
                "Gson",
                "Copyright 2008 Google Inc.");
    }

    @Override
    public Map<String, LibraryInfo> getLibraries() {
        // Keys are Maven group:artifact coordinates. The anonymous HashMap subclass with an
        // instance initializer builds a new mutable map on every call, so one caller's changes
        // never reach another.
        return new HashMap<String, LibraryInfo>() {{
            put("com.google.dagger:dagger", createDaggerLicense());
            put("android.arch.persistence.room:runtime", createRoomLicense());
            put("com.f2prateek.rx.preferences2:rx-preferences", createRxPreferencesLicense());
            put("com.google.code.gson:gson", createGsonLicense());
        }};
    }
}
