/*
 * Dagger factory that builds a WorkUploadScheduler from the injected WorkManager provider.
 */
package de.miritra.qnect.sync.uploader;

import androidx.work.WorkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkUploadSchedulerProvider implements Factory<WorkUploadScheduler> {

    private final Provider<WorkManager> workManagerProvider;

    public WorkUploadSchedulerProvider(Provider<WorkManager> workManagerProvider) {

        this.workManagerProvider = workManagerProvider;
    }

    public static WorkUploadSchedulerProvider create(Provider<WorkManager> workManagerProvider) {

        return new WorkUploadSchedulerProvider(workManagerProvider);
    }

    @Override
    public WorkUploadScheduler get() {
        // Each get returns a new scheduler. All of them enqueue under the same unique work name,
        // so several instances still share one job.
        return new WorkUploadScheduler(this.workManagerProvider.get());
    }
}
