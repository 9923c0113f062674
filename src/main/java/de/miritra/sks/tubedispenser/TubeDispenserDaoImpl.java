package de.miritra.sks.tubedispenser;

import android.database.Cursor;

import androidx.room.d_2;
import androidx.room.k_2;
import androidx.room.n_2;
import androidx.room.o_2;
import androidx.room.r_2;
import androidx.room.u.b;
import androidx.room.u.c_2;
import androidx.room.u.e_2;

import c.r.a.f_2;

import de.miritra.qnect.sync.room.UuidConverter;

import h.a.i_2;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TubeDispenserDaoImpl implements TubeDispenserDao {
  private final k_2 database;

  private final d_2<TubeDispenser> insertionAdapter;

  private final r_2 clearAdapter;

  public TubeDispenserDaoImpl(k_2 database) {
    this.database = database;
    this.insertionAdapter = new d_2<TubeDispenser>(database) {
      @Override
      public String d() {
        // OR REPLACE makes a row that clashes on a unique column replace the stored one instead of
        // failing the insert.
        return "INSERT OR REPLACE INTO `tubeDispensers` (`id`,`street`,`postalCode`,`city`,`country`,`latitude`,`longitude`,`ownerName`,`ownerPhone`,`ownerHomepage`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void g(f_2 stmt, TubeDispenser value) {
        final String _tmp;
        // The id is stored as the text from formatUuid and read back with parseUuid, so the two
        // must round-trip.
        _tmp = UuidConverter.formatUuid(value.getId());
        if (_tmp == null) {
          stmt.C(1);
        } else {
          stmt.t(1, _tmp);
        }
        if (value.getStreet() == null) {
          stmt.C(2);
        } else {
          stmt.t(2, value.getStreet());
        }
        if (value.getPostalCode() == null) {
          stmt.C(3);
        } else {
          stmt.t(3, value.getPostalCode());
        }
        if (value.getCity() == null) {
          stmt.C(4);
        } else {
          stmt.t(4, value.getCity());
        }
        if (value.getCountry() == null) {
          stmt.C(5);
        } else {
          stmt.t(5, value.getCountry());
        }
        // Coordinates are primitives, so they are always bound as values and never take a null
        // branch.
        stmt.E(6, value.getLatitude());
        stmt.E(7, value.getLongitude());
        if (value.getOwnerName() == null) {
          stmt.C(8);
        } else {
          stmt.t(8, value.getOwnerName());
        }
        if (value.getOwnerPhone() == null) {
          stmt.C(9);
        } else {
          stmt.t(9, value.getOwnerPhone());
        }
        if (value.getOwnerHomepage() == null) {
          stmt.C(10);
        } else {
          stmt.t(10, value.getOwnerHomepage());
        }
      }
    };
    this.clearAdapter = new r_2(database) {
      @Override
      public String d() {
        final String _query = "DELETE FROM tubeDispensers";
        return _query;
      }
    };
  }

  @Override
  public i_2<TubeDispenser> observeById(UUID id) {
    final String _sql = "SELECT * FROM tubeDispensers WHERE id = ?";
    final n_2 _statement = n_2.d(_sql, 1);
    int _argIndex = 1;
    final String _tmp;
    _tmp = UuidConverter.formatUuid(id);
    if (_tmp == null) {
      _statement.C(_argIndex);
    } else {
      _statement.t(_argIndex, _tmp);
    }
    return o_2.a(database, false, new String[]{"tubeDispensers"}, new Callable<TubeDispenser>() {
      @Override
      public TubeDispenser call() throws Exception {
        final Cursor _cursor = c_2.c(database, _statement, false, null);
        try {
          // Columns are found by name, so the order SELECT * returns them in does not matter.
          final int _cursorIndexOfId = b.b(_cursor, "id");
          final int _cursorIndexOfStreet = b.b(_cursor, "street");
          final int _cursorIndexOfPostalCode = b.b(_cursor, "postalCode");
          final int _cursorIndexOfCity = b.b(_cursor, "city");
          final int _cursorIndexOfCountry = b.b(_cursor, "country");
          final int _cursorIndexOfLatitude = b.b(_cursor, "latitude");
          final int _cursorIndexOfLongitude = b.b(_cursor, "longitude");
          final int _cursorIndexOfOwnerName = b.b(_cursor, "ownerName");
          final int _cursorIndexOfOwnerPhone = b.b(_cursor, "ownerPhone");
          final int _cursorIndexOfOwnerHomepage = b.b(_cursor, "ownerHomepage");
          final TubeDispenser _result;
          // Only the first row is read. If no row matches the id, the result is null.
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
            _result = null;
          }
          return _result;
        } finally {
          // Closed in finally so a failed read does not leave the cursor open.
          _cursor.close();
        }
      }

      // Every run of call() reuses the same statement, so it is released only when this callable
      // is collected, not after each query.
      @Override
      protected void finalize() {
        _statement.m();
      }
    });
  }

  @Override
  public void insertAll(List<TubeDispenser> tubeDispensers) {
    database.b();
    database.c();
    try {
      insertionAdapter.h(tubeDispensers);
      database.t();
    } finally {
      database.g();
    }
  }

  @Override
  public void deleteByUuids(List<UUID> uuids) {
    database.b();
    final StringBuilder _stringBuilder = e_2.b();
    // Binding starts at index 1 and takes one id per placeholder in list order, so the IN list
    // needs exactly uuids.size() placeholders.
    _stringBuilder.append("DELETE FROM tubeDispensers WHERE id IN (");
    final int _inputSize = uuids.size();
    e_2.a(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final f_2 _stmt = database.d(_sql);
    int _argIndex = 1;
    for (UUID item : uuids) {
      final String _tmp;
      _tmp = UuidConverter.formatUuid(item);
      if (_tmp == null) {
        _stmt.C(_argIndex);
      } else {
        _stmt.t(_argIndex, _tmp);
      }
      _argIndex ++;
    }
    database.c();
    try {
      _stmt.w();
      database.t();
    } finally {
      database.g();
    }
  }

  @Override
  public void clear() {
    database.b();
    final f_2 _stmt = clearAdapter.a();
    database.c();
    try {
      _stmt.w();
      database.t();
    } finally {
      database.g();
      // Runs in finally so the statement is passed back to clearAdapter even when the delete
      // throws.
      clearAdapter.f(_stmt);
    }
  }

  @Override
  public i_2<List<TubeDispenserMarker>> observeInArea(final double maxLatitude,
      final double maxLongitude, final double minLatitude, final double minLongitude) {
    // All four bounds are inclusive: with minLatitude 53.5, a dispenser at exactly 53.5 is
    // returned. Only the four columns a marker needs are read.
    final String _sql = "SELECT id, ownerName, latitude, longitude FROM tubeDispensers WHERE latitude <= ? AND latitude >= ? AND longitude <= ? AND longitude >= ?";
    final n_2 _statement = n_2.d(_sql, 4);
    int _argIndex = 1;
    // Bind order follows the placeholders (max latitude, min latitude, max longitude, min
    // longitude), not the parameter order.
    _statement.E(_argIndex, maxLatitude);
    _argIndex = 2;
    _statement.E(_argIndex, minLatitude);
    _argIndex = 3;
    _statement.E(_argIndex, maxLongitude);
    _argIndex = 4;
    _statement.E(_argIndex, minLongitude);
    return o_2.a(database, false, new String[]{"tubeDispensers"}, new Callable<List<TubeDispenserMarker>>() {
      @Override
      public List<TubeDispenserMarker> call() throws Exception {
        final Cursor _cursor = c_2.c(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = b.b(_cursor, "id");
          final int _cursorIndexOfOwnerName = b.b(_cursor, "ownerName");
          final int _cursorIndexOfLatitude = b.b(_cursor, "latitude");
          final int _cursorIndexOfLongitude = b.b(_cursor, "longitude");
          // Sized to the row count so the list does not grow while it is filled.
          final List<TubeDispenserMarker> _result = new ArrayList<TubeDispenserMarker>(_cursor.getCount());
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

      @Override
      protected void finalize() {
        _statement.m();
      }
    });
  }
}
