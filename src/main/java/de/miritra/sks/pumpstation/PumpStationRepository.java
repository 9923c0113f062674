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
}
