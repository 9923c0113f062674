/*
 * Creates UploaderWorker instances with the injected uploaders and SyncManager, which the worker's
 * constructor needs in addition to Context and WorkerParameters.
 */
package de.miritra.qnect.sync.uploader;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import app.sync.impl.SyncManager;

import dagger.Lazy;

import de.miritra.qnect.sync.domain.model.Uploader;

import java.util.Set;

public class UploaderWorkerFactory extends WorkerFactory {

    private Lazy<Set<Uploader>> uploaders;
    private Lazy<SyncManager> uploaderDaoProvider;

    public UploaderWorkerFactory(
            Lazy<Set<Uploader>> uploaders,
            Lazy<SyncManager> uploaderDaoProvider) {
        this.uploaders = uploaders;
        this.uploaderDaoProvider = uploaderDaoProvider;
    }

    @Override
    public ListenableWorker createWorker(Context appContext,
                                         String workerClassName,
                                         WorkerParameters workerParameters) {
        // Matched against the fully qualified class name that WorkManager passes for the request.
        if (workerClassName.equals(UploaderWorker.class.getName())) {
            // The uploader set is resolved now, while SyncManager stays lazy until a sync is
            // requested.
            return new UploaderWorker(
                    appContext,
                    workerParameters,
                    this.uploaders.get(),
                    this.uploaderDaoProvider);
        }

        // Returning null for other classes lets WorkManager fall back to its default worker
        // creation.
        return null;
    }
}
