/*
 * Common shape of anything drawn on the map: id, title, position and marker type.
 */
package de.miritra.sks.map;

import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.UUID;

public interface MapMarker {
	UUID getId();

	String getTitle();

	LatLng getPosition();

	MarkerType type();
}
