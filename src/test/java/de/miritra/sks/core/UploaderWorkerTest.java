/*
 * Runs the upload worker end to end. A SCHEDULED trip is written to the app database, and a
 * WorkManagerImpl built from the App's configuration is installed as the static instance. The
 * unique "uploader" work is enqueued and polled until it finishes. The backend's changes listing
 * must then contain the trip, and no SCHEDULED trips may remain locally. tearDown clears the
 * static instance and the property and stops the backend.
 */
package de.miritra.sks.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import androidx.work.Configuration;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import backend.BackendServer;

import de.miritra.qnect.sync.domain.model.UploadState;
import de.miritra.qnect.sync.uploader.UploaderWorker;
import de.miritra.sks.persistence.AppDatabase;
import de.miritra.sks.trip.Trip;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.List;
import java.util.UUID;

import okhttp3.Credentials;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** WorkManager runs the upload worker through the App's worker factory; a SCHEDULED trip reaches the backend. */
@RunWith(RobolectricTestRunner.class)
public class UploaderWorkerTest {
    /**
     * Kept in a field so that tearDown can stop the backend even when an assertion fails.
     */
    private BackendServer backend;

    @Test
    public void aScheduledTripIsUploadedByTheWorker() throws Exception {
        backend = de.miritra.sks.HomeUi.signedInBackend();
        App app = (App) RuntimeEnvironment.getApplication();
        AppDatabase db = AppModule.provideAppDatabase(app);
        UUID id = UUID.randomUUID();
        // Runs on the io scheduler because Room rejects main-thread queries by default.
        // blockingAwait ensures the row exists before the work is enqueued.
        Completable.fromAction(() -> db.tripSegmentDao().insertAll(List.of(new Trip(id, new Date(), "Ride", 1200, 300, 10.0, 5.0, 4.0,
                UploadState.SCHEDULED)))).subscribeOn(Schedulers.io()).blockingAwait();

        // WorkManager's instance is static: one on this App with the App's configuration, as WorkManager builds it.
        Configuration configuration = app.getWorkManagerConfiguration();
        // Setting the delegate makes WorkManager.getInstance return this instance, so the worker
        // is created through the App's worker factory.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, configuration, new WorkManagerTaskExecutor(configuration.getTaskExecutor())));
        // The request WorkUploadScheduler enqueues, less its network constraint (WorkManager's network tracker is static too).
        WorkManager.getInstance(app).enqueueUniqueWork("uploader", ExistingWorkPolicy.REPLACE, OneTimeWorkRequest.from(UploaderWorker.class));
        WorkInfo.State state = null;
        // Polls at most 100 times at 100 ms, about 10 seconds, and idles the main looper each time
        // so main-thread callbacks run. It stops once the state is finished, that is succeeded,
        // failed or cancelled.
        for (int i = 0; i < 100 && (state == null || !state.isFinished()); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            // Unique work enqueued with REPLACE has a single entry, so index 0 is this run.
            state = WorkManager.getInstance(app).getWorkInfosForUniqueWork("uploader").get().get(0).getState();
        }

        // If the loop timed out, state is still unfinished and this assertion fails.
        assertEquals(WorkInfo.State.SUCCEEDED, state);
        String changes = new OkHttpClient().newCall(new Request.Builder().url(backend.baseUrl() + "changes")
                .header("Authorization", Credentials.basic("customer@example.org", "secret123")).build()).execute().body().string();
        assertTrue(changes, changes.contains(id.toString()) && changes.contains("Ride"));
        // A successful upload leaves no trip in the SCHEDULED state.
        assertEquals(List.of(), db.tripSegmentDao().getTripsByUploadState(UploadState.SCHEDULED).subscribeOn(Schedulers.io()).blockingGet());
    }

    @After
    public void tearDown() throws Exception {
        // The delegate is static and outlives the test, so it is reset here for the next one.
        WorkManagerImpl.setDelegate(null);
        System.clearProperty("sks.backend");
        backend.stop();
    }
}
