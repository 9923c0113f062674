/*
 * TubeDispenserDaoImpl is the Room-backed TubeDispenserDao over the tubeDispensers table. Writes
 * go through a prepared insert adapter and a shared delete statement, each inside a transaction.
 * The two observe methods bind their arguments once and wrap a query callable in an RxRoom
 * Flowable, which runs the callable again whenever the table is invalidated. The mapping of
 * columns to bind positions must match the column order in each SQL string.
 */
package de.miritra.sks.tubedispenser;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class TubeDispenserDaoImpl implements TubeDispenserDao {
  // One database instance serves every statement and transaction here.
  private final RoomDatabase database;

  // This adapter is built once per DAO and reused for every insertAll call.
  private final EntityInsertionAdapter<TubeDispenser> insertionAdapter;

  // The DELETE statement is shared and pooled, so clear must release it after each use.
  private final SharedSQLiteStatement clearAdapter;

  public TubeDispenserDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<TubeDispenser>(database) {
      @Override
      public String createQuery() {
        // With OR REPLACE, inserting a dispenser whose id already exists overwrites that row
        // instead of failing.
        return "INSERT OR REPLACE INTO `tubeDispensers` (`id`,`street`,`postalCode`,`city`,`country`,`latitude`,`longitude`,`ownerName`,`ownerPhone`,`ownerHomepage`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      // Bind positions 1 to 10 follow the column list in createQuery, so reordering either one
      // breaks the other.
      @Override
      public void bind(SupportSQLiteStatement stmt, TubeDispenser value) {
        final String _tmp;
        // The UUID is stored in its string form, and a null id is written as SQL NULL.
        _tmp = UuidConverter.formatUuid(value.getId());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        // Android statement binding rejects a null string, so each nullable text column is bound
        // through bindNull instead.
        if (value.getStreet() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStreet());
        }
        if (value.getPostalCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPostalCode());
        }
        if (value.getCity() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCity());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCountry());
        }
        stmt.bindDouble(6, value.getLatitude());
        stmt.bindDouble(7, value.getLongitude());
        if (value.getOwnerName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getOwnerName());
        }
        if (value.getOwnerPhone() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getOwnerPhone());
        }
        if (value.getOwnerHomepage() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getOwnerHomepage());
        }
      }
    };
    // Removes every row in one statement, with no WHERE clause.
    this.clearAdapter = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tubeDispensers";
        return _query;
      }
    };
  }

  @Override
  public Flowable<TubeDispenser> observeById(UUID id) {
    final String _sql = "SELECT * FROM tubeDispensers WHERE id = ?";
    // The query is acquired from Room's pool with one argument slot and stays bound for as long as
    // the Flowable lives.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp;
    _tmp = UuidConverter.formatUuid(id);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // Listing tubeDispensers as the observed table means any insert, delete or clear re-runs
    // call() and emits a fresh result.
    return RxRoom.createFlowable(database, new String[]{"tubeDispensers"}, new Callable<TubeDispenser>() {
      @Override
      public TubeDispenser call() throws Exception {
        // Each time it runs, this reads at most the first row. The cursor is closed in the finally
        // block, even when a column lookup throws.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
          final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postalCode");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerName");
          final int _cursorIndexOfOwnerPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerPhone");
          final int _cursorIndexOfOwnerHomepage = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerHomepage");
          final TubeDispenser _result;
          if (_cursor.moveToFirst()) {
            final UUID _tmpId;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfId);
            _tmpId = UuidConverter.parseUuid(_tmp);
            final String _tmpStreet;
            _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
            final String _tmpPostalCode;
            _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
            final String _tmpCity;
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
            final String _tmpCountry;
            _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final String _tmpOwnerName;
            _tmpOwnerName = _cursor.getString(_cursorIndexOfOwnerName);
            final String _tmpOwnerPhone;
            _tmpOwnerPhone = _cursor.getString(_cursorIndexOfOwnerPhone);
            final String _tmpOwnerHomepage;
            _tmpOwnerHomepage = _cursor.getString(_cursorIndexOfOwnerHomepage);
            _result = new TubeDispenser(_tmpId,_tmpStreet,_tmpPostalCode,_tmpCity,_tmpCountry,_tmpLatitude,_tmpLongitude,_tmpOwnerName,_tmpOwnerPhone,_tmpOwnerHomepage);
          } else {
            // When no row has this id, call() returns null rather than throwing.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query goes back to Room only when this callable is garbage collected, not when
      // a subscriber leaves.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void insertAll(List<TubeDispenser> tubeDispensers) {
    // Room throws here if the call is made on the main thread, so callers must use a background
    // thread.
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      // The whole list goes in one transaction, so a failure part-way through rolls back every row
      // of the batch.
      insertionAdapter.insert(tubeDispensers);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteByUuids(List<UUID> uuids) {
    database.assertNotMainThread();
    // The SQL is built for each call because the IN list needs one placeholder per UUID; three ids
    // give "IN (?,?,?)".
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM tubeDispensers WHERE id IN (");
    final int _inputSize = uuids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
    // SQLite bind positions start at 1 and advance in list order, matching the placeholders.
    int _argIndex = 1;
    for (UUID item : uuids) {
      final String _tmp;
      _tmp = UuidConverter.formatUuid(item);
      if (_tmp == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _tmp);
      }
      _argIndex ++;
    }
    // The statement is compiled before the transaction starts, and only its execution is wrapped
    // in the transaction.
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
    // The statement is acquired before the transaction and released in the finally block after
    // endTransaction, so the pool gets it back even if the delete fails.
    final SupportSQLiteStatement _stmt = clearAdapter.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      clearAdapter.release(_stmt);
    }
  }

  @Override
  public Flowable<List<TubeDispenserMarker>> observeInArea(final double maxLatitude,
      final double maxLongitude, final double minLatitude, final double minLongitude) {
    // This reads only the four columns a marker needs, not the whole row. The filter is an
    // inclusive box: a row at latitude 52.5 passes for minLatitude 52.3 and maxLatitude 52.6. A
    // box whose min value is larger than its max matches no rows.
    final String _sql = "SELECT id, ownerName, latitude, longitude FROM tubeDispensers WHERE latitude <= ? AND latitude >= ? AND longitude <= ? AND longitude >= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // The SQL asks for the latitude bounds before the longitude bounds, so slot 2 takes
    // minLatitude and slot 3 takes maxLongitude, not the parameter order.
    _statement.bindDouble(_argIndex, maxLatitude);
    _argIndex = 2;
    _statement.bindDouble(_argIndex, minLatitude);
    _argIndex = 3;
    _statement.bindDouble(_argIndex, maxLongitude);
    _argIndex = 4;
    _statement.bindDouble(_argIndex, minLongitude);
    return RxRoom.createFlowable(database, new String[]{"tubeDispensers"}, new Callable<List<TubeDispenserMarker>>() {
      @Override
      public List<TubeDispenserMarker> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerName");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          // The list is sized to the cursor's row count, and an empty area yields an empty list
          // rather than null.
          final List<TubeDispenserMarker> _result = new ArrayList<TubeDispenserMarker>(_cursor.getCount());
          // The owner name becomes the marker title.
          while(_cursor.moveToNext()) {
            final TubeDispenserMarker _item;
            final UUID _tmpId;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfId);
            _tmpId = UuidConverter.parseUuid(_tmp);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfOwnerName);
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLng;
            _tmpLng = _cursor.getDouble(_cursorIndexOfLongitude);
            _item = new TubeDispenserMarker(_tmpId,_tmpName,_tmpLat,_tmpLng);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As in observeById, the bound query returns to the pool only when this callable is
      // collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
