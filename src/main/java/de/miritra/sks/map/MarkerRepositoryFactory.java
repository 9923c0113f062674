/*
 * Dagger factory that builds a new MarkerRepositoryImpl on each get call. The preferences are
 * resolved at once, while the three marker repositories are wrapped with DoubleCheck.lazy, so each
 * is created only when first needed and then reused by that repository instance.
 */
package de.miritra.sks.map;

import de.miritra.sks.dealer.DealerRepository;
import de.miritra.sks.pumpstation.PumpStationRepository;
import de.miritra.sks.tubedispenser.TubeDispenserRepository;

import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarkerRepositoryFactory implements Factory<MarkerRepositoryImpl> {
	/**
	 * Providers are held unresolved, so building the factory creates none of the dependencies.
	 */
	private final Provider<RxSharedPreferences> preferences;
	private final Provider<PumpStationRepository> pumpStations;
	private final Provider<DealerRepository> dealers;
	private final Provider<TubeDispenserRepository> tubeDispensers;

	public MarkerRepositoryFactory(Provider<RxSharedPreferences> preferences, Provider<PumpStationRepository> pumpStations,
	                               Provider<DealerRepository> dealers,
	                               Provider<TubeDispenserRepository> tubeDispensers) {
		this.preferences = preferences;
		this.pumpStations = pumpStations;
		this.dealers = dealers;
		this.tubeDispensers = tubeDispensers;
	}

	@Override
	public MarkerRepositoryImpl get() {
		// Every call yields a new repository with its own lazy wrappers.
		return new MarkerRepositoryImpl(preferences.get(),
		                            DoubleCheck.lazy(pumpStations),
		                            DoubleCheck.lazy(dealers),
		                            DoubleCheck.lazy(tubeDispensers)
		);
	}

	/**
	 * Static entry point equivalent to the constructor.
	 */
	public static MarkerRepositoryFactory create(
			Provider<RxSharedPreferences> preferences,
			Provider<PumpStationRepository> pumpStations,
			Provider<DealerRepository> dealers,
			Provider<TubeDispenserRepository> tubeDispensers) {
		return new MarkerRepositoryFactory(preferences, pumpStations, dealers, tubeDispensers);
	}
}
