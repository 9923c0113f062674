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

/**
 * Room implementation storing timestamped positions per trip in trip_coordinates.
 */
public final class TripCoordinatesRoomDao implements TripCoordinatesDao {
    private final RoomDatabase _db;

    private final EntityInsertionAdapter<TripCoordinates> _insertionAdapterOfTripCoordinates;

    private final SharedSQLiteStatement _stmtDeleteByTripId;

    private final SharedSQLiteStatement _stmtClear;

    public TripCoordinatesRoomDao(RoomDatabase __db) {
        this._db = __db;
        this._insertionAdapterOfTripCoordinates = new EntityInsertionAdapter<TripCoordinates>(__db) {
            @Override
            public String d() {
                // Keyed by id. A point whose id already exists is overwritten, not duplicated.
                return "INSERT OR REPLACE INTO `trip_coordinates` (`id`,`tripId`,`timestamp`,`latitude`,`longitude`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void g(SupportSQLiteStatement statement, TripCoordinates value) {
                String _tmp = UuidConverter.formatUuid(value.getId());
                if (_tmp == null) {
                    statement.C(1);
                } else {
                    statement.t(1, _tmp);
                }
                String _tmp_1 = UuidConverter.formatUuid(value.getTripId());
                if (_tmp_1 == null) {
                    statement.C(2);
                } else {
                    statement.t(2, _tmp_1);
                }
                // The timestamp is stored as an integer and latitude and longitude as
                // floating-point values. The query reads them back with getLong and getDouble.
                statement.T(3, value.getTimestamp());
                statement.E(4, value.getLatitude());
                statement.E(5, value.getLongitude());
            }
        };
        this._stmtDeleteByTripId = new SharedSQLiteStatement(__db) {
            @Override
            public String d() {
                // Only rows of the given trip are deleted; other trips keep their points.
                final String _query = "DELETE FROM trip_coordinates WHERE tripId = ?";
                return _query;
            }
        };
        this._stmtClear = new SharedSQLiteStatement(__db) {
            @Override
            public String d() {
                final String _query = "DELETE FROM trip_coordinates";
                return _query;
            }
        };
    }

    @Override
    public void insertAll(final List<TripCoordinates> items) {
        this._db.b();
        this._db.c();
        try {
            this._insertionAdapterOfTripCoordinates.h(items);
            this._db.t();
        } finally {
            this._db.g();
        }
    }

    @Override
    public void clear() {
        this._db.b();
        final SupportSQLiteStatement _stmt = this._stmtClear.a();
        this._db.c();
        try {
            _stmt.w();
            this._db.t();
        } finally {
            this._db.g();
            this._stmtClear.f(_stmt);
        }
    }

    @Override
    public void deleteByTripId(final UUID tripId) {
        this._db.b();
        final SupportSQLiteStatement _stmt = this._stmtDeleteByTripId.a();
        int _argIndex = 1;
        final String _tmp = UuidConverter.formatUuid(tripId);
        if (_tmp == null) {
            _stmt.C(_argIndex);
        } else {
            _stmt.t(_argIndex, _tmp);
        }
        this._db.c();
        try {
            _stmt.w();
            this._db.t();
        } finally {
            this._db.g();
            this._stmtDeleteByTripId.f(_stmt);
        }
    }

    /**
     * The SQL is rebuilt on every call because the number of placeholders depends on the list. The
     * binding loop below fills indexes 1 to uuids.size(), so the placeholder count must equal the
     * list size. Very long lists can exceed SQLite's limit on bound parameters.
     */
    @Override
    public void deleteByUuids(final List<UUID> uuids) {
        this._db.b();
        StringBuilder _stringBuilder = StringUtil.b();
        _stringBuilder.append("DELETE FROM trip_coordinates WHERE id IN (");
        final int _inputSize = uuids.size();
        StringUtil.a(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // This statement is built for this one call and is not shared like the fixed statements
        // above.
        final SupportSQLiteStatement _stmt = this._db.d(_sql);
        int _argIndex = 1;
        for (UUID _item : uuids) {
            final String _tmp = UuidConverter.formatUuid(_item);
            if (_tmp == null) {
                _stmt.C(_argIndex);
            } else {
                _stmt.t(_argIndex, _tmp);
            }
            // SQL parameters are 1-based. For three ids the loop binds indexes 1, 2 and 3.
            _argIndex ++;
        }
        this._db.c();
        try {
            _stmt.w();
            this._db.t();
        } finally {
            this._db.g();
        }
    }

    @Override
    public Flowable<List<TripCoordinates>> getCoordinatesForTrip(final UUID tripId) {
        // Points come oldest first. Points with equal timestamps have no defined order.
        final String _sql = "SELECT * FROM trip_coordinates WHERE tripId = ? ORDER BY timestamp ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.d(_sql, 1);
        int _argIndex = 1;
        final String _tmp = UuidConverter.formatUuid(tripId);
        if (_tmp == null) {
            _statement.C(_argIndex);
        } else {
            _statement.t(_argIndex, _tmp);
        }
        return RxRoom.a(_db, false, new String[]{"trip_coordinates"}, new Callable<List<TripCoordinates>>() {
            @Override
            public List<TripCoordinates> call() {
                final Cursor _cursor = DBUtil.c(_db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.b(_cursor, "id");
                    final int _cursorIndexOfTripId = CursorUtil.b(_cursor, "tripId");
                    final int _cursorIndexOfTimestamp = CursorUtil.b(_cursor, "timestamp");
                    final int _cursorIndexOfLatitude = CursorUtil.b(_cursor, "latitude");
                    final int _cursorIndexOfLongitude = CursorUtil.b(_cursor, "longitude");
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
                        // Latitude and longitude are read as doubles at full precision.
                        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                        _item = new TripCoordinates(_tmpId,_tmpTripId,_tmpTimestamp,_tmpLatitude,_tmpLongitude);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.m();
            }
        });
    }
}
