/*
 * Callback a view implements to receive a location engine together with a last known location.
 */
package de.miritra.sks.map;

import android.location.Location;

import com.mapbox.android.core.location.LocationEngine;

public interface LocationActivatable {
	void activateLocation(LocationEngine locationEngine, Location location);
}
