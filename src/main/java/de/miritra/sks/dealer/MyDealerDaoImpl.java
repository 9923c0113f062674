/*
 * Stores MyDealer rows in the my_dealer table through Room and reads them back. The writes
 * (insertAll, deleteByUuids and clear) run synchronously inside a transaction and check that they
 * are off the main thread. The reads (getAll, getById and the two counts) return Flowables that
 * run their query on subscription and again whenever Room sees my_dealer change. Every UUID passes
 * through UuidConverter in both directions, so ids are stored, bound and compared as their
 * formatted strings. The insertion adapter and the table-clearing statement are built once in the
 * constructor and reused on each call.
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

public final class MyDealerDaoImpl implements MyDealerDao {
  /**
   * Every statement, transaction and change notification in this class goes through this database.
   */
  private final RoomDatabase database;

  /**
   * Compiled once and reused by insertAll; the column order in createQuery fixes the index at
   * which bind places each value.
   */
  private final EntityInsertionAdapter<MyDealer> insertAdapter;

  /**
   * Shared statement for emptying the table; each acquire in clear must be matched by a release.
   */
  private final SharedSQLiteStatement clearStatement;

  public MyDealerDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<MyDealer>(database) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes a row that collides with an existing one on a unique constraint
        // replace that row instead of aborting the batch.
        return "INSERT OR REPLACE INTO `my_dealer` (`latitude`,`longitude`,`registered`,`id`,`name`,`street`,`postalCode`,`city`,`country`,`phone`,`email`,`homepage`,`hours`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyDealer entity) {
        // Placeholders are 1-based and follow the column list: latitude is 1, longitude 2,
        // registered 3 and id 4, then the text columns run from 5 to 13. Null values bind SQL
        // NULL, because passing a null Double to bindDouble would throw on unboxing.
        if (entity.getLatitude() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindDouble(1, entity.getLatitude());
        }
        if (entity.getLongitude() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindDouble(2, entity.getLongitude());
        }
        // registered is stored as 1 or 0, and the readers below turn any non-zero value back into
        // true.
        stmt.bindLong(3, entity.isRegistered() ? 1L : 0L);
        // The id is stored as the string UuidConverter produces, which is the same form every
        // query binds, so a lookup matches only if both sides use this converter.
        final String _tmp = UuidConverter.formatUuid(entity.getId());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (entity.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getName());
        }
        if (entity.getStreet() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getStreet());
        }
        if (entity.getPostalCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getPostalCode());
        }
        if (entity.getCity() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getCity());
        }
        if (entity.getCountry() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, entity.getCountry());
        }
        if (entity.getPhone() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, entity.getPhone());
        }
        if (entity.getEmail() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, entity.getEmail());
        }
        if (entity.getHomepage() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, entity.getHomepage());
        }
        if (entity.getHours() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, entity.getHours());
        }
      }
    };
    this.clearStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // A DELETE without a WHERE clause removes every row in the table.
        final String _query = "DELETE FROM my_dealer";
        return _query;
      }
    };
  }

  @Override
  public Flowable<Integer> countDealersBefore(final UUID owner) {
    // Compares the stored id text with the bound text, so the order follows the string form
    // UuidConverter writes rather than any numeric order of the UUID.
    final String _sql = "SELECT COUNT(id) FROM my_dealer WHERE id < ?";
    // The statement comes from Room's pool with one argument slot and is kept for the Flowable's
    // whole life, since each re-run reuses the same binding.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    final String _tmp = UuidConverter.formatUuid(owner);
    // A null owner binds NULL, and id < NULL is never true in SQL, so the count is then 0.
    if (_tmp == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, _tmp);
    }
    // Room runs the callable on subscription and again each time a write invalidates my_dealer, so
    // subscribers see new counts after insertAll, deleteByUuids or clear.
    return RxRoom.createFlowable(database, new String[]{"my_dealer"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Each run opens a fresh cursor on the shared statement, and finally closes it even if
        // reading throws.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final Integer _result;
          // An aggregate COUNT yields a single row, so column 0 carries the number; for example,
          // it is 3 when three stored ids sort lower.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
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

  @Override
  public void insertAll(final List<MyDealer> items) {
    // Room fails here on the main thread unless main-thread queries are allowed, so callers must
    // run this on a background thread.
    this.database.assertNotMainThread();
    // All items share one transaction: if any insert throws, setTransactionSuccessful is skipped
    // and endTransaction rolls back the whole list.
    this.database.beginTransaction();
    try {
      this.insertAdapter.insert(items);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void deleteByUuids(final List<UUID> ids) {
    this.database.assertNotMainThread();
    // The IN list needs one placeholder per id, so the SQL is built on each call; for three ids it
    // reads DELETE FROM my_dealer WHERE id IN (?,?,?).
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM my_dealer WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh each time rather than shared, because the number of placeholders changes with
    // the list size.
    final SupportSQLiteStatement _stmt = this.database.compileStatement(_sql);
    // Binding starts at 1 and walks the list in order, so the n-th id fills the n-th placeholder;
    // a duplicate id just repeats a value inside IN.
    int _argIndex = 1;
    for (UUID _item : ids) {
      final String _tmp = UuidConverter.formatUuid(_item);
      if (_tmp == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _tmp);
      }
      _argIndex++;
    }
    // Inside the transaction a failed delete rolls back, and observers of my_dealer re-query once
    // it commits.
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public Flowable<List<MyDealer>> getAll() {
    final String _sql = "SELECT * FROM my_dealer";
    // No argument slots are needed; the Flowable emits the whole table on subscription and after
    // each change.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(database, new String[]{"my_dealer"}, new Callable<List<MyDealer>>() {
      @Override
      public List<MyDealer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, so the order of columns in SELECT
          // * does not matter, and a missing column throws instead of reading the wrong value.
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfRegistered = CursorUtil.getColumnIndexOrThrow(_cursor, "registered");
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
          // Capacity is presized to the row count; an empty table yields an empty list, never
          // null.
          final List<MyDealer> _result = new ArrayList<MyDealer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MyDealer _item;
            final Double _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            final Double _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            final boolean _tmpRegistered;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRegistered);
            // Any non-zero stored value reads back as registered.
            _tmpRegistered = _tmp != 0;
            final UUID _tmpId;
            final String _tmpIdValue;
            _tmpIdValue = _cursor.getString(_cursorIndexOfId);
            _tmpId = UuidConverter.parseUuid(_tmpIdValue);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            // The constructor takes id, name, coordinates and the registered flag, and the
            // remaining columns are filled in through setters afterwards.
            _item = new MyDealer(_tmpId,_tmpName,_tmpLatitude,_tmpLongitude,_tmpRegistered);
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
        _statement.release();
      }
    });
  }

  @Override
  public void clear() {
    this.database.assertNotMainThread();
    // The shared statement is borrowed here and handed back in finally after endTransaction, so it
    // is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = this.clearStatement.acquire();
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.clearStatement.release(_stmt);
    }
  }

  @Override
  public Flowable<MyDealer> getById(final UUID id) {
    // The query can match several rows, but only the first one is read.
    final String _sql = "SELECT * FROM my_dealer WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    final String _tmp = UuidConverter.formatUuid(id);
    // A null id binds NULL, and id = NULL matches no row, so the result is null.
    if (_tmp == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, _tmp);
    }
    return RxRoom.createFlowable(database, new String[]{"my_dealer"}, new Callable<MyDealer>() {
      @Override
      public MyDealer call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfRegistered = CursorUtil.getColumnIndexOrThrow(_cursor, "registered");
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
          final MyDealer _result;
          // With no matching row the callable returns null rather than an object with empty
          // fields.
          if (_cursor.moveToFirst()) {
            final Double _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            final Double _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            final boolean _tmpRegistered;
            final int _tmpRegisteredValue;
            _tmpRegisteredValue = _cursor.getInt(_cursorIndexOfRegistered);
            _tmpRegistered = _tmpRegisteredValue != 0;
            final UUID _tmpId;
            final String _tmpIdValue;
            _tmpIdValue = _cursor.getString(_cursorIndexOfId);
            _tmpId = UuidConverter.parseUuid(_tmpIdValue);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            // As in getAll, the constructor covers the key fields and the setters fill in the
            // rest.
            _result = new MyDealer(_tmpId,_tmpName,_tmpLatitude,_tmpLongitude,_tmpRegistered);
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
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<Integer> countByDealer(final UUID dealerId) {
    // Counts rows with exactly this id string, so the result is 0 when the dealer is not stored.
    final String _sql = "SELECT COUNT(id) FROM my_dealer WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    final String _tmp = UuidConverter.formatUuid(dealerId);
    if (_tmp == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, _tmp);
    }
    // The count is re-run whenever my_dealer changes; after insertAll stores a dealer with this
    // id, a subscriber sees the value move from 0 to 1.
    return RxRoom.createFlowable(database, new String[]{"my_dealer"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final Integer _result;
          // COUNT again returns a single row, and column 0 holds the number of matches.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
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
        // The statement is released only when this callable is finalized, because every re-run
        // reuses its binding.
        _statement.release();
      }
    });
  }
}
