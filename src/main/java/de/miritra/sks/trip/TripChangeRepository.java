/*
 * Adds two operations to the upload-state DAO contract for trip changes: queueing a trip removal
 * and reading a trip's name.
 */
package de.miritra.sks.trip;

import de.miritra.qnect.sync.uploader.UploadStateDao;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.UUID;

public interface TripChangeRepository extends UploadStateDao<TripChange> {
    Completable removeTrip(UUID id);

    Single<String> getTripName(UUID tripId);
}
