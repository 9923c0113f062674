/*
 * Room-style implementation of the bike passport field DAO over the `bike_passport_field` table,
 * with bulk insert, delete-all and a reactive query. The constructor prepares an insertion adapter
 * and a shared delete statement bound to one RoomDatabase, and each write method wraps its work in
 * a transaction. `observeAll` builds a Flowable whose callable re-reads the whole table, ordered
 * by position, each time Room reports the table changed. Writes must run off the main thread, or
 * `assertNotMainThread` throws.
 */
package de.miritra.sks.bikepassportcreateedit;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class BikePassportFieldDaoImpl implements BikePassportFieldDao {
  /**
   * Database that owns the transactions and statements used by every method here.
   */
  private final RoomDatabase __db;

  /**
   * Reusable insert statement; binds one BikePassportField per row.
   */
  private final EntityInsertionAdapter<BikePassportField> __insertionAdapterOfBikePassportField;

  /**
   * Shared DELETE statement; `clear` acquires it and always releases it after use.
   */
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public BikePassportFieldDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBikePassportField = new EntityInsertionAdapter<BikePassportField>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT makes a constraint conflict abort the statement and throw. The
        // `nullif(?, 0)` turns a position of 0 into NULL before insert, while any other position
        // is stored as given.
        return "INSERT OR ABORT INTO `bike_passport_field` (`position`,`label`,`name`,`stringType`,`required`,`maxLength`,`maxDecimalDigits`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BikePassportField value) {
        // Parameter indexes 1 to 7 follow the column order of the INSERT above.
        stmt.bindLong(1, value.getPosition());
        if (value.getLabel() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLabel());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getStringType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStringType());
        }
        final int _tmp;
        // SQLite has no boolean type, so required is stored as 1 for true and 0 for false.
        _tmp = value.isRequired() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        // maxLength and maxDecimalDigits are nullable Integers; null is bound as SQL NULL rather
        // than unboxed, which would throw.
        if (value.getMaxLength() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getMaxLength());
        }
        if (value.getMaxDecimalDigits() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getMaxDecimalDigits());
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM bike_passport_field";
        return _query;
      }
    };
  }

  /**
   * Inserts the whole list in one transaction: if any row fails, the exception skips
   * setTransactionSuccessful, so endTransaction rolls back every row of this call.
   */
  @Override
  public void insertAll(final List<BikePassportField> fields) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // An empty list runs no insert and commits an empty transaction.
      __insertionAdapterOfBikePassportField.insert(fields);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes every row in one transaction; observers of the table are then told it changed.
   */
  @Override
  public void clear() {
    __db.assertNotMainThread();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing in finally returns the shared statement even when the delete throws.
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public Flowable<List<BikePassportField>> observeAll() {
    // Rows come back sorted by position, so a field at position 1 precedes one at position 2.
    final String _sql = "SELECT * FROM bike_passport_field ORDER BY position ASC";
    // The query has no bind arguments, hence the count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // RxRoom re-runs the callable whenever `bike_passport_field` is invalidated, for example after
    // insertAll or clear, emitting a fresh full list each time.
    return RxRoom.createFlowable(__db, new String[]{"bike_passport_field"}, new Callable<List<BikePassportField>>() {
      @Override
      public List<BikePassportField> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved once per query; a missing column throws instead of reading
          // the wrong data.
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStringType = CursorUtil.getColumnIndexOrThrow(_cursor, "stringType");
          final int _cursorIndexOfRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "required");
          final int _cursorIndexOfMaxLength = CursorUtil.getColumnIndexOrThrow(_cursor, "maxLength");
          final int _cursorIndexOfMaxDecimalDigits = CursorUtil.getColumnIndexOrThrow(_cursor, "maxDecimalDigits");
          // Sized to the row count so the list never grows while filling.
          final List<BikePassportField> _result = new ArrayList<BikePassportField>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BikePassportField _item;
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final String _tmpLabel;
            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpStringType;
            _tmpStringType = _cursor.getString(_cursorIndexOfStringType);
            final boolean _tmpRequired;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRequired);
            // Any nonzero stored value counts as required, mirroring the 1/0 written on insert.
            _tmpRequired = _tmp != 0;
            final Integer _tmpMaxLength;
            // getInt would return 0 for NULL, so the null check keeps "no limit" distinct from a
            // limit of 0.
            if (_cursor.isNull(_cursorIndexOfMaxLength)) {
              _tmpMaxLength = null;
            } else {
              _tmpMaxLength = _cursor.getInt(_cursorIndexOfMaxLength);
            }
            final Integer _tmpMaxDecimalDigits;
            if (_cursor.isNull(_cursorIndexOfMaxDecimalDigits)) {
              _tmpMaxDecimalDigits = null;
            } else {
              _tmpMaxDecimalDigits = _cursor.getInt(_cursorIndexOfMaxDecimalDigits);
            }
            _item = new BikePassportField(_tmpPosition,_tmpLabel,_tmpName,_tmpStringType,_tmpRequired,_tmpMaxLength,_tmpMaxDecimalDigits);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so a mapping exception never leaks the cursor.
          _cursor.close();
        }
      }

      // The query object is released only when the callable is garbage collected, since the
      // Flowable may re-run it at any time until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
