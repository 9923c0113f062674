package de.miritra.qnect.sync.domain.model;

import java.util.List;
import java.util.UUID;

/**
 * A diff whose deleted items are named by UUID.
 */
public interface UuidDiff<T> extends Diff<T> {

    @Override
    List<UUID> deleted();
}
