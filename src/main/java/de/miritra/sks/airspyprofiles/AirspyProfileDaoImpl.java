package de.miritra.sks.airspyprofiles;

import android.database.Cursor;

import androidx.room.d_2;
import androidx.room.k_2;
import androidx.room.o_2;
import androidx.room.r_2;
import androidx.room.u.c_2;
import androidx.room.u.e_2;

import c.r.a.f_2;

import de.miritra.qnect.sync.room.UuidConverter;

import h.a.i_2;
import h.a.n_2;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

/**
 * Reads and writes rows of the airspy_profile table. Ids are always bound as the String from
 * UuidConverter.formatUuid and read back through parseUuid, so a stored id and a lookup id match
 * only when both go through the same converter.
 */
public final class AirspyProfileDaoImpl implements ProfileStore {
  private final k_2 database;

  private final d_2<AirspyProfile> insertAdapter;

  private final r_2 updateNameStatement;

  private final r_2 updateDesiredFrontStatement;

  private final r_2 updateDesiredRearStatement;

  private final r_2 updateMacAddressFrontStatement;

  private final r_2 updateMacAddressRearStatement;

  
  public AirspyProfileDaoImpl(k_2 __db) {
    this.database = __db;
    this.insertAdapter = new d_2<AirspyProfile>(__db) {
      @Override
      public String d() {
        // OR REPLACE means an insert whose row clashes on a unique key deletes the old row and
        // writes this one. Inserting a profile again overwrites every column instead of failing.
        return "INSERT OR REPLACE INTO `airspy_profile` (`id`,`name`,`desiredFront`,`desiredRear`,`airspyMacAddressFront`,`airspyMacAddressRear`,`airspyNameFront`,`airspyNameRear`) VALUES (?,?,?,?,?,?,?,?)";
      }

      // Placeholder indexes 1 to 8 follow the column order in the INSERT above. Adding or moving a
      // column means renumbering every bind here. Each nullable field is checked first, so no null
      // reaches the value-binding calls.
      @Override
      public void g(f_2 stmt,
          AirspyProfile value) {
        final String _tmp;
        // The id is converted the same way as in every WHERE id = ? below. This keeps inserted ids
        // and later lookups textually equal.
        _tmp = UuidConverter.formatUuid(value.getId());
        if (_tmp == null) {
          stmt.C(1);
        } else {
          stmt.t(1, _tmp);
        }
        if (value.getName() == null) {
          stmt.C(2);
        } else {
          stmt.t(2, value.getName());
        }
        if (value.getDesiredFront() == null) {
          stmt.C(3);
        } else {
          stmt.E(3, value.getDesiredFront());
        }
        if (value.getDesiredRear() == null) {
          stmt.C(4);
        } else {
          stmt.E(4, value.getDesiredRear());
        }
        if (value.getAirspyMacAddressFront() == null) {
          stmt.C(5);
        } else {
          stmt.t(5, value.getAirspyMacAddressFront());
        }
        if (value.getAirspyMacAddressRear() == null) {
          stmt.C(6);
        } else {
          stmt.t(6, value.getAirspyMacAddressRear());
        }
        if (value.getAirspyNameFront() == null) {
          stmt.C(7);
        } else {
          stmt.t(7, value.getAirspyNameFront());
        }
        if (value.getAirspyNameRear() == null) {
          stmt.C(8);
        } else {
          stmt.t(8, value.getAirspyNameRear());
        }
      }
    };
    this.updateNameStatement = new r_2(__db) {
      @Override
      public String d() {
        final String _query = "UPDATE airspy_profile SET name = ? WHERE id = ?";
        return _query;
      }
    };
    this.updateDesiredFrontStatement = new r_2(__db) {
      @Override
      public String d() {
        final String _query = "UPDATE airspy_profile SET desiredFront = ? WHERE id = ?";
        return _query;
      }
    };
    this.updateDesiredRearStatement = new r_2(__db) {
      @Override
      public String d() {
        final String _query = "UPDATE airspy_profile SET desiredRear = ? WHERE id = ?";
        return _query;
      }
    };
    this.updateMacAddressFrontStatement = new r_2(__db) {
      @Override
      public String d() {
        // The address and device name for one side are set in one statement, so this update always
        // changes them together.
        final String _query = "UPDATE airspy_profile SET airspyMacAddressFront = ?, airspyNameFront = ? WHERE id = ?";
        return _query;
      }
    };
    this.updateMacAddressRearStatement = new r_2(__db) {
      @Override
      public String d() {
        final String _query = "UPDATE airspy_profile SET airspyMacAddressRear = ?, airspyNameRear = ? WHERE id = ?";
        return _query;
      }
    };
    // Delete-all statement is created but never kept
    new r_2(__db) {
      @Override
      public String d() {
        final String _query = "DELETE FROM airspy_profile";
        return _query;
      }
    };
  }

  @Override
  public void insertProfile(final AirspyProfile profile) {
    this.database.b();
    this.database.c();
    try {
      this.insertAdapter.i(profile);
      this.database.t();
    } finally {
      this.database.g();
    }
  }

  @Override
  public void deleteProfiles(final List<UUID> uuids) {
    this.database.b();
    // One placeholder is emitted per UUID, and the loop below binds them at indexes 1 to n. For
    // example, a list of two ids is bound at 1 and 2. The size passed here and the number of loop
    // iterations must agree.
    final StringBuilder _sql = e_2.b();
    _sql.append("DELETE FROM airspy_profile WHERE id IN (");
    final int _inputSize = uuids.size();
    e_2.a(_sql, _inputSize);
    _sql.append(")");
    final String _query = _sql.toString();
    final f_2 _stmt = this.database.d(_query);
    int _argIndex = 1;
    for (UUID _item : uuids) {
      final String _tmp = UuidConverter.formatUuid(_item);
      if (_tmp == null) _stmt.C(_argIndex); else _stmt.t(_argIndex, _tmp);
      _argIndex++;
    }
    this.database.c();
    try {
      _stmt.w();
      this.database.t();
    } finally {
      this.database.g();
    }
  }

  /**
   * desiredFront is a primitive float, so this path can never store NULL; only insertProfile can
   * leave the column null. An id with no row matches nothing.
   */
  @Override
  public void updateDesiredFront(final UUID id, final float desiredFront) {
    this.database.b();
    final f_2 _stmt = this.updateDesiredFrontStatement.a();
    // Bind order follows the SQL: the value is parameter 1 and the id is parameter 2.
    _stmt.E(1, desiredFront);
    final String _tmp = UuidConverter.formatUuid(id);
    if (_tmp == null) _stmt.C(2); else _stmt.t(2, _tmp);
    this.database.c();
    try {
      _stmt.w();
      this.database.t();
    } finally {
      this.database.g();
      this.updateDesiredFrontStatement.f(_stmt);
    }
  }

  @Override
  public void updateDesiredRear(final UUID id, final float desiredRear) {
    this.database.b();
    final f_2 _stmt = this.updateDesiredRearStatement.a();
    _stmt.E(1, desiredRear);
    final String _tmp = UuidConverter.formatUuid(id);
    if (_tmp == null) _stmt.C(2); else _stmt.t(2, _tmp);
    this.database.c();
    try {
      _stmt.w();
      this.database.t();
    } finally {
      this.database.g();
      this.updateDesiredRearStatement.f(_stmt);
    }
  }

  /**
   * mac and name may both be null, which clears the pair for the front side.
   */
  @Override
  public void updateMacAddressFront(final UUID id, final String mac, final String name) {
    this.database.b();
    final f_2 _stmt = this.updateMacAddressFrontStatement.a();
    if (mac == null) _stmt.C(1); else _stmt.t(1, mac);
    if (name == null) _stmt.C(2); else _stmt.t(2, name);
    final String _tmp = UuidConverter.formatUuid(id);
    if (_tmp == null) _stmt.C(3); else _stmt.t(3, _tmp);
    this.database.c();
    try {
      _stmt.w();
      this.database.t();
    } finally {
      this.database.g();
      this.updateMacAddressFrontStatement.f(_stmt);
    }
  }

  @Override
  public void updateMacAddressRear(final UUID id, final String mac, final String name) {
    this.database.b();
    final f_2 _stmt = this.updateMacAddressRearStatement.a();
    if (mac == null) _stmt.C(1); else _stmt.t(1, mac);
    if (name == null) _stmt.C(2); else _stmt.t(2, name);
    final String _tmp = UuidConverter.formatUuid(id);
    if (_tmp == null) _stmt.C(3); else _stmt.t(3, _tmp);
    this.database.c();
    try {
      _stmt.w();
      this.database.t();
    } finally {
      this.database.g();
      this.updateMacAddressRearStatement.f(_stmt);
    }
  }

  @Override
  public void updateName(final UUID id, final String name) {
    this.database.b();
    final f_2 _stmt = this.updateNameStatement.a();
    if (name == null) _stmt.C(1); else _stmt.t(1, name);
    final String _tmp = UuidConverter.formatUuid(id);
    if (_tmp == null) _stmt.C(2); else _stmt.t(2, _tmp);
    this.database.c();
    try {
      _stmt.w();
      this.database.t();
    } finally {
      this.database.g();
      this.updateNameStatement.f(_stmt);
    }
  }

  /**
   * When no row has this id, the callable produces null rather than a profile.
   */
  @Override
  public i_2<AirspyProfile> getProfile(final UUID id) {
    final androidx.room.n_2 _statement = androidx.room.n_2.d("SELECT * FROM airspy_profile WHERE id = ?", 1);
    int _argIndex = 1;
    final String _tmp = UuidConverter.formatUuid(id);
    if (_tmp == null) {
      _statement.C(_argIndex);
    } else {
      _statement.t(_argIndex, _tmp);
    }
    return o_2.a(database, false, new String[] {"airspy_profile"}, new Callable<AirspyProfile>() {
      @Override
      public AirspyProfile call() {
        final Cursor _cursor = c_2.c(database, _statement, false, null);
        try {
          // Column positions are looked up by name, so reading does not depend on the order SELECT
          // * returns columns in.
          final int _cursorIndexOfId = androidx.room.u.b.b(_cursor, "id");
          final int _cursorIndexOfName = androidx.room.u.b.b(_cursor, "name");
          final int _cursorIndexOfDesiredFront = androidx.room.u.b.b(_cursor, "desiredFront");
          final int _cursorIndexOfDesiredRear = androidx.room.u.b.b(_cursor, "desiredRear");
          final int _cursorIndexOfAirspyMacAddressFront = androidx.room.u.b.b(_cursor, "airspyMacAddressFront");
          final int _cursorIndexOfAirspyMacAddressRear = androidx.room.u.b.b(_cursor, "airspyMacAddressRear");
          final int _cursorIndexOfAirspyNameFront = androidx.room.u.b.b(_cursor, "airspyNameFront");
          final int _cursorIndexOfAirspyNameRear = androidx.room.u.b.b(_cursor, "airspyNameRear");
          final AirspyProfile _result;
          // Only the first row is read, since at most one profile is expected per id.
          if(_cursor.moveToFirst()) {
            final UUID _tmpId;
            _tmpId = UuidConverter.parseUuid(_cursor.getString(_cursorIndexOfId));
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final Float _tmpDesiredFront;
            // isNull is checked first because Cursor.getFloat may return 0 for a NULL column,
            // which would turn an unset desired value into 0.0.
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
            _result = new AirspyProfile(_tmpId,_tmpName,_tmpDesiredFront,_tmpDesiredRear,_tmpAirspyMacAddressFront,_tmpAirspyMacAddressRear,_tmpAirspyNameFront,_tmpAirspyNameRear);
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
        _statement.m();
      }
    });
  }

  @Override
  public n_2<String> getMacAddressRear(final UUID id) {
    final androidx.room.n_2 _statement = androidx.room.n_2.d("SELECT airspyMacAddressRear FROM airspy_profile WHERE id = ?", 1);
    int _argIndex = 1;
    final String _tmp = UuidConverter.formatUuid(id);
    if (_tmp == null) {
      _statement.C(_argIndex);
    } else {
      _statement.t(_argIndex, _tmp);
    }
    // Index 0 is the only selected column. A missing row and a stored NULL address both give null,
    // so callers cannot tell them apart.
    return n_2.j(new Callable<String>() {
      @Override
      public String call() {
        final Cursor _cursor = c_2.c(database, _statement, false, null);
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
        _statement.m();
      }
    });
  }

  @Override
  public n_2<String> getMacAddressFront(final UUID id) {
    final androidx.room.n_2 _statement = androidx.room.n_2.d("SELECT airspyMacAddressFront FROM airspy_profile WHERE id = ?", 1);
    int _argIndex = 1;
    final String _tmp = UuidConverter.formatUuid(id);
    if (_tmp == null) {
      _statement.C(_argIndex);
    } else {
      _statement.t(_argIndex, _tmp);
    }
    return n_2.j(new Callable<String>() {
      @Override
      public String call() {
        final Cursor _cursor = c_2.c(database, _statement, false, null);
        try {
          final String _result;
          // As in the rear lookup, a missing row and a NULL address both give null.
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
        _statement.m();
      }
    });
  }

  @Override
  public i_2<List<AirspyProfile>> getAllProfiles() {
    final androidx.room.n_2 _statement = androidx.room.n_2.d("SELECT * FROM airspy_profile", 0);
    return o_2.a(database, false, new String[] {"airspy_profile"}, new Callable<List<AirspyProfile>>() {
      @Override
      public List<AirspyProfile> call() {
        final Cursor _cursor = c_2.c(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = androidx.room.u.b.b(_cursor, "id");
          final int _cursorIndexOfName = androidx.room.u.b.b(_cursor, "name");
          final int _cursorIndexOfDesiredFront = androidx.room.u.b.b(_cursor, "desiredFront");
          final int _cursorIndexOfDesiredRear = androidx.room.u.b.b(_cursor, "desiredRear");
          final int _cursorIndexOfAirspyMacAddressFront = androidx.room.u.b.b(_cursor, "airspyMacAddressFront");
          final int _cursorIndexOfAirspyMacAddressRear = androidx.room.u.b.b(_cursor, "airspyMacAddressRear");
          final int _cursorIndexOfAirspyNameFront = androidx.room.u.b.b(_cursor, "airspyNameFront");
          final int _cursorIndexOfAirspyNameRear = androidx.room.u.b.b(_cursor, "airspyNameRear");
          // The list is presized to the row count. An empty table yields an empty list, not null.
          final List<AirspyProfile> _result = new ArrayList<AirspyProfile>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext also reads the first one.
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
            _item = new AirspyProfile(_tmpId,_tmpName,_tmpDesiredFront,_tmpDesiredRear,_tmpAirspyMacAddressFront,_tmpAirspyMacAddressRear,_tmpAirspyNameFront,_tmpAirspyNameRear);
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
