/*
 * Room data access for the trip_change table, whose rows hold an id, a change type and an upload
 * state. Writes run synchronously, refuse the main thread and each run inside one transaction that
 * rolls back if a step throws. The two reads bind their arguments at call time but return a Single
 * that queries only when subscribed. UUIDs, change types and upload states are stored as text
 * through their converters, and a null converter result is bound as SQL NULL. getTripName reads
 * the separate trip table.
 */
package de.miritra.sks.trip;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.miritra.qnect.sync.domain.model.UploadState;
import de.miritra.qnect.sync.room.UuidConverter;
import de.miritra.sks.persistence.UploadStateConverter;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

public final class TripChangeRoomDao implements TripChangeDao {
    /**
     * Database that every write asserts against and opens its transaction on, and that both reads
     * query.
     */
    private final RoomDatabase _db;

    /**
     * Built once with the insert text below and reused by every insertAll call.
     */
    private final EntityInsertionAdapter<TripChange> _insertionAdapterOfTripChange;

    /**
     * Shared statements are compiled once and handed out by acquire; each method gives them back
     * with release in a finally block so later calls reuse them.
     */
    private final SharedSQLiteStatement _stmtUpdateUploadState;

    private final SharedSQLiteStatement _stmtDeleteChanges;

    private final SharedSQLiteStatement _stmtClear;

    public TripChangeRoomDao(RoomDatabase __db) {
        this._db = __db;
        this._insertionAdapterOfTripChange = new EntityInsertionAdapter<TripChange>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE overwrites a row that clashes on a key or unique constraint instead
                // of failing, so when id is the key, queueing a second change for the same trip
                // leaves one row.
                return "INSERT OR REPLACE INTO `trip_change` (`id`,`type`,`uploadState`) VALUES (?,?,?)";
            }

            // Positions follow the INSERT column list: 1 id, 2 type, 3 uploadState.
            @Override
            public void bind(SupportSQLiteStatement statement, TripChange value) {
                String _tmp = UuidConverter.formatUuid(value.getId());
                if (_tmp == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, _tmp);
                }
                String _tmp_1 = de.miritra.sks.trip.TripChangeConverters.toDatabaseValue(value.getType());
                if (_tmp_1 == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmp_1);
                }
                String _tmp_2 = UploadStateConverter.toName(value.getUploadState());
                if (_tmp_2 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp_2);
                }
            }
        };
        this._stmtUpdateUploadState = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE trip_change SET uploadState = ? WHERE id = ?";
                return _query;
            }
        };
        this._stmtDeleteChanges = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM trip_change WHERE id = ?";
                return _query;
            }
        };
        this._stmtClear = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM trip_change";
                return _query;
            }
        };
    }

    /**
     * All changes go in one transaction, so either every row is written or, if any insert throws,
     * none is.
     */
    @Override
    public void insertAll(final List<TripChange> changes) {
        // Room throws here on the main thread; the repository's insert path runs this on the IO
        // scheduler.
        this._db.assertNotMainThread();
        this._db.beginTransaction();
        try {
            this._insertionAdapterOfTripChange.insert(changes);
            this._db.setTransactionSuccessful();
        } finally {
            this._db.endTransaction();
        }
    }

    @Override
    public void clear() {
        this._db.assertNotMainThread();
        // Acquired before the transaction and released after endTransaction in finally, so the
        // statement is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = this._stmtClear.acquire();
        this._db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this._db.setTransactionSuccessful();
        } finally {
            this._db.endTransaction();
            this._stmtClear.release(_stmt);
        }
    }

    /**
     * The new state fills the first placeholder (SET) and the id the second (WHERE); swapping them
     * would match no row. An id with no row changes nothing and raises no error.
     */
    @Override
    public void setUploadState(final UUID id, final UploadState uploadState) {
        this._db.assertNotMainThread();
        final SupportSQLiteStatement _stmt = this._stmtUpdateUploadState.acquire();
        int _argIndex = 1;
        String _tmp = UploadStateConverter.toName(uploadState);
        if (_tmp == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, _tmp);
        }
        _argIndex = 2;
        String _tmp_1 = UuidConverter.formatUuid(id);
        if (_tmp_1 == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, _tmp_1);
        }
        this._db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this._db.setTransactionSuccessful();
        } finally {
            this._db.endTransaction();
            this._stmtUpdateUploadState.release(_stmt);
        }
    }

    /**
     * Deletes the change whose id equals the trip id. If the converter gives null, NULL is bound,
     * and `id = NULL` matches no row in SQL.
     */
    @Override
    public void deleteChanges(final UUID tripId) {
        this._db.assertNotMainThread();
        final SupportSQLiteStatement _stmt = this._stmtDeleteChanges.acquire();
        int _argIndex = 1;
        final String _tmp = UuidConverter.formatUuid(tripId);
        if (_tmp == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, _tmp);
        }
        this._db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this._db.setTransactionSuccessful();
        } finally {
            this._db.endTransaction();
            this._stmtDeleteChanges.release(_stmt);
        }
    }

    @Override
    public Single<List<TripChange>> getChangesByState(final UploadState state) {
        final String _sql = "SELECT * FROM trip_change WHERE uploadState = ?";
        // Taken from Room's query pool and bound now, so the state is fixed when the method is
        // called, not when it is subscribed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        final String _tmp = UploadStateConverter.toName(state);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _tmp);
        }
        // Each subscription re-runs the query on the subscriber's thread, which the repository
        // sets to the IO scheduler.
        return Single.fromCallable(new Callable<List<TripChange>>() {
            @Override
            public List<TripChange> call() {
                final Cursor _cursor = DBUtil.query(_db, _statement, false, null);
                try {
                    // Columns are looked up by name, so the order of SELECT * does not matter; a
                    // missing column throws and fails the Single.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfUploadState = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadState");
                    // Sized from the row count; no matching rows gives an empty list, not an
                    // error.
                    final List<TripChange> _result = new ArrayList<TripChange>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final TripChange _item;
                        final UUID _tmpId;
                        final String _tmp = _cursor.getString(_cursorIndexOfId);
                        _tmpId = UuidConverter.parseUuid(_tmp);
                        final TripChange.ChangeType _tmpType;
                        final String _tmp_1 = _cursor.getString(_cursorIndexOfType);
                        // A stored type text that names no constant throws here and fails the
                        // Single.
                        _tmpType = de.miritra.sks.trip.TripChangeConverters.fromDatabaseValue(_tmp_1);
                        final UploadState _tmpUploadState;
                        final String _tmp_2 = _cursor.getString(_cursorIndexOfUploadState);
                        _tmpUploadState = UploadStateConverter.fromName(_tmp_2);
                        _item = new TripChange(_tmpId,_tmpType,_tmpUploadState);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The pooled query is released only when this callable is garbage-collected, so it
            // stays bound for repeated subscriptions.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Single<String> getTripName(final UUID tripId) {
        // The name comes from the trip row with this id, not from any trip_change row.
        final String _sql = "SELECT name FROM trip WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        final String _tmp = UuidConverter.formatUuid(tripId);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _tmp);
        }
        return Single.fromCallable(new Callable<String>() {
            @Override
            public String call() {
                final Cursor _cursor = DBUtil.query(_db, _statement, false, null);
                try {
                    final String _result;
                    // No matching row, or a row whose name is NULL, leaves the result null and
                    // fails the Single with EmptyResultSetException; a row with a non-null name
                    // emits that name.
                    if (_cursor.moveToFirst()) {
                        _result = _cursor.getString(0);
                    } else {
                        _result = null;
                    }
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
