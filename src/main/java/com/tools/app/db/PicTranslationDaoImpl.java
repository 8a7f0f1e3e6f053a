/*
 * Reads and writes PicTranslation rows through Room. Inserts and updates go through two entity
 * adapters that share one binder for the eleven column values. Deletes use either a shared
 * prepared statement or an IN list built for each call. Every read maps cursor rows to entities in
 * __read. The blocking calls reject a running suspending transaction and wrap their writes in a
 * transaction, while listAll hands back a Flow that re-runs the same query whenever the
 * PicTranslation table changes.
 */
package com.tools.app.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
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
 * Room data access for the PicTranslation table, in the form of the other Impl classes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PicTranslationDaoImpl implements PicTranslationDao {
  // The database behind every query and transaction; the adapters and the shared delete statement
  // below are bound to it in the constructor.
  private final RoomDatabase __db;

  // Because of OR REPLACE, inserting an entity whose id already has a row replaces that row rather
  // than failing on the conflict.
  private final EntityInsertionAdapter<PicTranslation> __insertionAdapterOfPicTranslation;

  // handle returns the number of rows the UPDATE changed, so it is 0 when no row carries the
  // entity's id.
  private final EntityDeletionOrUpdateAdapter<PicTranslation> __updateAdapterOfPicTranslation;

  // One compiled statement, borrowed with acquire and handed back with release on each deleteAll
  // call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PicTranslationDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPicTranslation = new EntityInsertionAdapter<PicTranslation>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column order here fixes the bind indexes 1 to 11 used in __bindPicTranslation.
        return "INSERT OR REPLACE INTO `PicTranslation` (`id`,`title`,`path`,`imgPath`,`content`,`type`,`savedPdfPath`,`savedWordPath`,`createTime`,`editTime`,`size`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PicTranslation entity) {
        __bindPicTranslation(statement, entity);
      }
    };
    this.__updateAdapterOfPicTranslation = new EntityDeletionOrUpdateAdapter<PicTranslation>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Twelve placeholders: the eleven SET values in the INSERT's column order, then the id
        // again for the WHERE clause.
        return "UPDATE OR ABORT `PicTranslation` SET `id` = ?,`title` = ?,`path` = ?,`imgPath` = ?,`content` = ?,`type` = ?,`savedPdfPath` = ?,`savedWordPath` = ?,`createTime` = ?,`editTime` = ?,`size` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PicTranslation entity) {
        // Binds the SET values first; the WHERE id is bound separately as parameter 12.
        __bindPicTranslation(statement, entity);
        // A null id binds NULL, and `id = NULL` is never true in SQL, so such an update changes no
        // row and update returns 0.
        if (entity.getId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from PicTranslation";
        return _query;
      }
    };
  }

  // Parameters 1 to 11, in the column order of the INSERT and of the UPDATE's SET list. A null id
  // is bound as NULL, so an insert gets the next rowid.
  private static void __bindPicTranslation(@NonNull final SupportSQLiteStatement statement,
      @NonNull final PicTranslation entity) {
    if (entity.getId() == null) {
      statement.bindNull(1);
    } else {
      statement.bindLong(1, entity.getId());
    }
    statement.bindString(2, entity.getTitle());
    statement.bindString(3, entity.getPath());
    statement.bindString(4, entity.getImgPath());
    statement.bindString(5, entity.getContent());
    statement.bindString(6, entity.getType());
    statement.bindString(7, entity.getSavedPdfPath());
    statement.bindString(8, entity.getSavedWordPath());
    // The two times and the size are bound as SQLite integers.
    statement.bindLong(9, entity.getCreateTime());
    statement.bindLong(10, entity.getEditTime());
    statement.bindLong(11, entity.getSize());
  }

  @Override
  public void insert(final PicTranslation doc) {
    // Room throws here if a suspending transaction is open, because this call would block inside
    // it.
    __db.assertNotSuspendingTransaction();
    // endTransaction commits only when setTransactionSuccessful was reached; if insert throws,
    // that step is skipped and the insert rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPicTranslation.insert(doc);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final PicTranslation doc) {
    __db.assertNotSuspendingTransaction();
    // The count of rows changed; with one entity it ends as 0 or 1.
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfPicTranslation.handle(doc);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The release in the outer finally returns the shared statement even when the transaction
    // throws.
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
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // appendPlaceholders writes one ? per id, comma separated: for ids [3, 7] the SQL becomes
    // "delete from PicTranslation where id in (?,?)".
    _stringBuilder.append("delete from PicTranslation where id in (");
    StringUtil.appendPlaceholders(_stringBuilder, ids.size());
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled anew on each call, since the number of placeholders follows the list size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Arguments are bound from index 1 in list order; a null element binds NULL, which matches no
    // id.
    for (Long _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public PicTranslation getById(final long id) {
    final String _sql = "select * from PicTranslation where id = ?";
    // A pooled query sized for one argument; the finally block gives it back through release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    try {
      final List<PicTranslation> _list = __read(_statement);
      // Hands back the first row read, or null when no row has that id.
      return _list.isEmpty() ? null : _list.get(0);
    } finally {
      _statement.release();
    }
  }

  @Override
  public boolean exists(final long id) {
    final String _sql = "select * from PicTranslation where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // Reads the cursor directly rather than through __read, since only the first row's first
    // column is needed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      // The first column of the row (its id) read as a boolean, as Room reads a Boolean result.
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        // No matching row gives false.
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flow<List<PicTranslation>> listAll() {
    // Rows come newest edit first, by descending editTime.
    final String _sql = "select * from PicTranslation order by editTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room runs the Callable once on collection and again each time the PicTranslation table is
    // invalidated, emitting each new list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"PicTranslation"}, new Callable<List<PicTranslation>>() {
      @Override
      @NonNull
      public List<PicTranslation> call() throws Exception {
        // The same statement serves every re-run, so it is not released after a single read.
        return __read(_statement);
      }

      @Override
      protected void finalize() {
        // The statement is released only when the Callable is garbage collected, because the Flow
        // may re-run it at any time before that.
        _statement.release();
      }
    });
  }

  // Runs the query and reads every row; the caller releases the statement.
  private List<PicTranslation> __read(final RoomSQLiteQuery _statement) {
    // Used by getById and by every emission of listAll.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved once, before the loop, and a missing column throws rather than
      // being read at a wrong index.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "imgPath");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSavedPdfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "savedPdfPath");
      final int _cursorIndexOfSavedWordPath = CursorUtil.getColumnIndexOrThrow(_cursor, "savedWordPath");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfEditTime = CursorUtil.getColumnIndexOrThrow(_cursor, "editTime");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      // Sized to the row count so the list does not grow while rows are added.
      final List<PicTranslation> _result = new ArrayList<PicTranslation>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PicTranslation _item;
        _item = new PicTranslation();
        // Only the id is checked for NULL; the other columns are read directly.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.setId(null);
        } else {
          _item.setId(_cursor.getLong(_cursorIndexOfId));
        }
        _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _item.setPath(_cursor.getString(_cursorIndexOfPath));
        _item.setImgPath(_cursor.getString(_cursorIndexOfImgPath));
        _item.setContent(_cursor.getString(_cursorIndexOfContent));
        _item.setType(_cursor.getString(_cursorIndexOfType));
        _item.setSavedPdfPath(_cursor.getString(_cursorIndexOfSavedPdfPath));
        _item.setSavedWordPath(_cursor.getString(_cursorIndexOfSavedWordPath));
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The entity uses no type converters, so the list is empty.
    return Collections.emptyList();
  }
}
