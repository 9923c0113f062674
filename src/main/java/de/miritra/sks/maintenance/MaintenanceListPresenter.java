/*
 * Loads one bike passport's job summaries and pushes them to MaintenanceListView, and opens the
 * detail screen for a chosen job. onRestoreState registers the load under LOAD_JOBS, and
 * setBikePassportId restarts it with a new id. bikePassportId is written in onSaveState and read
 * back in onRestoreState, so a recreated presenter queries the same bike.
 */
package de.miritra.sks.maintenance;

import android.os.Bundle;

import de.miritra.sks.core.AppNavigator;

import dagger.Lazy;

import io.reactivex.Flowable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import ui.binding.ViewResultBinder;

import java.util.List;
import java.util.UUID;

public class MaintenanceListPresenter extends ViewResultBinder<MaintenanceListView> {

    /**
     * Key that ties the job-list subscription in bindObservable to the restart call in
     * setBikePassportId.
     */
    private static final int LOAD_JOBS = 1;

    private final MaintenanceJobRepository repository;
    /**
     * Lazy, so the navigator is only obtained on the first get call, when a job is first opened.
     */
    private final Lazy<AppNavigator> navigatorProvider;

    private UUID bikePassportId;

    public MaintenanceListPresenter(MaintenanceJobRepository repository, Lazy<AppNavigator> navigatorProvider) {
        this.repository = repository;
        this.navigatorProvider = navigatorProvider;
    }

    private Flowable<List<MaintenanceJobSummary>> loadJobs() {
        // Reads bikePassportId each time it is invoked, so a restart after setBikePassportId
        // queries the new bike; observeOn delivers results on the main thread because showJobs
        // updates views.
        return repository.getJobsByBikePassport(bikePassportId).observeOn(AndroidSchedulers.mainThread());
    }

    public void openJobDetail(UUID jobId) {
        // Passing the passport id along lets the detail screen's Up navigation rebuild this list
        // for the same bike.
        navigatorProvider.get().openMaintenanceDetail(jobId, bikePassportId);
    }

    public void setBikePassportId(UUID bikePassportId) {
        this.bikePassportId = bikePassportId;
        restart(LOAD_JOBS);
    }

    @Override
    protected void onRestoreState(Bundle savedState) {
        super.onRestoreState(savedState);
        if (savedState != null) {
            // savedState is null on first creation; bikePassportId then stays unset until
            // setBikePassportId assigns it.
            bikePassportId = (UUID) savedState.getSerializable("bikePassportId");
        }

        // The method reference postpones building the Flowable until the load runs, so it uses the
        // id that is current at that moment.
        bindObservable(LOAD_JOBS, this::loadJobs, MaintenanceListView::showJobs);
    }

    @Override
    protected void onSaveState(Bundle outBundle) {
        super.onSaveState(outBundle);
        outBundle.putSerializable("bikePassportId", bikePassportId);
    }
}
