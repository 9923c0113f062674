package de.miritra.sks.pumpstation;

import de.miritra.sks.location.SimpleLocation;

import h.a.b;
import h.a.i_2;

import java.util.List;
import java.util.UUID;

/**
 * Reads of pump stations come from the local database, and problem reports go out through
 * ProblemApi.
 */
public interface PumpStationRepository {
    i_2<List<PumpStationMarker>> findPumpStationsInBounds(SimpleLocation topLeft, SimpleLocation bottomRight);

    b reportUserProblem(UUID pumpStationId, String problemType, String remarks);

    b reportGuestProblem(UUID pumpStationId, String firstName, String lastName, String email, String problemType, String remarks);

    i_2<PublicBikePump> getPumpStation(UUID pumpStationId);
}
