/*
 * Keeps one object per class, with clear, write and observe operations.
 */
package de.miritra.qnect.sync.room;

import io.reactivex.Observable;

public interface ModelStore {

    void clear();

    <T> void put(Class<T> type, T item);

    <T> Observable<T> observe(Class<T> type, T item);
}
