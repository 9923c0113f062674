package de.miritra.qnect.sync.domain.model;

/**
 * Told after a sync's data has been applied to the local store.
 */
public interface SyncCompletedListener {

    void onSyncCompleted();
}
