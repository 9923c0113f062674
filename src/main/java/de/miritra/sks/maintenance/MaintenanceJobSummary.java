/*
 * Immutable read model for one row of the list query: the job id and date, plus the dealer's name
 * and address from my_dealer. The list adapter uses the id to match old and new rows when diffing,
 * and compares the other five values to decide whether a row changed.
 */
package de.miritra.sks.maintenance;

import java.util.Date;
import java.util.UUID;

public class MaintenanceJobSummary {
    private final UUID id;
    private final Date date;
    private final String dealerName;
    private final String dealerStreet;
    private final String dealerPostalCode;
    private final String dealerCity;

    /**
     * Package-private, so only classes in this package such as the DAO and MaintenanceJobDetail
     * can build summaries.
     */
    MaintenanceJobSummary(UUID id, Date date, String dealerName, String dealerStreet, String dealerPostalCode, String dealerCity) {
        this.id = id;
        this.date = date;
        this.dealerName = dealerName;
        this.dealerStreet = dealerStreet;
        this.dealerPostalCode = dealerPostalCode;
        this.dealerCity = dealerCity;
    }

    public Date getDate() {
        return date;
    }

    public String getDealerCity() {
        return dealerCity;
    }

    public String getDealerName() {
        return dealerName;
    }

    public String getDealerPostalCode() {
        return dealerPostalCode;
    }

    public String getDealerStreet() {
        return dealerStreet;
    }

    public UUID getId() {
        return id;
    }
}
