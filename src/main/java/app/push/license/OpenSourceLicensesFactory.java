/*
 * Dagger factory that builds a new OpenSourceLicenses on every get(), taking a LibraryLicenses
 * from the provider each time; create only wraps that provider.
 */
package app.push.license;

import dagger.internal.Factory;

import javax.inject.Provider;

import licenses.notify.LibraryLicenses;

public final class OpenSourceLicensesFactory implements Factory<OpenSourceLicenses> {
	private final Provider<LibraryLicenses> sourceProvider;

	public OpenSourceLicensesFactory(Provider<LibraryLicenses> sourceProvider) {
		this.sourceProvider = sourceProvider;
	}

	@Override
	public OpenSourceLicenses get() {
		return new OpenSourceLicenses(sourceProvider.get());
	}

	public static OpenSourceLicensesFactory create(Provider<LibraryLicenses> sourceProvider) {
		return new OpenSourceLicensesFactory(sourceProvider);
	}
}
