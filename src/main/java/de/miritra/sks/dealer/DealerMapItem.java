/*
 * An immutable map marker for one dealer, holding its id, name and coordinates in final fields.
 * The MapMarker methods return those fields, and type always returns BICYCLE_DEALER.
 */
package de.miritra.sks.dealer;

import com.mapbox.mapboxsdk.geometry.LatLng;

import de.miritra.sks.map.MapMarker;
import de.miritra.sks.map.MarkerType;

import java.util.UUID;

public class DealerMapItem implements MapMarker {

    public final UUID id;

    public final String name;

    public final double latitude;

    public final double longitude;

    public DealerMapItem(UUID id, String name, double latitude, double longitude) {
        this.id = id;
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public UUID getId() {
        return id;
    }

    @Override
    public String getTitle() {
        return name;
    }

    @Override
    public LatLng getPosition() {
        // Each call creates a new LatLng from the stored coordinates.
        return new LatLng(latitude, longitude);
    }

    @Override
    public MarkerType type() {
        return MarkerType.BICYCLE_DEALER;
    }
}
