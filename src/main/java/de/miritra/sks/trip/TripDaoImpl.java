package de.miritra.sks.trip;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import c.r.a.f_2;

import de.miritra.qnect.sync.domain.model.UploadState;
import de.miritra.qnect.sync.room.UuidConverter;
import de.miritra.sks.persistence.DateConverter;
import de.miritra.sks.persistence.UploadStateConverter;

import h.a.a0;
import h.a.i_2;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

/**
 * Room DAO for the trip table. Every read maps the same nine columns into the same nine-argument
 * Trip constructor, so adding a column means changing the INSERT, the bind indexes and every read
 * loop together.
 */
@SuppressWarnings({"unchecked", "CastCanBeRemovedNarrowingVariableType", "RedundantSuppression"})
public final class TripDaoImpl implements TripDao2 {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<Trip> __insertionAdapterOfTrip;

    private final DateConverter __dateConverter = new DateConverter();

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    private final SharedSQLiteStatement __preparedStmtOfUpdateUploadState;

    public TripDaoImpl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTrip = new EntityInsertionAdapter<Trip>(__db) {
            @Override
            @NonNull
            public String d() {
                // INSERT OR REPLACE removes any row the new one conflicts with on a unique key and
                // then inserts it. A re-inserted trip therefore overwrites every column,
                // uploadState included, rather than failing or keeping old values.
                return "INSERT OR REPLACE INTO `trip` (`id`,`start`,`name`,`distance`,`duration`,`ascent`,`descent`,`averageSpeed`,`uploadState`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            // The indexes 1 to 9 follow the column list of the INSERT above. Reordering either one
            // without the other writes values into the wrong columns.
            @Override
            public void g(@NonNull final f_2 statement, @NonNull final Trip entity) {
                final String _tmp;
                _tmp = UuidConverter.fromUuid(entity.getId());
                if (_tmp == null) {
                    statement.C(1);
                } else {
                    statement.t(1, _tmp);
                }
                final Long _tmp_1;
                // start is stored as whatever Long DateConverter produces, and the reads turn it
                // back with fromTimestamp. Both directions must go through the same converter or
                // stored dates will not round-trip.
                _tmp_1 = __dateConverter.dateToTimestamp(entity.getStart());
                if (_tmp_1 == null) {
                    statement.C(2);
                } else {
                    statement.T(2, _tmp_1);
                }
                if (entity.getName() == null) {
                    statement.C(3);
                } else {
                    statement.t(3, entity.getName());
                }
                // distance and duration are read back with getInt into Integer. ascent, descent
                // and averageSpeed are read back with getDouble into Double. A type change on Trip
                // has to be mirrored in every read loop.
                if (entity.getDistance() == null) {
                    statement.C(4);
                } else {
                    statement.T(4, entity.getDistance());
                }
                if (entity.getDuration() == null) {
                    statement.C(5);
                } else {
                    statement.T(5, entity.getDuration());
                }
                if (entity.getAscent() == null) {
                    statement.C(6);
                } else {
                    statement.E(6, entity.getAscent());
                }
                if (entity.getDescent() == null) {
                    statement.C(7);
                } else {
                    statement.E(7, entity.getDescent());
                }
                if (entity.getAverageSpeed() == null) {
                    statement.C(8);
                } else {
                    statement.E(8, entity.getAverageSpeed());
                }
                final String _tmp_2;
                // uploadState is stored as the string from UploadStateConverter. A trip whose
                // stored uploadState is NULL is what getTripCount counts and what the uploadState
                // query can never return.
                _tmp_2 = UploadStateConverter.fromUploadState(entity.getUploadState());
                if (_tmp_2 == null) {
                    statement.C(9);
                } else {
                    statement.t(9, _tmp_2);
                }
            }
        };
        // Rename statement; it is built but never kept
        new SharedSQLiteStatement(__db) {

            @Override
            @NonNull
            public String d() {
                final String _query = "UPDATE trip SET name = ? WHERE id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {

            @Override
            @NonNull
            public String d() {
                final String _query = "DELETE FROM trip";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateUploadState = new SharedSQLiteStatement(__db) {

            @Override
            @NonNull
            public String d() {
                final String _query = "UPDATE trip SET uploadState = ? WHERE id = ?";
                return _query;
            }

        };
    }


    @Override
    @NonNull
    public a0<List<Trip>> __getTripsByUploadState(
            @Nullable final UploadState state) {
        // In SQL, "= ?" never matches a NULL column, so rows whose uploadState is NULL are never
        // returned here. Unnamed trips are also left out.
        final String _sql = "SELECT * FROM trip WHERE uploadState = ? AND name IS NOT NULL";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.d(_sql, 1);
        int _argIndex = 1;
        final String _tmp;
        _tmp = UploadStateConverter.fromUploadState(state);
        if (_tmp == null) {
            _statement.C(_argIndex);
        } else {
            _statement.t(_argIndex, _tmp);
        }
        return RxRoom.e(new Callable<List<Trip>>() {
            @Override
            @NonNull
            public List<Trip> call() throws Exception {
                final Cursor _cursor = DBUtil.c(__db, _statement, false, null);
                try {
                    // Columns are located by name once per query, before the loop. The read
                    // therefore does not depend on the column order that SELECT * produces.
                    final int _cursorIndexOfId = CursorUtil.b(_cursor, "id");
                    final int _cursorIndexOfStart = CursorUtil.b(_cursor, "start");
                    final int _cursorIndexOfName = CursorUtil.b(_cursor, "name");
                    final int _cursorIndexOfDistance = CursorUtil.b(_cursor, "distance");
                    final int _cursorIndexOfDuration = CursorUtil.b(_cursor, "duration");
                    final int _cursorIndexOfAscent = CursorUtil.b(_cursor, "ascent");
                    final int _cursorIndexOfDescent = CursorUtil.b(_cursor, "descent");
                    final int _cursorIndexOfAverageSpeed = CursorUtil.b(_cursor, "averageSpeed");
                    final int _cursorIndexOfUploadState = CursorUtil.b(_cursor, "uploadState");
                    // getCount only sizes the list up front. An empty result yields an empty list,
                    // never null.
                    final List<Trip> _result = new ArrayList<Trip>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Trip _item;
                        final UUID _tmpId;
                        // id, name and uploadState are read with getString, which gives null for a
                        // NULL column, so these need no isNull check.
                        _tmpId = UuidConverter.toUuid(_cursor.getString(_cursorIndexOfId));
                        final Date _tmpStart;
                        final Long _tmp;
                        // The primitive getters cannot express NULL. The isNull check keeps a
                        // missing value as null instead of turning it into a number.
                        if (_cursor.isNull(_cursorIndexOfStart)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfStart);
                        }
                        _tmpStart = __dateConverter.fromTimestamp(_tmp);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final Integer _tmpDistance;
                        if (_cursor.isNull(_cursorIndexOfDistance)) {
                            _tmpDistance = null;
                        } else {
                            _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
                        }
                        final Integer _tmpDuration;
                        if (_cursor.isNull(_cursorIndexOfDuration)) {
                            _tmpDuration = null;
                        } else {
                            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                        }
                        final Double _tmpAscent;
                        if (_cursor.isNull(_cursorIndexOfAscent)) {
                            _tmpAscent = null;
                        } else {
                            _tmpAscent = _cursor.getDouble(_cursorIndexOfAscent);
                        }
                        final Double _tmpDescent;
                        if (_cursor.isNull(_cursorIndexOfDescent)) {
                            _tmpDescent = null;
                        } else {
                            _tmpDescent = _cursor.getDouble(_cursorIndexOfDescent);
                        }
                        final Double _tmpAverageSpeed;
                        if (_cursor.isNull(_cursorIndexOfAverageSpeed)) {
                            _tmpAverageSpeed = null;
                        } else {
                            _tmpAverageSpeed = _cursor.getDouble(_cursorIndexOfAverageSpeed);
                        }
                        final UploadState _tmpUploadState;
                        _tmpUploadState = UploadStateConverter.toUploadState(_cursor.getString(_cursorIndexOfUploadState));
                        _item = new Trip(_tmpId, _tmpStart, _tmpName, _tmpDistance, _tmpDuration, _tmpAscent, _tmpDescent, _tmpAverageSpeed, _tmpUploadState);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed in finally, so a converter that throws mid-row still
                    // releases it.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.m();
            }
        });
    }

    @Override
    public void insertAll(@NonNull final List<Trip> trips) {
        __db.b();
        __db.c();
        try {
            // The whole list is written inside one try block; the call in finally runs whether or
            // not a single insert throws.
            __insertionAdapterOfTrip.h(trips);
            __db.t();
        } finally {
            __db.g();
        }
    }

    @Override
    public void deleteByUuids(@NonNull final List<UUID> uuids) {
        __db.b();
        // The SQL text depends on the list size, so this statement is built per call rather than
        // kept in a shared field like the others.
        final StringBuilder _stringBuilder = StringUtil.b();
        _stringBuilder.append("DELETE FROM trip WHERE id IN (");
        // One placeholder is emitted per element of uuids. The binding loop below must fill
        // exactly that many.
        StringUtil.a(_stringBuilder, uuids.size());
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final f_2 _stmt = __db.d(_sql);
        int _argIndex = 1;
        // Arguments are bound in list order, starting at 1. Three uuids take indexes 1, 2 and 3. A
        // duplicate uuid just binds the same value twice and deletes nothing extra. SQLite caps
        // the number of bound parameters per statement, so a very long list can fail.
        for (final UUID uuid : uuids) {
            final String _tmp;
            _tmp = UuidConverter.fromUuid(uuid);
            if (_tmp == null) {
                _stmt.C(_argIndex);
            } else {
                _stmt.t(_argIndex, _tmp);
            }
            _argIndex++;
        }
        __db.c();
        try {
            _stmt.w();
            __db.t();
        } finally {
            __db.g();
        }
    }

    @Override
    public void clear() {
        __db.b();
        // Deletes every trip row, whatever its name or uploadState.
        final f_2 _stmt = __preparedStmtOfDeleteAll.a();
        __db.c();
        try {
            _stmt.w();
            __db.t();
        } finally {
            __db.g();
            __preparedStmtOfDeleteAll.f(_stmt);
        }
    }

    @Override
    public void updateUploadState(@NonNull final UUID tripUuid,
                                  @NonNull final UploadState state) {
        __db.b();
        final f_2 _stmt = __preparedStmtOfUpdateUploadState.a();
        // Index 1 is the new uploadState and index 2 is the trip id, matching the order of the two
        // placeholders in "UPDATE trip SET uploadState = ? WHERE id = ?". An id with no row
        // changes nothing and raises no SQL error.
        int _argIndex = 1;
        final String _tmp;
        _tmp = UploadStateConverter.fromUploadState(state);
        if (_tmp == null) {
            _stmt.C(_argIndex);
        } else {
            _stmt.t(_argIndex, _tmp);
        }
        _argIndex = 2;
        final String _tmp_1;
        _tmp_1 = UuidConverter.fromUuid(tripUuid);
        if (_tmp_1 == null) {
            _stmt.C(_argIndex);
        } else {
            _stmt.t(_argIndex, _tmp_1);
        }
        __db.c();
        try {
            _stmt.w();
            __db.t();
        } finally {
            __db.g();
            __preparedStmtOfUpdateUploadState.f(_stmt);
        }
    }

    @Override
    @NonNull
    public i_2<Trip> getTrip(@NonNull final UUID tripUuid) {
        // Unlike the list queries, this lookup does not skip trips whose name is NULL.
        final String _sql = "SELECT * FROM trip WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.d(_sql, 1);
        int _argIndex = 1;
        final String _tmp;
        _tmp = UuidConverter.fromUuid(tripUuid);
        if (_tmp == null) {
            _statement.C(_argIndex);
        } else {
            _statement.t(_argIndex, _tmp);
        }
        return RxRoom.a(__db, false, new String[]{"trip"}, new Callable<Trip>() {
            @Override
            @Nullable
            public Trip call() throws Exception {
                final Cursor _cursor = DBUtil.c(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.b(_cursor, "id");
                    final int _cursorIndexOfStart = CursorUtil.b(_cursor, "start");
                    final int _cursorIndexOfName = CursorUtil.b(_cursor, "name");
                    final int _cursorIndexOfDistance = CursorUtil.b(_cursor, "distance");
                    final int _cursorIndexOfDuration = CursorUtil.b(_cursor, "duration");
                    final int _cursorIndexOfAscent = CursorUtil.b(_cursor, "ascent");
                    final int _cursorIndexOfDescent = CursorUtil.b(_cursor, "descent");
                    final int _cursorIndexOfAverageSpeed = CursorUtil.b(_cursor, "averageSpeed");
                    final int _cursorIndexOfUploadState = CursorUtil.b(_cursor, "uploadState");
                    final Trip _result;
                    // Only the first row is mapped. When no row has this id, the result is null
                    // rather than an exception.
                    if (_cursor.moveToFirst()) {
                        final UUID _tmpId;
                        _tmpId = UuidConverter.toUuid(_cursor.getString(_cursorIndexOfId));
                        final Date _tmpStart;
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfStart)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfStart);
                        }
                        _tmpStart = __dateConverter.fromTimestamp(_tmp_1);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final Integer _tmpDistance;
                        if (_cursor.isNull(_cursorIndexOfDistance)) {
                            _tmpDistance = null;
                        } else {
                            _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
                        }
                        final Integer _tmpDuration;
                        if (_cursor.isNull(_cursorIndexOfDuration)) {
                            _tmpDuration = null;
                        } else {
                            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                        }
                        final Double _tmpAscent;
                        if (_cursor.isNull(_cursorIndexOfAscent)) {
                            _tmpAscent = null;
                        } else {
                            _tmpAscent = _cursor.getDouble(_cursorIndexOfAscent);
                        }
                        final Double _tmpDescent;
                        if (_cursor.isNull(_cursorIndexOfDescent)) {
                            _tmpDescent = null;
                        } else {
                            _tmpDescent = _cursor.getDouble(_cursorIndexOfDescent);
                        }
                        final Double _tmpAverageSpeed;
                        if (_cursor.isNull(_cursorIndexOfAverageSpeed)) {
                            _tmpAverageSpeed = null;
                        } else {
                            _tmpAverageSpeed = _cursor.getDouble(_cursorIndexOfAverageSpeed);
                        }
                        final UploadState _tmpUploadState;
                        _tmpUploadState = UploadStateConverter.toUploadState(_cursor.getString(_cursorIndexOfUploadState));
                        _result = new Trip(_tmpId, _tmpStart, _tmpName, _tmpDistance, _tmpDuration, _tmpAscent, _tmpDescent, _tmpAverageSpeed, _tmpUploadState);
                    } else {
                        _result = null;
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

    @Override
    @NonNull
    public a0<Integer> getTripCount(@NonNull final UUID tripUuid) {
        // An aggregate without GROUP BY always returns exactly one row. A trip that is missing, or
        // whose uploadState is set, therefore yields 0 rather than an empty result.
        final String _sql = "SELECT COUNT(id) FROM trip WHERE id = ? AND trip.uploadState IS NULL";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.d(_sql, 1);
        int _argIndex = 1;
        final String _tmp;
        _tmp = UuidConverter.fromUuid(tripUuid);
        if (_tmp == null) {
            _statement.C(_argIndex);
        } else {
            _statement.t(_argIndex, _tmp);
        }
        return RxRoom.e(new Callable<Integer>() {
            @Override
            @Nullable
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.c(__db, _statement, false, null);
                try {
                    final Integer _result;
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.b());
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

    @Override
    @NonNull
    public i_2<List<Trip>> getAllTrips() {
        // Newest start first. SQLite treats NULL as smaller than any value, so trips without a
        // start come last under DESC.
        final String _sql = "SELECT * FROM trip WHERE name IS NOT NULL ORDER BY start DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.d(_sql, 0);
        return RxRoom.a(__db, false, new String[]{"trip"}, new Callable<List<Trip>>() {
            @Override
            @NonNull
            public List<Trip> call() throws Exception {
                final Cursor _cursor = DBUtil.c(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.b(_cursor, "id");
                    final int _cursorIndexOfStart = CursorUtil.b(_cursor, "start");
                    final int _cursorIndexOfName = CursorUtil.b(_cursor, "name");
                    final int _cursorIndexOfDistance = CursorUtil.b(_cursor, "distance");
                    final int _cursorIndexOfDuration = CursorUtil.b(_cursor, "duration");
                    final int _cursorIndexOfAscent = CursorUtil.b(_cursor, "ascent");
                    final int _cursorIndexOfDescent = CursorUtil.b(_cursor, "descent");
                    final int _cursorIndexOfAverageSpeed = CursorUtil.b(_cursor, "averageSpeed");
                    final int _cursorIndexOfUploadState = CursorUtil.b(_cursor, "uploadState");
                    final List<Trip> _result = new ArrayList<Trip>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Trip _item;
                        final UUID _tmpId;
                        _tmpId = UuidConverter.toUuid(_cursor.getString(_cursorIndexOfId));
                        final Date _tmpStart;
                        final Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfStart)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfStart);
                        }
                        _tmpStart = __dateConverter.fromTimestamp(_tmp);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final Integer _tmpDistance;
                        if (_cursor.isNull(_cursorIndexOfDistance)) {
                            _tmpDistance = null;
                        } else {
                            _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
                        }
                        final Integer _tmpDuration;
                        if (_cursor.isNull(_cursorIndexOfDuration)) {
                            _tmpDuration = null;
                        } else {
                            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                        }
                        final Double _tmpAscent;
                        if (_cursor.isNull(_cursorIndexOfAscent)) {
                            _tmpAscent = null;
                        } else {
                            _tmpAscent = _cursor.getDouble(_cursorIndexOfAscent);
                        }
                        final Double _tmpDescent;
                        if (_cursor.isNull(_cursorIndexOfDescent)) {
                            _tmpDescent = null;
                        } else {
                            _tmpDescent = _cursor.getDouble(_cursorIndexOfDescent);
                        }
                        final Double _tmpAverageSpeed;
                        if (_cursor.isNull(_cursorIndexOfAverageSpeed)) {
                            _tmpAverageSpeed = null;
                        } else {
                            _tmpAverageSpeed = _cursor.getDouble(_cursorIndexOfAverageSpeed);
                        }
                        final UploadState _tmpUploadState;
                        _tmpUploadState = UploadStateConverter.toUploadState(_cursor.getString(_cursorIndexOfUploadState));
                        _item = new Trip(_tmpId, _tmpStart, _tmpName, _tmpDistance, _tmpDuration, _tmpAscent, _tmpDescent, _tmpAverageSpeed, _tmpUploadState);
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

    @Override
    @NonNull
    public i_2<List<Trip>> getAllTripsSorted() {
        // A trip appears once for each of its trip_section rows with a NULL end, and not at all if
        // it has none. `end` is quoted because END is an SQL keyword.
        final String _sql = "SELECT t.* FROM trip t JOIN trip_section ts ON ts.tripId = t.id WHERE ts.`end` IS NULL";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.d(_sql, 0);
        // The array names each table this query reads, trip and trip_section here. Keep it in step
        // with the joins when the SQL changes.
        return RxRoom.a(__db, false, new String[]{"trip",
                "trip_section"}, new Callable<List<Trip>>() {
            @Override
            @NonNull
            public List<Trip> call() throws Exception {
                final Cursor _cursor = DBUtil.c(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.b(_cursor, "id");
                    final int _cursorIndexOfStart = CursorUtil.b(_cursor, "start");
                    final int _cursorIndexOfName = CursorUtil.b(_cursor, "name");
                    final int _cursorIndexOfDistance = CursorUtil.b(_cursor, "distance");
                    final int _cursorIndexOfDuration = CursorUtil.b(_cursor, "duration");
                    final int _cursorIndexOfAscent = CursorUtil.b(_cursor, "ascent");
                    final int _cursorIndexOfDescent = CursorUtil.b(_cursor, "descent");
                    final int _cursorIndexOfAverageSpeed = CursorUtil.b(_cursor, "averageSpeed");
                    final int _cursorIndexOfUploadState = CursorUtil.b(_cursor, "uploadState");
                    final List<Trip> _result = new ArrayList<Trip>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Trip _item;
                        final UUID _tmpId;
                        _tmpId = UuidConverter.toUuid(_cursor.getString(_cursorIndexOfId));
                        final Date _tmpStart;
                        final Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfStart)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfStart);
                        }
                        _tmpStart = __dateConverter.fromTimestamp(_tmp);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final Integer _tmpDistance;
                        if (_cursor.isNull(_cursorIndexOfDistance)) {
                            _tmpDistance = null;
                        } else {
                            _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
                        }
                        final Integer _tmpDuration;
                        if (_cursor.isNull(_cursorIndexOfDuration)) {
                            _tmpDuration = null;
                        } else {
                            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                        }
                        final Double _tmpAscent;
                        if (_cursor.isNull(_cursorIndexOfAscent)) {
                            _tmpAscent = null;
                        } else {
                            _tmpAscent = _cursor.getDouble(_cursorIndexOfAscent);
                        }
                        final Double _tmpDescent;
                        if (_cursor.isNull(_cursorIndexOfDescent)) {
                            _tmpDescent = null;
                        } else {
                            _tmpDescent = _cursor.getDouble(_cursorIndexOfDescent);
                        }
                        final Double _tmpAverageSpeed;
                        if (_cursor.isNull(_cursorIndexOfAverageSpeed)) {
                            _tmpAverageSpeed = null;
                        } else {
                            _tmpAverageSpeed = _cursor.getDouble(_cursorIndexOfAverageSpeed);
                        }
                        final UploadState _tmpUploadState;
                        _tmpUploadState = UploadStateConverter.toUploadState(_cursor.getString(_cursorIndexOfUploadState));
                        _item = new Trip(_tmpId, _tmpStart, _tmpName, _tmpDistance, _tmpDuration, _tmpAscent, _tmpDescent, _tmpAverageSpeed, _tmpUploadState);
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
