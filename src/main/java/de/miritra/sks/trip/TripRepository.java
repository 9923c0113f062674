/*
 * Contract for trip data used by the trip list, the uploader and TripReportService; it adds
 * current-trip lifecycle, statistics, coordinates and report storage to the upload-state DAO.
 */
package de.miritra.sks.trip;

import de.miritra.qnect.sync.uploader.UploadStateDao;

import app.util.OptionalValue;

import io.reactivex.Single;
import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.List;
import java.util.UUID;

public interface TripRepository extends UploadStateDao<Trip> {

    /**
     * Derived in TripRepositoryImpl.getTripState: COMPLETED with no current trip, PAUSED with a
     * current trip but no open section, RUNNING otherwise.
     */
    enum TripState {
        RUNNING,
        PAUSED,
        COMPLETED
    }

    Completable deleteTrip(UUID tripId);

    Completable pauseTrip();

    Flowable<List<TripCoordinates>> getCoordinates(UUID tripId);

    Flowable<TripStatistics> getStatistics(Trip trip);

    Single<Trip> finishTrip(String tripName);

    Completable startOrResumeTrip();

    Flowable<List<TripCoordinates>> getLocalCoordinates(UUID tripId);

    Completable saveTripReport(TripReport tripReport);

    Completable discardCurrentTrip();

    Flowable<OptionalValue<Trip>> observeCurrentTrip();

    Flowable<Trip> getTrip(UUID id);

    Flowable<List<Trip>> getAllTrips();

    Flowable<TripState> getTripState();

    Completable addCoordinate(TripCoordinates tripCoordinates);

}
