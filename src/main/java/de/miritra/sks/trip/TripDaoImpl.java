/*
 * Stores Trip objects as rows of the trip table through Room and reads them back, with each SQL
 * statement bound by hand. Writes run at once on the caller's thread inside a transaction and
 * first check that the thread is not the main one. Reads return an RxJava Single or Flowable whose
 * callable runs the query only when subscribed. Each read that builds Trip objects decodes columns
 * the same way: id and uploadState through static converters, start through the shared
 * DateConverter, and the numeric columns with a NULL check first. The Flowable reads re-run
 * whenever Room reports a change to the tables they name, so later writes reach open
 * subscriptions.
 */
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

import androidx.sqlite.db.SupportSQLiteStatement;

import de.miritra.qnect.sync.domain.model.UploadState;
import de.miritra.qnect.sync.room.UuidConverter;
import de.miritra.sks.persistence.DateConverter;
import de.miritra.sks.persistence.UploadStateConverter;

import io.reactivex.Single;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

/**
 * Every statement, query and transaction here is built against the one database given to the
 * constructor, and each method obtains its own statement or pooled query.
 */
@SuppressWarnings({"unchecked", "CastCanBeRemovedNarrowingVariableType", "RedundantSuppression"})
public final class TripDaoImpl implements TripDao2 {
    // The database that runs every statement and transaction, and also the source of the
    // table-change events behind the Flowable reads.
    private final RoomDatabase __db;

    // Prepared INSERT OR REPLACE for the trip table. insertAll passes it a whole list and it binds
    // one Trip per execution.
    private final EntityInsertionAdapter<Trip> __insertionAdapterOfTrip;

    // One converter instance shared by the insert binding and every read mapping, turning start
    // into a Long column value and back.
    private final DateConverter __dateConverter = new DateConverter();

    // Pooled DELETE used by clear. Each acquire must be paired with a release so the statement can
    // be handed out again.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    // Pooled upload-state update. Its first placeholder takes the new state name and its second
    // takes the trip id.
    private final SharedSQLiteStatement __preparedStmtOfUpdateUploadState;

    // Only builds statement objects and runs no SQL; Room compiles each statement when it is first
    // acquired or used.
    public TripDaoImpl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTrip = new EntityInsertionAdapter<Trip>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // The column order here fixes the bind positions in bind(): id is 1, start is 2,
                // and so on up to uploadState at 9. With OR REPLACE, a row that clashes with an
                // existing unique key is replaced, so reinserting a trip overwrites all nine
                // columns, uploadState included.
                return "INSERT OR REPLACE INTO `trip` (`id`,`start`,`name`,`distance`,`duration`,`ascent`,`descent`,`averageSpeed`,`uploadState`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            // Binds one entity. Every column goes through a null check, so a null field becomes
            // SQL NULL instead of a default such as 0.
            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Trip entity) {
                final String _tmp;
                // The id is stored in the string form made by formatUuid, and the reads reverse it
                // with parseUuid, so both sides must agree on that format.
                _tmp = UuidConverter.formatUuid(entity.getId());
                if (_tmp == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, _tmp);
                }
                final Long _tmp_1;
                // start is stored as the Long from toTimestamp. A null result binds NULL, which
                // the start DESC sort in getAllTrips places after every dated trip.
                _tmp_1 = __dateConverter.toTimestamp(entity.getStart());
                if (_tmp_1 == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, _tmp_1);
                }
                if (entity.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getName());
                }
                if (entity.getDistance() == null) {
                    statement.bindNull(4);
                } else {
                    // distance and duration are bound as integers and the three fields after them
                    // as doubles, matching the getInt and getDouble calls in the reads.
                    statement.bindLong(4, entity.getDistance());
                }
                if (entity.getDuration() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, entity.getDuration());
                }
                if (entity.getAscent() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindDouble(6, entity.getAscent());
                }
                if (entity.getDescent() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindDouble(7, entity.getDescent());
                }
                if (entity.getAverageSpeed() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindDouble(8, entity.getAverageSpeed());
                }
                final String _tmp_2;
                // uploadState is stored by name. A null state binds NULL, which is exactly the
                // condition getTripCount filters on.
                _tmp_2 = UploadStateConverter.toName(entity.getUploadState());
                if (_tmp_2 == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, _tmp_2);
                }
            }
        };
        // Rename statement; it is built but never kept
        new SharedSQLiteStatement(__db) {

            @Override
            @NonNull
            public String createQuery() {
                final String _query = "UPDATE trip SET name = ? WHERE id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {

            @Override
            @NonNull
            public String createQuery() {
                final String _query = "DELETE FROM trip";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateUploadState = new SharedSQLiteStatement(__db) {

            @Override
            @NonNull
            public String createQuery() {
                // Placeholder 1 is the state and 2 is the id; updateUploadState binds them in that
                // order.
                final String _query = "UPDATE trip SET uploadState = ? WHERE id = ?";
                return _query;
            }

        };
    }


    // Lists the named trips whose stored upload state equals the given one, as a Single that runs
    // the query on each subscription with arguments bound now.
    @Override
    @NonNull
    public Single<List<Trip>> getTripsByUploadState(
            @Nullable final UploadState state) {
        // In SQL, = never matches NULL, so a null state (bound as NULL below) yields an empty list
        // rather than the trips without a state. Rows with a null name are always left out.
        final String _sql = "SELECT * FROM trip WHERE uploadState = ? AND name IS NOT NULL";
        // Takes a pooled query with room for one argument. It is bound once here, reused by every
        // run of the callable, and goes back to the pool only in finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        final String _tmp;
        _tmp = UploadStateConverter.toName(state);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _tmp);
        }
        return Single.fromCallable(new Callable<List<Trip>>() {
            @Override
            @NonNull
            public List<Trip> call() throws Exception {
                // Runs on the subscribing thread, without copying the cursor into memory and
                // without a cancellation signal.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up by name once per run. getColumnIndexOrThrow
                    // fails the Single if a column is missing from the result.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
                    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                    final int _cursorIndexOfAscent = CursorUtil.getColumnIndexOrThrow(_cursor, "ascent");
                    final int _cursorIndexOfDescent = CursorUtil.getColumnIndexOrThrow(_cursor, "descent");
                    final int _cursorIndexOfAverageSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "averageSpeed");
                    final int _cursorIndexOfUploadState = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadState");
                    // Sized from the row count so adding every row never grows the list. An empty
                    // result gives an empty list, not an error.
                    final List<Trip> _result = new ArrayList<Trip>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Trip _item;
                        final UUID _tmpId;
                        _tmpId = UuidConverter.parseUuid(_cursor.getString(_cursorIndexOfId));
                        final Date _tmpStart;
                        final Long _tmp;
                        // The primitive getters return 0 for a NULL column, so isNull is checked
                        // first; without that check a missing start would reach toDate as 0
                        // instead of null.
                        if (_cursor.isNull(_cursorIndexOfStart)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfStart);
                        }
                        _tmpStart = __dateConverter.toDate(_tmp);
                        final String _tmpName;
                        // getString already returns null for a NULL column, so name needs no
                        // separate check.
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
                        // The stored name is turned back into an UploadState, and a NULL column
                        // reaches fromName as null.
                        _tmpUploadState = UploadStateConverter.fromName(_cursor.getString(_cursorIndexOfUploadState));
                        // The constructor arguments follow the same nine-column order used by the
                        // insert.
                        _item = new Trip(_tmpId, _tmpStart, _tmpName, _tmpDistance, _tmpDuration, _tmpAscent, _tmpDescent, _tmpAverageSpeed, _tmpUploadState);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing in finally frees the cursor even when a column lookup or a converter
                    // throws.
                    _cursor.close();
                }
            }

            // Returns the pooled query only when the callable is garbage collected, because the
            // Single may run the same bound query again on every subscription.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Writes the whole list in one transaction: either every trip is stored or, if any insert
    // throws, endTransaction rolls them all back. An empty list stores nothing.
    @Override
    public void insertAll(@NonNull final List<Trip> trips) {
        // Throws when called on the main thread unless the database allows main-thread queries, so
        // callers must move this call onto a background scheduler.
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            __insertionAdapterOfTrip.insert(trips);
            // Success is marked only after all inserts; without this call endTransaction would
            // roll the inserts back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Deletes every trip whose id is in the list with one statement compiled for that exact list
    // length, so it is not pooled like the fixed statements.
    @Override
    public void deleteByUuids(@NonNull final List<UUID> uuids) {
        __db.assertNotMainThread();
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM trip WHERE id IN (");
        // Appends one ? per id, comma separated: three ids give IN (?,?,?). An empty list gives IN
        // (), which SQLite accepts and which deletes nothing.
        StringUtil.appendPlaceholders(_stringBuilder, uuids.size());
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Bind indexes start at 1 and rise in list order, matching the placeholders. A duplicate
        // id takes two slots and still deletes its row once.
        for (final UUID uuid : uuids) {
            final String _tmp;
            _tmp = UuidConverter.formatUuid(uuid);
            // A null formatted id binds NULL, and NULL matches no id under IN.
            if (_tmp == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _tmp);
            }
            _argIndex++;
        }
        // Binding happens before the transaction and only the execution is wrapped, so a failing
        // delete is rolled back.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Removes every row of the trip table with the pooled statement, in one transaction.
    @Override
    public void clear() {
        __db.assertNotMainThread();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released in finally after the transaction ends, so the pooled statement goes back
            // even when the delete throws.
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    // Sets the stored state of one trip. An unknown id updates zero rows, and nothing reports
    // that.
    @Override
    public void updateUploadState(@NonNull final UUID tripUuid,
                                  @NonNull final UploadState state) {
        __db.assertNotMainThread();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUploadState.acquire();
        int _argIndex = 1;
        final String _tmp;
        _tmp = UploadStateConverter.toName(state);
        if (_tmp == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, _tmp);
        }
        // Index 2 is the WHERE id placeholder; swapping the order would write the id into
        // uploadState.
        _argIndex = 2;
        final String _tmp_1;
        _tmp_1 = UuidConverter.formatUuid(tripUuid);
        if (_tmp_1 == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, _tmp_1);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateUploadState.release(_stmt);
        }
    }

    // Emits the trip with this id, and again after each change to the trip table, because RxRoom
    // re-runs the callable when the table is invalidated.
    @Override
    @NonNull
    public Flowable<Trip> getTrip(@NonNull final UUID tripUuid) {
        final String _sql = "SELECT * FROM trip WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        final String _tmp;
        _tmp = UuidConverter.formatUuid(tripUuid);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _tmp);
        }
        // Only trip is observed, so changes to other tables never re-run this query.
        return RxRoom.createFlowable(__db, new String[]{"trip"}, new Callable<Trip>() {
            @Override
            @Nullable
            public Trip call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
                    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                    final int _cursorIndexOfAscent = CursorUtil.getColumnIndexOrThrow(_cursor, "ascent");
                    final int _cursorIndexOfDescent = CursorUtil.getColumnIndexOrThrow(_cursor, "descent");
                    final int _cursorIndexOfAverageSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "averageSpeed");
                    final int _cursorIndexOfUploadState = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadState");
                    final Trip _result;
                    // At most the first row is read. With no row the callable returns null, which
                    // RxRoom drops, so a missing trip emits nothing instead of failing the stream.
                    if (_cursor.moveToFirst()) {
                        final UUID _tmpId;
                        _tmpId = UuidConverter.parseUuid(_cursor.getString(_cursorIndexOfId));
                        final Date _tmpStart;
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfStart)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfStart);
                        }
                        _tmpStart = __dateConverter.toDate(_tmp_1);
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
                        _tmpUploadState = UploadStateConverter.fromName(_cursor.getString(_cursorIndexOfUploadState));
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
                _statement.release();
            }
        });
    }

    // Counts trips with this id that have no upload state yet; the Single yields 0 when the trip
    // is missing or already has a state.
    @Override
    @NonNull
    public Single<Integer> getTripCount(@NonNull final UUID tripUuid) {
        // IS NULL is used because = NULL would never match. The trip. prefix refers to the same
        // single table.
        final String _sql = "SELECT COUNT(id) FROM trip WHERE id = ? AND trip.uploadState IS NULL";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        final String _tmp;
        _tmp = UuidConverter.formatUuid(tripUuid);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _tmp);
        }
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            @Nullable
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Integer _result;
                    // COUNT always returns exactly one non-NULL row, so for this query the first
                    // branch runs and the empty-result exception below is not reached.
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

    // Emits all named trips, newest first, and emits again on every change to trip.
    @Override
    @NonNull
    public Flowable<List<Trip>> getAllTrips() {
        // SQLite sorts NULL below any value, so with DESC the trips with a null start come last.
        final String _sql = "SELECT * FROM trip WHERE name IS NOT NULL ORDER BY start DESC";
        // No arguments are bound, so the pooled query is taken with zero slots.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createFlowable(__db, new String[]{"trip"}, new Callable<List<Trip>>() {
            @Override
            @NonNull
            public List<Trip> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
                    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                    final int _cursorIndexOfAscent = CursorUtil.getColumnIndexOrThrow(_cursor, "ascent");
                    final int _cursorIndexOfDescent = CursorUtil.getColumnIndexOrThrow(_cursor, "descent");
                    final int _cursorIndexOfAverageSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "averageSpeed");
                    final int _cursorIndexOfUploadState = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadState");
                    final List<Trip> _result = new ArrayList<Trip>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Trip _item;
                        final UUID _tmpId;
                        _tmpId = UuidConverter.parseUuid(_cursor.getString(_cursorIndexOfId));
                        final Date _tmpStart;
                        final Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfStart)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfStart);
                        }
                        _tmpStart = __dateConverter.toDate(_tmp);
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
                        _tmpUploadState = UploadStateConverter.fromName(_cursor.getString(_cursorIndexOfUploadState));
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
                _statement.release();
            }
        });
    }

    // Emits the trips that have a trip_section row with no end, and re-runs when either table
    // changes.
    @Override
    @NonNull
    public Flowable<List<Trip>> getAllTripsSorted() {
        // The join returns one row per matching section, so a trip with two open sections appears
        // twice. The query has no ORDER BY, so the list order is whatever SQLite returns.
        final String _sql = "SELECT t.* FROM trip t JOIN trip_section ts ON ts.tripId = t.id WHERE ts.`end` IS NULL";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Both tables are listed because a change to either one can alter the joined result.
        return RxRoom.createFlowable(__db, new String[]{"trip",
                "trip_section"}, new Callable<List<Trip>>() {
            @Override
            @NonNull
            public List<Trip> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // t.* yields only the trip columns, so the same lookups by name as in the
                    // single-table reads work here.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
                    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                    final int _cursorIndexOfAscent = CursorUtil.getColumnIndexOrThrow(_cursor, "ascent");
                    final int _cursorIndexOfDescent = CursorUtil.getColumnIndexOrThrow(_cursor, "descent");
                    final int _cursorIndexOfAverageSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "averageSpeed");
                    final int _cursorIndexOfUploadState = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadState");
                    final List<Trip> _result = new ArrayList<Trip>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Trip _item;
                        final UUID _tmpId;
                        _tmpId = UuidConverter.parseUuid(_cursor.getString(_cursorIndexOfId));
                        final Date _tmpStart;
                        final Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfStart)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfStart);
                        }
                        _tmpStart = __dateConverter.toDate(_tmp);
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
                        _tmpUploadState = UploadStateConverter.fromName(_cursor.getString(_cursorIndexOfUploadState));
                        _item = new Trip(_tmpId, _tmpStart, _tmpName, _tmpDistance, _tmpDuration, _tmpAscent, _tmpDescent, _tmpAverageSpeed, _tmpUploadState);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Same release rule as the other reads: the pooled query is kept for as long as this
            // callable lives.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
