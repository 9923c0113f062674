/*
 * Dagger factory that supplies WorkManager from the context provider through WorkManagerModule.
 */
package de.miritra.qnect.sync.uploader;

import android.content.Context;

import androidx.work.WorkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkManagerProvider implements Factory<WorkManager> {

    private final Provider<Context> contextProvider;

    public WorkManagerProvider(Provider<Context> contextProvider) {

        this.contextProvider = contextProvider;
    }

    public static WorkManagerProvider create(Provider<Context> contextProvider) {

        return new WorkManagerProvider(contextProvider);
    }

    public static WorkManager provideWorkManager(Context context) {

        // A null from the module fails here with a NullPointerException carrying this message, so
        // null never reaches injected code.
        return Preconditions.checkNotNull(WorkManagerModule.createWorkManager(context), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public WorkManager get() {
        // Pulls a Context on each call and returns whatever WorkManager.getInstance gives for it.
        return provideWorkManager(contextProvider.get());
    }
}
