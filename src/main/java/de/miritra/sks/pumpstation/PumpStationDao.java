/*
 * Room DAO for pump stations. It adds two Flowable queries, a bounds query yielding map markers
 * and a single-station lookup, to the synchronized-model operations it extends.
 */
package de.miritra.sks.pumpstation;

import de.miritra.qnect.sync.room.UuidSynchronizedModelDao;

import io.reactivex.Flowable;

import java.util.List;
import java.util.UUID;

public interface PumpStationDao extends UuidSynchronizedModelDao<PublicBikePump> {
    Flowable<List<PumpStationMarker>> findPumpStationsInBounds(double topLeftLatitude, double topLeftLongitude, double bottomRightLatitude, double bottomRightLongitude);

    Flowable<PublicBikePump> findPumpStation(UUID pumpStationId);
}
