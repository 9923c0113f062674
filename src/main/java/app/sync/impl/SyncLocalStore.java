/*
 * Local persistence that sync writes into: bulk and single upserts, deletion by numeric id or
 * UUID, table and full clears, and the last sync timestamp.
 */
package app.sync.impl;

import java.util.List;
import java.util.UUID;

public interface SyncLocalStore {

	<T> void updateAll(Class<T> clazz, List<T> items);

	void deleteIds(Class<?> clazz, List<Long> idList);

	void clearData();

	void setTimestamp(Long timestamp);

	void clearTable(Class<?> clazz);

	boolean isFirstSync();

	void deleteUuids(Class<?> clazz, List<UUID> uuidList);

	<T> void updateSingle(Class<T> clazz, T single);

	void reset();

	Long getTimestamp();
}
