/*
 * Builds a Country for every ISO country code the JVM knows and emits the whole list once through
 * Observable.just.
 */
package app.util;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CountryProvider {

	public Observable<List<Country>> getCountries() {
		String[] isoCountries = Locale.getISOCountries();
		List<Country> countries = new ArrayList<>();

		for (String iso : isoCountries) {
			// This locale has only the country set, so getCountry returns that ISO code and
			// getDisplayName returns the country name in the default locale.
			Locale locale = new Locale("", iso);
			String code = locale.getLanguage();
			String countryName = locale.getCountry();
			String displayName = locale.getDisplayName();
			countries.add(new Country(code, countryName, displayName));
		}

		return Observable.just(countries);
	}
}
