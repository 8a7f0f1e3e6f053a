/*
 * Stores Translate records in a SQLite table named Translate through Room and reads them back,
 * either once or as Kotlin Flows that re-run their query whenever that table changes. The write
 * adapters are built once in the constructor. Each binds an entity's fields to positional
 * parameters, and favoriteGroups is turned into text by a shared IntSetConverter; every reader
 * turns it back with the same converter. Each write runs in its own transaction that commits only
 * if the statement returns, so a throw rolls it back. One-shot reads release their pooled query in
 * a finally block, while Flow-backed reads keep the query bound across repeated runs and release
 * it only when their callable is finalized.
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class TranslateDaoImpl2 implements TranslateDao {
  // Database that every adapter, statement and query here runs against; it also supplies the
  // begin, mark-successful and end calls that wrap each write.
  private final RoomDatabase __db;

  // Builds and binds the insert statement for one Translate; insert uses it.
  private final EntityInsertionAdapter<Translate> __insertionAdapterOfTranslate;

  // Binds only the id, so a deletion matches a row by id alone and ignores every other field of
  // the passed entity.
  private final EntityDeletionOrUpdateAdapter<Translate> __deletionAdapterOfTranslate;

  // Builds and binds the update statement; update uses it for each entity it is given.
  private final EntityDeletionOrUpdateAdapter<Translate> __updateAdapterOfTranslate;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Shared by both write adapters and by every reader, so favoriteGroups is written and read back
  // through the same text form.
  private final IntSetConverter __intSetConverter = new IntSetConverter();

  // Every adapter is built here before any method can run. Each one receives __db so it can
  // compile its statement against this database when it is used.
  public TranslateDaoImpl2(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTranslate = new EntityInsertionAdapter<Translate>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means a row that clashes with an existing one on a uniqueness constraint is
        // removed and replaced rather than raising an error. The eight placeholders follow the
        // column order listed here, and bind must fill them in that same order.
        return "INSERT OR REPLACE INTO `Translate` (`id`,`fromLang`,`toLang`,`source`,`target`,`targetTTS`,`createTime`,`favoriteGroups`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Translate entity) {
        // Positions 1 to 8 match the column list in createQuery. id and createTime are primitives,
        // so they are always bound as numbers. Each string field binds NULL when it is null, so
        // the column stores SQL NULL and no exception is thrown.
        statement.bindLong(1, entity.getId());
        if (entity.getFromLang() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getFromLang());
        }
        if (entity.getToLang() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getToLang());
        }
        if (entity.getSource() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getSource());
        }
        if (entity.getTarget() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getTarget());
        }
        if (entity.getTargetTTS() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getTargetTTS());
        }
        statement.bindLong(7, entity.getCreateTime());
        // The set is stored as a single text column. If the converter returns null, position 8
        // gets SQL NULL, which later reads map back through toIntSet(null).
        final String _tmp = __intSetConverter.fromIntSet(entity.getFavoriteGroups());
        if (_tmp == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp);
        }
      }
    };
    this.__deletionAdapterOfTranslate = new EntityDeletionOrUpdateAdapter<Translate>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only the id placeholder is used, so two entities with the same id delete the same row.
        return "DELETE FROM `Translate` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Translate entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfTranslate = new EntityDeletionOrUpdateAdapter<Translate>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Nine parameters: the eight SET values in the insert's column order, then the id again
        // for the WHERE clause, so the target row is found by the entity's own id. An entity whose
        // id has no row changes nothing and raises no error. OR ABORT makes a constraint violation
        // fail this statement with an error.
        return "UPDATE OR ABORT `Translate` SET `id` = ?,`fromLang` = ?,`toLang` = ?,`source` = ?,`target` = ?,`targetTTS` = ?,`createTime` = ?,`favoriteGroups` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Translate entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getFromLang() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getFromLang());
        }
        if (entity.getToLang() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getToLang());
        }
        if (entity.getSource() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getSource());
        }
        if (entity.getTarget() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getTarget());
        }
        if (entity.getTargetTTS() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getTargetTTS());
        }
        statement.bindLong(7, entity.getCreateTime());
        final String _tmp = __intSetConverter.fromIntSet(entity.getFavoriteGroups());
        if (_tmp == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp);
        }
        // Position 9 is the WHERE id and repeats the value at position 1, so the id column is
        // rewritten with its own value.
        statement.bindLong(9, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every row, with no WHERE clause.
        final String _query = "delete from Translate";
        return _query;
      }
    };
  }

  @Override
  public void delete(final Translate translate) {
    // Room checks that this blocking call is not made from inside a coroutine-based transaction
    // before it starts its own transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the id-bound DELETE; if no row has that id, nothing is removed and no error is
      // raised.
      __deletionAdapterOfTranslate.handle(translate);
      // This is reached only if handle returns. If handle throws, endTransaction in the finally
      // block rolls back instead of committing.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Translate translate) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A failure here skips setTransactionSuccessful, so the finally block rolls the insert back.
      __insertionAdapterOfTranslate.insert(translate);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Translate... tls) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTranslate.handleMultiple(tls);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByIds(final List<Long> ids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("delete from Translate where id in (");
    final int _inputSize = ids.size();
    // Adds one comma-separated ? per id; for ids [4, 9] the SQL becomes delete from Translate
    // where id in (?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled outside the transaction, but executed only after beginTransaction below.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : ids) {
      // A null element binds SQL NULL; under SQL rules, id IN (NULL) is never true, so a null
      // entry deletes nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        // Placeholders are numbered from 1 in list order, so the n-th id fills the n-th ?.
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      // Every listed id is deleted in one statement, so either all matching rows go or, on
      // failure, none do.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public kotlinx.coroutines.flow.Flow<List<Translate>> listRecent(final int limit) {
    // desc puts the largest createTime first; with limit 20, the 20 rows with the highest
    // createTime come back.
    final String _sql = "select * from Translate order by createTime desc limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The limit is bound once, outside the callable, so every re-run of the flow uses the same
    // value.
    _statement.bindLong(_argIndex, limit);
    // The false flag runs the query outside a transaction. The table array tells Room to re-invoke
    // call whenever Translate is invalidated by a write.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Translate"}, new Callable<List<Translate>>() {
      @Override
      @NonNull
      public List<Translate> call() throws Exception {
        // A fresh cursor is opened on each run from the same bound statement.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by column name once per run rather than per row. A missing
          // column throws IllegalArgumentException.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFromLang = CursorUtil.getColumnIndexOrThrow(_cursor, "fromLang");
          final int _cursorIndexOfToLang = CursorUtil.getColumnIndexOrThrow(_cursor, "toLang");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
          final int _cursorIndexOfTargetTTS = CursorUtil.getColumnIndexOrThrow(_cursor, "targetTTS");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfFavoriteGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteGroups");
          // The row count presizes the list so adding each mapped row does not grow it.
          final List<Translate> _result = new ArrayList<Translate>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Translate _item;
            _item = new Translate();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpFromLang;
            // isNull is checked first so that a SQL NULL becomes a Java null instead of whatever
            // getString would give.
            if (_cursor.isNull(_cursorIndexOfFromLang)) {
              _tmpFromLang = null;
            } else {
              _tmpFromLang = _cursor.getString(_cursorIndexOfFromLang);
            }
            _item.setFromLang(_tmpFromLang);
            final String _tmpToLang;
            if (_cursor.isNull(_cursorIndexOfToLang)) {
              _tmpToLang = null;
            } else {
              _tmpToLang = _cursor.getString(_cursorIndexOfToLang);
            }
            _item.setToLang(_tmpToLang);
            final String _tmpSource;
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmpSource = null;
            } else {
              _tmpSource = _cursor.getString(_cursorIndexOfSource);
            }
            _item.setSource(_tmpSource);
            final String _tmpTarget;
            if (_cursor.isNull(_cursorIndexOfTarget)) {
              _tmpTarget = null;
            } else {
              _tmpTarget = _cursor.getString(_cursorIndexOfTarget);
            }
            _item.setTarget(_tmpTarget);
            final String _tmpTargetTTS;
            if (_cursor.isNull(_cursorIndexOfTargetTTS)) {
              _tmpTargetTTS = null;
            } else {
              _tmpTargetTTS = _cursor.getString(_cursorIndexOfTargetTTS);
            }
            _item.setTargetTTS(_tmpTargetTTS);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _item.setCreateTime(_tmpCreateTime);
            final String _tmpFavoriteGroups;
            if (_cursor.isNull(_cursorIndexOfFavoriteGroups)) {
              _tmpFavoriteGroups = null;
            } else {
              _tmpFavoriteGroups = _cursor.getString(_cursorIndexOfFavoriteGroups);
            }
            // The stored text, or null, goes back through the same converter that the writers use.
            _item.setFavoriteGroups(__intSetConverter.toIntSet(_tmpFavoriteGroups));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the statement must stay bound because the flow can
          // run this callable again.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is returned only when this callable is garbage collected, because
        // before then the flow may still reuse it.
        _statement.release();
      }
    });
  }

  @Override
  public kotlinx.coroutines.flow.Flow<List<Translate>> listOldest(final int limit) {
    final String _sql = "select * from Translate order by createTime limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound once, so every emission of this flow is capped at the same limit.
    _statement.bindLong(_argIndex, limit);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Translate"}, new Callable<List<Translate>>() {
      @Override
      @NonNull
      public List<Translate> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFromLang = CursorUtil.getColumnIndexOrThrow(_cursor, "fromLang");
          final int _cursorIndexOfToLang = CursorUtil.getColumnIndexOrThrow(_cursor, "toLang");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
          final int _cursorIndexOfTargetTTS = CursorUtil.getColumnIndexOrThrow(_cursor, "targetTTS");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfFavoriteGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteGroups");
          final List<Translate> _result = new ArrayList<Translate>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Translate _item;
            _item = new Translate();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpFromLang;
            if (_cursor.isNull(_cursorIndexOfFromLang)) {
              _tmpFromLang = null;
            } else {
              _tmpFromLang = _cursor.getString(_cursorIndexOfFromLang);
            }
            _item.setFromLang(_tmpFromLang);
            final String _tmpToLang;
            if (_cursor.isNull(_cursorIndexOfToLang)) {
              _tmpToLang = null;
            } else {
              _tmpToLang = _cursor.getString(_cursorIndexOfToLang);
            }
            _item.setToLang(_tmpToLang);
            final String _tmpSource;
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmpSource = null;
            } else {
              _tmpSource = _cursor.getString(_cursorIndexOfSource);
            }
            _item.setSource(_tmpSource);
            final String _tmpTarget;
            if (_cursor.isNull(_cursorIndexOfTarget)) {
              _tmpTarget = null;
            } else {
              _tmpTarget = _cursor.getString(_cursorIndexOfTarget);
            }
            _item.setTarget(_tmpTarget);
            final String _tmpTargetTTS;
            if (_cursor.isNull(_cursorIndexOfTargetTTS)) {
              _tmpTargetTTS = null;
            } else {
              _tmpTargetTTS = _cursor.getString(_cursorIndexOfTargetTTS);
            }
            _item.setTargetTTS(_tmpTargetTTS);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _item.setCreateTime(_tmpCreateTime);
            final String _tmpFavoriteGroups;
            if (_cursor.isNull(_cursorIndexOfFavoriteGroups)) {
              _tmpFavoriteGroups = null;
            } else {
              _tmpFavoriteGroups = _cursor.getString(_cursorIndexOfFavoriteGroups);
            }
            _item.setFavoriteGroups(__intSetConverter.toIntSet(_tmpFavoriteGroups));
            _result.add(_item);
          }
          return _result;
        } finally {
          // As in listRecent, the statement outlives this run and is released in finalize.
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
  public Translate getById(final long id) {
    final String _sql = "select * from Translate where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFromLang = CursorUtil.getColumnIndexOrThrow(_cursor, "fromLang");
      final int _cursorIndexOfToLang = CursorUtil.getColumnIndexOrThrow(_cursor, "toLang");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
      final int _cursorIndexOfTargetTTS = CursorUtil.getColumnIndexOrThrow(_cursor, "targetTTS");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfFavoriteGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteGroups");
      final Translate _result;
      // Only the first row is read; if the cursor is empty, the else branch yields null.
      if (_cursor.moveToFirst()) {
        _result = new Translate();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpFromLang;
        if (_cursor.isNull(_cursorIndexOfFromLang)) {
          _tmpFromLang = null;
        } else {
          _tmpFromLang = _cursor.getString(_cursorIndexOfFromLang);
        }
        _result.setFromLang(_tmpFromLang);
        final String _tmpToLang;
        if (_cursor.isNull(_cursorIndexOfToLang)) {
          _tmpToLang = null;
        } else {
          _tmpToLang = _cursor.getString(_cursorIndexOfToLang);
        }
        _result.setToLang(_tmpToLang);
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        _result.setSource(_tmpSource);
        final String _tmpTarget;
        if (_cursor.isNull(_cursorIndexOfTarget)) {
          _tmpTarget = null;
        } else {
          _tmpTarget = _cursor.getString(_cursorIndexOfTarget);
        }
        _result.setTarget(_tmpTarget);
        final String _tmpTargetTTS;
        if (_cursor.isNull(_cursorIndexOfTargetTTS)) {
          _tmpTargetTTS = null;
        } else {
          _tmpTargetTTS = _cursor.getString(_cursorIndexOfTargetTTS);
        }
        _result.setTargetTTS(_tmpTargetTTS);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.setCreateTime(_tmpCreateTime);
        final String _tmpFavoriteGroups;
        if (_cursor.isNull(_cursorIndexOfFavoriteGroups)) {
          _tmpFavoriteGroups = null;
        } else {
          _tmpFavoriteGroups = _cursor.getString(_cursorIndexOfFavoriteGroups);
        }
        _result.setFavoriteGroups(__intSetConverter.toIntSet(_tmpFavoriteGroups));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool, and both happen even when
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Translate> listPage(final int offset) {
    // The page size of 50 is fixed in the SQL; only the offset is a parameter.
    final String _sql = "select * from Translate order by createTime desc limit 50 offset ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFromLang = CursorUtil.getColumnIndexOrThrow(_cursor, "fromLang");
      final int _cursorIndexOfToLang = CursorUtil.getColumnIndexOrThrow(_cursor, "toLang");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
      final int _cursorIndexOfTargetTTS = CursorUtil.getColumnIndexOrThrow(_cursor, "targetTTS");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfFavoriteGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteGroups");
      final List<Translate> _result = new ArrayList<Translate>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Translate _item;
        _item = new Translate();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpFromLang;
        if (_cursor.isNull(_cursorIndexOfFromLang)) {
          _tmpFromLang = null;
        } else {
          _tmpFromLang = _cursor.getString(_cursorIndexOfFromLang);
        }
        _item.setFromLang(_tmpFromLang);
        final String _tmpToLang;
        if (_cursor.isNull(_cursorIndexOfToLang)) {
          _tmpToLang = null;
        } else {
          _tmpToLang = _cursor.getString(_cursorIndexOfToLang);
        }
        _item.setToLang(_tmpToLang);
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        _item.setSource(_tmpSource);
        final String _tmpTarget;
        if (_cursor.isNull(_cursorIndexOfTarget)) {
          _tmpTarget = null;
        } else {
          _tmpTarget = _cursor.getString(_cursorIndexOfTarget);
        }
        _item.setTarget(_tmpTarget);
        final String _tmpTargetTTS;
        if (_cursor.isNull(_cursorIndexOfTargetTTS)) {
          _tmpTargetTTS = null;
        } else {
          _tmpTargetTTS = _cursor.getString(_cursorIndexOfTargetTTS);
        }
        _item.setTargetTTS(_tmpTargetTTS);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final String _tmpFavoriteGroups;
        if (_cursor.isNull(_cursorIndexOfFavoriteGroups)) {
          _tmpFavoriteGroups = null;
        } else {
          _tmpFavoriteGroups = _cursor.getString(_cursorIndexOfFavoriteGroups);
        }
        _item.setFavoriteGroups(__intSetConverter.toIntSet(_tmpFavoriteGroups));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released in finally because this one-shot read never reuses the query.
      _statement.release();
    }
  }

  @Override
  public kotlinx.coroutines.flow.Flow<List<Translate>> listByFavoriteGroup(final int group) {
    // Commas are added on both sides of the stored text and around the group, so only whole
    // entries match. For group 3, text 3,7 becomes ,3,7, and matches '%,3,%', while text 1,13
    // becomes ,1,13, and does not. A NULL favoriteGroups makes the concatenation NULL, so that row
    // is never returned.
    final String _sql = "select * from Translate where ',' || favoriteGroups || ',' like '%,' || ? || ',%' order by createTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The integer is bound as a number, and SQLite's || operator turns it into text, so 3 is
    // matched as 3.
    _statement.bindLong(_argIndex, group);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Translate"}, new Callable<List<Translate>>() {
      @Override
      @NonNull
      public List<Translate> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFromLang = CursorUtil.getColumnIndexOrThrow(_cursor, "fromLang");
          final int _cursorIndexOfToLang = CursorUtil.getColumnIndexOrThrow(_cursor, "toLang");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
          final int _cursorIndexOfTargetTTS = CursorUtil.getColumnIndexOrThrow(_cursor, "targetTTS");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfFavoriteGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteGroups");
          final List<Translate> _result = new ArrayList<Translate>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Translate _item;
            _item = new Translate();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpFromLang;
            if (_cursor.isNull(_cursorIndexOfFromLang)) {
              _tmpFromLang = null;
            } else {
              _tmpFromLang = _cursor.getString(_cursorIndexOfFromLang);
            }
            _item.setFromLang(_tmpFromLang);
            final String _tmpToLang;
            if (_cursor.isNull(_cursorIndexOfToLang)) {
              _tmpToLang = null;
            } else {
              _tmpToLang = _cursor.getString(_cursorIndexOfToLang);
            }
            _item.setToLang(_tmpToLang);
            final String _tmpSource;
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmpSource = null;
            } else {
              _tmpSource = _cursor.getString(_cursorIndexOfSource);
            }
            _item.setSource(_tmpSource);
            final String _tmpTarget;
            if (_cursor.isNull(_cursorIndexOfTarget)) {
              _tmpTarget = null;
            } else {
              _tmpTarget = _cursor.getString(_cursorIndexOfTarget);
            }
            _item.setTarget(_tmpTarget);
            final String _tmpTargetTTS;
            if (_cursor.isNull(_cursorIndexOfTargetTTS)) {
              _tmpTargetTTS = null;
            } else {
              _tmpTargetTTS = _cursor.getString(_cursorIndexOfTargetTTS);
            }
            _item.setTargetTTS(_tmpTargetTTS);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _item.setCreateTime(_tmpCreateTime);
            final String _tmpFavoriteGroups;
            if (_cursor.isNull(_cursorIndexOfFavoriteGroups)) {
              _tmpFavoriteGroups = null;
            } else {
              _tmpFavoriteGroups = _cursor.getString(_cursorIndexOfFavoriteGroups);
            }
            // Every returned row has passed the LIKE filter, so its decoded set comes from text
            // that contains the group.
            _item.setFavoriteGroups(__intSetConverter.toIntSet(_tmpFavoriteGroups));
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
  public int count() {
    final String _sql = "select count(*) from Translate";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        // The count is the only column, so it is read from index 0.
        _result = _cursor.getInt(0);
      } else {
        // Taken only if the cursor has no row; it yields 0 rather than throwing.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Delegates to the interface's default implementation.
  @Override
  public long upsert(final Translate translate) {
    // This class does no database work of its own here. The result is whatever DefaultImpls.upsert
    // returns, and it receives this instance as the DAO to work with.
    return TranslateDao.DefaultImpls.upsert(this, translate);
  }
}
