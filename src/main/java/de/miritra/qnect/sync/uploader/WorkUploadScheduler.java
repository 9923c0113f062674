/*
 * Turns UploadScheduler requests into a one-time WorkManager job that runs UploaderWorker once the
 * device has a network connection.
 */
package de.miritra.qnect.sync.uploader;

import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

public class WorkUploadScheduler implements UploadScheduler {

    private final WorkManager workManager;

    public WorkUploadScheduler(WorkManager workManager) {
        this.workManager = workManager;
    }

    @Override
    public void schedule() {
        Constraints.Builder constraintsBuilder = new Constraints.Builder();
        constraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED);

        Constraints constraints = constraintsBuilder.build();

        OneTimeWorkRequest.Builder uploaderRequestBuilder = new OneTimeWorkRequest.Builder(UploaderWorker.class);
        uploaderRequestBuilder.setConstraints(constraints);

        OneTimeWorkRequest uploadRequest = uploaderRequestBuilder.build();
        // The unique name with REPLACE means a new request cancels any pending or running
        // "uploader" job and takes its place, so repeated schedule calls leave one job.
        workManager.enqueueUniqueWork("uploader", ExistingWorkPolicy.REPLACE, uploadRequest);
    }
}
