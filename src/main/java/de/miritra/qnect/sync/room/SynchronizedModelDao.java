/*
 * Minimal DAO contract: bulk-insert a list and empty the table.
 */
package de.miritra.qnect.sync.room;

import java.util.List;

public interface SynchronizedModelDao<T> {

    void insertAll(List<T> item);

    void clear();
}
