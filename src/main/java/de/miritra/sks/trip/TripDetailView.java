/*
 * Callbacks the detail presenter drives: trip figures with their unit, route points, and deletion
 * completion.
 */
package de.miritra.sks.trip;

import com.mapbox.geojson.Point;

import de.miritra.sks.settings.SettingsStore.LengthUnit;

import java.util.List;

public interface TripDetailView {
    void showTrip(Trip trip, LengthUnit unit);

    void showRoute(List<Point> route);

    void onTripDeleted();
}
