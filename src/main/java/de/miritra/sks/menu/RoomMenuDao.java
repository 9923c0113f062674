/*
 * Implements MenuDao with Room over the menu_item table. Its category column holds MenuCategory
 * ordinals, active holds 1 or 0, and orderRank holds the rank. Writes go through one update
 * adapter inside a transaction. Reads run a fixed SELECT when subscribed and again whenever the
 * table is invalidated, and turn each row into a new MenuTile. Nothing is read or written until
 * the returned Completable or Observable is subscribed.
 */
package de.miritra.sks.menu;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class RoomMenuDao implements MenuDao {
    private final RoomDatabase __db;

    /**
     * Turns one tile into one UPDATE keyed by its category; a tile whose category has no row
     * changes nothing and raises no error.
     */
    private final EntityDeletionOrUpdateAdapter<MenuTile> __updateAdapterOnMenuTile;

    public RoomMenuDao(final RoomDatabase __db) {
        this.__db = __db;
        this.__updateAdapterOnMenuTile = new EntityDeletionOrUpdateAdapter<MenuTile>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint failure end this statement with an error, which
                // leaves updateAll's transaction uncommitted.
                return "UPDATE OR ABORT `menu_item` SET `category` = ?,`active` = ?,`orderRank` = ? WHERE `category` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final MenuTile value) {
                // Placeholders 1 and 4 both receive the ordinal, so the category is written back
                // unchanged and also selects the row. For example, a DEALER tile binds 5 to both.
                stmt.bindLong(1, MenuCategoryConverter.toOrdinal(value.getCategory()));
                final int _tmp;
                // Stores 1 or 0, which is what the active = 1 filter in getActive relies on.
                _tmp = value.isActive() ? 1 : 0;
                stmt.bindLong(2, _tmp);
                stmt.bindLong(3, value.getOrderRank());
                stmt.bindLong(4, MenuCategoryConverter.toOrdinal(value.getCategory()));
            }
        };
    }

    @Override
    public Completable updateAll(final List<MenuTile> tiles) {
        // fromCallable defers the work until subscription, and the subscriber's scheduler decides
        // which thread it runs on.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                // Either all tiles commit or none do: if handleMultiple throws,
                // setTransactionSuccessful is skipped and endTransaction rolls the changes back.
                __db.beginTransaction();
                try {
                    // Runs the update statement once for each tile, in list order.
                    __updateAdapterOnMenuTile.handleMultiple(tiles);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    @Override
    public Observable<List<MenuTile>> getAll() {
        final String _sql = "SELECT * FROM menu_item ORDER BY orderRank ASC";
        // The argument count is zero because the SQL has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Emits the list once on subscribe and again whenever menu_item is invalidated by a write
        // through this database.
        return RxRoom.createObservable(__db, new String[] {"menu_item"}, new Callable<List<MenuTile>>() {
            @Override
            public List<MenuTile> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up by name on each run; a missing column throws
                    // IllegalArgumentException.
                    final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
                    final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
                    final int _cursorIndexOfOrderRank = CursorUtil.getColumnIndexOrThrow(_cursor, "orderRank");
                    // An empty table yields an empty list, not null.
                    final List<MenuTile> _result = new ArrayList<MenuTile>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final MenuTile _item;
                        final MenuCategory _tmpCategory;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfCategory);
                        // A stored ordinal outside 0 to 7 makes fromOrdinal throw, and the error
                        // reaches the subscriber.
                        _tmpCategory = MenuCategoryConverter.fromOrdinal(_tmp);
                        final boolean _tmpActive;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfActive);
                        // Any non-zero value reads as active, not just 1.
                        _tmpActive = _tmp_1 != 0;
                        final int _tmpOrderRank;
                        _tmpOrderRank = _cursor.getInt(_cursorIndexOfOrderRank);
                        _item = new MenuTile(_tmpCategory,_tmpActive,_tmpOrderRank);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed even when mapping a row throws.
                    _cursor.close();
                }
            }

            // The query object is shared by every run of call, so it is released only when this
            // callable is garbage-collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Observable<List<MenuTile>> getActive() {
        // Uses the same mapping as getAll, but returns only rows stored with active exactly 1,
        // still ordered by rank.
        final String _sql = "SELECT * FROM menu_item WHERE active = 1 ORDER BY orderRank ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createObservable(__db, new String[] {"menu_item"}, new Callable<List<MenuTile>>() {
            @Override
            public List<MenuTile> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
                    final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
                    final int _cursorIndexOfOrderRank = CursorUtil.getColumnIndexOrThrow(_cursor, "orderRank");
                    final List<MenuTile> _result = new ArrayList<MenuTile>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final MenuTile _item;
                        final MenuCategory _tmpCategory;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfCategory);
                        _tmpCategory = MenuCategoryConverter.fromOrdinal(_tmp);
                        final boolean _tmpActive;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfActive);
                        _tmpActive = _tmp_1 != 0;
                        final int _tmpOrderRank;
                        _tmpOrderRank = _cursor.getInt(_cursorIndexOfOrderRank);
                        _item = new MenuTile(_tmpCategory,_tmpActive,_tmpOrderRank);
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
}
