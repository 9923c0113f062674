/*
 * Adds trip storage operations to the synchronized-model DAO contract: a query by upload state, an
 * upload state update, streams of one trip and of all trips, and a count for one id. getTrip and
 * both all-trip methods return Flowables, while the upload-state query and the count return
 * one-shot Singles.
 */
package de.miritra.sks.trip;

import de.miritra.qnect.sync.domain.model.UploadState;
import de.miritra.qnect.sync.room.UuidSynchronizedModelDao;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;
import java.util.UUID;

public interface TripDao2 extends UuidSynchronizedModelDao<Trip> {
    Single<List<Trip>> getTripsByUploadState(UploadState state);

    @Override
    void insertAll(List<Trip> items);

    @Override
    void deleteByUuids(List<UUID> ids);

    void updateUploadState(UUID id, UploadState uploadState);

    Flowable<Trip> getTrip(UUID id);

    Single<Integer> getTripCount(UUID id);

    Flowable<List<Trip>> getAllTrips();

    Flowable<List<Trip>> getAllTripsSorted();
}
