/*
 * TubeDispenserMarker is an immutable map marker for one dispenser, holding only what the DAO's
 * area query selects. It presents that id, owner name and position through MapMarker, tagged as a
 * tube dispenser.
 */
package de.miritra.sks.tubedispenser;

import com.mapbox.mapboxsdk.geometry.LatLng;

import de.miritra.sks.map.MarkerType;
import de.miritra.sks.map.MapMarker;

import java.util.UUID;

public class TubeDispenserMarker implements MapMarker {
    /**
     * The fields are public and final, and they are set only by the constructor.
     */
    public final UUID id;
    public final String name;
    public final double latitude;
    public final double longitude;

    public TubeDispenserMarker(UUID id, String name, double latitude, double longitude) {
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

    /**
     * Builds a new LatLng on every call from the stored coordinates.
     */
    @Override
    public LatLng getPosition() {
        return new LatLng(latitude, longitude);
    }

    @Override
    public MarkerType type() {
        return MarkerType.TUBE_DISPENSER;
    }
}
