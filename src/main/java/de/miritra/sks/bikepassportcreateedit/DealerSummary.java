package de.miritra.sks.bikepassportcreateedit;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A dealer as offered by the dealer picker and handed back to the caller under the "dealer"
 * extra. The id is the dealer's UUID in its text form.
 */
public class DealerSummary implements Parcelable {
    private final String id;
    private final String name;
    private final String street;
    private final String zip;
    private final String city;

    public DealerSummary(String id, String name, String street, String zip, String city) {
        this.id = id;
        this.name = name;
        this.street = street;
        this.zip = zip;
        this.city = city;
    }

    protected DealerSummary(Parcel in) {
        this(in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * The street line of the address.
     */
    public String getAddress() {
        return street;
    }

    public String getCity() {
        return city;
    }

    /**
     * Two summaries are the same dealer when their ids match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DealerSummary)) return false;
        String otherId = ((DealerSummary) o).id;
        return id != null ? id.equals(otherId) : otherId == null;
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(street);
        dest.writeString(zip);
        dest.writeString(city);
    }

    public static final Creator<DealerSummary> CREATOR = new Creator<DealerSummary>() {
        @Override
        public DealerSummary createFromParcel(Parcel in) {
            return new DealerSummary(in);
        }

        @Override
        public DealerSummary[] newArray(int size) {
            return new DealerSummary[size];
        }
    };
}
