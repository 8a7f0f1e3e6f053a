/*
 * Maps Chat rows to and from SQLite through Room's adapters and cursor reads. The constructor
 * builds an insert, a delete and an update adapter, plus one shared statement for clearing the
 * table. Insert and update bind their values through __bindChat, so they share one parameter
 * order. Each write runs inside a transaction. The list queries read rows through __query, which
 * also releases the statement.
 */
package com.tools.app.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room data access for the Chat table, in the form of the other Impl classes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatDaoImpl implements ChatDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Chat> __insertionAdapterOfChat;

  private final EntityDeletionOrUpdateAdapter<Chat> __deletionAdapterOfChat;

  private final EntityDeletionOrUpdateAdapter<Chat> __updateAdapterOfChat;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public ChatDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChat = new EntityInsertionAdapter<Chat>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means a Chat whose id already exists overwrites that row instead of failing.
        return "INSERT OR REPLACE INTO `Chat` (`id`,`direction`,`createTime`,`content`,`sessionId`,`source`,`target`,`extra`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Chat entity) {
        __bindChat(statement, entity);
      }
    };
    this.__deletionAdapterOfChat = new EntityDeletionOrUpdateAdapter<Chat>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `Chat` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Chat entity) {
        // Only the id is bound, so the other fields of the passed Chat don't affect which row is
        // deleted.
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfChat = new EntityDeletionOrUpdateAdapter<Chat>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint failure abort the statement and throw. The nine parameters
        // are the eight SET values followed by the id in WHERE.
        return "UPDATE OR ABORT `Chat` SET `id` = ?,`direction` = ?,`createTime` = ?,`content` = ?,`sessionId` = ?,`source` = ?,`target` = ?,`extra` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Chat entity) {
        __bindChat(statement, entity);
        // The same id goes into SET and WHERE, so the row keeps its id.
        statement.bindLong(9, entity.getId());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from Chat";
        return _query;
      }
    };
  }

  // Parameters 1 to 8, in the column order of the INSERT and of the UPDATE's SET list.
  private static void __bindChat(@NonNull final SupportSQLiteStatement statement, @NonNull final Chat entity) {
    // The id is bound as it stands, so whatever id the Chat carries is stored as that row's key.
    statement.bindLong(1, entity.getId());
    statement.bindLong(2, entity.getDirection());
    statement.bindLong(3, entity.getCreateTime());
    statement.bindString(4, entity.getContent());
    statement.bindString(5, entity.getSessionId());
    statement.bindString(6, entity.getSource());
    statement.bindString(7, entity.getTarget());
    statement.bindString(8, entity.getExtra());
  }

  @Override
  public void insert(final Chat... chat) {
    // assertNotSuspendingTransaction is Room's check against making this blocking call inside a
    // coroutine transaction. setTransactionSuccessful before endTransaction commits the change. If
    // the insert throws, that step is skipped and endTransaction rolls back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChat.insert(chat);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final Chat chat) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows the UPDATE changed. The result is 0 when no row has this
      // Chat's id, and 1 when one does.
      _total += __updateAdapterOfChat.handle(chat);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Chat chat) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deleting a Chat whose id has no row changes nothing and does not throw.
      __deletionAdapterOfChat.handle(chat);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired and released around each use, so Room can reuse one
    // compiled DELETE. The release sits in the outer finally, so it happens even when the
    // transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public List<Chat> listRecent(final int offset) {
    // Returns pages of 20, newest createTime first. Offset 0 gives the 20 newest rows, offset 20
    // the next 20, and an offset past the end gives an empty list.
    final String _sql = "select * from Chat order by createTime desc limit 20 offset ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, offset);
    return __query(_statement);
  }

  @Override
  public List<Chat> listDefault() {
    // Returns at most two rows, those with id 1 or 2, in no set order.
    final String _sql = "select * from Chat where (id = 1 or id = 2)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __query(_statement);
  }

  @Override
  public boolean exists(final long id) {
    final String _sql = "select * from Chat where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // Every column is selected, but only column 0 is read.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      // The first column of the row (its id) read as a boolean, as Room reads a Boolean result.
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up each column index once, by name, so select * maps correctly whatever the column
  // order; a missing column throws. Closes the cursor and releases the statement, so each acquired
  // statement is used once.
  private List<Chat> __query(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      // The list is sized to the row count up front.
      final List<Chat> _result = new ArrayList<Chat>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Chat _item;
        _item = new Chat();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setDirection(_cursor.getInt(_cursorIndexOfDirection));
        _item.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
        _item.setContent(_cursor.getString(_cursorIndexOfContent));
        _item.setSessionId(_cursor.getString(_cursorIndexOfSessionId));
        _item.setSource(_cursor.getString(_cursorIndexOfSource));
        _item.setTarget(_cursor.getString(_cursorIndexOfTarget));
        _item.setExtra(_cursor.getString(_cursorIndexOfExtra));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Room asks each DAO which type converters it needs, and Chat needs none.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
