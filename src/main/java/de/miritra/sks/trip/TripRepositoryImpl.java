/*
 * Implements the trip lifecycle and trip data access over three local stores (trips, coordinates,
 * and reports with sections) plus remote services fetched lazily. Lifecycle calls read one
 * snapshot from tripDao.getCurrentTrip on the io scheduler and branch on it. Start or resume opens
 * a section and pause closes it. Finish closes it, waits for the reports to settle, writes the
 * totals into the trip and drops its reports and sections, while discard removes every trace of
 * the trip. Coordinates come from the local store with a remote fallback when none are stored, and
 * upload-state queries return nothing while logged out.
 */
package de.miritra.sks.trip;

import de.miritra.qnect.sync.domain.model.UploadState;
import de.miritra.sks.login.AuthRepository;

import app.sync.impl.SyncManager;
import app.util.OptionalValue;

import io.reactivex.Single;
import io.reactivex.Completable;
import io.reactivex.SingleSource;
import io.reactivex.CompletableSource;
import io.reactivex.Flowable;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class TripRepositoryImpl implements TripRepository {

    private final TripDao2 tripStore;
    private final TripCoordinatesDao coordinateStore;
    private final TripDao tripDao;
    /**
     * Lazy dependencies are created on their first get() call, so constructing the repository does
     * not create them.
     */
    private final dagger.Lazy<TripChangeRepository> remoteTrips;
    private final dagger.Lazy<AuthRepository> session;
    private final dagger.Lazy<SyncManager> syncScheduler;
    private final dagger.Lazy<TripRestService> restService;

    public TripRepositoryImpl(TripDao2 tripStore, TripCoordinatesDao coordinateStore, TripDao tripDao, dagger.Lazy<TripChangeRepository> remoteTrips, dagger.Lazy<AuthRepository> session, dagger.Lazy<SyncManager> syncScheduler, dagger.Lazy<TripRestService> restService) {
        this.tripStore = tripStore;
        this.coordinateStore = coordinateStore;
        this.tripDao = tripDao;
        this.remoteTrips = remoteTrips;
        this.session = session;
        this.syncScheduler = syncScheduler;
        this.restService = restService;
    }

    /**
     * Fails with "No running trip" when there is no open section, so a paused trip cannot be
     * finished directly. Otherwise the section is closed at once, as soon as this method runs. The
     * returned Single then takes the first statistics value after a 1 s pause in updates, applies
     * it to the trip, writes the trip back to tripStore and deletes its reports and sections.
     */
    private SingleSource<Trip> finishRunningTrip(String name, CurrentTrip currentTrip) {
        Long runningSectionStart = currentTrip.runningSectionStart;
        if (runningSectionStart != null) {
            tripDao.endSection(runningSectionStart, System.currentTimeMillis());
            return tripDao.getStatistics(currentTrip.currentTripId)
                    // Closing the section stops TripReportService, which then saves the report of the
                    // minute in progress: the statistics are taken once the reports have settled.
                    .debounce(1, java.util.concurrent.TimeUnit.SECONDS)
                    .firstOrError()
                    .flatMap(statistics -> uploadStatistics(currentTrip, name, statistics))
                    .doOnSuccess(trip -> uploadTrip(trip))
                    .doOnSuccess(trip -> deleteLocalTrip(trip));
        } else {
            return Single.error(new RuntimeException("No running trip"));
        }
    }

    /**
     * Subscribes to the sync manager's state stream, discarding its values and turning an error
     * into completion; the Disposable is not held, so the subscription lasts until that stream
     * ends.
     */
    private void scheduleSync(Trip trip) {
        syncScheduler.get().observeCurrentState()
                .ignoreElements()
                .onErrorComplete()
                .subscribe();
    }

    /**
     * An empty local list triggers a remote fetch whose result is stored locally before being
     * emitted; a non-empty list is emitted unchanged.
     */
    private org.reactivestreams.Publisher<List<TripCoordinates>> fetchCoordinatesIfEmpty(UUID tripId, List<TripCoordinates> cachedCoordinates) {
        return cachedCoordinates.isEmpty()
                ? restService.get().getCoordinates(tripId).flatMap(coordinates -> saveRemoteCoordinates(coordinates))
                : Flowable.just(cachedCoordinates);
    }

    /**
     * When not logged in, an empty list is returned without querying the store, whatever the
     * state.
     */
    private Single<List<Trip>> loadTripsForState(UploadState state, Boolean isLoggedIn) {
        return isLoggedIn
                ? tripStore.getTripsByUploadState(state)
                : Single.just(Collections.emptyList());
    }

    /**
     * Writes the fetched coordinates synchronously inside the flatMap, then re-emits the same
     * list.
     */
    private org.reactivestreams.Publisher<List<TripCoordinates>> saveRemoteCoordinates(List<TripCoordinates> coordinates) {
        coordinateStore.insertAll(coordinates);
        return Flowable.just(coordinates);
    }

    /**
     * Reads the trip once and returns it after TripUpdateFunction has written the name and
     * statistics into that object.
     */
    private Single<Trip> uploadStatistics(CurrentTrip currentTrip, String name, TripStatistics statistics) {
        return tripStore.getTrip(currentTrip.currentTripId).firstOrError()
                .map(new TripUpdateFunction(name, statistics));
    }

    /**
     * Persists the updated trip locally through tripStore.insertAll with a one-element list.
     */
    private void uploadTrip(Trip trip) {
        tripStore.insertAll(Collections.singletonList(trip));
    }

    /**
     * Drops the trip's reports and sections but keeps the trip row and its coordinates, since the
     * finished totals now live on the trip itself.
     */
    private void deleteLocalTrip(Trip trip) {
        tripDao.deleteReport(trip.getId2());
        tripDao.deleteSections(trip.getId2());
    }

    /**
     * Removes reports, sections and coordinates before the trip row itself.
     */
    private void deleteCurrentTrip(CurrentTrip currentTrip) {
        tripDao.deleteReport(currentTrip.currentTripId);
        tripDao.deleteSections(currentTrip.currentTripId);
        coordinateStore.deleteByTripId(currentTrip.currentTripId);
        tripStore.deleteByUuids(Collections.singletonList(currentTrip.currentTripId));
    }

    /**
     * Adds a new open section starting now; earlier closed sections keep counting toward
     * previousDuration.
     */
    private void resumeTrip(CurrentTrip currentTrip) {
        tripDao.saveSection(new TripSection(currentTrip.currentTripId));
    }

    /**
     * The trip row is inserted before its first section, so the section refers to an id already
     * stored.
     */
    private void startNewTrip() {
        Trip newTrip = Trip.createNew();
        tripStore.insertAll(Collections.singletonList(newTrip));
        tripDao.saveSection(new TripSection(newTrip.getId2()));
    }

    /**
     * Unboxes runningSectionStart, so callers must check it is non-null first, as pauseIfRunning
     * does.
     */
    private void endRunningSection(CurrentTrip currentTrip) {
        tripDao.endSection(currentTrip.runningSectionStart, System.currentTimeMillis());
    }

    private CompletableSource pauseIfRunning(CurrentTrip currentTrip) {
        if (currentTrip.runningSectionStart != null) {
            return Completable.fromAction(() -> endRunningSection(currentTrip));
        } else {
            return Completable.error(new RuntimeException("No running trip"));
        }
    }

    private void removeUploadedTrip(UUID tripId) {
        tripStore.deleteByUuids(Collections.singletonList(tripId));
    }

    private void removeCoordinates(UUID tripId) {
        coordinateStore.deleteByTripId(tripId);
    }

    /**
     * An open section counts as already running and yields an error; a current trip without one is
     * resumed, and with no current trip a new one is started.
     */
    private CompletableSource decideStartOrResume(CurrentTrip currentTrip) {
        if (currentTrip.runningSectionStart != null) {
            return Completable.error(new RuntimeException("Already running trip"));
        } else if (currentTrip.currentTripId != null) {
            return Completable.fromAction(() -> resumeTrip(currentTrip));
        } else {
            return Completable.fromAction(() -> startNewTrip());
        }
    }

    /**
     * Runs the delete only when tripStore counts at least one trip with this id; with a count of 0
     * it completes without calling it.
     */
    private Completable deleteIfNotPending(UUID tripId, io.reactivex.functions.Function<UUID, Completable> delete) {
        return tripStore.getTripCount(tripId).flatMapCompletable(count -> count > 0
                ? delete.apply(tripId)
                : Completable.complete());
    }

    private void saveCoordinate(TripCoordinates coordinates) {
        coordinateStore.insertAll(Collections.singletonList(coordinates));
    }

    private CompletableSource requireDiscardable(CurrentTrip currentTrip) {
        if (currentTrip.currentTripId != null) {
            return Completable.fromAction(() -> deleteCurrentTrip(currentTrip));
        } else {
            return Completable.error(new RuntimeException("No current trip"));
        }
    }

    /**
     * Steps run in order: remote removal when the trip is stored locally, then the local trip row,
     * then its coordinates, and a failure skips the later steps. remoteTrips.get() runs as soon as
     * deleteTrip is called, because the method reference binds its receiver immediately.
     */
    @Override
    public Completable deleteTrip(UUID tripId) {
        return deleteIfNotPending(tripId, remoteTrips.get()::removeTrip)
                .andThen(Completable.fromAction(() -> removeUploadedTrip(tripId)))
                .andThen(Completable.fromAction(() -> removeCoordinates(tripId)))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());

    }

    /**
     * Takes a single snapshot of the current state rather than following it, then closes the open
     * section at the current time.
     */
    @Override
    public Completable pauseTrip() {
        return tripDao.getCurrentTrip()
                .firstOrError()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .flatMapCompletable(currentTrip -> pauseIfRunning(currentTrip));
    }

    @Override
    public void deleteById(UUID id) {
        // Only clears the upload state of the trip
        tripStore.updateUploadState(id, null);
    }

    /**
     * The empty check runs on each emission of the local stream, not just the first.
     */
    @Override
    public Flowable<List<TripCoordinates>> getCoordinates(UUID tripId) {
        return coordinateStore.getCoordinatesForTrip(tripId)
                .flatMap(coordinates -> fetchCoordinatesIfEmpty(tripId, coordinates))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    @Override
    public Flowable<TripStatistics> getStatistics(Trip trip) {
        return tripDao.getStatistics(trip.getId2()).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    /**
     * The sync is scheduled only after the trip has been stored and its reports and sections
     * deleted.
     */
    @Override
    public Single<Trip> finishTrip(String name) {
        return tripDao.getCurrentTrip()
                .firstOrError()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .flatMap(currentTrip -> finishRunningTrip(name, currentTrip))
                .doOnSuccess(trip -> scheduleSync(trip));
    }

    @Override
    public Completable startOrResumeTrip() {
        return tripDao.getCurrentTrip()
                .firstOrError()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .flatMapCompletable(currentTrip -> decideStartOrResume(currentTrip));
    }

    /**
     * Reads the login state once, then queries trips with the requested upload state only when
     * logged in.
     */
    @Override
    public Single<List<Trip>> getPendingByState(UploadState state) {
        return session.get().observeLoggedIn()
                .firstOrError()
                .flatMap(loggedIn -> loadTripsForState(state, loggedIn))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    private void saveReport(TripReport report) {
        tripDao.saveReport(report);
    }

    @Override
    public Flowable<List<TripCoordinates>> getLocalCoordinates(UUID tripId) {
        return coordinateStore.getCoordinatesForTrip(tripId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    /**
     * Runs the write on the io thread, which satisfies the DAO's main-thread check.
     */
    @Override
    public Completable saveTripReport(TripReport report) {
        return Completable.fromAction(() -> saveReport(report)).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    /**
     * Fails with "No current trip" when nothing is in progress; otherwise deletes the current trip
     * whether it is running or paused.
     */
    @Override
    public Completable discardCurrentTrip() {
        return tripDao.getCurrentTrip()
                .firstOrError()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .flatMapCompletable(currentTrip -> requireDiscardable(currentTrip));
    }

    /**
     * Emits the first trip of the sorted list, or an empty value when there are none, again on
     * every emission of the store's stream.
     */
    @Override
    public Flowable<OptionalValue<Trip>> observeCurrentTrip() {
        return tripStore.getAllTripsSorted()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(trips -> trips.size() > 0 ? OptionalValue.of(trips.get(0)) : OptionalValue.empty());
    }

    @Override
    public Flowable<Trip> getTrip(UUID tripId) {
        return tripStore.getTrip(tripId).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    @Override
    public Flowable<List<Trip>> getAllTrips() {
        return tripStore.getAllTrips()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    /**
     * Unlike the lifecycle calls, this follows the snapshot stream continuously and maps every
     * CurrentTrip to a state.
     */
    @Override
    public Flowable<TripState> getTripState() {
        return tripDao.getCurrentTrip()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(currentTrip -> {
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

    /**
     * The single-row insert runs on the io thread when subscribed.
     */
    @Override
    public Completable addCoordinate(TripCoordinates tripCoordinates) {
        return Completable.fromAction(() -> saveCoordinate(tripCoordinates)).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }
}
