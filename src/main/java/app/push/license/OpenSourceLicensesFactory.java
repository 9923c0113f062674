package app.push.license;

import f.c.e_2;

import i.a.a;

import licenses.notify.LibraryLicenses;

public final class OpenSourceLicensesFactory implements e_2<OpenSourceLicenses> {
	private final a<LibraryLicenses> sourceProvider;

	public OpenSourceLicensesFactory(a<LibraryLicenses> sourceProvider) {
		this.sourceProvider = sourceProvider;
	}

	@Override
	public OpenSourceLicenses get() {
		// Creates a new OpenSourceLicenses on every call.
		return new OpenSourceLicenses(sourceProvider.get());
	}

	public static OpenSourceLicensesFactory create(a<LibraryLicenses> sourceProvider) {
		return new OpenSourceLicensesFactory(sourceProvider);
	}
}
