/*
 * Read access that the presenters use for a bike's job list and for a single job's detail, both
 * delivered as Flowables.
 */
package de.miritra.sks.maintenance;

import io.reactivex.Flowable;

import java.util.List;
import java.util.UUID;

public interface MaintenanceJobRepository {
    Flowable<MaintenanceJobDetail> getJobDetail(UUID jobId);

    Flowable<List<MaintenanceJobSummary>> getJobsByBikePassport(UUID bikePassportId);
}
