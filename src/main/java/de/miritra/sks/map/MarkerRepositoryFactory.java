package de.miritra.sks.map;

import de.miritra.sks.dealer.DealerRepository;
import de.miritra.sks.pumpstation.PumpStationRepository;
import de.miritra.sks.tubedispenser.TubeDispenserRepository;

import e.a.a.a.i_2;

import f.c.d_2;
import f.c.e_2;

import i.a.a;

/**
 * Each get() builds a new repository; preferences are resolved at that moment, while the three
 * repository providers are passed on through d_2.a.
 */
public final class MarkerRepositoryFactory implements e_2<MarkerRepositoryImpl> {
	private final a<i_2> preferences;
	private final a<PumpStationRepository> pumpStations;
	private final a<DealerRepository> dealers;
	private final a<TubeDispenserRepository> tubeDispensers;

	public MarkerRepositoryFactory(a<i_2> preferences, a<PumpStationRepository> pumpStations,
	                               a<DealerRepository> dealers,
	                               a<TubeDispenserRepository> tubeDispensers) {
		this.preferences = preferences;
		this.pumpStations = pumpStations;
		this.dealers = dealers;
		this.tubeDispensers = tubeDispensers;
	}

	@Override
	public MarkerRepositoryImpl get() {
		return new MarkerRepositoryImpl(preferences.get(),
		                            d_2.a(pumpStations),
		                            d_2.a(dealers),
		                            d_2.a(tubeDispensers)
		);
	}

	/**
	 * Static entry point that only calls the constructor.
	 */
	public static MarkerRepositoryFactory create(
			a<i_2> preferences,
			a<PumpStationRepository> pumpStations,
			a<DealerRepository> dealers,
			a<TubeDispenserRepository> tubeDispensers) {
		return new MarkerRepositoryFactory(preferences, pumpStations, dealers, tubeDispensers);
	}
}
