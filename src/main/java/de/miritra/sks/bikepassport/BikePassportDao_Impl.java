/*
 * Stores bike passports in the SQLite table bike_passport through a Room database and reads them
 * back as RxJava Flowables. Writes go through an insertion adapter and a shared delete statement,
 * each run inside a transaction off the main thread. Reads turn cursor rows back into objects with
 * the same converters the writes use, so the column encodings in both directions must stay in
 * step. The summary query also pulls dealer names and maintenance job counts from two other
 * tables. Both read streams rerun their query whenever a table they watch changes.
 */
package de.miritra.sks.bikepassport;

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
import de.miritra.sks.persistence.StringListConverter;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

public final class BikePassportDao_Impl implements BikePassportDao {
    private final RoomDatabase database;

    /**
     * Binds one BikePassport to the six placeholders of the insert query; built once in the
     * constructor and reused for every insertAll call.
     */
    private final EntityInsertionAdapter<BikePassport> insertionAdapter;

    /**
     * Turns the property list into the text of the properties column and back; observeAll and
     * findById read with this same instance, so toJson and fromJson must agree.
     */
    private final BikePassportJsonConverter converter = new BikePassportJsonConverter();

    /**
     * One compiled DELETE reused across clear calls; acquire and release must be paired so the
     * next call can take it again.
     */
    private final SharedSQLiteStatement clearStatement;

    public BikePassportDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<BikePassport>(database) {
            @Override
            public String createQuery() {
                // On a uniqueness conflict, OR REPLACE removes the old row and writes the new one
                // instead of failing the insert.
                return "INSERT OR REPLACE INTO `bike_passport` (`id`,`properties`,`picture`,`invoice`,`verified`,`myDealerId`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BikePassport value) {
                String _tmp;
                _tmp = UuidConverter.formatUuid(value.getId());
                // A null converter result is bound as SQL NULL rather than passed to bindString.
                if (_tmp == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, _tmp);
                }
                String _tmp_1;
                _tmp_1 = converter.toJson(value.getProperties());
                if (_tmp_1 == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp_1);
                }
                if (value.getPicture() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getPicture());
                }
                String _tmp_2;
                _tmp_2 = StringListConverter.toJoinedString(value.getInvoice());
                if (_tmp_2 == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp_2);
                }
                final int _tmp_3;
                // SQLite has no boolean column, so verified is stored as 1 or 0; the readers treat
                // any non-zero value as true.
                _tmp_3 = value.isVerified() ? 1 : 0;
                stmt.bindLong(5, _tmp_3);
                String _tmp_4;
                _tmp_4 = UuidConverter.formatUuid(value.getMyDealerId());
                if (_tmp_4 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp_4);
                }
            }
        };
        this.clearStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM bike_passport";
                return _query;
            }
        };
    }

    @Override
    public void insertAll(List<BikePassport> items) {
        // Throws if called on the main thread, so database work never blocks the UI.
        this.database.assertNotMainThread();
        // The whole list is written in one transaction. If an insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back, so none of the items
        // is kept.
        this.database.beginTransaction();
        try {
            insertionAdapter.insert(items);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteByUuids(List<UUID> uuids) {
        this.database.assertNotMainThread();
        // The IN list needs one placeholder per id; for three ids the SQL becomes DELETE FROM
        // bike_passport WHERE id IN (?,?,?).
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM bike_passport WHERE id IN (");
        final int _inputSize = uuids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = this.database.compileStatement(_sql);
        // Placeholders are 1-based and bound in list order, each id in the same text form the
        // insert uses for the id column.
        int _argIndex = 1;
        for (UUID _item : uuids) {
            String _tmp;
            _tmp = UuidConverter.formatUuid(_item);
            if (_tmp == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _tmp);
            }
            _argIndex++;
        }
        // The statement is compiled and bound before the transaction starts; only the execution
        // runs inside it.
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Flowable<List<BikePassportSummary>> observeAll() {
        // Each row carries the dealer name from my_dealer, which is NULL when no dealer matches
        // myDealerId. It also carries the count of maintenance_job rows that point at the
        // passport, which is 0 when there are none. Rows are ordered by the stored id text.
        final String _sql = "SELECT bp.id, bp.properties AS properties, bp.picture AS picture, bp.invoice AS invoice, bp.verified AS verified, (SELECT md.name FROM my_dealer md WHERE md.id = bp.myDealerId) AS myDealerName,(SELECT COUNT(mj.id) FROM maintenance_job mj WHERE mj.bikePassportId = bp.id) AS maintenanceJobs FROM bike_passport bp ORDER BY id";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // These are the tables the Flowable watches: a change to any of the three reruns call()
        // and emits a fresh list, so dealer renames and job changes also update the summaries.
        return RxRoom.createFlowable(database, new String[]{"my_dealer",
                "maintenance_job", "bike_passport"}, new Callable<List<BikePassportSummary>>() {
            @Override
            public List<BikePassportSummary> call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Column positions are looked up once per query by their aliases; a missing
                    // alias throws instead of reading the wrong column.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfProperties = CursorUtil.getColumnIndexOrThrow(_cursor, "properties");
                    final int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
                    final int _cursorIndexOfInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice");
                    final int _cursorIndexOfVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "verified");
                    final int _cursorIndexOfMyDealerName = CursorUtil.getColumnIndexOrThrow(_cursor, "myDealerName");
                    final int _cursorIndexOfMaintenanceJobs = CursorUtil.getColumnIndexOrThrow(_cursor, "maintenanceJobs");
                    // Presized to the row count so the list does not grow while it is filled.
                    final List<BikePassportSummary> _result = new ArrayList<BikePassportSummary>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final UUID _tmpId;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfId);
                        _tmpId = UuidConverter.parseUuid(_tmp);
                        final List<BikePassportProperty> _tmpProperties;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfProperties);
                        _tmpProperties = converter.fromJson(_tmp_1);
                        final String _tmpPicture;
                        _tmpPicture = _cursor.getString(_cursorIndexOfPicture);
                        final List<String> _tmpInvoice;
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(_cursorIndexOfInvoice);
                        _tmpInvoice = StringListConverter.fromJoinedString(_tmp_2);
                        final boolean _tmpVerified;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfVerified);
                        _tmpVerified = _tmp_3 != 0;
                        final String _tmpMyDealerName;
                        _tmpMyDealerName = _cursor.getString(_cursorIndexOfMyDealerName);
                        final int _tmpMaintenanceJobCount;
                        _tmpMaintenanceJobCount = _cursor.getInt(_cursorIndexOfMaintenanceJobs);
                        // The constructor takes picture before invoice and the job count before
                        // verified, which differs from the column order read here.
                        _result.add(new BikePassportSummary(_tmpId, _tmpProperties, _tmpPicture, _tmpInvoice, _tmpMaintenanceJobCount, _tmpVerified, _tmpMyDealerName));
                    }
                    return _result;
                } finally {
                    // Closing in finally releases the cursor even when a conversion throws.
                    _cursor.close();
                }
            }

            // The callable holds the query for the life of the Flowable, so the query is handed
            // back only when the callable is finalized.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public void clear() {
        this.database.assertNotMainThread();
        // Acquired before the transaction and released in finally after it ends, so the shared
        // statement is returned even if the delete throws.
        final SupportSQLiteStatement _stmt = clearStatement.acquire();
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            clearStatement.release(_stmt);
        }
    }

    @Override
    public Flowable<BikePassport> findById(UUID id) {
        final String _sql = "SELECT * FROM bike_passport WHERE id = ?";
        // Bound once here; the callable reuses the same bound query on every rerun.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        final String _tmp;
        _tmp = UuidConverter.formatUuid(id);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _tmp);
        }
        return RxRoom.createFlowable(database, new String[]{"bike_passport"}, new Callable<BikePassport>() {
            @Override
            public BikePassport call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfProperties = CursorUtil.getColumnIndexOrThrow(_cursor, "properties");
                    final int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
                    final int _cursorIndexOfInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice");
                    final int _cursorIndexOfVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "verified");
                    final int _cursorIndexOfMyDealerId = CursorUtil.getColumnIndexOrThrow(_cursor, "myDealerId");
                    final BikePassport _result;
                    // Only the first row is read. If no row matches, the callable returns null.
                    if (_cursor.moveToFirst()) {
                        final UUID _tmpId;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfId);
                        _tmpId = UuidConverter.parseUuid(_tmp_1);
                        final List<BikePassportProperty> _tmpProperties;
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(_cursorIndexOfProperties);
                        _tmpProperties = converter.fromJson(_tmp_2);
                        final String _tmpPicture;
                        _tmpPicture = _cursor.getString(_cursorIndexOfPicture);
                        final List<String> _tmpInvoice;
                        final String _tmp_3;
                        _tmp_3 = _cursor.getString(_cursorIndexOfInvoice);
                        _tmpInvoice = StringListConverter.fromJoinedString(_tmp_3);
                        final boolean _tmpVerified;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfVerified);
                        _tmpVerified = _tmp_4 != 0;
                        final UUID _tmpMyDealerId;
                        final String _tmp_5;
                        _tmp_5 = _cursor.getString(_cursorIndexOfMyDealerId);
                        // Unlike the summary, the full passport keeps the raw dealer id instead of
                        // resolving the dealer name.
                        _tmpMyDealerId = UuidConverter.parseUuid(_tmp_5);
                        _result = new BikePassport(_tmpId, _tmpProperties, _tmpPicture, _tmpInvoice, _tmpVerified, _tmpMyDealerId);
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
