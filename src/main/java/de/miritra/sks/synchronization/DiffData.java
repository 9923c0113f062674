/*
 * Generic diff for one entity type: the changed models and the UUIDs of deleted ones. The UuidDiff
 * accessors return both exactly as stored, null if unset.
 */
package de.miritra.sks.synchronization;

import de.miritra.qnect.sync.domain.model.UuidDiff;
import de.miritra.qnect.sync.room.UuidDiffSynchronizedModel;

import java.util.List;
import java.util.UUID;

public class DiffData<T extends UuidDiffSynchronizedModel> implements UuidDiff<T> {
    private List<T> changed;
    private List<UUID> deleted;

    @Override
    public List<T> changed() {
        return changed;
    }

    @Override
    public List<UUID> deleted() {
        return deleted;
    }
}
