/*
 * Read queries for jobs joined with dealer data, returned as Flowables. The insert, delete and
 * clear methods come from the extended synchronized-model DAO interface.
 */
package de.miritra.sks.maintenance;

import de.miritra.qnect.sync.room.UuidSynchronizedModelDao;

import io.reactivex.Flowable;

import java.util.List;
import java.util.UUID;

public interface MaintenanceJobDao extends UuidSynchronizedModelDao<MaintenanceJob> {
    Flowable<MaintenanceJobDetail> getJobDetail(UUID id);

    Flowable<List<MaintenanceJobSummary>> getJobsByBikePassport(UUID bikePassportId);
}
