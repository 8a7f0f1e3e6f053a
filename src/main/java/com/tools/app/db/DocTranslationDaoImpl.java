/*
 * Maps DocTranslation rows to and from SQLite through Room. Writes go through one insert adapter,
 * a shared statement that deletes all rows, and a DELETE built per call for a list of ids; each
 * write runs in a transaction. Reads all pass through __read. getById reads once and releases its
 * statement itself. listAll wraps the same read in a Flow that Room re-runs when the table
 * changes.
 */
package com.tools.app.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Room data access for the DocTranslation table, in the form of the other Impl classes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DocTranslationDaoImpl implements DocTranslationDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DocTranslation> __insertionAdapterOfDocTranslation;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DocTranslationDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDocTranslation = new EntityInsertionAdapter<DocTranslation>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR REPLACE, a document whose id already exists replaces that row, while a null id
        // adds a new row.
        return "INSERT OR REPLACE INTO `DocTranslation` (`id`,`title`,`srcPath`,`dstUrl`,`format`,`dstPath`,`taskId`,`srcLang`,`dstLang`,`createTime`,`editTime`,`size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DocTranslation entity) {
        // A null id is bound as NULL, so SQLite assigns the next rowid.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        // The remaining columns are bound in the order of the column list, from 2 to 12.
        statement.bindString(2, entity.getTitle());
        statement.bindString(3, entity.getSrcPath());
        statement.bindString(4, entity.getDstUrl());
        statement.bindString(5, entity.getFormat());
        statement.bindString(6, entity.getDstPath());
        statement.bindString(7, entity.getTaskId());
        statement.bindString(8, entity.getSrcLang());
        statement.bindString(9, entity.getDstLang());
        statement.bindLong(10, entity.getCreateTime());
        statement.bindLong(11, entity.getEditTime());
        statement.bindLong(12, entity.getSize());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from DocTranslation";
        return _query;
      }
    };
  }

  @Override
  public void insert(final DocTranslation doc) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // setTransactionSuccessful before endTransaction commits the change. If the insert throws,
      // that step is skipped and endTransaction rolls back.
      __insertionAdapterOfDocTranslation.insert(doc);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared DELETE is acquired and released around each call so Room can reuse it. The
    // release sits in the outer finally, so it runs even when the transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteByIds(final List<Long> ids) {
    __db.assertNotSuspendingTransaction();
    // One placeholder is written per id. For example, three ids give "in (?,?,?)", which is then
    // bound at parameters 1 to 3 below.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("delete from DocTranslation where id in (");
    StringUtil.appendPlaceholders(_stringBuilder, ids.size());
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The SQL depends on the list size, so a new statement is compiled on each call rather than
    // taken from a shared one.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : ids) {
      // A null entry binds NULL. In SQL, NULL equals no id, so that entry deletes nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // Only execution runs inside the transaction; building and binding the statement happen before
    // it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns null when no row has this id. The statement is released here because __read leaves
  // that to its caller.
  @Override
  public DocTranslation getById(final long id) {
    final String _sql = "select * from DocTranslation where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    try {
      final List<DocTranslation> _list = __read(_statement);
      return _list.isEmpty() ? null : _list.get(0);
    } finally {
      _statement.release();
    }
  }

  @Override
  public Flow<List<DocTranslation>> listAll() {
    // The newest edit comes first.
    final String _sql = "select * from DocTranslation order by editTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createFlow runs the Callable when collected and again whenever Room reports a change to the
    // DocTranslation table, emitting a fresh list each time. The false argument means the read is
    // not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"DocTranslation"}, new Callable<List<DocTranslation>>() {
      @Override
      @NonNull
      public List<DocTranslation> call() throws Exception {
        // The same statement is read again on every change, so it can't be released after a single
        // run.
        return __read(_statement);
      }

      @Override
      protected void finalize() {
        // The statement is released once the Callable is finalized.
        _statement.release();
      }
    });
  }

  // Runs the query and reads every row; the caller releases the statement.
  private List<DocTranslation> __read(final RoomSQLiteQuery _statement) {
    // There is no assertNotSuspendingTransaction here, because the Flow calls this from its own
    // context. getById makes that check before calling.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSrcPath = CursorUtil.getColumnIndexOrThrow(_cursor, "srcPath");
      final int _cursorIndexOfDstUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "dstUrl");
      final int _cursorIndexOfFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "format");
      final int _cursorIndexOfDstPath = CursorUtil.getColumnIndexOrThrow(_cursor, "dstPath");
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
      final int _cursorIndexOfSrcLang = CursorUtil.getColumnIndexOrThrow(_cursor, "srcLang");
      final int _cursorIndexOfDstLang = CursorUtil.getColumnIndexOrThrow(_cursor, "dstLang");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfEditTime = CursorUtil.getColumnIndexOrThrow(_cursor, "editTime");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final List<DocTranslation> _result = new ArrayList<DocTranslation>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DocTranslation _item;
        _item = new DocTranslation();
        // A NULL id is read back as a null Long rather than 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.setId(null);
        } else {
          _item.setId(_cursor.getLong(_cursorIndexOfId));
        }
        _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _item.setSrcPath(_cursor.getString(_cursorIndexOfSrcPath));
        _item.setDstUrl(_cursor.getString(_cursorIndexOfDstUrl));
        _item.setFormat(_cursor.getString(_cursorIndexOfFormat));
        _item.setDstPath(_cursor.getString(_cursorIndexOfDstPath));
        _item.setTaskId(_cursor.getString(_cursorIndexOfTaskId));
        _item.setSrcLang(_cursor.getString(_cursorIndexOfSrcLang));
        _item.setDstLang(_cursor.getString(_cursorIndexOfDstLang));
        _item.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
        _item.setEditTime(_cursor.getLong(_cursorIndexOfEditTime));
        _item.setSize(_cursor.getLong(_cursorIndexOfSize));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Room asks each DAO which type converters it needs, and DocTranslation needs none.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
