/*
 * Passes each call to the DAO and subscribes on the RxJava io scheduler, so the Room query runs
 * off the caller's thread. Callers that touch views must switch threads themselves, as the list
 * presenter does with observeOn.
 */
package de.miritra.sks.maintenance;

import io.reactivex.Flowable;

import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.UUID;

public class MaintenanceJobRepositoryImpl implements MaintenanceJobRepository {
    private final MaintenanceJobDao dao;

    public MaintenanceJobRepositoryImpl(MaintenanceJobDao dao) {
        this.dao = dao;
    }

    @Override
    public Flowable<MaintenanceJobDetail> getJobDetail(UUID jobId) {
        // subscribeOn moves the query work to io threads, keeping Room's disk access off the main
        // thread.
        return this.dao.getJobDetail(jobId).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<List<MaintenanceJobSummary>> getJobsByBikePassport(UUID bikePassportId) {
        return this.dao.getJobsByBikePassport(bikePassportId).subscribeOn(Schedulers.io());
    }
}
