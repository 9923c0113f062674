/*
 * Named coordinate pair that can be passed between Android components as a Parcelable. It is built
 * from a geocoding feature, from explicit values or from a parcel. writeToParcel and the parcel
 * constructor must keep the same field order: name, latitude, longitude. Equality and the hash
 * code use all three fields.
 */
package de.miritra.sks.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.mapbox.geojson.Point;
import com.mapbox.services.api.geocoding.v5.models.CarmenFeature;
import com.mapbox.services.commons.models.Position;

public class SimpleLocation implements Parcelable {
    private final double latitude;
    private final double longitude;
    private final String name;

    public SimpleLocation(CarmenFeature item) {
        name = item.getPlaceName();
        Position position = item.asPosition();
        latitude = position.getLatitude();
        longitude = position.getLongitude();
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    /**
     * Point.fromLngLat takes longitude first, so the argument order is reversed relative to the
     * fields.
     */
    public Point toPoint() {
        return Point.fromLngLat(longitude, latitude);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SimpleLocation that = (SimpleLocation) o;

        // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
        // agrees with doubleToLongBits in hashCode.
        if (Double.compare(that.latitude, latitude) != 0) return false;
        if (Double.compare(that.longitude, longitude) != 0) return false;
        return name != null ? name.equals(that.name) : that.name == null;
    }

    public SimpleLocation(String name, double latitude, double longitude) {
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        result = name != null ? name.hashCode() : 0;
        temp = Double.doubleToLongBits(latitude);
        // Folds each double's 64 bits into 32 by XOR of its halves, then combines the fields with
        // the multiplier 31.
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(longitude);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
    }

    protected SimpleLocation(Parcel in) {
        this.name = in.readString();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
    }

    /**
     * The platform reads this static CREATOR field to rebuild instances from a parcel; newArray
     * supplies typed arrays of the requested size.
     */
    public static final Parcelable.Creator<SimpleLocation> CREATOR = new Parcelable.Creator<SimpleLocation>() {
        @Override
        public SimpleLocation createFromParcel(Parcel source) {
            return new SimpleLocation(source);
        }

        @Override
        public SimpleLocation[] newArray(int size) {
            return new SimpleLocation[size];
        }
    };

    // The names the route planner calls these getters by.
    public double a() {
        return getLatitude();
    }

    public double b() {
        return getLongitude();
    }

    public String c() {
        return getName();
    }

    public Point d() {
        return toPoint();
    }
}
