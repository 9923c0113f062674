/*
 * Contract for reading and saving which marker types are enabled and for streaming the markers
 * inside a map area.
 */
package de.miritra.sks.map;

import de.miritra.sks.location.SimpleLocation;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.EnumSet;
import java.util.List;
import io.reactivex.Observable;

public interface MarkerRepository {
	Observable<EnumSet<MarkerType>> observeMarkerTypes();

	Completable saveMarkerTypes(EnumSet<MarkerType> markerTypes);

	/**
	 * The two corners bound the area whose markers are streamed.
	 */
	Flowable<List<MapMarker>> observeMarkers(SimpleLocation southWest, SimpleLocation northeast);
}
