/*
 * DAO for models whose rows can be removed in bulk by UUID.
 */
package de.miritra.qnect.sync.room;

import java.util.List;
import java.util.UUID;

public interface UuidSynchronizedModelDao<T extends UuidDiffSynchronizedModel> extends SynchronizedModelDao<T> {

    void deleteByUuids(List<UUID> ids);
}
