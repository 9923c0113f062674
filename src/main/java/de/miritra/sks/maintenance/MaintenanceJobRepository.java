package de.miritra.sks.maintenance;

import h.a.i_2;

import java.util.List;
import java.util.UUID;

/**
 * Read-only access to job lists and job details, implemented over MaintenanceJobDao.
 */
public interface MaintenanceJobRepository {
    i_2<MaintenanceJobDetail> getJobDetail(UUID jobId);

    i_2<List<MaintenanceJobSummary>> getJobsByBikePassport(UUID bikePassportId);
}
