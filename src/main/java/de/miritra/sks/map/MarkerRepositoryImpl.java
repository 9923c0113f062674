/*
 * Stores the enabled marker types as a bit mask in preferences and turns it into a live stream of
 * map markers. observeMarkers maps each change of the mask to an EnumSet, and switchMap replaces
 * the marker query so only the latest selection is queried. For a selection, the matching
 * repositories are queried within the given bounds, their latest lists are merged, and markers
 * that share an exact position are replaced by MarkerCluster objects. Repositories come through
 * Lazy, so a repository whose type is never selected is never created.
 */
package de.miritra.sks.map;

import de.miritra.sks.dealer.DealerRepository;
import de.miritra.sks.location.SimpleLocation;
import de.miritra.sks.pumpstation.PumpStationRepository;
import de.miritra.sks.tubedispenser.TubeDispenserRepository;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.Lazy;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import io.reactivex.Flowable;
import io.reactivex.BackpressureStrategy;
import org.reactivestreams.Publisher;

public class MarkerRepositoryImpl implements MarkerRepository {

	/**
	 * One bit per selectable type; a mask of 0x5, for example, means pump station and tube
	 * dispenser.
	 */
	private static final int FLAG_PUMP_STATION = 0x1;
	private static final int FLAG_CHARGING_STATION = 0x2;
	private static final int FLAG_TUBE_DISPENSER = 0x4;
	private static final int FLAG_BICYCLE_DEALER = 0x8;

	private final RxSharedPreferences preferences;
	private final Lazy<PumpStationRepository> pumpStations;
	private final Lazy<DealerRepository> dealers;
	private final Lazy<TubeDispenserRepository> tubeDispensers;

	public MarkerRepositoryImpl(RxSharedPreferences preferences, Lazy<PumpStationRepository> pumpStations,
	                            Lazy<DealerRepository> dealers, Lazy<TubeDispenserRepository> tubeDispensers) {
		this.preferences = preferences;
		this.pumpStations = pumpStations;
		this.dealers = dealers;
		this.tubeDispensers = tubeDispensers;
	}

	private Preference<Integer> loadMarkerTypeBits() {
		// A missing key reads as 0, so by default no marker type is enabled.
		return preferences.getInteger("enabled_marker_types", 0);
	}

	private static int orFlags(int old, int with) {
		return old | with;
	}

	/**
	 * True only when every bit of flag is set in bits; with these single-bit flags it is a plain
	 * bit test.
	 */
	private static boolean hasFlag(int flag, int bits) {
		return (bits & flag) == flag;
	}

	@Override
	public Observable<EnumSet<MarkerType>> observeMarkerTypes() {
		return loadMarkerTypeBits().asObservable()
		                           .distinctUntilChanged()
		                           .map(markerBits -> {
			                           EnumSet<MarkerType> markerTypes = EnumSet.noneOf(MarkerType.class);

			                           if (hasFlag(FLAG_PUMP_STATION, markerBits))
				                           markerTypes.add(MarkerType.PUMP_STATION);

			                           if (hasFlag(FLAG_CHARGING_STATION, markerBits))
				                           markerTypes.add(MarkerType.CHARGING_STATION);

			                           if (hasFlag(FLAG_TUBE_DISPENSER, markerBits))
				                           markerTypes.add(MarkerType.TUBE_DISPENSER);

			                           if (hasFlag(FLAG_BICYCLE_DEALER, markerBits))
				                           markerTypes.add(MarkerType.BICYCLE_DEALER);

			                           return markerTypes;
		                           });
	}

	private void saveMarkerBits(EnumSet<MarkerType> markerTypes, CompletableEmitter emitter) {
		// For example, pump station and bicycle dealer give 0x1 | 0x8 = 0x9.
		int markerBits = 0;

		if (markerTypes.contains(MarkerType.PUMP_STATION))
			markerBits = orFlags(FLAG_PUMP_STATION, markerBits);

		if (markerTypes.contains(MarkerType.CHARGING_STATION))
			markerBits = orFlags(FLAG_CHARGING_STATION, markerBits);

		if (markerTypes.contains(MarkerType.TUBE_DISPENSER))
			markerBits = orFlags(FLAG_TUBE_DISPENSER, markerBits);

		if (markerTypes.contains(MarkerType.BICYCLE_DEALER))
			markerBits = orFlags(FLAG_BICYCLE_DEALER, markerBits);

		loadMarkerTypeBits().set(markerBits);
		emitter.onComplete();
	}

	@Override
	public Completable saveMarkerTypes(EnumSet<MarkerType> markerTypes) {
		// Nothing is written until subscription; the write then runs on the io scheduler.
		return Completable.create(emitter -> saveMarkerBits(markerTypes, emitter))
		               .subscribeOn(Schedulers.io());
	}

	private Flowable<List<MapMarker>> fetchAllMarkers(EnumSet<MarkerType> markerTypes, SimpleLocation southWest,
	                                                 SimpleLocation northEast) {

		// An empty selection yields one empty list instead of combining zero sources.
		if (markerTypes.size() == 0)
			return Flowable.just(Collections.emptyList());

		// Raw list because the sources hold different element types; each result is copied into an
		// ArrayList so the combiner can cast it to List<MapMarker>.
		List observables = new ArrayList<>();
		if (markerTypes.contains(MarkerType.PUMP_STATION))
			observables.add(pumpStations.get()
			                            .observeInBounds(southWest, northEast)
			                            .map(ArrayList::new));

		if (markerTypes.contains(MarkerType.TUBE_DISPENSER))
			observables.add(tubeDispensers.get()
			                              .observeInBounds(southWest, northEast)
			                              .map(ArrayList::new));

		if (markerTypes.contains(MarkerType.BICYCLE_DEALER))
			observables.add(dealers.get()
			                       .findDealersNearby(northEast, southWest)
			                       .map(ArrayList::new));

		// Reached when the selection holds only types without a query above, so combineLatest
		// never gets an empty source list.
		if (observables.size() == 0)
			return Flowable.just(Collections.emptyList());

		// combineLatest first emits once every source has emitted, then again whenever any source
		// emits, passing each source's latest list.
		return Flowable.combineLatest(observables, markerLists -> {
			List<MapMarker> markers = new ArrayList<>();

			for (Object object : markerLists) {
				//noinspection unchecked
				markers.addAll((List<MapMarker>) object);
			}

			// Markers sharing their exact position with another marker are replaced by clusters
			HashMap<UUID, MapMarker> possibleClusters = new HashMap<>();
			// Each marker is compared with every other one; any two with different ids and zero
			// distance both go into possibleClusters, keyed by id so repeats collapse.
			for (MapMarker m1 : markers) {
				for (int i = 0; i < markers.size(); i++) {
					if (markers.get(i)
							   .getId()
							   .compareTo(m1.getId()) != 0
						&& markers.get(i)
							       .getPosition()
							       .distanceTo(m1.getPosition()) == 0) {
						possibleClusters.put(m1.getId(), m1);
						possibleClusters.put(markers.get(i)
						                             .getId(), markers.get(i));
					}
				}
			}

			// clusterInfo is a snapshot of all clustered markers, taken before the loop empties
			// the map through the iterator.
			Collection<MapMarker> values = possibleClusters.values();
			ArrayList<MapMarker> clusterInfo = new ArrayList<>(values);
			Iterator<Map.Entry<UUID, MapMarker>> iterator = possibleClusters.entrySet()
			                                                                 .iterator();
			while (iterator.hasNext()) {
				Map.Entry<UUID, MapMarker> entry = iterator.next();
				MapMarker cluster = entry.getValue();
				// Every clustered marker leaves the plain list, whether or not a cluster is added
				// for it.
				markers.remove(entry.getValue());
				ArrayList<MapMarker> members = new ArrayList<>();
				// members collects every clustered marker at the same position as the current one,
				// including itself.
				for (MapMarker other : clusterInfo) {
					if (other.getPosition()
					         .distanceTo(cluster.getPosition()) == 0)
						members.add(other);
				}
				// Only the marker that comes first in clusterInfo for its position creates the
				// cluster: markers A, B and C sharing a position yield one MarkerCluster with A's
				// id and title and members A, B, C, while B and C add nothing.
				if (members.get(0) == cluster)
					markers.add(new MarkerCluster(
							cluster.getId(),
							cluster.getTitle(),
							cluster.getPosition()
							       .getLatitude(),
							cluster.getPosition()
							       .getLongitude(),
							members
					));
				// Removing through the iterator keeps iteration valid; the map is empty after the
				// loop.
				iterator.remove();
			}

			return markers;
		});
	}

	/**
	 * Only reorders the arguments for fetchAllMarkers.
	 */
	private Publisher fetchMarkers(SimpleLocation southWest, SimpleLocation northEast, EnumSet<MarkerType> types) {
		return fetchAllMarkers(types, southWest, northEast);
	}

	@Override
	public Flowable<List<MapMarker>> observeMarkers(SimpleLocation southWest, SimpleLocation northEast) {
		// LATEST keeps only the newest mask if the consumer lags; switchMap cancels the previous
		// marker query whenever the selection changes.
		return observeMarkerTypes().toFlowable(BackpressureStrategy.LATEST)
		                           .switchMap(markerTypes -> fetchMarkers(southWest, northEast, markerTypes));
	}
}
