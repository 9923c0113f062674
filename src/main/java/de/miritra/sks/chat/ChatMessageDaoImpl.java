/*
 * Implements ChatMessageDao on the chat_message table, with one join to my_dealer for the
 * conversation summaries. Writes use statements prepared once in the constructor
 * (insert-or-replace, mark-read, delete-all), or compiled per call for deleting by ids, and each
 * runs inside a database transaction. The observe methods wrap a bound query in an RxRoom Flowable
 * that reruns it when a listed table changes, and map every cursor row to a ChatMessage or
 * ChatConversation. The one-shot reads query on the calling thread and release their statement at
 * once. UUIDs are stored as text through UuidConverter and dates as Long timestamps through
 * DateConverter.
 */
package de.miritra.sks.chat;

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
import de.miritra.sks.persistence.DateConverter;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

public final class ChatMessageDaoImpl implements ChatMessageDao {
    private final RoomDatabase database;

    /**
     * One converter instance serves both the insert binding and every read mapper, so timestamps
     * are written and read back the same way.
     */
    private final DateConverter dateConverter = new DateConverter();

    /**
     * Insert statement reused for each entity in a batch. Because it uses OR REPLACE, a row that
     * clashes on a unique key is replaced instead of making the insert fail.
     */
    private final EntityInsertionAdapter<ChatMessage> insertionAdapter;

    /**
     * Shared statement for markAsRead, acquired and released on each call.
     */
    private final SharedSQLiteStatement markAsReadAdapter;

    /**
     * Shared statement used only by clear.
     */
    private final SharedSQLiteStatement deleteAllAdapter;

    public ChatMessageDaoImpl(RoomDatabase database) {
        this.database = database;
        // The bind indexes must follow the column list of the query: 1 id, 2 content, 3 time, 4
        // stringType, 5 unread, 6 position, 7 myDealerId.
        insertionAdapter = new EntityInsertionAdapter<ChatMessage>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `chat_message` (`id`,`content`,`time`,`stringType`,`unread`,`position`,`myDealerId`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ChatMessage entity) {
                final String _tmp;
                // A UUID is stored as its text form, and a null result is bound as SQL NULL rather
                // than as a string.
                _tmp = UuidConverter.formatUuid(entity.getId());
                if (_tmp == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, _tmp);
                }
                if (entity.getContent() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getContent());
                }
                final Long _tmp_1;
                // The Date becomes a Long timestamp, and a null converted value is stored as NULL,
                // not as 0.
                _tmp_1 = dateConverter.toTimestamp(entity.getTime());
                if (_tmp_1 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, _tmp_1);
                }
                if (entity.getStringType() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getStringType());
                }
                final int _tmp_2;
                // The boolean is stored as 1 or 0 because the read queries filter with unread = 1.
                _tmp_2 = entity.isUnread() ? 1 : 0;
                statement.bindLong(5, _tmp_2);
                // Position comes from an int getter, so it is never NULL and is bound as a long.
                statement.bindLong(6, entity.getPosition());
                final String _tmp_3;
                _tmp_3 = UuidConverter.formatUuid(entity.getMyDealerId());
                if (_tmp_3 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, _tmp_3);
                }
            }
        };
        markAsReadAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Clears the flag for one dealer up to a position. For example, position 5 marks
                // messages 1 to 5 read and leaves 6 and higher unread.
                final String _query = "UPDATE chat_message SET unread = 0 WHERE myDealerId = ? AND position <= ?";
                return _query;
            }
        };
        deleteAllAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // No WHERE clause, so every message of every dealer is removed.
                final String _query = "DELETE FROM chat_message";
                return _query;
            }
        };
    }

    @Override
    public Flowable<List<ChatMessage>> observeMessagesByDealer(UUID dealerId) {
        // Ascending position gives the stored message order of the one dealer.
        final String _sql =
            "SELECT * FROM chat_message WHERE myDealerId = ? ORDER BY position ASC";
        // The statement is bound once here and reused by every rerun of the Flowable, which is why
        // it is released only in finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        final String _tmp;
        _tmp = UuidConverter.formatUuid(dealerId);
        // A null dealer binds NULL, and myDealerId = NULL matches no row in SQL, so the stream
        // then emits empty lists.
        if (_tmp == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, _tmp);
        }
        // RxRoom runs the callable on subscription and again after each change to chat_message,
        // emitting a new list every time.
        return RxRoom.createFlowable(database, new String[]{"chat_message"}, new Callable<List<ChatMessage>>() {
            @Override
            public List<ChatMessage> call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Indexes are resolved by column name on each run, so the column order of
                    // SELECT * does not matter. A missing column throws.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
                    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    final int _cursorIndexOfStringType = CursorUtil.getColumnIndexOrThrow(_cursor, "stringType");
                    final int _cursorIndexOfUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "unread");
                    final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                    final int _cursorIndexOfMyDealerId = CursorUtil.getColumnIndexOrThrow(_cursor, "myDealerId");
                    // The list is presized to the cursor's row count.
                    final List<ChatMessage> _result = new ArrayList<ChatMessage>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final UUID _item;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfId);
                        _item = UuidConverter.parseUuid(_tmp);
                        final String _item_1;
                        _item_1 = _cursor.getString(_cursorIndexOfContent);
                        final Date _item_2;
                        final Long _tmp_1;
                        // A NULL time is passed to toDate as null instead of being read as 0.
                        if (_cursor.isNull(_cursorIndexOfTime)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfTime);
                        }
                        _item_2 = dateConverter.toDate(_tmp_1);
                        final String _item_3;
                        _item_3 = _cursor.getString(_cursorIndexOfStringType);
                        final boolean _item_4;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfUnread);
                        // Any nonzero value counts as unread.
                        _item_4 = _tmp_2 != 0;
                        final int _item_5;
                        _item_5 = _cursor.getInt(_cursorIndexOfPosition);
                        final UUID _item_6;
                        final String _tmp_3;
                        _tmp_3 = _cursor.getString(_cursorIndexOfMyDealerId);
                        _item_6 = UuidConverter.parseUuid(_tmp_3);
                        final ChatMessage _entity = new ChatMessage(_item,_item_1,_item_2,_item_3,_item_4,_item_5,_item_6);
                        _result.add(_entity);
                    }
                    return _result;
                } finally {
                    // Closing in finally frees the cursor even when mapping a row throws.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the pooled query statement once the callable is finalized, since the
                // Flowable may rerun the query until then.
                _statement.release();
            }
        });
    }

    @Override
    public void insertAll(List<ChatMessage> messages) {
        // Room refuses the call inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        // The whole batch shares one transaction. If any row fails, endTransaction runs without
        // setTransactionSuccessful and none of the batch is kept.
        database.beginTransaction();
        try {
            insertionAdapter.insert(messages);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteByUuids(List<UUID> identifiers) {
        database.assertNotSuspendingTransaction();
        // Builds one placeholder per id. For example, three ids give "DELETE FROM chat_message
        // WHERE id IN (?,?,?)".
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM chat_message WHERE id IN (");
        final int _inputSize = identifiers.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled on every call, because the number of placeholders depends on the list size.
        final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
        int _argIndex = 1;
        // Ids are bound from index 1 in list order; a null UUID binds NULL, which matches no row.
        for (UUID _item : identifiers) {
            final String _tmp;
            _tmp = UuidConverter.formatUuid(_item);
            if (_tmp == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _tmp);
            }
            _argIndex++;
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
        database.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in finally after it ends,
        // so the shared statement goes back even when the delete throws.
        final SupportSQLiteStatement _stmt = deleteAllAdapter.acquire();
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAllAdapter.release(_stmt);
        }
    }

    @Override
    public Flowable<List<ChatMessage>> observeUnreadMessages() {
        // Unread messages of all dealers. There is no ORDER BY, so the query fixes no order for
        // the list.
        final String _sql = "SELECT * FROM chat_message WHERE unread = 1";
        // No argument slots, because the query has no parameters.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createFlowable(database, new String[]{"chat_message"}, new Callable<List<ChatMessage>>() {
            @Override
            public List<ChatMessage> call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
                    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    final int _cursorIndexOfStringType = CursorUtil.getColumnIndexOrThrow(_cursor, "stringType");
                    final int _cursorIndexOfUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "unread");
                    final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                    final int _cursorIndexOfMyDealerId = CursorUtil.getColumnIndexOrThrow(_cursor, "myDealerId");
                    final List<ChatMessage> _result = new ArrayList<ChatMessage>(_cursor.getCount());
                    // Same row mapping as the per-dealer stream: text UUIDs parsed back, NULL time
                    // kept as null, and unread read as nonzero.
                    while (_cursor.moveToNext()) {
                        final UUID _item;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfId);
                        _item = UuidConverter.parseUuid(_tmp);
                        final String _item_1;
                        _item_1 = _cursor.getString(_cursorIndexOfContent);
                        final Date _item_2;
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfTime)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfTime);
                        }
                        _item_2 = dateConverter.toDate(_tmp_1);
                        final String _item_3;
                        _item_3 = _cursor.getString(_cursorIndexOfStringType);
                        final boolean _item_4;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfUnread);
                        _item_4 = _tmp_2 != 0;
                        final int _item_5;
                        _item_5 = _cursor.getInt(_cursorIndexOfPosition);
                        final UUID _item_6;
                        final String _tmp_3;
                        _tmp_3 = _cursor.getString(_cursorIndexOfMyDealerId);
                        _item_6 = UuidConverter.parseUuid(_tmp_3);
                        final ChatMessage _entity = new ChatMessage(_item,_item_1,_item_2,_item_3,_item_4,_item_5,_item_6);
                        _result.add(_entity);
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
    public Flowable<List<ChatConversation>> observeConversations() {
        // Gives one row per dealer with registered = 1. The LEFT JOIN keeps dealers without
        // messages, with NULL message columns. Because MAX appears, SQLite takes the bare cm
        // columns from the row with the highest position, so content and time belong to the latest
        // message. The subquery counts unread messages separately. Example: positions 1, 2 and 3
        // with 2 and 3 unread give the content of position 3 and unreadCount 2. In SQLite, NULLs
        // sort lowest, so ORDER BY time DESC lists the newest conversation first and dealers
        // without messages last.
        final String _sql = "SELECT "
            + "md.id, "
            + "md.name, "
            + "md.street, "
            + "md.postalCode, "
            + "md.city, "
            + "md.country, "
            + "cm.content AS lastMessageContent, "
            + "cm.time AS lastMessageTime, "
            + "(SELECT COUNT(cm2.id) FROM chat_message cm2 WHERE cm2.myDealerId = md.id AND cm2.unread = 1) AS unreadCount "
            + "FROM "
            + "my_dealer md "
            + "LEFT JOIN chat_message cm ON (md.id = cm.myDealerId) "
            + "WHERE registered = 1 "
            + "GROUP BY "
            + "md.id "
            + "HAVING "
            + "cm.position IS NULL OR cm.position = MAX(cm.position) "
            + "ORDER BY cm.time DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Watches both tables, so either a new message or a dealer change makes the list emit
        // again.
        return RxRoom.createFlowable(database, new String[]{"chat_message","my_dealer"}, new Callable<List<ChatConversation>>() {
            @Override
            public List<ChatConversation> call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
                    final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postalCode");
                    final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
                    final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
                    // The aliased columns are looked up by their alias names from the query.
                    final int _cursorIndexOfLastMessageContent = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageContent");
                    final int _cursorIndexOfLastMessageTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageTime");
                    final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
                    final List<ChatConversation> _result = new ArrayList<ChatConversation>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final UUID _item;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfId);
                        _item = UuidConverter.parseUuid(_tmp);
                        final String _item_1;
                        _item_1 = _cursor.getString(_cursorIndexOfName);
                        final String _item_2;
                        _item_2 = _cursor.getString(_cursorIndexOfStreet);
                        final String _item_3;
                        _item_3 = _cursor.getString(_cursorIndexOfPostalCode);
                        final String _item_4;
                        _item_4 = _cursor.getString(_cursorIndexOfCity);
                        final String _item_5;
                        _item_5 = _cursor.getString(_cursorIndexOfCountry);
                        final String _item_6;
                        _item_6 = _cursor.getString(_cursorIndexOfLastMessageContent);
                        final Date _item_7;
                        final Long _tmp_1;
                        // NULL for a dealer without messages, which leaves lastMessageTime null.
                        if (_cursor.isNull(_cursorIndexOfLastMessageTime)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfLastMessageTime);
                        }
                        _item_7 = dateConverter.toDate(_tmp_1);
                        final int _item_8;
                        // Comes from COUNT, so it is a number even for a dealer without messages.
                        _item_8 = _cursor.getInt(_cursorIndexOfUnreadCount);
                        _result.add(new ChatConversation(_item,_item_1,_item_2,_item_3,_item_4,_item_5,_item_6,_item_7,_item_8));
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
    public Flowable<List<ChatMessage>> observeUnreadByDealer(UUID dealerId) {
        final String _sql =
            "SELECT * FROM chat_message WHERE myDealerId = ? AND unread = 1 ORDER BY position ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        final String _tmp;
        _tmp = UuidConverter.formatUuid(dealerId);
        if (_tmp == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, _tmp);
        }
        return RxRoom.createFlowable(database, new String[]{"chat_message"}, new Callable<List<ChatMessage>>() {
            @Override
            public List<ChatMessage> call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Column lookup and row mapping repeat those of observeMessagesByDealer.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
                    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    final int _cursorIndexOfStringType = CursorUtil.getColumnIndexOrThrow(_cursor, "stringType");
                    final int _cursorIndexOfUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "unread");
                    final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                    final int _cursorIndexOfMyDealerId = CursorUtil.getColumnIndexOrThrow(_cursor, "myDealerId");
                    final List<ChatMessage> _result = new ArrayList<ChatMessage>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final UUID _item;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfId);
                        _item = UuidConverter.parseUuid(_tmp_1);
                        final String _item_1;
                        _item_1 = _cursor.getString(_cursorIndexOfContent);
                        final Date _item_2;
                        final Long _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfTime)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getLong(_cursorIndexOfTime);
                        }
                        _item_2 = dateConverter.toDate(_tmp_2);
                        final String _item_3;
                        _item_3 = _cursor.getString(_cursorIndexOfStringType);
                        final boolean _item_4;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfUnread);
                        _item_4 = _tmp_3 != 0;
                        final int _item_5;
                        _item_5 = _cursor.getInt(_cursorIndexOfPosition);
                        final UUID _item_6;
                        final String _tmp_4;
                        _tmp_4 = _cursor.getString(_cursorIndexOfMyDealerId);
                        _item_6 = UuidConverter.parseUuid(_tmp_4);
                        final ChatMessage _entity = new ChatMessage(_item,_item_1,_item_2,_item_3,_item_4,_item_5,_item_6);
                        _result.add(_entity);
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
    public ChatMessage getMessageById(UUID id) {
        // Blocking one-shot read on the calling thread, not a stream.
        final String _sql = "SELECT * FROM chat_message WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        final String _tmp;
        _tmp = UuidConverter.formatUuid(id);
        if (_tmp == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, _tmp);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfStringType = CursorUtil.getColumnIndexOrThrow(_cursor, "stringType");
            final int _cursorIndexOfUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "unread");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfMyDealerId = CursorUtil.getColumnIndexOrThrow(_cursor, "myDealerId");
            final ChatMessage _result;
            // Only the first row is read; the result is null when no message has the id.
            if (_cursor.moveToFirst()) {
                final UUID _tmp_1;
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfId);
                _tmp_1 = UuidConverter.parseUuid(_tmp_2);
                final String _tmp_3;
                _tmp_3 = _cursor.getString(_cursorIndexOfContent);
                final Date _tmp_4;
                final Long _tmp_5;
                if (_cursor.isNull(_cursorIndexOfTime)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getLong(_cursorIndexOfTime);
                }
                _tmp_4 = dateConverter.toDate(_tmp_5);
                final String _tmp_6;
                _tmp_6 = _cursor.getString(_cursorIndexOfStringType);
                final boolean _tmp_7;
                final int _tmp_8;
                _tmp_8 = _cursor.getInt(_cursorIndexOfUnread);
                _tmp_7 = _tmp_8 != 0;
                final int _tmp_9;
                _tmp_9 = _cursor.getInt(_cursorIndexOfPosition);
                final UUID _tmp_10;
                final String _tmp_11;
                _tmp_11 = _cursor.getString(_cursorIndexOfMyDealerId);
                _tmp_10 = UuidConverter.parseUuid(_tmp_11);
                _result = new ChatMessage(_tmp_1,_tmp_3,_tmp_4,_tmp_6,_tmp_7,_tmp_9,_tmp_10);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // The statement is released right after its single use, unlike the observe methods,
            // which keep theirs.
            _statement.release();
        }
    }

    @Override
    public void markAsRead(UUID dealerId, int position) {
        database.assertNotSuspendingTransaction();
        // The shared statement is bound fresh on every call: slot 1 takes the dealer text and slot
        // 2 the position.
        final SupportSQLiteStatement _stmt = markAsReadAdapter.acquire();
        int _argIndex = 1;
        final String _tmp;
        _tmp = UuidConverter.formatUuid(dealerId);
        if (_tmp == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, _tmp);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, position);
        database.beginTransaction();
        try {
            // Nothing is re-read here. Streams on chat_message see the change through RxRoom and
            // emit again.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            markAsReadAdapter.release(_stmt);
        }
    }

    @Override
    public int getLastPosition(UUID dealerId) {
        // An aggregate without GROUP BY returns exactly one row, which holds NULL when the dealer
        // has no messages.
        final String _sql =
            "SELECT max(position) FROM chat_message WHERE myDealerId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        final String _tmp;
        _tmp = UuidConverter.formatUuid(dealerId);
        if (_tmp == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, _tmp);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                // Read by index 0 because the max expression has no alias.
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
