/*
 * Immutable upload record of a pending rename or removal of a trip, keyed by the trip's UUID. The
 * two-argument constructor marks the change as NEW, while the three-argument one takes an explicit
 * upload state.
 */
package de.miritra.sks.trip;

import de.miritra.qnect.sync.domain.model.UploadState;
import de.miritra.qnect.sync.uploader.UploadItem;

import java.util.UUID;

public class TripChange implements UploadItem {
    private final UUID id;
    private final ChangeType type;

    private final UploadState uploadState;

    TripChange(UUID id, ChangeType type) {
        this.id = id;
        this.type = type;
        this.uploadState = UploadState.NEW;
    }

    TripChange(UUID id, ChangeType type, UploadState uploadState) {
        this.id = id;
        this.type = type;
        this.uploadState = uploadState;
    }

    @Override
    public UUID getId() {
        return id;
    }

    UploadState getUploadState() {
        return uploadState;
    }

    /**
     * Returns the same UUID as getId.
     */
    public UUID getUuid() {
        return id;
    }

    public ChangeType getType() {
        return type;
    }

    public enum ChangeType {
        RENAME, REMOVE
    }
}
