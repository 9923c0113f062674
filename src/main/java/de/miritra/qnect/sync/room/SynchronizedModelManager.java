/*
 * Implements SyncLocalStore over a map of per-class DAOs, shared preferences and a ModelStore.
 * Lists go to the DAO registered for their class, and single objects go to the ModelStore.
 * Preferences hold the last sync timestamp and the resync version. clearData wipes the timestamp,
 * every table and the store, but leaves the resync version untouched.
 */
package de.miritra.qnect.sync.room;

import app.sync.impl.SyncLocalStore;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class SynchronizedModelManager implements SyncLocalStore {

    /**
     * Each key class must map to a DAO for that same class, because the unchecked casts in daoFor
     * depend on it.
     */
    private final Map<Class<?>, SynchronizedModelDao> daos;
    private final RxSharedPreferences preferences;
    private final ModelStore store;
    private final int version;

    SynchronizedModelManager(
            Map<Class<?>, SynchronizedModelDao> daos,
            RxSharedPreferences preferences,
            ModelStore store,
            int version) {
        this.daos = daos;
        this.preferences = preferences;
        this.store = store;
        this.version = version;
    }

    @SuppressWarnings("unchecked")
    private <T> SynchronizedModelDao<T> daoFor(Class<T> tClass) {
        // An unregistered class fails fast with a RuntimeException instead of returning a null
        // DAO.
        if (!daos.containsKey(tClass)) {
            throw new RuntimeException(String.format(Locale.US, "No SynchronizedModelDao found for %s", tClass));
        }

        return daos.get(tClass);
    }

    private Preference<Integer> resyncVersionPreference() {
        // Defaults to 0 when never set, so any positive version makes the first run count as a
        // first sync.
        return preferences.getInteger("resync_version", 0);
    }

    private Preference<Long> syncTimestampPreference() {
        return preferences.getLong("sync_timestamp");
    }

    @Override
    public void clearData() {
        setTimestamp(null);

        for (Map.Entry<Class<?>, SynchronizedModelDao> entry : daos.entrySet()) {
            SynchronizedModelDao dao = entry.getValue();
            dao.clear();
        }

        store.clear();
    }

    @Override
    public void setTimestamp(Long timestamp) {
        // A null timestamp removes the key, so getTimestamp returns null again instead of a stale
        // value.
        if (timestamp != null) {
            syncTimestampPreference().set(timestamp);
        } else {
            syncTimestampPreference().delete();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void deleteIds(Class<?> tClass, List<Long> ids) {
        // The class must carry the marker interface. The DAO registered for it must also implement
        // IdDiffSynchronizedDao, or the cast throws ClassCastException.
        if (!IdDiffSynchronizedModel.class.isAssignableFrom(tClass)) {
            throw new RuntimeException(String.format(Locale.US, "%s must implement IdDiffSynchronizedModel to support removal", tClass));
        }

        SynchronizedModelDao dao = daoFor(tClass);
        IdDiffSynchronizedDao removableDao = ((IdDiffSynchronizedDao) dao);

        removableDao.deleteByIds(ids);
    }

    @Override
    public boolean isFirstSync() {
        // Example: stored 0 and version 3 give true. After reset stores 3, the result is false
        // until the injected version is raised to 4.
        return resyncVersionPreference().get() < version;
    }

    @Override
    public void reset() {
        resyncVersionPreference().set(version);
    }

    @Override
    public Long getTimestamp() {
        Preference<Long> timestamp = syncTimestampPreference();
        return timestamp.isSet() ? timestamp.get() : null;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> void updateAll(Class<T> tClass, List<T> data) {
        SynchronizedModelDao<T> dao = daoFor(tClass);
        dao.insertAll(data);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void clearTable(Class<?> tClass) {
        SynchronizedModelDao dao = daoFor(tClass);
        dao.clear();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void deleteUuids(Class<?> tClass, List<UUID> ids) {
        // Same rules as deleteIds, using the UUID marker and UuidSynchronizedModelDao.
        if (!UuidDiffSynchronizedModel.class.isAssignableFrom(tClass)) {
            throw new RuntimeException(String.format(Locale.US, "%s must implement UuidDiffSynchronizedModel to support removal", tClass));
        }

        SynchronizedModelDao dao = daoFor(tClass);
        UuidSynchronizedModelDao removableDao = ((UuidSynchronizedModelDao) dao);

        removableDao.deleteByUuids(ids);
    }

    @Override
    public <T> void updateSingle(Class<T> tClass, T data) {
        // Single objects bypass the DAOs, and clearData empties them through store.clear.
        store.put(tClass, data);
    }
}
