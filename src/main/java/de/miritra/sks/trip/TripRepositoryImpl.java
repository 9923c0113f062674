package de.miritra.sks.trip;

import de.miritra.qnect.sync.domain.model.UploadState;
import de.miritra.sks.login.AuthRepository;

import app.sync.impl.k_2;
import app.util.q_2;

import h.a.a0;
import h.a.b;
import h.a.e0;
import h.a.f_2;
import h.a.i_2;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * A trip counts as current while it has no name. It is running while a section without an end
 * exists. Reports, sections and coordinates are stored separately from the trip row.
 */
public class TripRepositoryImpl implements TripRepository {

    private final TripDao2 tripStore;
    private final TripCoordinatesDao coordinateStore;
    private final TripDao tripDao;
    private final f.a<TripChangeRepository> remoteTrips;
    private final f.a<AuthRepository> session;
    private final f.a<k_2> syncScheduler;
    private final f.a<TripRestService> restService;

    public TripRepositoryImpl(TripDao2 tripStore, TripCoordinatesDao coordinateStore, TripDao tripDao, f.a<TripChangeRepository> remoteTrips, f.a<AuthRepository> session, f.a<k_2> syncScheduler, f.a<TripRestService> restService) {
        this.tripStore = tripStore;
        this.coordinateStore = coordinateStore;
        this.tripDao = tripDao;
        this.remoteTrips = remoteTrips;
        this.session = session;
        this.syncScheduler = syncScheduler;
        this.restService = restService;
    }

    /**
     * Finishing requires a running section, so a paused trip fails with "No running trip". The
     * section is closed before the statistics are read, so its time falls into previousDuration
     * and startedAt is null. The name and totals are then written onto the trip row, and its
     * reports and sections are removed.
     */
    private e0<Trip> finishRunningTrip(String name, CurrentTrip currentTrip) {
        Long runningSectionStart = currentTrip.runningSectionStart;
        if (runningSectionStart != null) {
            tripDao.endSection(runningSectionStart, System.currentTimeMillis());
            return tripDao.getStatistics(currentTrip.currentTripId)
                    .y()
                    .s(statistics -> uploadStatistics(currentTrip, name, statistics))
                    .o(trip -> uploadTrip(trip))
                    .o(trip -> deleteLocalTrip(trip));
        } else {
            return a0.p(new RuntimeException("No running trip"));
        }
    }

    private void scheduleSync(Trip trip) {
        syncScheduler.get().d()
                .t0()
                .w()
                .A();
    }

    /**
     * A trip with no stored coordinates is fetched from the server on every call. The response is
     * stored locally before it is emitted.
     */
    private o.a.a<List<TripCoordinates>> fetchCoordinatesIfEmpty(UUID tripId, List<TripCoordinates> cachedCoordinates) {
        return cachedCoordinates.isEmpty()
                ? restService.get().getCoordinates(tripId).z(coordinates -> saveRemoteCoordinates(coordinates))
                : i_2.I(cachedCoordinates);
    }

    /**
     * When logged out this yields an empty list, so no trip is reported as pending.
     */
    private a0<List<Trip>> loadTripsForState(UploadState state, Boolean isLoggedIn) {
        return isLoggedIn
                ? tripStore.getTripsByUploadState(state)
                : a0.x(Collections.emptyList());
    }

    private o.a.a<List<TripCoordinates>> saveRemoteCoordinates(List<TripCoordinates> coordinates) {
        coordinateStore.insertAll(coordinates);
        return i_2.I(coordinates);
    }

    /**
     * Reads the current trip row and applies the name and statistics to it through
     * TripUpdateFunction.
     */
    private a0<Trip> uploadStatistics(CurrentTrip currentTrip, String name, TripStatistics statistics) {
        return tripStore.getTrip(currentTrip.currentTripId).y()
                .y(new TripUpdateFunction(name, statistics));
    }

    private void uploadTrip(Trip trip) {
        tripStore.insertAll(Collections.singletonList(trip));
    }

    /**
     * Removes only the trip's reports and sections. Its coordinates and trip row stay.
     */
    private void deleteLocalTrip(Trip trip) {
        tripDao.deleteReport(trip.getId2());
        tripDao.deleteSections(trip.getId2());
    }

    /**
     * Deletes reports, sections and coordinates before the trip row itself, so nothing that refers
     * to the trip is left behind.
     */
    private void deleteCurrentTrip(CurrentTrip currentTrip) {
        tripDao.deleteReport(currentTrip.currentTripId);
        tripDao.deleteSections(currentTrip.currentTripId);
        coordinateStore.deleteByTripId(currentTrip.currentTripId);
        tripStore.deleteByUuids(Collections.singletonList(currentTrip.currentTripId));
    }

    private void resumeTrip(CurrentTrip currentTrip) {
        tripDao.saveSection(new TripSection(currentTrip.currentTripId));
    }

    /**
     * The trip row is written first, then its first open section carrying the new id.
     */
    private void startNewTrip() {
        Trip newTrip = Trip.createNew();
        tripStore.insertAll(Collections.singletonList(newTrip));
        tripDao.saveSection(new TripSection(newTrip.getId2()));
    }

    /**
     * runningSectionStart is non-null here, because pauseIfRunning calls this only after checking
     * it.
     */
    private void endRunningSection(CurrentTrip currentTrip) {
        tripDao.endSection(currentTrip.runningSectionStart, System.currentTimeMillis());
    }

    /**
     * Pausing when already paused, or with no trip at all, fails with "No running trip".
     */
    private f_2 pauseIfRunning(CurrentTrip currentTrip) {
        if (currentTrip.runningSectionStart != null) {
            return b.q(() -> endRunningSection(currentTrip));
        } else {
            return b.p(new RuntimeException("No running trip"));
        }
    }

    private void removeUploadedTrip(UUID tripId) {
        tripStore.deleteByUuids(Collections.singletonList(tripId));
    }

    private void removeCoordinates(UUID tripId) {
        coordinateStore.deleteByTripId(tripId);
    }

    /**
     * Three cases. A running section is an error. An unnamed trip without a running section is
     * resumed with a new section. With no current trip, a new one is started.
     */
    private f_2 decideStartOrResume(CurrentTrip currentTrip) {
        if (currentTrip.runningSectionStart != null) {
            return b.p(new RuntimeException("Already running trip"));
        } else if (currentTrip.currentTripId != null) {
            return b.q(() -> resumeTrip(currentTrip));
        } else {
            return b.q(() -> startNewTrip());
        }
    }

    /**
     * delete runs only when the store counts at least one trip with this id. Otherwise it
     * completes without doing anything.
     */
    private b deleteIfNotPending(UUID tripId, h.a.k0.k_2<UUID, b> delete) {
        return tripStore.getTripCount(tripId).t(count -> count > 0
                ? delete.c(tripId)
                : b.h());
    }

    private void saveCoordinate(TripCoordinates coordinates) {
        coordinateStore.insertAll(Collections.singletonList(coordinates));
    }

    /**
     * Discarding works whether the trip is running or paused. Only the absence of a current trip
     * is an error.
     */
    private f_2 requireDiscardable(CurrentTrip currentTrip) {
        if (currentTrip.currentTripId != null) {
            return b.q(() -> deleteCurrentTrip(currentTrip));
        } else {
            return b.p(new RuntimeException("No current trip"));
        }
    }

    @Override
    public b deleteTrip(UUID tripId) {
        // The remote removal applies only to trips found locally. The local row and the
        // coordinates are removed in either case.
        return deleteIfNotPending(tripId, remoteTrips.get()::removeTrip)
                .e(b.q(() -> removeUploadedTrip(tripId)))
                .e(b.q(() -> removeCoordinates(tripId)))
                .E(h.a.q0.a.c());

    }

    @Override
    public b pauseTrip() {
        return tripDao.getCurrentTrip()
                .y()
                .I(h.a.q0.a.c())
                .t(currentTrip -> pauseIfRunning(currentTrip));
    }

    @Override
    public void deleteById(UUID id) {
        // Only clears the upload state of the trip
        tripStore.updateUploadState(id, null);
    }

    @Override
    public i_2<List<TripCoordinates>> getCoordinates(UUID tripId) {
        return coordinateStore.getCoordinatesForTrip(tripId)
                .z(coordinates -> fetchCoordinatesIfEmpty(tripId, coordinates))
                .a0(h.a.q0.a.c());
    }

    @Override
    public i_2<TripStatistics> getStatistics(Trip trip) {
        return tripDao.getStatistics(trip.getId2()).a0(h.a.q0.a.c());
    }

    @Override
    public a0<Trip> finishTrip(String name) {
        return tripDao.getCurrentTrip()
                .y()
                .I(h.a.q0.a.c())
                .s(currentTrip -> finishRunningTrip(name, currentTrip))
                .o(trip -> scheduleSync(trip));
    }

    @Override
    public b startOrResumeTrip() {
        return tripDao.getCurrentTrip()
                .y()
                .I(h.a.q0.a.c())
                .t(currentTrip -> decideStartOrResume(currentTrip));
    }

    @Override
    public a0<List<Trip>> getPendingByState(UploadState state) {
        return session.get().observeLoggedIn()
                .f0()
                .s(loggedIn -> loadTripsForState(state, loggedIn))
                .I(h.a.q0.a.c());
    }

    private void saveReport(TripReport report) {
        tripDao.saveReport(report);
    }

    @Override
    public i_2<List<TripCoordinates>> getLocalCoordinates(UUID tripId) {
        return coordinateStore.getCoordinatesForTrip(tripId)
                .a0(h.a.q0.a.c());
    }

    @Override
    public b saveTripReport(TripReport report) {
        return b.q(() -> saveReport(report)).E(h.a.q0.a.c());
    }

    @Override
    public b discardCurrentTrip() {
        return tripDao.getCurrentTrip()
                .y()
                .I(h.a.q0.a.c())
                .t(currentTrip -> requireDiscardable(currentTrip));
    }

    @Override
    public i_2<q_2<Trip>> observeCurrentTrip() {
        // The first element from getAllTripsSorted is taken as the current trip, so that query's
        // order decides which one. An empty list gives no trip.
        return tripStore.getAllTripsSorted()
                .a0(h.a.q0.a.c())
                .J(trips -> trips.size() > 0 ? q_2.d(trips.get(0)) : q_2.a());
    }

    @Override
    public i_2<Trip> getTrip(UUID tripId) {
        return tripStore.getTrip(tripId).a0(h.a.q0.a.c());
    }

    @Override
    public i_2<List<Trip>> getAllTrips() {
        return tripStore.getAllTrips()
                .a0(h.a.q0.a.c());
    }

    @Override
    public i_2<TripState> getTripState() {
        // No current id maps to COMPLETED, an id without an open section to PAUSED, and anything
        // else to RUNNING.
        return tripDao.getCurrentTrip()
                .a0(h.a.q0.a.c())
                .J(currentTrip -> {
                    if (currentTrip.currentTripId == null) {
                        return TripState.COMPLETED;
                    } else if (currentTrip.runningSectionStart == null) {
                        return TripState.PAUSED;
                    } else {
                        return TripState.RUNNING;
                    }
                });
    }

    @Override
    public void updateState(UUID id, UploadState state) {
        tripStore.updateUploadState(id, state);
    }

    @Override
    public b addCoordinate(TripCoordinates tripCoordinates) {
        return b.q(() -> saveCoordinate(tripCoordinates)).E(h.a.q0.a.c());
    }
}
