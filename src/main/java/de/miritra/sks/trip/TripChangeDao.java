/*
 * Storage contract for TripChange records that extends the synchronized-model DAO with per-trip
 * upload state, name lookup and deletion, plus a query filtered by upload state; reads return
 * one-shot Singles.
 */
package de.miritra.sks.trip;

import de.miritra.qnect.sync.domain.model.UploadState;
import de.miritra.qnect.sync.room.SynchronizedModelDao;

import io.reactivex.Single;

import java.util.List;
import java.util.UUID;

public interface TripChangeDao extends SynchronizedModelDao<TripChange> {

    @Override
    void insertAll(List<TripChange> changes);

    void setUploadState(UUID tripId, UploadState uploadState);

    Single<List<TripChange>> getChangesByState(UploadState uploadState);

    Single<String> getTripName(UUID tripId);

    void deleteChanges(UUID tripId);
}
