/*
 * Loads one trip together with the current length unit for the detail screen, and runs two side
 * tasks: loading the route and deleting the trip. fetchEntity pairs the trip stream with the unit
 * stream, and bindResult hands each pair to the view. Each new entity id starts the route task,
 * which onCreate registers with showRoute as its view callback. Once deletion completes, the
 * presenter navigates back.
 */
package de.miritra.sks.trip;

import android.os.Bundle;
import android.util.Pair;

import dagger.Lazy;

import de.miritra.sks.core.AppNavigator;
import de.miritra.sks.core.EntityLoadingFragment;
import de.miritra.sks.settings.SettingsStore;
import de.miritra.sks.settings.SettingsStore.LengthUnit;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.UUID;

public class TripDetailPresenter extends EntityLoadingFragment<Pair<Trip, LengthUnit>, TripDetailView> {
    /**
     * Task ids passed to registerTask/registerViewTask and later to startTask.
     */
    private final static int LOAD_ROUTE = 101;
    private final static int DELETE_TRIP = 102;
    private final TripRepository tripRepository;
    private final SettingsStore unitSettings;
    private final Lazy<AppNavigator> tripStore;

    public TripDetailPresenter(TripRepository tripRepository, SettingsStore unitSettings, Lazy<AppNavigator> tripStore) {
        this.tripRepository = tripRepository;
        this.unitSettings = unitSettings;
        this.tripStore = tripStore;
    }

    private Flowable loadRoute() {
        // Mapping coordinates to points runs on the computation scheduler. switchMapSingle drops a
        // conversion still running when a newer list arrives, and results are delivered on the
        // main thread for showRoute.
        return tripRepository.getCoordinates(getEntityId())
                .observeOn(Schedulers.computation())
                .switchMapSingle((l) -> Flowable.fromIterable(l)
                        .map(TripCoordinates::toPoint)
                        .toList())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private Disposable deleteTrip() {
        // Only completion is handled: navigation back happens once the repository reports the
        // deletion done.
        return tripRepository.deleteTrip(getEntityId())
                .subscribe(this::clearTripStore);
    }

    private void clearTripStore() {
        tripStore.get().navigateBack();
    }

    @Override
    protected Observable<Pair<Trip, LengthUnit>> fetchEntity(UUID id) {
        // combineLatest emits only after both the trip and the unit have emitted once, then again
        // whenever either changes, so a unit switch re-renders the same trip.
        return Observable.combineLatest(
                tripRepository.getTrip(id).toObservable(),
                unitSettings.getLengthUnit(),
                Pair::new)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public void setEntityId(UUID entityId) {
        super.setEntityId(entityId);
        // Each id change restarts route loading so the route always belongs to the current trip.
        startTask(LOAD_ROUTE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerViewTask(LOAD_ROUTE, this::loadRoute, TripDetailView::showRoute);
        registerTask(DELETE_TRIP, this::deleteTrip);
    }

    @Override
    protected void bindResult(TripDetailView view, Pair<Trip, LengthUnit> entity) {
        view.showTrip(entity.first, entity.second);
    }

    void onTripDeleted() {
        sendToView(TripDetailView::onTripDeleted);
    }

    void confirmDelete() {
        startTask(DELETE_TRIP);
    }

    void onLoadingCleared() {

    }
}
