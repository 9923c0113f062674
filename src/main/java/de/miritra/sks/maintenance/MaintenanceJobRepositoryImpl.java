package de.miritra.sks.maintenance;

import h.a.i_2;

import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.UUID;

/**
 * Passes each DAO stream through with a0(Schedulers.c()) applied. Nothing is cached or mapped
 * here.
 */
public class MaintenanceJobRepositoryImpl implements MaintenanceJobRepository {
    private final MaintenanceJobDao dao;

    public MaintenanceJobRepositoryImpl(MaintenanceJobDao dao) {
        this.dao = dao;
    }

    @Override
    public i_2<MaintenanceJobDetail> getJobDetail(UUID jobId) {
        return this.dao.getJobDetail(jobId).a0(Schedulers.c());
    }

    @Override
    public i_2<List<MaintenanceJobSummary>> getJobsByBikePassport(UUID bikePassportId) {
        return this.dao.getJobsByBikePassport(bikePassportId).a0(Schedulers.c());
    }
}
