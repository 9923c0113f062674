/*
 * Dagger factory for a set of BundleFilter values; PushModule supplies Collections.emptySet(),
 * which is immutable, so this binding adds no filters.
 */
package app.push.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import licenses.notify.BundleFilter;

import java.util.Set;

public final class LicenseSetFactory implements Factory<Set<BundleFilter>> {
	@Override
	public Set<BundleFilter> get() {
		return provideLicenses();
	}

	public static Set<BundleFilter> provideLicenses() {
		Set<BundleFilter> licenses = PushModule.emptyLicenseSet();
		Preconditions.checkNotNull(licenses, "Cannot return null from a non-@Nullable @Provides method");
		return licenses;
	}
}
