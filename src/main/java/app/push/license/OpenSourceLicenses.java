/*
 * Supplies the library license map: a fixed entry for Dagger 2 plus every entry from the wrapped
 * LibraryLicenses, built into a new map on each getLibraries call.
 */
package app.push.license;

import licenses.model.LibraryInfo;
import licenses.model.LibraryInfoProvider;
import licenses.model.SimpleLibraryInfo;
import licenses.notify.LibraryLicenses;

import java.util.HashMap;
import java.util.Map;

public class OpenSourceLicenses implements LibraryInfoProvider {

	private final LibraryLicenses source;

	public OpenSourceLicenses(LibraryLicenses source) {
		this.source = source;
	}

	private static LibraryInfo daggerLicense() {
		return new SimpleLibraryInfo("Dagger 2", "Copyright 2012 The Dagger Authors");
	}

	@Override
	public Map<String, LibraryInfo> getLibraries() {
		return new HashMap<String, LibraryInfo>() {
			{
				put("com.google.dagger:dagger", daggerLicense());
				// Added after the Dagger entry, so a source entry under "com.google.dagger:dagger"
				// replaces the built-in one.
				putAll(source.getLibraries());
			}
		};
	}
}
