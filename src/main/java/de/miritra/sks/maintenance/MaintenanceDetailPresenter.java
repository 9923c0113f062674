/*
 * Loads one MaintenanceJobDetail by id from the repository and hands it to the view. The id
 * arrives through setEntityId, which is called by the fragment. Both methods are overrides that
 * the superclass invokes.
 */
package de.miritra.sks.maintenance;

import de.miritra.sks.core.EntityLoadingFragment;

import io.reactivex.Observable;

import java.util.UUID;

public class MaintenanceDetailPresenter extends EntityLoadingFragment<MaintenanceJobDetail, MaintenanceDetailView> {

    private final MaintenanceJobRepository repository;

    public MaintenanceDetailPresenter(MaintenanceJobRepository repository) {
        this.repository = repository;
    }

    @Override
    protected Observable<MaintenanceJobDetail> fetchEntity(UUID id) {
        // toObservable keeps the repository's items, so each re-emission of the Room query after a
        // table change reaches the view again.
        return repository.getJobDetail(id).toObservable();
    }

    @Override
    protected void bindResult(MaintenanceDetailView maintenanceDetailView, MaintenanceJobDetail result) {
        maintenanceDetailView.showDetail(result);
    }
}
