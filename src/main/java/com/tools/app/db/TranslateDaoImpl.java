/*
 * Stores and reads Translate7 entities in the Translate7 SQLite table through a Room database. The
 * constructor prepares statement adapters for insert, update and delete once, and the write
 * methods run them inside a transaction on the shared RoomDatabase, so a failure rolls the whole
 * call back. Reads either run once on the caller's thread and return a single value, or return a
 * Flow that Room re-runs whenever the Translate7 table is written through this database. Each row
 * read is copied column by column into a new Translate7, and the favoriteGroups column passes
 * through IntSetConverter in both directions. A few list methods forward to default bodies
 * declared on the Translate7Dao interface.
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
import java.util.Set;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Instances hold no row data of their own; their only state is the database handle, one converter
 * and the statement holders built in the constructor, so a second instance would only duplicate
 * those holders.
 */
public final class TranslateDaoImpl implements Translate7Dao {
  /**
   * Database handle that every adapter, shared statement and query here is compiled against, and
   * on which each write method opens and closes its transaction.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement below; each use binds the fourteen columns of one entity
   * and executes, reusing the compiled statement between calls.
   */
  private final EntityInsertionAdapter<Translate7> __insertionAdapterOfTranslate7;

  /**
   * One converter instance serves both directions: it turns the entity's Set into the text stored
   * for favoriteGroups on insert and update, and turns that text back into a Set on every read.
   * The favorite-group LIKE queries search this stored text, so the text the converter writes and
   * the pattern those queries use must stay in step.
   */
  private final IntSetConverter __intSetConverter = new IntSetConverter();

  /**
   * Deletes by entity, matching on id alone, so the other fields of the object passed in play no
   * part in which row goes.
   */
  private final EntityDeletionOrUpdateAdapter<Translate7> __deletionAdapterOfTranslate7;

  /**
   * Updates matched by id; the UPDATE statement below binds the id twice, once as a value and once
   * in the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<Translate7> __updateAdapterOfTranslate7;

  /**
   * Removes every row; as a shared statement its SQL is compiled on first use and reused after
   * that instead of being recompiled per call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Builds the four statement holders once; each holder compiles its SQL only when a method below
   * first uses it, so construction itself sends no SQL to the database.
   */
  public TranslateDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTranslate7 = new EntityInsertionAdapter<Translate7>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // On a uniqueness conflict with an existing row, OR REPLACE removes the old row and
        // inserts this one, so insert also serves as overwrite. The fourteen placeholders are
        // filled in the column order written here.
        return "INSERT OR REPLACE INTO `Translate7` (`id`,`type`,`man`,`fromLang`,`toLang`,`fromLangStr`,`toLangStr`,`parentId`,`source`,`phraseTarget`,`targetTTS`,`createTime`,`oldText`,`favoriteGroups`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholder indexes are 1-based and tied to the column list in createQuery; adding or
      // reordering a column there means renumbering every bind below, or values land in the wrong
      // columns.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Translate7 entity) {
        // id, type, man and createTime come from primitive getters and are bound without a null
        // check; every other column may be stored as SQL NULL.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getType());
        statement.bindLong(3, entity.getMan());
        if (entity.getFromLang() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getFromLang());
        }
        if (entity.getToLang() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getToLang());
        }
        if (entity.getFromLangStr() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getFromLangStr());
        }
        if (entity.getToLangStr() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getToLangStr());
        }
        // parentId is a nullable Long, so an absent parent is stored as SQL NULL rather than 0,
        // and the reads below turn that NULL back into null.
        if (entity.getParentId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getParentId());
        }
        if (entity.getSource() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getSource());
        }
        if (entity.getPhraseTarget() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getPhraseTarget());
        }
        if (entity.getTargetTTS() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getTargetTTS());
        }
        statement.bindLong(12, entity.getCreateTime());
        if (entity.getOldText() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getOldText());
        }
        // favoriteGroups is the only column converted before binding: the entity's Set becomes one
        // text value, and a null from the converter is stored as SQL NULL.
        final String _tmp = __intSetConverter.fromIntSet(entity.getFavoriteGroups());
        if (_tmp == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, _tmp);
        }
      }
    };
    this.__deletionAdapterOfTranslate7 = new EntityDeletionOrUpdateAdapter<Translate7>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `Translate7` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Translate7 entity) {
        // Only the id is bound: a Translate7 whose other fields are all empty still deletes the
        // stored row with that id, and an id with no row deletes nothing without raising an error.
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfTranslate7 = new EntityDeletionOrUpdateAdapter<Translate7>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint violation undo this statement and throw, and update() then
        // rolls back its whole batch. Placeholders 1 and 15 both carry the entity's id, so an
        // update rewrites a row in place and never moves it to another id. An entity whose id has
        // no row changes nothing and raises nothing.
        return "UPDATE OR ABORT `Translate7` SET `id` = ?,`type` = ?,`man` = ?,`fromLang` = ?,`toLang` = ?,`fromLangStr` = ?,`toLangStr` = ?,`parentId` = ?,`source` = ?,`phraseTarget` = ?,`targetTTS` = ?,`createTime` = ?,`oldText` = ?,`favoriteGroups` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Translate7 entity) {
        // Bindings 1 to 14 mirror the insert adapter exactly; changing a column means editing both
        // bind methods the same way or inserts and updates will disagree.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getType());
        statement.bindLong(3, entity.getMan());
        if (entity.getFromLang() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getFromLang());
        }
        if (entity.getToLang() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getToLang());
        }
        if (entity.getFromLangStr() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getFromLangStr());
        }
        if (entity.getToLangStr() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getToLangStr());
        }
        if (entity.getParentId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getParentId());
        }
        if (entity.getSource() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getSource());
        }
        if (entity.getPhraseTarget() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getPhraseTarget());
        }
        if (entity.getTargetTTS() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getTargetTTS());
        }
        statement.bindLong(12, entity.getCreateTime());
        if (entity.getOldText() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getOldText());
        }
        // Same conversion as on insert, so an updated row keeps favoriteGroups in the form the
        // favorite-group queries search.
        final String _tmp = __intSetConverter.fromIntSet(entity.getFavoriteGroups());
        if (_tmp == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, _tmp);
        }
        // Index 15 fills WHERE id = ?; bound to the same value as index 1, an entity with id 42 is
        // found as row 42 and written back as 42.
        statement.bindLong(15, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause, so running this statement clears the table of every row.
        final String _query = "delete from Translate7";
        return _query;
      }
    };
  }

  /**
   * Writes one entity through the INSERT OR REPLACE adapter inside its own transaction.
   */
  @Override
  public void insert(final Translate7 item) {
    // Room throws here if this blocking call is made while a suspending transaction is active on
    // the thread, keeping blocking and coroutine transactions from being mixed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the adapter throws, setTransactionSuccessful is skipped and the finally block ends the
      // transaction without committing, so nothing is written; the exception still reaches the
      // caller.
      __insertionAdapterOfTranslate7.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      // Runs on every path, so the transaction is always closed, committing only when it was
      // marked successful.
      __db.endTransaction();
    }
  }

  /**
   * Varargs lets one call update several entities in a single transaction; with zero arguments the
   * transaction opens and commits with no statement run.
   */
  @Override
  public void update(final Translate7... item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple binds and executes the UPDATE once per entity in array order; the
      // affected-row count it returns is discarded here.
      __updateAdapterOfTranslate7.handleMultiple(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByIds(final List<Long> ids) {
    __db.assertNotSuspendingTransaction();
    // The IN list gets one placeholder per id: for ids [5, 9] the SQL becomes "delete from
    // Translate7 where id in (?,?)" with 5 bound to index 1 and 9 to index 2. Because the text
    // depends on the list size, the statement is compiled on each call instead of being kept in a
    // field.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("delete from Translate7 where id in (");
    StringUtil.appendPlaceholders(_stringBuilder, ids.size());
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // A null entry binds SQL NULL, which never equals any id under IN, so it removes nothing.
    // Binding runs before the transaction opens; only the execution happens inside it.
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
      // The number of deleted rows is returned by the statement but dropped by this method.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Looks up one row by id on the caller's thread and returns a fully populated Translate7, or
   * null when no row has that id.
   */
  @Override
  public Translate7 getById(final long id) {
    final String _sql = "select * from Translate7 where id = ?";
    // Takes a pooled query object sized for one argument; it is handed back by release in the
    // finally block, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // The query runs right away; false leaves the cursor as the database returns it instead of
    // copying it, and the null signal means the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name once before reading; getColumnIndexOrThrow throws when
      // a name is missing, so renaming a table column without changing these names breaks every
      // read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfMan = CursorUtil.getColumnIndexOrThrow(_cursor, "man");
      final int _cursorIndexOfFromLang = CursorUtil.getColumnIndexOrThrow(_cursor, "fromLang");
      final int _cursorIndexOfToLang = CursorUtil.getColumnIndexOrThrow(_cursor, "toLang");
      final int _cursorIndexOfFromLangStr = CursorUtil.getColumnIndexOrThrow(_cursor, "fromLangStr");
      final int _cursorIndexOfToLangStr = CursorUtil.getColumnIndexOrThrow(_cursor, "toLangStr");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfPhraseTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "phraseTarget");
      final int _cursorIndexOfTargetTTS = CursorUtil.getColumnIndexOrThrow(_cursor, "targetTTS");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfOldText = CursorUtil.getColumnIndexOrThrow(_cursor, "oldText");
      final int _cursorIndexOfFavoriteGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteGroups");
      final Translate7 _result;
      // Only the first row is used: extra matches are ignored, and with no match the method
      // returns null instead of throwing.
      if (_cursor.moveToFirst()) {
        _result = new Translate7();
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        _result.setType(_cursor.getInt(_cursorIndexOfType));
        _result.setMan(_cursor.getInt(_cursorIndexOfMan));
        final String _tmpFromLang;
        // Nullable text columns are checked with isNull first so a stored NULL reaches the entity
        // as a Java null.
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
        final String _tmpFromLangStr;
        if (_cursor.isNull(_cursorIndexOfFromLangStr)) {
          _tmpFromLangStr = null;
        } else {
          _tmpFromLangStr = _cursor.getString(_cursorIndexOfFromLangStr);
        }
        _result.setFromLangStr(_tmpFromLangStr);
        final String _tmpToLangStr;
        if (_cursor.isNull(_cursorIndexOfToLangStr)) {
          _tmpToLangStr = null;
        } else {
          _tmpToLangStr = _cursor.getString(_cursorIndexOfToLangStr);
        }
        _result.setToLangStr(_tmpToLangStr);
        // parentId goes through a Long for the same reason; reading it straight with getLong would
        // turn NULL into a number.
        final Long _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
        }
        _result.setParentId(_tmpParentId);
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        _result.setSource(_tmpSource);
        final String _tmpPhraseTarget;
        if (_cursor.isNull(_cursorIndexOfPhraseTarget)) {
          _tmpPhraseTarget = null;
        } else {
          _tmpPhraseTarget = _cursor.getString(_cursorIndexOfPhraseTarget);
        }
        _result.setPhraseTarget(_tmpPhraseTarget);
        final String _tmpTargetTTS;
        if (_cursor.isNull(_cursorIndexOfTargetTTS)) {
          _tmpTargetTTS = null;
        } else {
          _tmpTargetTTS = _cursor.getString(_cursorIndexOfTargetTTS);
        }
        _result.setTargetTTS(_tmpTargetTTS);
        // createTime is read without a null check, matching the primitive value it was bound from.
        _result.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
        final String _tmpOldText;
        if (_cursor.isNull(_cursorIndexOfOldText)) {
          _tmpOldText = null;
        } else {
          _tmpOldText = _cursor.getString(_cursorIndexOfOldText);
        }
        _result.setOldText(_tmpOldText);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfFavoriteGroups)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfFavoriteGroups);
        }
        // toIntSet receives the raw text or null, so whatever it returns for null is what an
        // entity carries when favoriteGroups was never set.
        final Set<Integer> _tmpFavoriteGroups = __intSetConverter.toIntSet(_tmp);
        _result.setFavoriteGroups(_tmpFavoriteGroups);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released; after release the pooled statement
      // may be reused by another query, so nothing here touches it again.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Emits every row whose favoriteGroups contains the given group, newest first, and emits again
   * after each write to the table.
   */
  @Override
  public Flow<List<Translate7>> listByFavoriteGroup(int group) {
    // Wrapping the stored text in commas lets one LIKE pattern match a whole group number anywhere
    // in it: for favoriteGroups "3,12" the left side is ",3,12,", which matches '%,12,%' for group
    // 12 but not '%,1,%' for group 1. The pattern expects numbers separated by bare commas, and a
    // NULL favoriteGroups makes the concatenation NULL, so such rows never match.
    final String _sql = "select * from Translate7 where ',' || favoriteGroups || ',' like '%,' || ? || ',%' order by createTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The group is bound once, when the method is called; every later emission of the Flow reuses
    // this binding.
    _statement.bindLong(_argIndex, group);
    // createFlow runs the callable when the Flow is collected and again each time Room reports a
    // write to the Translate7 table, emitting a fresh list each time; false means the query is not
    // wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Translate7"}, new Callable<List<Translate7>>() {
      @Override
      @NonNull
      public List<Translate7> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfMan = CursorUtil.getColumnIndexOrThrow(_cursor, "man");
          final int _cursorIndexOfFromLang = CursorUtil.getColumnIndexOrThrow(_cursor, "fromLang");
          final int _cursorIndexOfToLang = CursorUtil.getColumnIndexOrThrow(_cursor, "toLang");
          final int _cursorIndexOfFromLangStr = CursorUtil.getColumnIndexOrThrow(_cursor, "fromLangStr");
          final int _cursorIndexOfToLangStr = CursorUtil.getColumnIndexOrThrow(_cursor, "toLangStr");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfPhraseTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "phraseTarget");
          final int _cursorIndexOfTargetTTS = CursorUtil.getColumnIndexOrThrow(_cursor, "targetTTS");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfOldText = CursorUtil.getColumnIndexOrThrow(_cursor, "oldText");
          final int _cursorIndexOfFavoriteGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteGroups");
          // Capacity comes from the row count so the list does not grow while filling; an empty
          // result yields an empty list, never null.
          final List<Translate7> _result = new ArrayList<Translate7>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits every row in ORDER BY
          // order.
          while (_cursor.moveToNext()) {
            final Translate7 _item;
            _item = new Translate7();
            _item.setId(_cursor.getLong(_cursorIndexOfId));
            _item.setType(_cursor.getInt(_cursorIndexOfType));
            _item.setMan(_cursor.getInt(_cursorIndexOfMan));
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
            final String _tmpFromLangStr;
            if (_cursor.isNull(_cursorIndexOfFromLangStr)) {
              _tmpFromLangStr = null;
            } else {
              _tmpFromLangStr = _cursor.getString(_cursorIndexOfFromLangStr);
            }
            _item.setFromLangStr(_tmpFromLangStr);
            final String _tmpToLangStr;
            if (_cursor.isNull(_cursorIndexOfToLangStr)) {
              _tmpToLangStr = null;
            } else {
              _tmpToLangStr = _cursor.getString(_cursorIndexOfToLangStr);
            }
            _item.setToLangStr(_tmpToLangStr);
            final Long _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
            }
            _item.setParentId(_tmpParentId);
            final String _tmpSource;
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmpSource = null;
            } else {
              _tmpSource = _cursor.getString(_cursorIndexOfSource);
            }
            _item.setSource(_tmpSource);
            final String _tmpPhraseTarget;
            if (_cursor.isNull(_cursorIndexOfPhraseTarget)) {
              _tmpPhraseTarget = null;
            } else {
              _tmpPhraseTarget = _cursor.getString(_cursorIndexOfPhraseTarget);
            }
            _item.setPhraseTarget(_tmpPhraseTarget);
            final String _tmpTargetTTS;
            if (_cursor.isNull(_cursorIndexOfTargetTTS)) {
              _tmpTargetTTS = null;
            } else {
              _tmpTargetTTS = _cursor.getString(_cursorIndexOfTargetTTS);
            }
            _item.setTargetTTS(_tmpTargetTTS);
            _item.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
            final String _tmpOldText;
            if (_cursor.isNull(_cursorIndexOfOldText)) {
              _tmpOldText = null;
            } else {
              _tmpOldText = _cursor.getString(_cursorIndexOfOldText);
            }
            _item.setOldText(_tmpOldText);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfFavoriteGroups)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfFavoriteGroups);
            }
            final Set<Integer> _tmpFavoriteGroups = __intSetConverter.toIntSet(_tmp);
            _item.setFavoriteGroups(_tmpFavoriteGroups);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is shared by every run of the Flow, so it is released only when
        // this callable is garbage collected rather than after each query.
        _statement.release();
      }
    });
  }

  /**
   * Uses the same comma-wrapped LIKE match as listByFavoriteGroup but runs once on the caller's
   * thread and returns a plain count.
   */
  @Override
  public int countByFavoriteGroup(int group) {
    // For group 12, a row whose favoriteGroups is "12" counts because it becomes ",12,", while
    // "112" becomes ",112," and does not.
    final String _sql = "select count(*) from Translate7 where ',' || favoriteGroups || ',' like '%,' || ? || ',%' order by createTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, group);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) without GROUP BY returns one row even when nothing matches, so a zero count
      // normally comes from that row and the else branch is only a guard; column 0 is read by
      // position because the count has no named column.
      if (_cursor.moveToFirst()) {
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

  /**
   * Emits the rows passing the fixed filter below, newest first, and re-emits after each write to
   * the table.
   */
  @Override
  public Flow<List<Translate7>> listSucceededRecords() {
    // A row is included when its source text contains "status":1 as a substring, its type is
    // neither 4 nor 5, and man equals 1; source is matched as plain text, not parsed, and a NULL
    // source never matches.
    final String _sql = "SELECT * FROM Translate7 WHERE source LIKE '%\"status\":1%' AND type != 4 AND type != 5 AND man == 1 ORDER BY createTime DESC";
    // The SQL has no placeholders, so the statement is acquired for zero arguments and nothing is
    // bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Translate7"}, new Callable<List<Translate7>>() {
      @Override
      @NonNull
      public List<Translate7> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfMan = CursorUtil.getColumnIndexOrThrow(_cursor, "man");
          final int _cursorIndexOfFromLang = CursorUtil.getColumnIndexOrThrow(_cursor, "fromLang");
          final int _cursorIndexOfToLang = CursorUtil.getColumnIndexOrThrow(_cursor, "toLang");
          final int _cursorIndexOfFromLangStr = CursorUtil.getColumnIndexOrThrow(_cursor, "fromLangStr");
          final int _cursorIndexOfToLangStr = CursorUtil.getColumnIndexOrThrow(_cursor, "toLangStr");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfPhraseTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "phraseTarget");
          final int _cursorIndexOfTargetTTS = CursorUtil.getColumnIndexOrThrow(_cursor, "targetTTS");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfOldText = CursorUtil.getColumnIndexOrThrow(_cursor, "oldText");
          final int _cursorIndexOfFavoriteGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteGroups");
          // Same column-by-column copy as in getById, applied to each row in turn.
          final List<Translate7> _result = new ArrayList<Translate7>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Translate7 _item;
            _item = new Translate7();
            _item.setId(_cursor.getLong(_cursorIndexOfId));
            _item.setType(_cursor.getInt(_cursorIndexOfType));
            _item.setMan(_cursor.getInt(_cursorIndexOfMan));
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
            final String _tmpFromLangStr;
            if (_cursor.isNull(_cursorIndexOfFromLangStr)) {
              _tmpFromLangStr = null;
            } else {
              _tmpFromLangStr = _cursor.getString(_cursorIndexOfFromLangStr);
            }
            _item.setFromLangStr(_tmpFromLangStr);
            final String _tmpToLangStr;
            if (_cursor.isNull(_cursorIndexOfToLangStr)) {
              _tmpToLangStr = null;
            } else {
              _tmpToLangStr = _cursor.getString(_cursorIndexOfToLangStr);
            }
            _item.setToLangStr(_tmpToLangStr);
            final Long _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
            }
            _item.setParentId(_tmpParentId);
            final String _tmpSource;
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmpSource = null;
            } else {
              _tmpSource = _cursor.getString(_cursorIndexOfSource);
            }
            _item.setSource(_tmpSource);
            final String _tmpPhraseTarget;
            if (_cursor.isNull(_cursorIndexOfPhraseTarget)) {
              _tmpPhraseTarget = null;
            } else {
              _tmpPhraseTarget = _cursor.getString(_cursorIndexOfPhraseTarget);
            }
            _item.setPhraseTarget(_tmpPhraseTarget);
            final String _tmpTargetTTS;
            if (_cursor.isNull(_cursorIndexOfTargetTTS)) {
              _tmpTargetTTS = null;
            } else {
              _tmpTargetTTS = _cursor.getString(_cursorIndexOfTargetTTS);
            }
            _item.setTargetTTS(_tmpTargetTTS);
            _item.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
            final String _tmpOldText;
            if (_cursor.isNull(_cursorIndexOfOldText)) {
              _tmpOldText = null;
            } else {
              _tmpOldText = _cursor.getString(_cursorIndexOfOldText);
            }
            _item.setOldText(_tmpOldText);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfFavoriteGroups)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfFavoriteGroups);
            }
            final Set<Integer> _tmpFavoriteGroups = __intSetConverter.toIntSet(_tmp);
            _item.setFavoriteGroups(_tmpFavoriteGroups);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when the callable is collected, since each re-run of the Flow queries
        // through this same statement.
        _statement.release();
      }
    });
  }

  /**
   * Emits rows whose type is in the given list and which pass the same source and man filter as
   * listSucceededRecords, newest first.
   */
  @Override
  public Flow<List<Translate7>> listByTypes(final List<Integer> types) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM Translate7 WHERE type IN (");
    final int _inputSize = types.size();
    // For types [1, 2] this yields "type IN (?,?)"; the list size fixes the SQL text at call time,
    // so changing the list after the call does not change what the Flow queries.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND source LIKE '%\"status\":1%' AND man == 1 ORDER BY createTime DESC");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of types because no other part of the SQL has
    // placeholders; it must match the placeholder count for the binding loop to fit.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null type binds NULL, which never matches under IN, so it adds no rows.
    for (Integer _item : types) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // Invalidation is tracked per table, so the Flow re-queries after any write to Translate7,
    // whatever type the written row has.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Translate7"}, new Callable<List<Translate7>>() {
      @Override
      @NonNull
      public List<Translate7> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfMan = CursorUtil.getColumnIndexOrThrow(_cursor, "man");
          final int _cursorIndexOfFromLang = CursorUtil.getColumnIndexOrThrow(_cursor, "fromLang");
          final int _cursorIndexOfToLang = CursorUtil.getColumnIndexOrThrow(_cursor, "toLang");
          final int _cursorIndexOfFromLangStr = CursorUtil.getColumnIndexOrThrow(_cursor, "fromLangStr");
          final int _cursorIndexOfToLangStr = CursorUtil.getColumnIndexOrThrow(_cursor, "toLangStr");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfPhraseTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "phraseTarget");
          final int _cursorIndexOfTargetTTS = CursorUtil.getColumnIndexOrThrow(_cursor, "targetTTS");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfOldText = CursorUtil.getColumnIndexOrThrow(_cursor, "oldText");
          final int _cursorIndexOfFavoriteGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteGroups");
          // The list is built fresh on every emission, so collectors never see earlier lists
          // change.
          final List<Translate7> _result = new ArrayList<Translate7>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Translate7 _item_1;
            _item_1 = new Translate7();
            _item_1.setId(_cursor.getLong(_cursorIndexOfId));
            _item_1.setType(_cursor.getInt(_cursorIndexOfType));
            _item_1.setMan(_cursor.getInt(_cursorIndexOfMan));
            final String _tmpFromLang;
            if (_cursor.isNull(_cursorIndexOfFromLang)) {
              _tmpFromLang = null;
            } else {
              _tmpFromLang = _cursor.getString(_cursorIndexOfFromLang);
            }
            _item_1.setFromLang(_tmpFromLang);
            final String _tmpToLang;
            if (_cursor.isNull(_cursorIndexOfToLang)) {
              _tmpToLang = null;
            } else {
              _tmpToLang = _cursor.getString(_cursorIndexOfToLang);
            }
            _item_1.setToLang(_tmpToLang);
            final String _tmpFromLangStr;
            if (_cursor.isNull(_cursorIndexOfFromLangStr)) {
              _tmpFromLangStr = null;
            } else {
              _tmpFromLangStr = _cursor.getString(_cursorIndexOfFromLangStr);
            }
            _item_1.setFromLangStr(_tmpFromLangStr);
            final String _tmpToLangStr;
            if (_cursor.isNull(_cursorIndexOfToLangStr)) {
              _tmpToLangStr = null;
            } else {
              _tmpToLangStr = _cursor.getString(_cursorIndexOfToLangStr);
            }
            _item_1.setToLangStr(_tmpToLangStr);
            final Long _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
            }
            _item_1.setParentId(_tmpParentId);
            final String _tmpSource;
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmpSource = null;
            } else {
              _tmpSource = _cursor.getString(_cursorIndexOfSource);
            }
            _item_1.setSource(_tmpSource);
            final String _tmpPhraseTarget;
            if (_cursor.isNull(_cursorIndexOfPhraseTarget)) {
              _tmpPhraseTarget = null;
            } else {
              _tmpPhraseTarget = _cursor.getString(_cursorIndexOfPhraseTarget);
            }
            _item_1.setPhraseTarget(_tmpPhraseTarget);
            final String _tmpTargetTTS;
            if (_cursor.isNull(_cursorIndexOfTargetTTS)) {
              _tmpTargetTTS = null;
            } else {
              _tmpTargetTTS = _cursor.getString(_cursorIndexOfTargetTTS);
            }
            _item_1.setTargetTTS(_tmpTargetTTS);
            _item_1.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
            final String _tmpOldText;
            if (_cursor.isNull(_cursorIndexOfOldText)) {
              _tmpOldText = null;
            } else {
              _tmpOldText = _cursor.getString(_cursorIndexOfOldText);
            }
            _item_1.setOldText(_tmpOldText);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfFavoriteGroups)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfFavoriteGroups);
            }
            final Set<Integer> _tmpFavoriteGroups = __intSetConverter.toIntSet(_tmp_1);
            _item_1.setFavoriteGroups(_tmpFavoriteGroups);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when the callable is collected, because the bound types stay on this
        // statement for every re-run.
        _statement.release();
      }
    });
  }

  /**
   * Emits at most limit rows created strictly after createTime, oldest first, and re-emits after
   * each write to the table.
   */
  @Override
  public Flow<List<Translate7>> listCreatedAfter(int limit, long createTime) {
    // With createTime 1000 and limit 20, a row at exactly 1000 is left out and rows from 1001
    // upward are sorted ascending, of which the first 20 are returned; in SQLite a negative limit
    // removes the cap.
    final String _sql = "select * from Translate7 where createTime > ? order by createTime limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Placeholder order follows the SQL text, so createTime fills index 1 and limit index 2, the
    // reverse of the parameter order.
    _statement.bindLong(_argIndex, createTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Translate7"}, new Callable<List<Translate7>>() {
      @Override
      @NonNull
      public List<Translate7> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfMan = CursorUtil.getColumnIndexOrThrow(_cursor, "man");
          final int _cursorIndexOfFromLang = CursorUtil.getColumnIndexOrThrow(_cursor, "fromLang");
          final int _cursorIndexOfToLang = CursorUtil.getColumnIndexOrThrow(_cursor, "toLang");
          final int _cursorIndexOfFromLangStr = CursorUtil.getColumnIndexOrThrow(_cursor, "fromLangStr");
          final int _cursorIndexOfToLangStr = CursorUtil.getColumnIndexOrThrow(_cursor, "toLangStr");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfPhraseTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "phraseTarget");
          final int _cursorIndexOfTargetTTS = CursorUtil.getColumnIndexOrThrow(_cursor, "targetTTS");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfOldText = CursorUtil.getColumnIndexOrThrow(_cursor, "oldText");
          final int _cursorIndexOfFavoriteGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteGroups");
          // Rows arrive in ascending createTime order, so the last element is the newest row
          // returned.
          final List<Translate7> _result = new ArrayList<Translate7>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Translate7 _item_1;
            _item_1 = new Translate7();
            _item_1.setId(_cursor.getLong(_cursorIndexOfId));
            _item_1.setType(_cursor.getInt(_cursorIndexOfType));
            _item_1.setMan(_cursor.getInt(_cursorIndexOfMan));
            final String _tmpFromLang;
            if (_cursor.isNull(_cursorIndexOfFromLang)) {
              _tmpFromLang = null;
            } else {
              _tmpFromLang = _cursor.getString(_cursorIndexOfFromLang);
            }
            _item_1.setFromLang(_tmpFromLang);
            final String _tmpToLang;
            if (_cursor.isNull(_cursorIndexOfToLang)) {
              _tmpToLang = null;
            } else {
              _tmpToLang = _cursor.getString(_cursorIndexOfToLang);
            }
            _item_1.setToLang(_tmpToLang);
            final String _tmpFromLangStr;
            if (_cursor.isNull(_cursorIndexOfFromLangStr)) {
              _tmpFromLangStr = null;
            } else {
              _tmpFromLangStr = _cursor.getString(_cursorIndexOfFromLangStr);
            }
            _item_1.setFromLangStr(_tmpFromLangStr);
            final String _tmpToLangStr;
            if (_cursor.isNull(_cursorIndexOfToLangStr)) {
              _tmpToLangStr = null;
            } else {
              _tmpToLangStr = _cursor.getString(_cursorIndexOfToLangStr);
            }
            _item_1.setToLangStr(_tmpToLangStr);
            final Long _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
            }
            _item_1.setParentId(_tmpParentId);
            final String _tmpSource;
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmpSource = null;
            } else {
              _tmpSource = _cursor.getString(_cursorIndexOfSource);
            }
            _item_1.setSource(_tmpSource);
            final String _tmpPhraseTarget;
            if (_cursor.isNull(_cursorIndexOfPhraseTarget)) {
              _tmpPhraseTarget = null;
            } else {
              _tmpPhraseTarget = _cursor.getString(_cursorIndexOfPhraseTarget);
            }
            _item_1.setPhraseTarget(_tmpPhraseTarget);
            final String _tmpTargetTTS;
            if (_cursor.isNull(_cursorIndexOfTargetTTS)) {
              _tmpTargetTTS = null;
            } else {
              _tmpTargetTTS = _cursor.getString(_cursorIndexOfTargetTTS);
            }
            _item_1.setTargetTTS(_tmpTargetTTS);
            _item_1.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
            final String _tmpOldText;
            if (_cursor.isNull(_cursorIndexOfOldText)) {
              _tmpOldText = null;
            } else {
              _tmpOldText = _cursor.getString(_cursorIndexOfOldText);
            }
            _item_1.setOldText(_tmpOldText);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfFavoriteGroups)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfFavoriteGroups);
            }
            final Set<Integer> _tmpFavoriteGroups = __intSetConverter.toIntSet(_tmp_1);
            _item_1.setFavoriteGroups(_tmpFavoriteGroups);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when the callable is collected, since both bound values stay on this
        // statement for each re-run.
        _statement.release();
      }
    });
  }

  /**
   * Reports no converters for Room to supply from outside, because IntSetConverter is created
   * directly in this class's own field.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // The following delegate to the interface's Kotlin default implementations.
  @Override
  public Flow<List<Translate7>> listSucceeded() {
    // Returns whatever the interface's default body produces for this instance; passing this means
    // any DAO calls inside that body run against the statements and queries of this class.
    return Translate7Dao.DefaultImpls.listSucceeded(this);
  }

  @Override
  public Flow<List<Translate7>> listByType12() {
    // Forwards with this instance as the receiver, so the result depends entirely on the
    // interface's default body.
    return Translate7Dao.DefaultImpls.listByType12(this);
  }

  @Override
  public long upsert(Translate7 item) {
    // The returned long comes from the interface's default body; this class wraps the call in no
    // transaction of its own.
    return Translate7Dao.DefaultImpls.upsert(this, item);
  }

  @Override
  public Flow<List<Translate7>> listByType3() {
    // Forwards with this instance as the receiver; the interface's default body decides the query
    // and the ordering.
    return Translate7Dao.DefaultImpls.listByType3(this);
  }

  @Override
  public Flow<List<Translate7>> listByType06() {
    // Forwards unchanged; only the interface's default body determines which rows the returned
    // Flow carries.
    return Translate7Dao.DefaultImpls.listByType06(this);
  }

  @Override
  public Flow<List<Translate7>> listByType7() {
    // Forwards unchanged, like the other delegating methods, with this instance passed as the
    // receiver.
    return Translate7Dao.DefaultImpls.listByType7(this);
  }
}
