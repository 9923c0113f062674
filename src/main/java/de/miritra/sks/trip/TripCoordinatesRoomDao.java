/*
 * Room data access for the trip_coordinates table, where each point has its own id, a trip id, a
 * timestamp and a latitude and longitude. Writes run synchronously, refuse the main thread and
 * each run inside one transaction. getCoordinatesForTrip instead returns a Flowable that runs its
 * query again whenever Room reports a write to trip_coordinates. Points can be deleted by trip id,
 * by a list of point ids, or for the whole table.
 */
package de.miritra.sks.trip;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.miritra.qnect.sync.room.UuidConverter;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

public final class TripCoordinatesRoomDao implements TripCoordinatesDao {
    private final RoomDatabase _db;

    /**
     * Built once and reused by every insertAll call.
     */
    private final EntityInsertionAdapter<TripCoordinates> _insertionAdapterOfTripCoordinates;

    /**
     * Acquired and released around each delete so the compiled statement is reused.
     */
    private final SharedSQLiteStatement _stmtDeleteByTripId;

    private final SharedSQLiteStatement _stmtClear;

    public TripCoordinatesRoomDao(RoomDatabase __db) {
        this._db = __db;
        this._insertionAdapterOfTripCoordinates = new EntityInsertionAdapter<TripCoordinates>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE overwrites a row that clashes on a key or unique constraint instead
                // of failing the whole batch.
                return "INSERT OR REPLACE INTO `trip_coordinates` (`id`,`tripId`,`timestamp`,`latitude`,`longitude`) VALUES (?,?,?,?,?)";
            }

            // Positions follow the INSERT column list: 1 id, 2 tripId, 3 timestamp, 4 latitude, 5
            // longitude.
            @Override
            public void bind(SupportSQLiteStatement statement, TripCoordinates value) {
                String _tmp = UuidConverter.formatUuid(value.getId());
                if (_tmp == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, _tmp);
                }
                String _tmp_1 = UuidConverter.formatUuid(value.getTripId());
                if (_tmp_1 == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmp_1);
                }
                // The timestamp is stored as an integer and the coordinates as doubles, with no
                // converter.
                statement.bindLong(3, value.getTimestamp());
                statement.bindDouble(4, value.getLatitude());
                statement.bindDouble(5, value.getLongitude());
            }
        };
        this._stmtDeleteByTripId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM trip_coordinates WHERE tripId = ?";
                return _query;
            }
        };
        this._stmtClear = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM trip_coordinates";
                return _query;
            }
        };
    }

    /**
     * One transaction for the whole list: if any insert throws, none of the points are kept.
     */
    @Override
    public void insertAll(final List<TripCoordinates> items) {
        this._db.assertNotMainThread();
        this._db.beginTransaction();
        try {
            this._insertionAdapterOfTripCoordinates.insert(items);
            this._db.setTransactionSuccessful();
        } finally {
            this._db.endTransaction();
        }
    }

    @Override
    public void clear() {
        this._db.assertNotMainThread();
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
     * Removes every point of one trip in one statement; an id with no points deletes nothing and
     * raises no error.
     */
    @Override
    public void deleteByTripId(final UUID tripId) {
        this._db.assertNotMainThread();
        final SupportSQLiteStatement _stmt = this._stmtDeleteByTripId.acquire();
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
            this._stmtDeleteByTripId.release(_stmt);
        }
    }

    /**
     * Builds the IN list at run time with one placeholder per id. For example, three ids give
     * `WHERE id IN (?,?,?)`, bound to positions 1 to 3 in list order.
     */
    @Override
    public void deleteByUuids(final List<UUID> uuids) {
        this._db.assertNotMainThread();
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM trip_coordinates WHERE id IN (");
        final int _inputSize = uuids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled for this call only rather than shared, since the placeholder count changes with
        // the list size.
        final SupportSQLiteStatement _stmt = this._db.compileStatement(_sql);
        int _argIndex = 1;
        // Placeholders are 1-based, so the index starts at 1 and moves on once per id, null ids
        // included.
        for (UUID _item : uuids) {
            final String _tmp = UuidConverter.formatUuid(_item);
            if (_tmp == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _tmp);
            }
            _argIndex ++;
        }
        this._db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this._db.setTransactionSuccessful();
        } finally {
            this._db.endTransaction();
        }
    }

    @Override
    public Flowable<List<TripCoordinates>> getCoordinatesForTrip(final UUID tripId) {
        // Ascending timestamps put a trip's points in time order; points with equal timestamps
        // have no set order.
        final String _sql = "SELECT * FROM trip_coordinates WHERE tripId = ? ORDER BY timestamp ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Bound once at call time, so every later emission queries the same trip.
        final String _tmp = UuidConverter.formatUuid(tripId);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _tmp);
        }
        // Room watches the whole trip_coordinates table, so a write for any trip re-runs this
        // query and emits the full list again.
        return RxRoom.createFlowable(_db, new String[]{"trip_coordinates"}, new Callable<List<TripCoordinates>>() {
            @Override
            public List<TripCoordinates> call() {
                final Cursor _cursor = DBUtil.query(_db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "tripId");
                    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                    // A trip with no points emits an empty list, not an error.
                    final List<TripCoordinates> _result = new ArrayList<TripCoordinates>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final TripCoordinates _item;
                        final UUID _tmpId;
                        final String _tmp = _cursor.getString(_cursorIndexOfId);
                        _tmpId = UuidConverter.parseUuid(_tmp);
                        final UUID _tmpTripId;
                        final String _tmp_1 = _cursor.getString(_cursorIndexOfTripId);
                        _tmpTripId = UuidConverter.parseUuid(_tmp_1);
                        final long _tmpTimestamp;
                        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                        final double _tmpLatitude;
                        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                        final double _tmpLongitude;
                        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                        _item = new TripCoordinates(_tmpId,_tmpTripId,_tmpTimestamp,_tmpLatitude,_tmpLongitude);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The pooled query is released only when this callable is garbage-collected, so it
            // stays bound for every re-run.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
