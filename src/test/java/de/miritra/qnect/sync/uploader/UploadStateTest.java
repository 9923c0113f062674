/*
 * Builds an in-memory Room database, a WorkManager and a Retrofit TripRestService on a
 * MockWebServer. It wires them into TripChangeUploader and seeds one pending trip removal before
 * each test. Each test answers the upload with one HTTP status. It then counts pending items per
 * UploadState and the work infos under the unique name "uploader".
 */
package de.miritra.qnect.sync.uploader;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.room.Room;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import app.sync.impl.SyncManagerImpl;

import de.miritra.qnect.sync.domain.model.UploadState;
import de.miritra.sks.persistence.AppDatabase;
import de.miritra.sks.trip.TripChangeRepositoryImpl;
import de.miritra.sks.trip.TripChangeUploader;
import de.miritra.sks.trip.TripRestService;

import java.util.Collections;
import java.util.UUID;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** A pending trip removal that fails to upload: SCHEDULED for the "uploader" work, or ERROR on a 4xx. */
@RunWith(RobolectricTestRunner.class)
public class UploadStateTest {
    private final MockWebServer server = new MockWebServer();
    private AppDatabase db;
    private WorkManager work;
    private TripChangeRepositoryImpl changes;
    private TripChangeUploader uploader;

    @Before
    public void setUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A later test reaches this point with WorkManager already set up; the
        // IllegalStateException is swallowed and the existing instance is used.
        try {
            WorkManager.initialize(context, new Configuration.Builder().build());
        } catch (IllegalStateException alreadyInitialized) {
            // one WorkManager per process
        }
        work = WorkManager.getInstance(context);
        // Cancelling and pruning clear work left by an earlier test, so the "uploader" count
        // starts at zero; get() waits for each step to finish.
        work.cancelAllWork().getResult().get();
        work.pruneWork().getResult().get();
        // allowMainThreadQueries lets the blocking repository calls run on the test thread.
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase.class).allowMainThreadQueries().build();
        changes = new TripChangeRepositoryImpl(db.tripDao(), () -> new SyncManagerImpl(null, null, Collections.emptySet(), Collections.emptySet()));
        server.start();
        TripRestService rest = new Retrofit.Builder().baseUrl(server.url("/app/"))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).build().create(TripRestService.class);
        // The scheduler and the REST service are passed as lambdas that wrap the WorkManager and
        // the mock-backed service built here.
        uploader = new TripChangeUploader(changes, () -> new WorkUploadScheduler(work), () -> rest);
        // Seeds exactly one pending removal for a random trip id, in state NEW, which both tests
        // upload.
        changes.removeTrip(UUID.randomUUID()).blockingAwait();
    }

    @After
    public void tearDown() throws Exception {
        db.close();
        server.shutdown();
    }

    /**
     * Number of pending changes currently in the given state, read with a blocking get.
     */
    private int count(UploadState state) {
        return changes.getPendingByState(state).blockingGet().size();
    }

    @Test
    public void serverFailureMovesNewToScheduledAndEnqueuesTheUploader() throws Exception {
        // A 503 server error makes the change retryable.
        server.enqueue(new MockResponse().setResponseCode(503));

        uploader.upload(UploadState.NEW).blockingGet();

        assertEquals(0, count(UploadState.NEW));
        assertEquals(1, count(UploadState.SCHEDULED));
        // Exactly one work info under "uploader" shows that the retry was enqueued.
        assertEquals(1, work.getWorkInfosForUniqueWork("uploader").get().size());
    }

    @Test
    public void clientErrorMarksTheItemErrorWithoutScheduling() throws Exception {
        // A 4xx reply is final: the item goes to ERROR and no work is scheduled.
        server.enqueue(new MockResponse().setResponseCode(404));

        uploader.upload(UploadState.NEW).blockingGet();

        assertEquals(0, count(UploadState.NEW));
        assertEquals(1, count(UploadState.ERROR));
        assertEquals(0, work.getWorkInfosForUniqueWork("uploader").get().size());
    }
}
