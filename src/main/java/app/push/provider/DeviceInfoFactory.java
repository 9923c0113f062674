/*
 * Dagger factory exposing OpenSourceLicenses as the LibraryInfoProvider binding. Each get() takes
 * an instance from the provider and returns that same object through provideDeviceInfo.
 */
package app.push.provider;

import app.push.license.OpenSourceLicenses;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import licenses.model.LibraryInfoProvider;

public final class DeviceInfoFactory implements Factory<LibraryInfoProvider> {
	private final Provider<OpenSourceLicenses> licenseProviderSource;

	public DeviceInfoFactory(Provider<OpenSourceLicenses> licenseProviderSource) {
		this.licenseProviderSource = licenseProviderSource;
	}

	@Override
	public LibraryInfoProvider get() {
		return provideDeviceInfo(licenseProviderSource.get());
	}

	public static DeviceInfoFactory create(Provider<OpenSourceLicenses> licenseProviderSource) {
		return new DeviceInfoFactory(licenseProviderSource);
	}

	public static LibraryInfoProvider provideDeviceInfo(OpenSourceLicenses licenseProvider) {
		PushModule.provideLicenseInfo(licenseProvider);
		// Throws NullPointerException with this message if the provider yielded null; otherwise
		// the argument is returned unchanged.
		Preconditions.checkNotNull(licenseProvider, "Cannot return null from a non-@Nullable @Provides method");
		return licenseProvider;
	}
}
