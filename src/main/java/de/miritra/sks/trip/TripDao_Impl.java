/*
 * Room-backed implementation of TripDao over the trip_report, trip_section and trip tables. The
 * constructor builds two insert adapters and three reusable parameterised statements once. Every
 * write method first asserts it is off the main thread, then runs its statement inside a
 * transaction that commits only if setTransactionSuccessful is reached before endTransaction. The
 * two read methods bind their arguments once and hand a Callable to RxRoom, which reruns the query
 * and emits a new value whenever a listed table changes. UUIDs cross the database boundary as
 * strings through UuidConverter.
 */
package de.miritra.sks.trip;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import de.miritra.qnect.sync.room.UuidConverter;

import io.reactivex.Flowable;

import java.util.UUID;
import java.util.concurrent.Callable;

public final class TripDao_Impl implements TripDao {
  private final RoomDatabase __db;

  /**
   * The statement is INSERT OR REPLACE, so a row that clashes on a unique key replaces the stored
   * one instead of failing.
   */
  private final EntityInsertionAdapter<TripReport> __insertionAdapterOftrip_report;

  private final EntityInsertionAdapter<TripSection> __insertionAdapterOftrip_section;

  /**
   * Shared statements: each use acquires one, binds fresh arguments and releases it in a finally
   * block so later calls can reuse it even after a failure.
   */
  private final SharedSQLiteStatement __preparedStmtOfEndSection;

  private final SharedSQLiteStatement __preparedStmtOfDeleteReport;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSections;

  public TripDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOftrip_report = new EntityInsertionAdapter<TripReport>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `trip_report` (`timestamp`,`tripId`,`distance`,`ascent`,`descent`,`speed_measurements_sum`,`speed_measurements_count`) VALUES (?,?,?,?,?,?,?)";
      }

      // Parameter positions follow the column order in the INSERT text: timestamp, tripId, the
      // three doubles, then the two speed aggregates; a null converted tripId is written as SQL
      // NULL.
      @Override
      public void bind(SupportSQLiteStatement stmt, TripReport value) {
        stmt.bindLong(1, value.getTimestamp());
        final String _tmp = UuidConverter.formatUuid(value.getTripId());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        stmt.bindDouble(3, value.getDistance());
        stmt.bindDouble(4, value.getAscent());
        stmt.bindDouble(5, value.getDescent());
        stmt.bindDouble(6, value.getSpeedMeasurementsSum());
        stmt.bindLong(7, value.getSpeedMeasurementsCount());
      }
    };
    this.__insertionAdapterOftrip_section = new EntityInsertionAdapter<TripSection>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `trip_section` (`start`,`end`,`tripId`) VALUES (?,?,?)";
      }

      // A null end marks the section as still open, which is what getCurrentTrip and getStatistics
      // look for with `end` IS NULL.
      @Override
      public void bind(SupportSQLiteStatement stmt, TripSection value) {
        stmt.bindLong(1, value.getStart());
        if (value.getEnd() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getEnd());
        }
        final String _tmp = UuidConverter.formatUuid(value.getTripId());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
    this.__preparedStmtOfEndSection = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by start time alone, regardless of which trip they belong to.
        final String _query = "UPDATE trip_section SET `end` = ? WHERE start = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteReport = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM trip_report WHERE tripId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSections = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM trip_section WHERE tripId = ?";
        return _query;
      }
    };
  }

  @Override
  public void saveReport(TripReport report) {
    // Throws when called on the main thread; TripRepositoryImpl.saveTripReport runs this call on
    // the io scheduler.
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the insert
      // back.
      __insertionAdapterOftrip_report.insert(report);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes every section of the trip, closed and open alike.
   */
  @Override
  public void deleteSections(UUID tripId) {
    __db.assertNotMainThread();
    // The statement is bound before the transaction opens and released only after it ends, so it
    // is not handed to another caller while in use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSections.acquire();
    final String _tmp = UuidConverter.formatUuid(tripId);
    if (_tmp == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, _tmp);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSections.release(_stmt);
    }
  }

  @Override
  public void endSection(long start, long end) {
    __db.assertNotMainThread();
    final SupportSQLiteStatement _stmt = __preparedStmtOfEndSection.acquire();
    // The first placeholder in the UPDATE is `end` and the second is start, so the arguments are
    // bound in reverse of the method's parameter order.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, end);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, start);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfEndSection.release(_stmt);
    }
  }

  @Override
  public Flowable<TripStatistics> getStatistics(UUID tripId) {
    // Aggregating without GROUP BY yields exactly one row: the five report columns are sums over
    // the trip's trip_report rows (NULL when there are none), previousDuration is the total length
    // of its closed sections in seconds, and startedAt is the start of its open section, or NULL
    // when paused. Example: closed sections of 60000 ms and 60900 ms sum to 120900 ms, about 120
    // seconds.
    final String _sql = "SELECT SUM(tr.distance) AS distance, SUM(tr.ascent) AS ascent, SUM(tr.descent) AS descent, SUM(tr.speed_measurements_sum) AS speedMeasurementsSum, SUM(tr.speed_measurements_count) AS speedMeasurementsCount, (SELECT ROUND(SUM(`end` - start) / 1000) AS duration FROM trip_section WHERE tripId = ? AND `end` IS NOT NULL) AS previousDuration, (SELECT start FROM trip_section WHERE tripId = ? AND `end` IS NULL) AS startedAt FROM trip_report tr WHERE tr.tripId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // The same tripId fills all three placeholders, in textual order: the previousDuration
    // subquery, the startedAt subquery, then the outer WHERE.
    int _argIndex = 1;
    final String _tmp = UuidConverter.formatUuid(tripId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    final String _tmp_1 = UuidConverter.formatUuid(tripId);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    _argIndex = 3;
    final String _tmp_2 = UuidConverter.formatUuid(tripId);
    if (_tmp_2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_2);
    }
    // RxRoom reruns the Callable whenever trip_section or trip_report changes, so a saved report
    // or a closed section pushes fresh statistics; TripRepositoryImpl.finishRunningTrip debounces
    // this stream.
    return RxRoom.createFlowable(__db, new String[]{"trip_section","trip_report"}, new Callable<TripStatistics>() {
      @Override
      public TripStatistics call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDistance = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfAscent = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "ascent");
          final int _cursorIndexOfDescent = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "descent");
          final int _cursorIndexOfSpeedMeasurementsSum = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "speedMeasurementsSum");
          final int _cursorIndexOfSpeedMeasurementsCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "speedMeasurementsCount");
          final int _cursorIndexOfPreviousDuration = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "previousDuration");
          final int _cursorIndexOfStartedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "startedAt");
          final TripStatistics _result;
          if(_cursor.moveToFirst()) {
            _result = new TripStatistics();
            _result.distance = _cursor.getDouble(_cursorIndexOfDistance);
            _result.ascent = _cursor.getDouble(_cursorIndexOfAscent);
            _result.descent = _cursor.getDouble(_cursorIndexOfDescent);
            _result.speedMeasurementsSum = _cursor.getDouble(_cursorIndexOfSpeedMeasurementsSum);
            _result.speedMeasurementsCount = _cursor.getInt(_cursorIndexOfSpeedMeasurementsCount);
            _result.previousDuration = _cursor.getInt(_cursorIndexOfPreviousDuration);
            // startedAt is read with an isNull check so a paused trip yields a null Long; the
            // other columns are read as primitives.
            if (_cursor.isNull(_cursorIndexOfStartedAt)) {
              _result.startedAt = null;
            } else {
              _result.startedAt = _cursor.getLong(_cursorIndexOfStartedAt);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query object only once the Callable is garbage collected, because the
      // Flowable may rerun it any number of times before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void deleteReport(UUID tripId) {
    __db.assertNotMainThread();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteReport.acquire();
    final String _tmp = UuidConverter.formatUuid(tripId);
    if (_tmp == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, _tmp);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteReport.release(_stmt);
    }
  }

  @Override
  public Flowable<CurrentTrip> getCurrentTrip() {
    // Not scoped to a trip: currentTripId is the id of a trip whose name is NULL and
    // runningSectionStart is the start of any section with a NULL end; when several rows match, a
    // scalar subquery yields the first row SQLite produces. With no FROM clause the outer SELECT
    // returns one row, so with no trip both fields are null rather than the result being null.
    final String _sql = "SELECT (SELECT id FROM trip WHERE trip.name IS NULL) AS currentTripId, (SELECT start FROM trip_section WHERE `end` IS NULL) AS runningSectionStart";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Rerun on changes to trip or trip_section, so getTripState sees starts, pauses and finishes
    // as they are written.
    return RxRoom.createFlowable(__db, new String[]{"trip","trip_section"}, new Callable<CurrentTrip>() {
      @Override
      public CurrentTrip call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCurrentTripId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "currentTripId");
          final int _cursorIndexOfRunningSectionStart = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "runningSectionStart");
          final CurrentTrip _result;
          if(_cursor.moveToFirst()) {
            _result = new CurrentTrip();
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfCurrentTripId);
            _result.currentTripId = UuidConverter.parseUuid(_tmp);
            if (_cursor.isNull(_cursorIndexOfRunningSectionStart)) {
              _result.runningSectionStart = null;
            } else {
              _result.runningSectionStart = _cursor.getLong(_cursorIndexOfRunningSectionStart);
            }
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

  /**
   * TripRepositoryImpl opens a section through this method, passing a TripSection whose end is
   * null.
   */
  @Override
  public void saveSection(TripSection section) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      __insertionAdapterOftrip_section.insert(section);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
