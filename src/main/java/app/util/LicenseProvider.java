/*
 * Supplies the attribution entries shown for third-party code and sounds, keyed by a library
 * coordinate or a sound name. Each static helper returns one built-in LibraryInfo, and
 * getLibraries merges these with the entries reported by the injected database and settings
 * sources. The map is built anew on every call, so changes in either source show up the next time
 * it is read.
 */
package app.util;

import de.miritra.qnect.sync.room.SyncLibraryLicenses;

import licenses.model.CopyrightLibraryInfo;
import licenses.model.LibraryInfo;
import licenses.model.LibraryInfoProvider;
import licenses.model.MapboxLibraryInfo;

import java.util.HashMap;
import java.util.Map;

public class LicenseProvider implements LibraryInfoProvider {

	private SyncLibraryLicenses database;

	private licenses.provider.LicenseProvider settings;

	public LicenseProvider(
			SyncLibraryLicenses database,
			licenses.provider.LicenseProvider settings) {
		this.database = database;
		this.settings = settings;
	}

	private static LibraryInfo boxingBellSound() {
		String title = "Boxing Arena Sound";
		String source = "Boxing Arena Sound (c) by Jane Sample";
		String url = "http://soundbible.com/1559-Boxing-Arena-Sound.html";
		return new CcAttribution(title, source, url);
	}

	private static LibraryInfo serviceBellSound() {
		String title = "Service Bell Help Sound";
		String source = "Service Bell Help Sound (c) by John Sample";
		String url = "http://soundbible.com/2218-Service-Bell-Help.html";
		return new CcAttribution(title, source, url);
	}

	private static LibraryInfo dixieHornSound() {
		String title = "Dixie Horn Sound";
		String source = "Dixie Horn Sound (c) by John Sample";
		String url = "http://soundbible.com/2179-Dixie-Horn.html";
		return new CcAttribution(title, source, url);
	}

	private static LibraryInfo mapboxLicense() {
		String title = "Mapbox";
		String copyright = "Copyright (c) 2019 Mapbox";
		return new MapboxLibraryInfo(title, copyright);
	}

	private static LibraryInfo okHttpLicense() {
		String title = "OkHttp";
		String copyright = "";
		return new CopyrightLibraryInfo(title, copyright);
	}


	private static LibraryInfo pageIndicatorLicense() {
		String title = "PageIndicatorView";
		String copyright = "Copyright 2017 Chris Roe";
		return new CopyrightLibraryInfo(title, copyright);
	}

	private static LibraryInfo picassoLicense() {
		String title = "Picasso";
		String copyright = "Copyright 2013 Square, Inc.";
		return new CopyrightLibraryInfo(title, copyright);
	}

	private static LibraryInfo reactiveLocationLicense() {
		String title = "Android-ReactiveLocation";
		String copyright = "Copyright (C) 2015 Pat Moe";
		return new CopyrightLibraryInfo(title, copyright);
	}

	private static LibraryInfo retrofitLicense() {
		String title = "Retrofit";
		String copyright = "Copyright 2013 Square, Inc.";
		return new CopyrightLibraryInfo(title, copyright);
	}

	private static LibraryInfo rxAndroidBleLicense() {
		String title = "RxAndroidBle";
		String copyright = "Copyright 2016 Polidea Sp. z o.o";
		return new CopyrightLibraryInfo(title, copyright);
	}

	private static LibraryInfo soundPoolLicense() {
		String title = "sound-pool";
		String copyright = "Copyright (c) 2019 Kim Poe";
		return new CopyrightLibraryInfo(title, copyright);
	}

	@Override
	public Map<String, LibraryInfo> getLibraries() {
		// Double-brace initialisation: an anonymous HashMap subclass fills itself in an
		// initialiser block and keeps a reference to this LicenseProvider, which lets it reach
		// database and settings.
		return new HashMap<String, LibraryInfo>() {
			{
				put("com.mapbox.mapboxsdk:mapbox-android-navigation", mapboxLicense());
				put("com.squareup.retrofit2:retrofit", retrofitLicense());
				put("com.squareup.okhttp3:okhttp", okHttpLicense());
				put("com.squareup.picasso:picasso", picassoLicense());
				put("pl.patmoe.android:android-reactive-location2", reactiveLocationLicense());
				put("com.chrisroe:pageindicatorview", pageIndicatorLicense());
				put("com.olekdia:sound-pool", soundPoolLicense());
				put("com.polidea.rxandroidble2", rxAndroidBleLicense());
				// Sounds are keyed by short names rather than by library coordinates.
				put("boxing_bell", boxingBellSound());
				put("classic", serviceBellSound());
				put("dixie_horn", dixieHornSound());
				// putAll runs after the built-in entries, so a database entry with the same key
				// replaces the built-in one, and a settings entry then replaces either of them.
				putAll(database.getLibraries());
				putAll(settings.getLibraries());
			}
		};
	}
}
