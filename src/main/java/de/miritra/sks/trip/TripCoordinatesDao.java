/*
 * Adds two trip coordinate operations to the synchronized-model DAO contract: streaming one trip's
 * points and deleting every point of one trip.
 */
package de.miritra.sks.trip;

import de.miritra.qnect.sync.room.UuidSynchronizedModelDao;

import io.reactivex.Flowable;

import java.util.List;
import java.util.UUID;

public interface TripCoordinatesDao extends UuidSynchronizedModelDao<TripCoordinates> {
    @Override
    void insertAll(List<TripCoordinates> items);

    Flowable<List<TripCoordinates>> getCoordinatesForTrip(UUID tripId);

    void deleteByTripId(UUID tripId);
}
