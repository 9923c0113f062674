/*
 * A read-only view of one passport for the pager, filled by the summary query with the dealer's
 * name and the number of maintenance jobs in place of the raw dealer id. The pager reads the job
 * count to show its indicator and hands the other fields to each page's list adapter.
 */
package de.miritra.sks.bikepassport;

import java.util.List;
import java.util.UUID;

public class BikePassportSummary {

    private final UUID id;
    private final List<BikePassportProperty> properties;
    private final List<String> invoices;
    private final int maintenanceJobCount;
    private final String picture;
    private final String dealerName;
    private final boolean verified;

    /**
     * Parameter order differs from field order: picture comes before invoices and the job count
     * before verified.
     */
    BikePassportSummary(UUID id, List<BikePassportProperty> properties, String picture, List<String> invoices, int maintenanceJobCount, boolean verified, String dealerName) {

        this.id = id;
        this.properties = properties;
        this.picture = picture;
        this.invoices = invoices;
        this.maintenanceJobCount = maintenanceJobCount;
        this.verified = verified;
        this.dealerName = dealerName;
    }

    public UUID getId() {

        return id;
    }

    public List<String> getInvoices() {

        return invoices;
    }

    public int getMaintenanceJobCount() {

        return maintenanceJobCount;
    }

    public String getDealerName() {

        return dealerName;
    }

    public String getPicture() {

        return picture;
    }

    public List<BikePassportProperty> getProperties() {

        return properties;
    }

    public boolean isVerified() {

        return verified;
    }
}
