package app.push.provider;

import app.push.license.OpenSourceLicenses;
import licenses.model.LibraryInfoProvider;
import licenses.notify.BundleFilter;

import java.util.Collections;
import java.util.Set;

public abstract class PushModule {

	static Set<BundleFilter> emptyLicenseSet() {
		return Collections.emptySet();
	}


	/**
	 * Preferences key under which the install id (a client
	 * identifier for push notifications) is stored.
	 *
	 * @return the preferences key of the install id
	 */
	static String installIdKey() {
		// A changed key finds no stored id, so SharedPreferencesPushStore would create a new one.
		return "install_id";
	}

	/**
	 * Returns its argument unchanged, exposing the licenses as a LibraryInfoProvider.
	 */
	static LibraryInfoProvider provideLicenseInfo(OpenSourceLicenses source) {
		return source;
	}
}
