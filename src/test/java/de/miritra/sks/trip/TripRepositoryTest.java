/*
 * Tests TripRepositoryImpl on an in-memory Room database, with a sync manager stub whose calls all
 * complete at once. One test starts a trip, writes a section, two reports and a coordinate
 * directly, and checks that finishing sums the reports into the stored trip, deletes the reports
 * and sections and keeps the coordinates. The other walks through start, pause and discard and the
 * error message each wrong call gives.
 */
package de.miritra.sks.trip;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import androidx.room.Room;

import app.sync.impl.SyncManager;

import de.miritra.qnect.sync.domain.model.SyncState;
import de.miritra.sks.persistence.AppDatabase;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Finishing the current trip and the trip state errors, on the real Room database. */
@RunWith(RobolectricTestRunner.class)
public class TripRepositoryTest {
    private AppDatabase db;
    private TripRepositoryImpl trips;

    @Before
    public void setUp() {
        // Main-thread queries are allowed so the blocking calls and count() run on the test
        // thread.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class).allowMainThreadQueries().build();
        // Every stub method returns at once: sync completes, observeState emits COMPLETED and
        // observeCurrentState emits PENDING.
        SyncManager sync = new SyncManager() {
            public Observable<SyncState> observeState(boolean fullSync) { return Observable.just(SyncState.COMPLETED); }
            public void clearState() { }
            public Completable sync() { return Completable.complete(); }
            public Observable<SyncState> observeCurrentState() { return Observable.just(SyncState.PENDING); }
        };
        // The other suppliers return null; these tests use only the DAOs and the sync manager.
        trips = new TripRepositoryImpl(db.tripSegmentDao(), db.tripPointDao(), db.tripStatsDao(), () -> null, () -> null, () -> sync, () -> null);
    }

    @After
    public void tearDown() {
        db.close();
    }

    private int count(String table) {
        // The table name is pasted into the SQL, so only the fixed names used in these tests are
        // passed.
        try (Cursor cursor = db.query("SELECT COUNT(*) FROM " + table, null)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    @Test
    public void finishingClosesTheSectionSumsTheReportsAndKeepsTheCoordinates() {
        trips.startOrResumeTrip().blockingAwait();
        UUID id = trips.observeCurrentTrip().blockingFirst().get().getId2();
        // Section and report times are set relative to now.
        long now = System.currentTimeMillis();
        // A section from 100 s to 70 s ago, so 30 s long, from which the duration of about 30 s is
        // checked.
        db.tripStatsDao().saveSection(new TripSection(now - 100_000, now - 70_000, id));
        // The two reports sum to: distance 100.3 + 200.4 = 300.7, stored as 301; ascent 5 + 1 = 6
        // and descent 2 + 4 = 6; speed sums 30 + 15 = 45 over 3 + 2 = 5 measurements, giving an
        // average of 9.
        db.tripStatsDao().saveReport(new TripReport(now - 90_000, id, 100.3, 5, 2, 30, 3));
        db.tripStatsDao().saveReport(new TripReport(now - 30_000, id, 200.4, 1, 4, 15, 2));
        trips.addCoordinate(new TripCoordinates(UUID.randomUUID(), id, now, 48.77, 9.18)).blockingAwait();

        Trip trip = trips.finishTrip("Evening ride").blockingGet();

        assertEquals(id, trip.getId2());
        Trip stored = trips.getTrip(id).blockingFirst();
        assertEquals("Evening ride", stored.getName());
        // The summed distance of 300.7 is stored as the whole number 301.
        assertEquals(Integer.valueOf(301), stored.getDistance());
        assertEquals(6.0, stored.getAscent(), 1e-9);
        assertEquals(6.0, stored.getDescent(), 1e-9);
        assertEquals(9.0, stored.getAverageSpeed(), 1e-9);
        // A tolerance of 1 lets the duration of 30 be off by a second.
        assertEquals(30, stored.getDuration(), 1);
        assertEquals(0, count("trip_report"));
        assertEquals(0, count("trip_section"));
        // Coordinates outlive finishing, unlike reports and sections.
        assertEquals(1, count("trip_coordinates"));
        assertEquals(TripRepository.TripState.COMPLETED, trips.getTripState().blockingFirst());
    }

    @Test
    public void theTripStateErrors() {
        // With no trip, each call fails; the Completable's blockingGet returns the error so its
        // message can be read.
        assertEquals("No running trip", trips.pauseTrip().blockingGet().getMessage());
        // finishTrip returns a Single; ignoreElement turns it into a Completable so its error can
        // be read the same way.
        assertEquals("No running trip", trips.finishTrip("x").ignoreElement().blockingGet().getMessage());
        assertEquals("No current trip", trips.discardCurrentTrip().blockingGet().getMessage());

        trips.startOrResumeTrip().blockingAwait();
        // A second start while running fails instead of starting another trip.
        assertEquals("Already running trip", trips.startOrResumeTrip().blockingGet().getMessage());
        trips.pauseTrip().blockingAwait();
        assertEquals(TripRepository.TripState.PAUSED, trips.getTripState().blockingFirst());
        assertEquals("No running trip", trips.pauseTrip().blockingGet().getMessage());
        // A paused trip cannot be finished; it can be resumed or discarded.
        assertEquals("No running trip", trips.finishTrip("x").ignoreElement().blockingGet().getMessage());
        // Discarding the paused trip removes its trip row and its sections.
        trips.discardCurrentTrip().blockingAwait();
        assertEquals(0, count("trip"));
        assertEquals(0, count("trip_section"));
    }
}
