/*
 * Stores and reads dealer rows in a Room SQLite table through hand-written statements. The write
 * methods insertAll, deleteByUuids and clear run synchronously inside a transaction, after a
 * main-thread check. getDealerById is a one-shot synchronous read. The Flowable queries bind their
 * arguments once and hand a Callable to RxRoom, which runs it again whenever the dealer table
 * changes and maps each cursor row into a Dealer or DealerMapItem. UUIDs cross the database
 * boundary as strings through UuidConverter, formatted on the way in and parsed on the way out.
 */
package de.miritra.sks.dealer;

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

@SuppressWarnings("unchecked")
public final class DealerDaoImpl implements DealerDao {
  /**
   * Every statement, transaction and observed query in this class goes through this database.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the twelve-column INSERT OR REPLACE that insertAll uses for each dealer in
   * its list.
   */
  private final EntityInsertionAdapter<Dealer> __insertionAdapterOfDealer;

  /**
   * A single DELETE statement shared across clear calls; each use acquires it and releases it
   * again instead of compiling it anew.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DealerDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDealer = new EntityInsertionAdapter<Dealer>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the placeholder indexes in bind: latitude is 1, longitude 2,
        // id 3, then name through hours are 4 to 12. Adding or reordering a column means changing
        // both this list and every index in bind. OR REPLACE makes a row that conflicts with an
        // existing one overwrite it instead of failing the insert.
        return "INSERT OR REPLACE INTO `dealer` (`latitude`,`longitude`,`id`,`name`,`street`,`postalCode`,`city`,`country`,`phone`,`email`,`homepage`,`hours`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Dealer value) {
        // Latitude and longitude are bound with no null branch, while every text column below
        // checks for null and binds SQL NULL in that case.
        stmt.bindDouble(1, value.getLatitude());
        stmt.bindDouble(2, value.getLongitude());
        final String _tmp;
        // The UUID is stored as its string form; if formatUuid yields null, the id column gets
        // NULL.
        _tmp = UuidConverter.formatUuid(value.getId());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getStreet() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStreet());
        }
        if (value.getPostalCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPostalCode());
        }
        if (value.getCity() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCity());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCountry());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPhone());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getEmail());
        }
        if (value.getHomepage() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getHomepage());
        }
        if (value.getHours() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getHours());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM dealer";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<Dealer> dealers) {
    // The main-thread check runs before the transaction opens, so callers must already be on a
    // background thread.
    __db.assertNotMainThread();
    // One transaction covers the whole list. If any insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back every row written so far.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDealer.insert(dealers);
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and failure alike; it commits only when setTransactionSuccessful was
      // reached.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByUuids(List<UUID> uuids) {
    __db.assertNotMainThread();
    // Builds an IN list with one placeholder per UUID: three ids give "DELETE FROM dealer WHERE id
    // IN (?,?,?)". The statement is compiled on each call because its placeholder count depends on
    // the list size.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM dealer WHERE id IN (");
    final int _inputSize = uuids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    // Placeholder indexes start at 1 and advance once per element, in list iteration order.
    int _argIndex = 1;
    for (UUID _item : uuids) {
      final String _tmp;
      // Each UUID is bound in the same string form that insertAll stores, so the comparison
      // matches stored ids. A null formatted value binds NULL, which IN never matches.
      _tmp = UuidConverter.formatUuid(_item);
      if (_tmp == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _tmp);
      }
      _argIndex++;
    }
    // The delete runs in its own transaction, and only after every placeholder has been bound.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotMainThread();
    // Borrows the shared statement. The finally block releases it after the transaction ends, even
    // when the delete throws, so the next clear can acquire it again.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Flowable<List<DealerMapItem>> findDealersInArea(double topLat, double leftLng,
      double bottomLat, double rightLng) {
    // The four bounds form a box: latitude between the second and first bound, longitude between
    // the fourth and third.
    final String _sql = "SELECT id, name, latitude, longitude FROM dealer WHERE latitude <= ? AND latitude >= ? AND longitude <= ? AND longitude >= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // Bindings do not follow parameter order. Slot 1 is the upper latitude bound (topLat), slot 2
    // the lower (bottomLat), slot 3 the upper longitude bound (leftLng) and slot 4 the lower
    // (rightLng). With topLat 52, bottomLat 50, leftLng 14 and rightLng 12, a dealer at latitude
    // 51 and longitude 13 matches; one at longitude 15 does not.
    _statement.bindDouble(_argIndex, topLat);
    _argIndex = 2;
    _statement.bindDouble(_argIndex, bottomLat);
    _argIndex = 3;
    _statement.bindDouble(_argIndex, leftLng);
    _argIndex = 4;
    _statement.bindDouble(_argIndex, rightLng);
    // RxRoom calls the callable again whenever the dealer table is modified, so subscribers get a
    // fresh list after each insert or delete. The same bound statement serves every run.
    return RxRoom.createFlowable(__db, new String[]{"dealer"}, new Callable<List<DealerMapItem>>() {
      @Override
      public List<DealerMapItem> call() throws Exception {
        // Each run opens its own cursor and closes it in finally, even if mapping a row throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Only four columns are selected, so only these four indexes are looked up.
          // getColumnIndexOrThrow fails the run if a name is absent from the result.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          // The list is sized to the cursor's row count; no matching rows yield an empty list, not
          // null.
          final List<DealerMapItem> _result = new ArrayList<DealerMapItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DealerMapItem _item;
            final UUID _tmpId;
            // The stored id string is parsed back into a UUID for the marker.
            _tmpId = UuidConverter.parseUuid(_cursor.getString(_cursorIndexOfId));
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            _item = new DealerMapItem(_tmpId,_tmpName,_tmpLatitude,_tmpLongitude);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when the callable itself is finalized. The Flowable may
        // run the query again at any later time, so releasing it after the first run would break
        // the runs that follow.
        _statement.release();
      }
    });
  }

  @Override
  public Dealer getDealerById(UUID uuid) {
    // A synchronous lookup: it binds, queries and maps on the calling thread and emits nothing on
    // later changes.
    final String _sql = "SELECT * FROM dealer WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp;
    _tmp = UuidConverter.formatUuid(uuid);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // The main-thread check comes after binding but before the database is queried.
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // SELECT * returns every column, so all twelve indexes are looked up by name, not assumed
      // from position.
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
      final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postalCode");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfHomepage = CursorUtil.getColumnIndexOrThrow(_cursor, "homepage");
      final int _cursorIndexOfHours = CursorUtil.getColumnIndexOrThrow(_cursor, "hours");
      final Dealer _result;
      // Only the first row is read. When no dealer has this id, the method returns null instead of
      // throwing.
      if(_cursor.moveToFirst()) {
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        final UUID _tmpId;
        _tmpId = UuidConverter.parseUuid(_cursor.getString(_cursorIndexOfId));
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        // The constructor takes id, name and coordinates; the remaining eight text fields are
        // filled in through setters.
        _result = new Dealer(_tmpId,_tmpName,_tmpLatitude,_tmpLongitude);
        final String _tmpStreet;
        _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
        _result.setStreet(_tmpStreet);
        final String _tmpPostalCode;
        _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
        _result.setPostalCode(_tmpPostalCode);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        _result.setCity(_tmpCity);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        _result.setCountry(_tmpCountry);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        _result.setPhone(_tmpPhone);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _result.setEmail(_tmpEmail);
        final String _tmpHomepage;
        _tmpHomepage = _cursor.getString(_cursorIndexOfHomepage);
        _result.setHomepage(_tmpHomepage);
        final String _tmpHours;
        _tmpHours = _cursor.getString(_cursorIndexOfHours);
        _result.setHours(_tmpHours);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the Flowable queries, this one-shot query releases its statement as soon as the
      // cursor is closed.
      _statement.release();
    }
  }

  @Override
  public Flowable<List<Dealer>> findByPostalCode(String zipCode) {
    // LIKE uses the bound string verbatim, so callers supply any wildcard. For example,
    // searchDealers passes "10%" for "10", which matches every postal code starting with 10.
    final String _sql = "SELECT * FROM dealer d WHERE d.postalCode LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, and LIKE against NULL matches no row, giving an empty list.
    if (zipCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, zipCode);
    }
    // Runs again on each change to the dealer table and emits a complete new list each time, never
    // a partial update.
    return RxRoom.createFlowable(__db, new String[]{"dealer"}, new Callable<List<Dealer>>() {
      @Override
      public List<Dealer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
          final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postalCode");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfHomepage = CursorUtil.getColumnIndexOrThrow(_cursor, "homepage");
          final int _cursorIndexOfHours = CursorUtil.getColumnIndexOrThrow(_cursor, "hours");
          // Sized to the row count; no matching rows yield an empty list.
          final List<Dealer> _result = new ArrayList<Dealer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Dealer _item;
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final UUID _tmpId;
            _tmpId = UuidConverter.parseUuid(_cursor.getString(_cursorIndexOfId));
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            // Rows are mapped the same way as in getDealerById: the constructor takes four fields
            // and setters fill the other eight.
            _item = new Dealer(_tmpId,_tmpName,_tmpLatitude,_tmpLongitude);
            final String _tmpStreet;
            _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
            _item.setStreet(_tmpStreet);
            final String _tmpPostalCode;
            _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
            _item.setPostalCode(_tmpPostalCode);
            final String _tmpCity;
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
            _item.setCity(_tmpCity);
            final String _tmpCountry;
            _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            _item.setCountry(_tmpCountry);
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            _item.setPhone(_tmpPhone);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            _item.setEmail(_tmpEmail);
            final String _tmpHomepage;
            _tmpHomepage = _cursor.getString(_cursorIndexOfHomepage);
            _item.setHomepage(_tmpHomepage);
            final String _tmpHours;
            _tmpHours = _cursor.getString(_cursorIndexOfHours);
            _item.setHours(_tmpHours);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only on finalization, because the observed query may run again after any later
        // table change.
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<Dealer>> findByCity(String city) {
    // The bound string is used verbatim with LIKE, as in findByPostalCode; a null argument binds
    // NULL and matches nothing.
    final String _sql = "SELECT * FROM dealer d WHERE d.name LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (city == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, city);
    }
    // Each change to the dealer table produces a full new list from the same bound statement.
    return RxRoom.createFlowable(__db, new String[]{"dealer"}, new Callable<List<Dealer>>() {
      @Override
      public List<Dealer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
          final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postalCode");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfHomepage = CursorUtil.getColumnIndexOrThrow(_cursor, "homepage");
          final int _cursorIndexOfHours = CursorUtil.getColumnIndexOrThrow(_cursor, "hours");
          final List<Dealer> _result = new ArrayList<Dealer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Dealer _item;
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final UUID _tmpId;
            _tmpId = UuidConverter.parseUuid(_cursor.getString(_cursorIndexOfId));
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item = new Dealer(_tmpId,_tmpName,_tmpLatitude,_tmpLongitude);
            final String _tmpStreet;
            _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
            _item.setStreet(_tmpStreet);
            final String _tmpPostalCode;
            _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
            _item.setPostalCode(_tmpPostalCode);
            final String _tmpCity;
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
            _item.setCity(_tmpCity);
            final String _tmpCountry;
            _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            _item.setCountry(_tmpCountry);
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            _item.setPhone(_tmpPhone);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            _item.setEmail(_tmpEmail);
            final String _tmpHomepage;
            _tmpHomepage = _cursor.getString(_cursorIndexOfHomepage);
            _item.setHomepage(_tmpHomepage);
            final String _tmpHours;
            _tmpHours = _cursor.getString(_cursorIndexOfHours);
            _item.setHours(_tmpHours);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when the callable is finalized, since later table changes run the query
        // again.
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<Dealer> observeById(UUID uuid) {
    // The same query as getDealerById, but wrapped so the row is read again on every change to the
    // dealer table.
    final String _sql = "SELECT * FROM dealer WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp;
    _tmp = UuidConverter.formatUuid(uuid);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    return RxRoom.createFlowable(__db, new String[]{"dealer"}, new Callable<Dealer>() {
      @Override
      public Dealer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
          final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postalCode");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfHomepage = CursorUtil.getColumnIndexOrThrow(_cursor, "homepage");
          final int _cursorIndexOfHours = CursorUtil.getColumnIndexOrThrow(_cursor, "hours");
          final Dealer _result;
          // When the dealer is absent, this run of the callable returns null instead of a Dealer.
          if(_cursor.moveToFirst()) {
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final UUID _tmpId;
            _tmpId = UuidConverter.parseUuid(_cursor.getString(_cursorIndexOfId));
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _result = new Dealer(_tmpId,_tmpName,_tmpLatitude,_tmpLongitude);
            final String _tmpStreet;
            _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
            _result.setStreet(_tmpStreet);
            final String _tmpPostalCode;
            _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
            _result.setPostalCode(_tmpPostalCode);
            final String _tmpCity;
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
            _result.setCity(_tmpCity);
            final String _tmpCountry;
            _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            _result.setCountry(_tmpCountry);
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            _result.setPhone(_tmpPhone);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            _result.setEmail(_tmpEmail);
            final String _tmpHomepage;
            _tmpHomepage = _cursor.getString(_cursorIndexOfHomepage);
            _result.setHomepage(_tmpHomepage);
            final String _tmpHours;
            _tmpHours = _cursor.getString(_cursorIndexOfHours);
            _result.setHours(_tmpHours);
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
        // Released only on finalization, so every later run can still use the bound id.
        _statement.release();
      }
    });
  }
}
