package de.miritra.qnect.sync.domain.model;

import java.util.List;

/**
 * One server answer, applied by SyncManagerImpl: differential updates, then single values, then
 * full replacements; the timestamp is the point the next sync starts from.
 */
public interface SyncData {

    long timestamp();

    List<DifferentialUpdate> differentialUpdates();

    List<FullUpdate> fullUpdates();

    List<SingleUpdate> singleUpdates();
}
