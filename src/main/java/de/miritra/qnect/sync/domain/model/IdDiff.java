package de.miritra.qnect.sync.domain.model;

import java.util.List;

/**
 * A diff whose deleted items are named by numeric id.
 */
public interface IdDiff<T> extends Diff<T> {

    @Override
    List<Long> deleted();
}
