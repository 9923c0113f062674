/*
 * Implements AltNameDao on Room for the airspy_profile_alt_names table. Inserts run at once inside
 * a transaction on the calling thread, while update and lookup return deferred RxJava sources
 * whose SQL runs only when subscribed. The update reuses one shared compiled statement, and the
 * lookup binds its argument up front and executes on each subscription.
 */
package de.miritra.sks.airspyprofiles;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class AltNameDao_Impl implements AltNameDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<AltName> insertAdapter;

  private final SharedSQLiteStatement updateAdapter;

  public AltNameDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<AltName>(database) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that conflicts on the table's key is replaced instead of causing
        // an error.
        return "INSERT OR REPLACE INTO `airspy_profile_alt_names` (`deviceName`,`altName`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AltName value) {
        // Parameters are 1-based in SQL order, and null fields are bound as SQL NULL instead of
        // failing.
        if (value.getDeviceName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDeviceName());
        }
        if (value.getAltName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAltName());
        }
      }
    };
    this.updateAdapter = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE airspy_profile_alt_names SET altName = ? WHERE deviceName = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAltName(AltName altName) {
    // Room's check rejects calls on the main thread unless the database was built to allow them.
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      insertAdapter.insert(altName);
      // Marked successful only if the insert did not throw, so endTransaction then commits, and
      // otherwise it rolls back.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Completable updateAltName(final String deviceName, final String altName) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = updateAdapter.acquire();
        int _argIndex = 1;
        // altName fills the first placeholder and deviceName the second, matching SET before
        // WHERE, and a null deviceName matches no row since NULL = NULL is not true in SQL.
        if (altName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, altName);
        }
        _argIndex = 2;
        if (deviceName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, deviceName);
        }
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
        } finally {
          database.endTransaction();
          // The shared statement is released even if the update throws, so the next update can
          // acquire it.
          updateAdapter.release(_stmt);
        }
        return null;
      }
    });
  }

  @Override
  public Maybe<AltName> findAltName(String name) {
    final String _sql = "SELECT * FROM airspy_profile_alt_names WHERE deviceName = ?";
    // The query is bound once here and reused by every subscription to the returned Maybe.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, name);
    }
    return Maybe.fromCallable(new Callable<AltName>() {
      @Override
      public AltName call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, statement, false, null);
        try {
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfAltName = CursorUtil.getColumnIndexOrThrow(_cursor, "altName");
          final AltName _result;
          // Only the first matching row is read, and with no row the null return makes the Maybe
          // complete empty.
          if(_cursor.moveToFirst()) {
            final String _tmpDeviceName;
            _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            final String _tmpAltName;
            _tmpAltName = _cursor.getString(_cursorIndexOfAltName);
            _result = new AltName(_tmpDeviceName,_tmpAltName);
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
        // The bound query is released only when this callable is garbage collected, since each
        // subscription still needs it.
        statement.release();
      }
    });
  }
}
