/*
 * Marker standing for several markers on the same position; it reuses the id and title of one
 * member and holds the full member list. Its position is rebuilt from the stored coordinates on
 * each call, and its type is always MULTIPLE_MARKERS.
 */
package de.miritra.sks.map;

import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.List;
import java.util.UUID;

public class MarkerCluster implements MapMarker {

	public final UUID id;
	public final String title;
	public final double latitude;
	public final double longitude;
	/**
	 * The list passed in is stored and returned as is.
	 */
	public final List<MapMarker> markers;

	public MarkerCluster(UUID id, String title, double latitude, double longitude, List<MapMarker> markers) {
		this.id = id;
		this.title = title;
		this.latitude = latitude;
		this.longitude = longitude;
		this.markers = markers;
	}

	@Override
	public UUID getId() {
		return id;
	}

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public LatLng getPosition() {
		return new LatLng(latitude, longitude);
	}

	public List<MapMarker> getMarkers() {
		return markers;
	}

	@Override
	public MarkerType type() {
		return MarkerType.MULTIPLE_MARKERS;
	}
}
