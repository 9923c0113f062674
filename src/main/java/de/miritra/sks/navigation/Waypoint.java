package de.miritra.sks.navigation;

import android.os.Parcel;
import android.os.Parcelable;

import com.mapbox.geojson.Point;

import de.miritra.sks.location.SimpleLocation;

import java.util.UUID;

/**
 * A SimpleLocation plus a random UUID assigned at construction, so two waypoints with the same
 * name and place still differ under equals and hashCode. writeToParcel writes the id after the
 * base fields, and the Parcel constructor reads it back in the same order, so restored waypoints
 * keep their identity after a Bundle round trip.
 */
public class Waypoint extends SimpleLocation {
    private UUID waypointId;

    public Waypoint(String wayPointName, double latitude, double longitude) {
        super(wayPointName, latitude, longitude);
        waypointId = UUID.randomUUID();
    }

    private Waypoint(Parcel in) {
        super(in);
        waypointId = (UUID) in.readSerializable();
    }

    public UUID getWaypointId() {
        return waypointId;
    }

    /**
     * The map symbol of this waypoint sits at this point.
     */
    public Point getPoint() {
        return toPoint();
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        // An exact class match means a Waypoint never equals a plain SimpleLocation, which keeps
        // equals symmetric.
        if (o == null || Waypoint.class != o.getClass()) return false;
        if (!super.equals(o)) return false;

        final Waypoint waypoint = (Waypoint) o;

        return waypointId.equals(waypoint.waypointId);
    }

    @Override
    public int hashCode() {
        return 31 * super.hashCode() + waypointId.hashCode();
    }

    @Override
    public void writeToParcel(Parcel out, final int flags) {
        super.writeToParcel(out, flags);
        out.writeSerializable(waypointId);
    }

    public static final Parcelable.Creator<Waypoint> CREATOR = new Parcelable.Creator<Waypoint>() {
        public Waypoint createFromParcel(Parcel in) {
            return new Waypoint(in);
        }

        public Waypoint[] newArray(int size) {
            return new Waypoint[size];
        }
    };
}
