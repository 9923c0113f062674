package app.push.provider;

import f.c.e_2;
import f.c.i_2;
import licenses.notify.BundleFilter;

import java.util.Set;

public final class LicenseSetFactory implements e_2<Set<BundleFilter>> {
	@Override
	public Set<BundleFilter> get() {
		return provideLicenses();
	}

	/**
	 * Always yields an empty set, so no BundleFilter entries are contributed here.
	 */
	public static Set<BundleFilter> provideLicenses() {
		Set<BundleFilter> licenses = PushModule.emptyLicenseSet();
		i_2.c(licenses, "Cannot return null from a non-@Nullable @Provides method");
		return licenses;
	}
}
