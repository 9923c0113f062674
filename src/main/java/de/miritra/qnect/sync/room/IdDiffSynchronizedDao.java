/*
 * DAO for models whose stale rows can be removed in bulk by numeric ID.
 */
package de.miritra.qnect.sync.room;

import java.util.List;

public interface IdDiffSynchronizedDao<T extends IdDiffSynchronizedModel> extends SynchronizedModelDao<T> {

    void deleteByIds(List<Long> ids);
}
