package de.miritra.sks.maintenance;

import de.miritra.qnect.sync.room.UuidSynchronizedModelDao;

import h.a.i_2;

import java.util.List;
import java.util.UUID;

public interface MaintenanceJobDao extends UuidSynchronizedModelDao<MaintenanceJob> {
    /**
     * Both queries inner-join my_dealer, so jobs without a matching dealer are left out.
     */
    i_2<MaintenanceJobDetail> getJobDetail(UUID id);

    i_2<List<MaintenanceJobSummary>> getJobsByBikePassport(UUID bikePassportId);
}
