package de.miritra.sks.pumpstation;

import de.miritra.sks.location.SimpleLocation;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.List;
import java.util.UUID;

/**
 * Reads of pump stations come from the local database, and problem reports go out through
 * ProblemApi.
 */
public interface PumpStationRepository {
    Flowable<List<PumpStationMarker>> findPumpStationsInBounds(SimpleLocation topLeft, SimpleLocation bottomRight);

    Completable reportUserProblem(UUID pumpStationId, String problemType, String remarks);

    Completable reportGuestProblem(UUID pumpStationId, String firstName, String lastName, String email, String problemType, String remarks);

    Flowable<PublicBikePump> getPumpStation(UUID pumpStationId);

    /**
     * The map's area query, given by its south-west and north-east corners; the station query
     * takes the north-east corner first (both maximums), so the corners are passed the other way
     * round.
     */
    default Flowable<List<PumpStationMarker>> observeInBounds(SimpleLocation southWest, SimpleLocation northEast) {
        return findPumpStationsInBounds(northEast, southWest);
    }
}
