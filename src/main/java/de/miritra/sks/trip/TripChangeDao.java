package de.miritra.sks.trip;

import de.miritra.qnect.sync.domain.model.UploadState;
import de.miritra.qnect.sync.room.SynchronizedModelDao;

import h.a.a0;

import java.util.List;
import java.util.UUID;

/**
 * Trip changes with their upload state. setUploadState and deleteChanges address changes by trip
 * id.
 */
public interface TripChangeDao extends SynchronizedModelDao<TripChange> {

    @Override
    void insertAll(List<TripChange> changes);

    void setUploadState(UUID tripId, UploadState uploadState);

    a0<List<TripChange>> getChangesByState(UploadState uploadState);

    a0<String> getTripName(UUID tripId);

    void deleteChanges(UUID tripId);
}
