package de.miritra.sks.map;

import de.miritra.sks.location.SimpleLocation;

import h.a.b;
import h.a.i_2;

import java.util.EnumSet;
import java.util.List;

public interface MarkerRepository {
	h.a.t<EnumSet<MarkerType>> observeMarkerTypes();

	b saveMarkerTypes(EnumSet<MarkerType> markerTypes);

	/**
	 * The area is given by its south-west and north-east corners.
	 */
	i_2<List<MapMarker>> observeMarkers(SimpleLocation southWest, SimpleLocation northeast);
}
