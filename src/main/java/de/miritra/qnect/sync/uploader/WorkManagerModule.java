/*
 * Obtains the process-wide WorkManager for the given context.
 */
package de.miritra.qnect.sync.uploader;

import android.content.Context;

import androidx.work.WorkManager;

public abstract class WorkManagerModule {
    static WorkManager createWorkManager(Context context) {
        return WorkManager.getInstance(context);
    }
}
