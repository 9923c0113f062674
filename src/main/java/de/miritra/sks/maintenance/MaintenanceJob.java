/*
 * Row model for the maintenance_job table. The DAO's insert reads its six getters in column order.
 * dealerLocationId is the key that both DAO read queries join against my_dealer.id to get the
 * dealer's name and address.
 */
package de.miritra.sks.maintenance;

import de.miritra.qnect.sync.room.UuidDiffSynchronizedModel;

import java.util.Date;
import java.util.UUID;

public class MaintenanceJob implements UuidDiffSynchronizedModel {

    private UUID id;

    private Date date;
    private UUID bikePassportId;
    private String service;
    private UUID dealerLocationId;
    private String dealerName;

    public UUID getBikePassportId() {
        return bikePassportId;
    }

    public Date getDate() {
        return date;
    }

    public UUID getDealerLocationId() {
        return dealerLocationId;
    }

    public String getDealerName() {
        return dealerName;
    }

    public UUID getId() {
        return id;
    }

    public String getService() {
        return service;
    }
}
