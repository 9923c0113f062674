package de.miritra.sks.trip;

import de.miritra.qnect.sync.uploader.UploadStateDao;

import app.util.q_2;

import h.a.a0;
import h.a.b;
import h.a.i_2;

import java.util.List;
import java.util.UUID;

public interface TripRepository extends UploadStateDao<Trip> {

    /**
     * Derived from the current trip: COMPLETED when there is none, PAUSED when it has no open
     * section, RUNNING otherwise.
     */
    enum TripState {
        RUNNING,
        PAUSED,
        COMPLETED
    }

    b deleteTrip(UUID tripId);

    b pauseTrip();

    i_2<List<TripCoordinates>> getCoordinates(UUID tripId);

    i_2<TripStatistics> getStatistics(Trip trip);

    a0<Trip> finishTrip(String tripName);

    b startOrResumeTrip();

    i_2<List<TripCoordinates>> getLocalCoordinates(UUID tripId);

    b saveTripReport(TripReport tripReport);

    b discardCurrentTrip();

    i_2<q_2<Trip>> observeCurrentTrip();

    i_2<Trip> getTrip(UUID id);

    i_2<List<Trip>> getAllTrips();

    i_2<TripState> getTripState();

    b addCoordinate(TripCoordinates tripCoordinates);

}
