/*
 * A list summary plus the job's service text, as built by the detail query. The first six
 * constructor values go to the summary in the same order.
 */
package de.miritra.sks.maintenance;

import java.util.Date;
import java.util.UUID;

public class MaintenanceJobDetail extends MaintenanceJobSummary {
    private final String service;

    public MaintenanceJobDetail(UUID id, Date date, String dealerName, String dealerStreet, String dealerPostalCode, String dealerCity, String service) {
        super(id, date, dealerName, dealerStreet, dealerPostalCode, dealerCity);
        this.service = service;
    }

    public String getService() {
        return service;
    }
}
