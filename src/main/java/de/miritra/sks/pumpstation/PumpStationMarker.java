/*
 * Lightweight map marker for a pump station, built by the bounds query and carrying only an id and
 * coordinates.
 */
package de.miritra.sks.pumpstation;

import com.mapbox.mapboxsdk.geometry.LatLng;

import de.miritra.sks.map.MapMarker;
import de.miritra.sks.map.MarkerType;

import java.util.UUID;

public class PumpStationMarker implements MapMarker {
    public final UUID id;

    public final double latitude;
    public final double longitude;

    /**
     * Package-private, so only code in this package, such as the DAO query, creates markers.
     */
    PumpStationMarker(UUID id, double latitude, double longitude) {
        this.id = id;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public UUID getId() {
        return id;
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public LatLng getPosition() {
        // Builds a new LatLng from the stored coordinates on each call.
        return new LatLng(latitude, longitude);
    }

    @Override
    public MarkerType type() {
        return MarkerType.PUMP_STATION;
    }
}
