package de.miritra.qnect.sync.domain.model;

import java.util.List;

/**
 * Changed items of one type and the keys of its deleted items.
 */
public interface Diff<T> {

    List<T> changed();

    List<?> deleted();
}
