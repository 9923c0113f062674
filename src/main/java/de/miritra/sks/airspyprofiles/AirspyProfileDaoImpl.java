/*
 * Maps AirspyProfile objects to rows of the airspy_profile table through Room, implementing
 * ProfileStore. The constructor prepares one insert adapter and one reusable update statement per
 * writable column group. Each write method checks that it is off the main thread, binds its
 * arguments, and runs a single statement inside its own transaction. UUIDs are stored as text
 * through UuidConverter on both the write and the read path, and nullable values are bound or read
 * as SQL NULL. Reads wrap a pooled RoomSQLiteQuery in a Callable: the single-profile and
 * all-profile reads become Flowables that re-query when the table changes, while the MAC lookups
 * become one-shot Maybes.
 */
package de.miritra.sks.airspyprofiles;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import de.miritra.qnect.sync.room.UuidConverter;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

public final class AirspyProfileDaoImpl implements ProfileStore {
  /**
   * Room database shared by every statement and query here; it supplies transactions, statement
   * compilation and the change tracking the Flowables rely on.
   */
  private final RoomDatabase database;

  /**
   * Writes whole profiles; insertProfile is its only user.
   */
  private final EntityInsertionAdapter<AirspyProfile> insertAdapter;

  /**
   * Each shared update statement is reused across calls, so callers must acquire it, bind, execute
   * and then release it, in that order.
   */
  private final SharedSQLiteStatement updateNameStatement;

  private final SharedSQLiteStatement updateDesiredFrontStatement;

  private final SharedSQLiteStatement updateDesiredRearStatement;

  private final SharedSQLiteStatement updateMacAddressFrontStatement;

  /**
   * The front and rear MAC statements also set the matching device-name column, so an address and
   * its name always change together.
   */
  private final SharedSQLiteStatement updateMacAddressRearStatement;

  
  /**
   * Takes the database that every statement and query in this object is bound to.
   */
  public AirspyProfileDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.insertAdapter = new EntityInsertionAdapter<AirspyProfile>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes an insert that conflicts with an existing key overwrite that row
        // instead of failing. The placeholder order must match the bind indices below, from 1 for
        // id through 8 for airspyNameRear.
        return "INSERT OR REPLACE INTO `airspy_profile` (`id`,`name`,`desiredFront`,`desiredRear`,`airspyMacAddressFront`,`airspyMacAddressRear`,`airspyNameFront`,`airspyNameRear`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
          AirspyProfile value) {
        final String _tmp;
        // The UUID is stored as text, and a null result from the converter is bound as SQL NULL.
        _tmp = UuidConverter.formatUuid(value.getId());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // desiredFront and desiredRear are boxed Floats, so null means unset. Non-null values
        // widen to double for binding; for example, 2.5f binds as 2.5.
        if (value.getDesiredFront() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.getDesiredFront());
        }
        if (value.getDesiredRear() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getDesiredRear());
        }
        if (value.getAirspyMacAddressFront() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAirspyMacAddressFront());
        }
        if (value.getAirspyMacAddressRear() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAirspyMacAddressRear());
        }
        if (value.getAirspyNameFront() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAirspyNameFront());
        }
        if (value.getAirspyNameRear() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAirspyNameRear());
        }
      }
    };
    this.updateNameStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE airspy_profile SET name = ? WHERE id = ?";
        return _query;
      }
    };
    this.updateDesiredFrontStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE airspy_profile SET desiredFront = ? WHERE id = ?";
        return _query;
      }
    };
    this.updateDesiredRearStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE airspy_profile SET desiredRear = ? WHERE id = ?";
        return _query;
      }
    };
    this.updateMacAddressFrontStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE airspy_profile SET airspyMacAddressFront = ?, airspyNameFront = ? WHERE id = ?";
        return _query;
      }
    };
    this.updateMacAddressRearStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE airspy_profile SET airspyMacAddressRear = ?, airspyNameRear = ? WHERE id = ?";
        return _query;
      }
    };
    // Delete-all statement is created but never kept
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM airspy_profile";
        return _query;
      }
    };
  }

  @Override
  public void insertProfile(final AirspyProfile profile) {
    // Room rejects this call on the main thread, so callers must run it on a background scheduler.
    this.database.assertNotMainThread();
    // endTransaction commits only if setTransactionSuccessful was reached, so an exception inside
    // insert leaves the table unchanged.
    this.database.beginTransaction();
    try {
      this.insertAdapter.insert(profile);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void deleteProfiles(final List<UUID> uuids) {
    this.database.assertNotMainThread();
    // The IN list is sized at run time, so this statement is compiled fresh on each call rather
    // than kept as a shared statement.
    final StringBuilder _sql = StringUtil.newStringBuilder();
    _sql.append("DELETE FROM airspy_profile WHERE id IN (");
    final int _inputSize = uuids.size();
    // Appends one comma-separated placeholder per id. Two ids give "DELETE FROM airspy_profile
    // WHERE id IN (?,?)", and an empty list gives "IN ()".
    StringUtil.appendPlaceholders(_sql, _inputSize);
    _sql.append(")");
    final String _query = _sql.toString();
    final SupportSQLiteStatement _stmt = this.database.compileStatement(_query);
    // Bind indices start at 1 and follow the list order, matching the placeholders just appended.
    int _argIndex = 1;
    for (UUID _item : uuids) {
      final String _tmp = UuidConverter.formatUuid(_item);
      // A null id binds NULL, which an SQL IN comparison never matches, so that entry deletes
      // nothing.
      if (_tmp == null) _stmt.bindNull(_argIndex); else _stmt.bindString(_argIndex, _tmp);
      _argIndex++;
    }
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void updateDesiredFront(final UUID id, final float desiredFront) {
    this.database.assertNotMainThread();
    // Takes the shared compiled statement; the finally block releases it so the next caller can
    // reuse it even if execution throws.
    final SupportSQLiteStatement _stmt = this.updateDesiredFrontStatement.acquire();
    // Parameter 1 is the new value and parameter 2 is the id, matching the order of the question
    // marks in the UPDATE.
    _stmt.bindDouble(1, desiredFront);
    final String _tmp = UuidConverter.formatUuid(id);
    // A null id binds NULL, and id = NULL is never true in SQL, so no row changes.
    if (_tmp == null) _stmt.bindNull(2); else _stmt.bindString(2, _tmp);
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      // The statement is released after the transaction ends, whether or not the update succeeded.
      this.updateDesiredFrontStatement.release(_stmt);
    }
  }

  @Override
  public void updateDesiredRear(final UUID id, final float desiredRear) {
    this.database.assertNotMainThread();
    // Follows the same acquire, bind, execute and release order as updateDesiredFront.
    final SupportSQLiteStatement _stmt = this.updateDesiredRearStatement.acquire();
    _stmt.bindDouble(1, desiredRear);
    final String _tmp = UuidConverter.formatUuid(id);
    if (_tmp == null) _stmt.bindNull(2); else _stmt.bindString(2, _tmp);
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.updateDesiredRearStatement.release(_stmt);
    }
  }

  @Override
  public void updateMacAddressFront(final UUID id, final String mac, final String name) {
    this.database.assertNotMainThread();
    final SupportSQLiteStatement _stmt = this.updateMacAddressFrontStatement.acquire();
    // mac and name may each be null, which clears that column. The id is parameter 3 here because
    // two values come before it.
    if (mac == null) _stmt.bindNull(1); else _stmt.bindString(1, mac);
    if (name == null) _stmt.bindNull(2); else _stmt.bindString(2, name);
    final String _tmp = UuidConverter.formatUuid(id);
    if (_tmp == null) _stmt.bindNull(3); else _stmt.bindString(3, _tmp);
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.updateMacAddressFrontStatement.release(_stmt);
    }
  }

  @Override
  public void updateMacAddressRear(final UUID id, final String mac, final String name) {
    this.database.assertNotMainThread();
    // Same binding layout as updateMacAddressFront, applied to the rear address and name columns.
    final SupportSQLiteStatement _stmt = this.updateMacAddressRearStatement.acquire();
    if (mac == null) _stmt.bindNull(1); else _stmt.bindString(1, mac);
    if (name == null) _stmt.bindNull(2); else _stmt.bindString(2, name);
    final String _tmp = UuidConverter.formatUuid(id);
    if (_tmp == null) _stmt.bindNull(3); else _stmt.bindString(3, _tmp);
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.updateMacAddressRearStatement.release(_stmt);
    }
  }

  @Override
  public void updateName(final UUID id, final String name) {
    this.database.assertNotMainThread();
    final SupportSQLiteStatement _stmt = this.updateNameStatement.acquire();
    // A null name stores NULL in the name column.
    if (name == null) _stmt.bindNull(1); else _stmt.bindString(1, name);
    final String _tmp = UuidConverter.formatUuid(id);
    if (_tmp == null) _stmt.bindNull(2); else _stmt.bindString(2, _tmp);
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.updateNameStatement.release(_stmt);
    }
  }

  @Override
  public Flowable<AirspyProfile> getProfile(final UUID id) {
    // Acquires a pooled query with one argument slot. It stays bound for the life of the Flowable
    // and goes back to the pool only in finalize.
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM airspy_profile WHERE id = ?", 1);
    int _argIndex = 1;
    final String _tmp = UuidConverter.formatUuid(id);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // Registering the table name makes Room rerun call whenever airspy_profile is modified, so
    // subscribers see each new state of the row.
    return RxRoom.createFlowable(database, new String[] {"airspy_profile"}, new Callable<AirspyProfile>() {
      @Override
      public AirspyProfile call() {
        // The false and null arguments request no cursor copy and no cancellation signal.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Columns are found by name, so the order of the SELECT * columns does not matter; a
          // missing column throws.
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDesiredFront = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "desiredFront");
          final int _cursorIndexOfDesiredRear = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "desiredRear");
          final int _cursorIndexOfAirspyMacAddressFront = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "airspyMacAddressFront");
          final int _cursorIndexOfAirspyMacAddressRear = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "airspyMacAddressRear");
          final int _cursorIndexOfAirspyNameFront = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "airspyNameFront");
          final int _cursorIndexOfAirspyNameRear = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "airspyNameRear");
          final AirspyProfile _result;
          // Only the first row is read, and with no matching row the result is null.
          if(_cursor.moveToFirst()) {
            final UUID _tmpId;
            _tmpId = UuidConverter.parseUuid(_cursor.getString(_cursorIndexOfId));
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final Float _tmpDesiredFront;
            // isNull is checked first so that a NULL column maps to a null Float rather than to
            // whatever getFloat returns for NULL.
            if (_cursor.isNull(_cursorIndexOfDesiredFront)) {
              _tmpDesiredFront = null;
            } else {
              _tmpDesiredFront = _cursor.getFloat(_cursorIndexOfDesiredFront);
            }
            final Float _tmpDesiredRear;
            if (_cursor.isNull(_cursorIndexOfDesiredRear)) {
              _tmpDesiredRear = null;
            } else {
              _tmpDesiredRear = _cursor.getFloat(_cursorIndexOfDesiredRear);
            }
            final String _tmpAirspyMacAddressFront;
            // getString returns null for NULL text columns, so unset addresses and names come back
            // as null.
            _tmpAirspyMacAddressFront = _cursor.getString(_cursorIndexOfAirspyMacAddressFront);
            final String _tmpAirspyMacAddressRear;
            _tmpAirspyMacAddressRear = _cursor.getString(_cursorIndexOfAirspyMacAddressRear);
            final String _tmpAirspyNameFront;
            _tmpAirspyNameFront = _cursor.getString(_cursorIndexOfAirspyNameFront);
            final String _tmpAirspyNameRear;
            _tmpAirspyNameRear = _cursor.getString(_cursorIndexOfAirspyNameRear);
            _result = new AirspyProfile(_tmpId,_tmpName,_tmpDesiredFront,_tmpDesiredRear,_tmpAirspyMacAddressFront,_tmpAirspyMacAddressRear,_tmpAirspyNameFront,_tmpAirspyNameRear);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup throws.
          _cursor.close();
        }
      }

      // Returns the pooled query when this Callable is garbage collected, because the Flowable may
      // rerun the query many times before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<String> getMacAddressRear(final UUID id) {
    // Only the rear address is selected, so column 0 below is that address.
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT airspyMacAddressRear FROM airspy_profile WHERE id = ?", 1);
    int _argIndex = 1;
    final String _tmp = UuidConverter.formatUuid(id);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // Maybe.fromCallable runs the query once per subscription. A null from call, whether for no
    // row or for a NULL column, completes the Maybe empty instead of emitting.
    return Maybe.fromCallable(new Callable<String>() {
      @Override
      public String call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final String _result;
          if (_cursor.moveToFirst()) {
            _result = _cursor.getString(0);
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
  public Maybe<String> getMacAddressFront(final UUID id) {
    // Same flow as getMacAddressRear, reading airspyMacAddressFront instead.
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT airspyMacAddressFront FROM airspy_profile WHERE id = ?", 1);
    int _argIndex = 1;
    final String _tmp = UuidConverter.formatUuid(id);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    return Maybe.fromCallable(new Callable<String>() {
      @Override
      public String call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final String _result;
          if (_cursor.moveToFirst()) {
            _result = _cursor.getString(0);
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
  public Flowable<List<AirspyProfile>> getAllProfiles() {
    // Zero argument slots, because this query has no parameters.
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM airspy_profile", 0);
    return RxRoom.createFlowable(database, new String[] {"airspy_profile"}, new Callable<List<AirspyProfile>>() {
      @Override
      public List<AirspyProfile> call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDesiredFront = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "desiredFront");
          final int _cursorIndexOfDesiredRear = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "desiredRear");
          final int _cursorIndexOfAirspyMacAddressFront = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "airspyMacAddressFront");
          final int _cursorIndexOfAirspyMacAddressRear = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "airspyMacAddressRear");
          final int _cursorIndexOfAirspyNameFront = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "airspyNameFront");
          final int _cursorIndexOfAirspyNameRear = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "airspyNameRear");
          // getCount only presizes the list; rows are appended as moveToNext walks from before the
          // first row to the end.
          final List<AirspyProfile> _result = new ArrayList<AirspyProfile>(_cursor.getCount());
          // Without ORDER BY, rows arrive in whatever order SQLite returns them.
          while(_cursor.moveToNext()) {
            final AirspyProfile _item;
            final UUID _tmpId;
            _tmpId = UuidConverter.parseUuid(_cursor.getString(_cursorIndexOfId));
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final Float _tmpDesiredFront;
            if (_cursor.isNull(_cursorIndexOfDesiredFront)) {
              _tmpDesiredFront = null;
            } else {
              _tmpDesiredFront = _cursor.getFloat(_cursorIndexOfDesiredFront);
            }
            final Float _tmpDesiredRear;
            if (_cursor.isNull(_cursorIndexOfDesiredRear)) {
              _tmpDesiredRear = null;
            } else {
              _tmpDesiredRear = _cursor.getFloat(_cursorIndexOfDesiredRear);
            }
            final String _tmpAirspyMacAddressFront;
            _tmpAirspyMacAddressFront = _cursor.getString(_cursorIndexOfAirspyMacAddressFront);
            final String _tmpAirspyMacAddressRear;
            _tmpAirspyMacAddressRear = _cursor.getString(_cursorIndexOfAirspyMacAddressRear);
            final String _tmpAirspyNameFront;
            _tmpAirspyNameFront = _cursor.getString(_cursorIndexOfAirspyNameFront);
            final String _tmpAirspyNameRear;
            _tmpAirspyNameRear = _cursor.getString(_cursorIndexOfAirspyNameRear);
            // Each row becomes a new profile using the same column mapping as getProfile,
            // including null for NULL desired values.
            _item = new AirspyProfile(_tmpId,_tmpName,_tmpDesiredFront,_tmpDesiredRear,_tmpAirspyMacAddressFront,_tmpAirspyMacAddressRear,_tmpAirspyNameFront,_tmpAirspyNameRear);
            _result.add(_item);
          }
          // An empty table gives an empty list, not null.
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
