package de.miritra.sks.maintenance;

import de.miritra.sks.core.EntityLoadingFragment;

import h.a.t;

import java.util.UUID;

public class MaintenanceDetailPresenter extends EntityLoadingFragment<MaintenanceJobDetail, MaintenanceDetailView> {

    private final MaintenanceJobRepository repository;

    public MaintenanceDetailPresenter(MaintenanceJobRepository repository) {
        this.repository = repository;
    }

    /**
     * Loads the joined job and dealer data for the given job id. bindResult forwards the result to
     * the view unchanged.
     */
    @Override
    protected t<MaintenanceJobDetail> fetchEntity(UUID id) {
        return repository.getJobDetail(id).i0();
    }

    @Override
    protected void bindResult(MaintenanceDetailView maintenanceDetailView, MaintenanceJobDetail result) {
        maintenanceDetailView.showDetail(result);
    }
}
