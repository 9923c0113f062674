/*
 * Room-backed DAO over the maintenance_job table. It writes through three paths: an upsert via
 * insertionAdapter, a delete built with one IN placeholder per id, and a shared delete-all
 * statement. Each write runs inside a transaction and must not run on the main thread. The two
 * reads join maintenance_job with my_dealer on dealerLocationId and return Flowables that rerun
 * their query when either table changes. UUIDs are stored as strings through UuidConverter and
 * dates as Long timestamps through dateConverter. The same conversions are applied both when
 * binding arguments and when reading cursors.
 */
package de.miritra.sks.maintenance;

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
import de.miritra.sks.persistence.DateConverter;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

public final class MaintenanceJobDaoImpl implements MaintenanceJobDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<MaintenanceJob> insertionAdapter;

  /**
   * One converter instance is shared by the insert binding and both cursor readers, so dates are
   * written and read with the same mapping.
   */
  private final DateConverter dateConverter = new DateConverter();

  /**
   * Compiled once and handed out through acquire/release, so clear does not recompile its fixed
   * DELETE each time.
   */
  private final SharedSQLiteStatement deletionQuery;

  public MaintenanceJobDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<MaintenanceJob>(database) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE replaces the conflicting row on a constraint clash instead of failing,
        // so inserting an already stored job overwrites it.
        return "INSERT OR REPLACE INTO `maintenance_job` (`id`,`date`,`bikePassportId`,`service`,`dealerLocationId`,`dealerName`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MaintenanceJob value) {
        // Placeholder indices 1 to 6 follow the column list in createQuery; each value whose
        // conversion yields null is bound as SQL NULL, e.g. a job with no service binds NULL at
        // index 4.
        final String _tmp;
        _tmp = UuidConverter.formatUuid(value.getId());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        final Long _tmp_1;
        // The date becomes a Long timestamp; a null date is stored as NULL, which the readers turn
        // back into null.
        _tmp_1 = dateConverter.toTimestamp(value.getDate());
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = UuidConverter.formatUuid(value.getBikePassportId());
        if (_tmp_2 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_2);
        }
        if (value.getService() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getService());
        }
        final String _tmp_3;
        _tmp_3 = UuidConverter.formatUuid(value.getDealerLocationId());
        if (_tmp_3 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_3);
        }
        if (value.getDealerName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDealerName());
        }
      }
    };
    this.deletionQuery = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM maintenance_job";
        return _query;
      }
    };
  }

  @Override
  public Flowable<MaintenanceJobDetail> getJobDetail(final UUID id) {
    // An inner join, so a job whose dealerLocationId matches no my_dealer row produces no result
    // row at all.
    final String _sql = "SELECT mj.id, mj.date, md.name AS dealerName, md.street AS dealerStreet, md.postalCode AS dealerPostalCode, md.city AS dealerCity, mj.service FROM maintenance_job mj JOIN my_dealer md ON (mj.dealerLocationId = md.id) WHERE mj.id = ? ORDER BY mj.date DESC";
    // One bind argument: the job id as a string in the same format the insert used, otherwise the
    // WHERE clause never matches.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp;
    _tmp = UuidConverter.formatUuid(id);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // Both tables are listed so that a change to dealer data, not only to jobs, reruns the query
    // and re-emits; Room's Flowable does not emit a null result, so a missing job yields no item.
    return RxRoom.createFlowable(database, new String[]{"maintenance_job","my_dealer"}, new Callable<MaintenanceJobDetail>() {
      @Override
      public MaintenanceJobDetail call() {
        // The query runs again on every emission; the finally block closes the cursor even if
        // reading a column throws.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // These names must equal the aliases in the SELECT; renaming one there makes
          // getColumnIndexOrThrow fail at run time.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfDealerName = CursorUtil.getColumnIndexOrThrow(_cursor, "dealerName");
          final int _cursorIndexOfDealerStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "dealerStreet");
          final int _cursorIndexOfDealerPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "dealerPostalCode");
          final int _cursorIndexOfDealerCity = CursorUtil.getColumnIndexOrThrow(_cursor, "dealerCity");
          final int _cursorIndexOfService = CursorUtil.getColumnIndexOrThrow(_cursor, "service");
          final MaintenanceJobDetail _result;
          // Only the first row is read; any further rows are ignored, and an empty cursor yields
          // null.
          if(_cursor.moveToFirst()) {
            final UUID _tmpId;
            _tmpId = UuidConverter.parseUuid(_cursor.getString(_cursorIndexOfId));
            final Long _tmp;
            // getLong is not defined to give null for a NULL column, so the check keeps a missing
            // date null instead of turning it into some timestamp.
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDate);
            }
            final Date _tmpDate;
            _tmpDate = dateConverter.toDate(_tmp);
            final String _tmpDealerName;
            _tmpDealerName = _cursor.getString(_cursorIndexOfDealerName);
            final String _tmpDealerStreet;
            _tmpDealerStreet = _cursor.getString(_cursorIndexOfDealerStreet);
            final String _tmpDealerPostalCode;
            _tmpDealerPostalCode = _cursor.getString(_cursorIndexOfDealerPostalCode);
            final String _tmpDealerCity;
            _tmpDealerCity = _cursor.getString(_cursorIndexOfDealerCity);
            final String _tmpService;
            _tmpService = _cursor.getString(_cursorIndexOfService);
            _result = new MaintenanceJobDetail(_tmpId,_tmpDate,_tmpDealerName,_tmpDealerStreet,_tmpDealerPostalCode,_tmpDealerCity,_tmpService);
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

  @Override
  public Flowable<List<MaintenanceJobSummary>> getJobsByBikePassport(final UUID bikePassportId) {
    // Same join without the service column, filtered by bike passport and sorted newest first by
    // timestamp: values 200 and 100 come out as 200, 100, and SQLite puts NULL dates last under
    // DESC.
    final String _sql = "SELECT mj.id, mj.date, md.name AS dealerName, md.street AS dealerStreet, md.postalCode AS dealerPostalCode, md.city AS dealerCity FROM maintenance_job mj JOIN my_dealer md ON (mj.dealerLocationId = md.id) WHERE mj.bikePassportId = ? ORDER BY mj.date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp;
    _tmp = UuidConverter.formatUuid(bikePassportId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    return RxRoom.createFlowable(database, new String[]{"maintenance_job","my_dealer"}, new Callable<List<MaintenanceJobSummary>>() {
      @Override
      public List<MaintenanceJobSummary> call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfDealerName = CursorUtil.getColumnIndexOrThrow(_cursor, "dealerName");
          final int _cursorIndexOfDealerStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "dealerStreet");
          final int _cursorIndexOfDealerPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "dealerPostalCode");
          final int _cursorIndexOfDealerCity = CursorUtil.getColumnIndexOrThrow(_cursor, "dealerCity");
          // Sized to the row count; with no rows the list is empty rather than null, so the
          // Flowable still emits and the screen can show an empty list.
          final List<MaintenanceJobSummary> _result = new ArrayList<MaintenanceJobSummary>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MaintenanceJobSummary _item;
            final UUID _tmpId;
            _tmpId = UuidConverter.parseUuid(_cursor.getString(_cursorIndexOfId));
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDate);
            }
            final Date _tmpDate;
            _tmpDate = dateConverter.toDate(_tmp);
            final String _tmpDealerName;
            _tmpDealerName = _cursor.getString(_cursorIndexOfDealerName);
            final String _tmpDealerStreet;
            _tmpDealerStreet = _cursor.getString(_cursorIndexOfDealerStreet);
            final String _tmpDealerPostalCode;
            _tmpDealerPostalCode = _cursor.getString(_cursorIndexOfDealerPostalCode);
            final String _tmpDealerCity;
            _tmpDealerCity = _cursor.getString(_cursorIndexOfDealerCity);
            _item = new MaintenanceJobSummary(_tmpId,_tmpDate,_tmpDealerName,_tmpDealerStreet,_tmpDealerPostalCode,_tmpDealerCity);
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

  @Override
  public void insertAll(final List<MaintenanceJob> models) {
    // Throws when called on the main thread, so sync code must run this on a background thread.
    database.assertNotMainThread();
    // The transaction makes the batch all-or-nothing: if one row fails, endTransaction without
    // setTransactionSuccessful rolls back every row.
    database.beginTransaction();
    try {
      insertionAdapter.insert(models);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteByUuids(final List<UUID> uuids) {
    database.assertNotMainThread();
    // Adds one placeholder per id: three UUIDs give "DELETE FROM maintenance_job WHERE id IN
    // (?,?,?)".
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM maintenance_job WHERE id IN (");
    final int _inputSize = uuids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled on every call because the placeholder count changes with the list size, so a shared
    // statement cannot be reused here.
    final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
    // SQLite argument indices start at 1 and advance once per UUID, matching the placeholder
    // order.
    int _argIndex = 1;
    for (UUID _tmp_uuid : uuids) {
      final String _tmp;
      _tmp = UuidConverter.formatUuid(_tmp_uuid);
      if (_tmp == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _tmp);
      }
      _argIndex++;
    }
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void clear() {
    database.assertNotMainThread();
    // The shared statement is returned with release in the finally block, after the transaction
    // ends, even if the delete throws.
    final SupportSQLiteStatement _stmt = deletionQuery.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deletionQuery.release(_stmt);
    }
  }
}
