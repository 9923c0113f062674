package de.miritra.sks.pumpstation;

import de.miritra.qnect.sync.room.UuidSynchronizedModelDao;

import h.a.i_2;

import java.util.List;
import java.util.UUID;

/**
 * Pump stations are stored as synchronized models keyed by UUID; the queries below read that same
 * table.
 */
public interface PumpStationDao extends UuidSynchronizedModelDao<PublicBikePump> {
    /**
     * The four doubles are the corner coordinates, topLeft first, then bottomRight.
     */
    i_2<List<PumpStationMarker>> findPumpStationsInBounds(double topLeftLatitude, double topLeftLongitude, double bottomRightLatitude, double bottomRightLongitude);

    i_2<PublicBikePump> findPumpStation(UUID pumpStationId);
}
