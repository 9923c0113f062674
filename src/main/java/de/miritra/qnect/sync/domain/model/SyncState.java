/*
 * Sync status as one of three named states.
 */
package de.miritra.qnect.sync.domain.model;

public enum SyncState {
    PENDING,
    COMPLETED,
    RESYNC_REQUIRED
}
