/*
 * Room data-access code for the public_bike_pump table. insertAll, deleteByUuids and clear each
 * check that they run off the main thread. Each wraps its statement in a transaction that commits
 * only if the statement finishes. The two queries bind their arguments once and return Flowables
 * that rerun whenever the table changes, mapping rows into PumpStationMarker or PublicBikePump.
 * UUIDs are stored as the text UuidConverter produces and parsed back on read.
 */
package de.miritra.sks.pumpstation;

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
public final class PumpStationDaoImpl implements PumpStationDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<PublicBikePump> insertionAdapter;

  private final SharedSQLiteStatement deleteAdapter;

  public PumpStationDaoImpl(RoomDatabase database) {
    this.database = database;
    // Reused for every insert; OR REPLACE makes a row that collides with an existing unique key
    // overwrite it instead of failing the batch.
    this.insertionAdapter = new EntityInsertionAdapter<PublicBikePump>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `public_bike_pump` (`id`,`street`,`postalCode`,`city`,`country`,`latitude`,`longitude`,`accessibility`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PublicBikePump value) {
        final String _tmp;
        _tmp = UuidConverter.formatUuid(value.getId());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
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
        if (value.getAccessibility() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAccessibility());
        }
      }
    };
    // One prepared statement shared across clear calls; every acquire must be paired with a
    // release.
    this.deleteAdapter = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String query = "DELETE FROM public_bike_pump";
        return query;
      }
    };
  }

  @Override
  public void insertAll(List<PublicBikePump> items) {
    database.assertNotMainThread();
    // Either every item is inserted or none is: an exception skips setTransactionSuccessful, and
    // endTransaction then rolls back.
    database.beginTransaction();
    try {
      insertionAdapter.insert(items);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteByUuids(List<UUID> uuids) {
    database.assertNotMainThread();
    // The IN list gets one placeholder per UUID, so three ids give DELETE FROM public_bike_pump
    // WHERE id IN (?,?,?).
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM public_bike_pump WHERE id IN (");
    final int _inputSize = uuids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
    // SQLite parameters are numbered from 1; each id is formatted with UuidConverter, and a null
    // result binds NULL.
    int _argIndex = 1;
    for (UUID _item : uuids) {
      final String _tmp_item;
      _tmp_item = UuidConverter.formatUuid(_item);
      if (_tmp_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _tmp_item);
      }
      _argIndex ++;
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
    final SupportSQLiteStatement stmt = deleteAdapter.acquire();
    database.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // Releasing in finally returns the shared statement even when the delete throws.
      deleteAdapter.release(stmt);
    }
  }

  @Override
  public Flowable<List<PumpStationMarker>> findPumpStationsInBounds(double topLeftLatitude,
      double topLeftLongitude, double bottomRightLatitude, double bottomRightLongitude) {
    // The first point's latitude and longitude are upper bounds and the second point's are lower
    // bounds, all inclusive. For (53.6, 10.1) and (53.5, 9.9), every station with latitude 53.5 to
    // 53.6 and longitude 9.9 to 10.1 is returned; passing the corners the other way round matches
    // nothing.
    final String _sql = "SELECT id, latitude, longitude FROM public_bike_pump WHERE latitude <= ? AND latitude >= ? AND longitude <= ? AND longitude >= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindDouble(_argIndex, topLeftLatitude);
    // Placeholders alternate between the two points, so the binding order is first latitude,
    // second latitude, first longitude, second longitude.
    _argIndex = 2;
    _statement.bindDouble(_argIndex, bottomRightLatitude);
    _argIndex = 3;
    _statement.bindDouble(_argIndex, topLeftLongitude);
    _argIndex = 4;
    _statement.bindDouble(_argIndex, bottomRightLongitude);
    // Room reruns this callable each time public_bike_pump changes, so observers get a fresh list
    // after inserts or deletes.
    return RxRoom.createFlowable(database, new String[]{"public_bike_pump"}, new Callable<List<PumpStationMarker>>() {
      @Override
      public List<PumpStationMarker> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          // Only id and coordinates are selected, so markers are built without loading any address
          // fields.
          final List<PumpStationMarker> _result = new ArrayList<PumpStationMarker>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PumpStationMarker _item;
            final UUID _tmpId;
            _tmpId = UuidConverter.parseUuid(_cursor.getString(_cursorIndexOfId));
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            _item = new PumpStationMarker(_tmpId,_tmpLatitude,_tmpLongitude);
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
  public Flowable<PublicBikePump> findPumpStation(UUID pumpStationId) {
    final String _sql = "SELECT * FROM public_bike_pump WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp;
    // A null UUID, or one that UuidConverter formats as null, binds NULL, and id = NULL matches no
    // row.
    _tmp = UuidConverter.formatUuid(pumpStationId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    return RxRoom.createFlowable(database, new String[]{"public_bike_pump"}, new Callable<PublicBikePump>() {
      @Override
      public PublicBikePump call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
          final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postalCode");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfAccessibility = CursorUtil.getColumnIndexOrThrow(_cursor, "accessibility");
          final PublicBikePump _result;
          // At most the first row is read; when no station has the id, the callable returns null.
          if(_cursor.moveToFirst()) {
            final UUID _tmpId;
            _tmpId = UuidConverter.parseUuid(_cursor.getString(_cursorIndexOfId));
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
            final String _tmpAccessibility;
            _tmpAccessibility = _cursor.getString(_cursorIndexOfAccessibility);
            // Columns are looked up by name, so table column order does not matter, but the
            // argument order must match PublicBikePump's constructor.
            _result = new PublicBikePump(_tmpId,_tmpStreet,_tmpPostalCode,_tmpCity,_tmpCountry,_tmpLatitude,_tmpLongitude,_tmpAccessibility);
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
}
