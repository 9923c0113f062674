package app.push.provider;

import app.push.license.OpenSourceLicenses;
import f.c.e_2;
import f.c.i_2;
import i.a.a;
import licenses.model.LibraryInfoProvider;

public final class DeviceInfoFactory implements e_2<LibraryInfoProvider> {
	private final a<OpenSourceLicenses> licenseProviderSource;

	public DeviceInfoFactory(a<OpenSourceLicenses> licenseProviderSource) {
		this.licenseProviderSource = licenseProviderSource;
	}

	@Override
	public LibraryInfoProvider get() {
		return provideDeviceInfo(licenseProviderSource.get());
	}

	public static DeviceInfoFactory create(a<OpenSourceLicenses> licenseProviderSource) {
		return new DeviceInfoFactory(licenseProviderSource);
	}

	/**
	 * The result of provideLicenseInfo is discarded; the same object is returned, since that
	 * method returns its argument unchanged.
	 */
	public static LibraryInfoProvider provideDeviceInfo(OpenSourceLicenses licenseProvider) {
		PushModule.provideLicenseInfo(licenseProvider);
		i_2.c(licenseProvider, "Cannot return null from a non-@Nullable @Provides method");
		return licenseProvider;
	}
}
