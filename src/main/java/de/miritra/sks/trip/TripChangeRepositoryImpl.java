/*
 * Backs the trip change repository with a DAO and a lazily resolved sync manager. removeTrip
 * stores a REMOVE change row on the IO scheduler and, once that insert succeeds, asks the sync
 * manager for its current state. Reads also run on the IO scheduler, but deleteById and
 * updateState call the DAO on the caller's thread, so the caller must keep them off the main
 * thread when the DAO is the Room one.
 */
package de.miritra.sks.trip;

import dagger.Lazy;

import de.miritra.qnect.sync.domain.model.UploadState;

import app.sync.impl.SyncManager;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class TripChangeRepositoryImpl implements TripChangeRepository {

    private final TripChangeDao dao;
    private final Lazy<SyncManager> database;

    public TripChangeRepositoryImpl(TripChangeDao dao, Lazy<SyncManager> database) {
        this.dao = dao;
        this.database = database;
    }

    /**
     * The refresh runs only after the insert completes; if the insert throws, the refresh is
     * skipped and the error reaches the subscriber.
     */
    private Completable enqueueChange(TripChange change) {
        return Completable.fromAction(() -> insertChange(change))
                .doOnComplete(() -> refreshDatabase())
                .subscribeOn(Schedulers.io());
    }

    private void insertChange(TripChange change) {
        dao.insertAll(Collections.singletonList(change));
    }

    private void refreshDatabase() {
        // Fire-and-forget: items are discarded, errors are swallowed and the subscription is not
        // kept, so it cannot be cancelled from here.
        database.get().observeCurrentState().ignoreElements().onErrorComplete().subscribe();
    }

    /**
     * Synchronous, with no scheduler applied.
     */
    @Override
    public void deleteById(UUID id) {
        dao.deleteChanges(id);
    }

    @Override
    public Completable removeTrip(UUID tripId) {
        return enqueueChange(
                new TripChange(tripId, TripChange.ChangeType.REMOVE));
    }

    @Override
    public Single<List<TripChange>> getPendingByState(UploadState state) {
        return dao.getChangesByState(state)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Single<String> getTripName(UUID tripId) {
        return dao.getTripName(tripId)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public void updateState(UUID id, UploadState state) {
        dao.setUploadState(id, state);
    }
}
