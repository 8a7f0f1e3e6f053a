/*
 * Maps PhraseGroup rows to and from SQLite through Room. The constructor builds insert, delete and
 * update adapters; insert and update bind their values through __bindPhraseGroup. The reads share
 * three helpers. __read maps rows, __readFirst returns one row or null, and __readInt returns a
 * single number. The two one-shot helpers release their statement themselves, while listAll
 * re-runs __read inside a Flow whenever the table changes.
 */
package com.tools.app.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Room data access for the PhraseGroup table, in the form of the other Impl classes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PhraseGroupDaoImpl implements PhraseGroupDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PhraseGroup> __insertionAdapterOfPhraseGroup;

  private final EntityDeletionOrUpdateAdapter<PhraseGroup> __deletionAdapterOfPhraseGroup;

  private final EntityDeletionOrUpdateAdapter<PhraseGroup> __updateAdapterOfPhraseGroup;

  public PhraseGroupDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // With OR REPLACE, a group whose id already exists replaces that row.
    this.__insertionAdapterOfPhraseGroup = new EntityInsertionAdapter<PhraseGroup>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif turns the unset id 0 into NULL, so SQLite assigns the next id.
        return "INSERT OR REPLACE INTO `PhraseGroup` (`id`,`type`,`count`,`cid`,`category`,`icon`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PhraseGroup entity) {
        __bindPhraseGroup(statement, entity);
      }
    };
    this.__deletionAdapterOfPhraseGroup = new EntityDeletionOrUpdateAdapter<PhraseGroup>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only the id decides which row goes, so the other fields of the passed group are ignored.
        return "DELETE FROM `PhraseGroup` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PhraseGroup entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfPhraseGroup = new EntityDeletionOrUpdateAdapter<PhraseGroup>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The seven parameters are the six SET values followed by the id in WHERE. OR ABORT throws
        // on a constraint failure.
        return "UPDATE OR ABORT `PhraseGroup` SET `id` = ?,`type` = ?,`count` = ?,`cid` = ?,`category` = ?,`icon` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PhraseGroup entity) {
        __bindPhraseGroup(statement, entity);
        // The same id goes into SET and WHERE, so the row keeps its id.
        statement.bindLong(7, entity.getId());
      }
    };
  }

  // Parameters 1 to 6, in the column order of the INSERT and of the UPDATE's SET list.
  private static void __bindPhraseGroup(@NonNull final SupportSQLiteStatement statement,
      @NonNull final PhraseGroup entity) {
    // On insert, nullif turns an id of 0 into NULL, so SQLite assigns a new id. Any other id keeps
    // that value and replaces a row that already has it.
    statement.bindLong(1, entity.getId());
    statement.bindLong(2, entity.getType());
    statement.bindLong(3, entity.getCount());
    statement.bindString(4, entity.getCid());
    statement.bindString(5, entity.getCategory());
    // Icon is the one column bound as NULL when unset; it is read back the same way in __read.
    if (entity.getIcon() == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, entity.getIcon());
    }
  }

  @Override
  public void insert(final PhraseGroup group) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPhraseGroup.insert(group);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final PhraseGroup group) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An update for an id with no row changes nothing and reports nothing, since handle's count
      // is discarded here.
      __updateAdapterOfPhraseGroup.handle(group);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PhraseGroup group) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deleting a missing id changes nothing and does not throw.
      __deletionAdapterOfPhraseGroup.handle(group);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flow<List<PhraseGroup>> listAll() {
    // There is no ORDER BY, so the rows come in whatever order SQLite returns them.
    final String _sql = "select * from PhraseGroup";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room re-runs the Callable and emits a new list each time the PhraseGroup table changes. The
    // false argument means the read is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"PhraseGroup"}, new Callable<List<PhraseGroup>>() {
      @Override
      @NonNull
      public List<PhraseGroup> call() throws Exception {
        return __read(_statement);
      }

      @Override
      protected void finalize() {
        // The statement is reused on every re-run, so it is released only when the Callable is
        // finalized.
        _statement.release();
      }
    });
  }

  @Override
  public PhraseGroup get(final int id) {
    final String _sql = "select * from PhraseGroup where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Returns null when no group has this id.
    return __readFirst(_statement);
  }

  @Override
  public PhraseGroup findLatest() {
    // The highest id is taken as the latest, so one row or null comes back, null on an empty
    // table.
    final String _sql = "select * from PhraseGroup order by id desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __readFirst(_statement);
  }

  @Override
  public int count() {
    // An empty table gives 0.
    final String _sql = "select count(*) from PhraseGroup";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __readInt(_statement);
  }

  @Override
  public boolean existsByName(final String name) {
    // This counts the groups whose category equals the name. Any count above 0 means true, so two
    // matching groups also give true.
    final String _sql = "select count(*) from PhraseGroup where category = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL. Because category = NULL matches no row, a null name gives false.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    return __readInt(_statement) != 0;
  }

  // One-shot query of a single number: the first column of the first row, 0 when there is none.
  private int __readInt(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // Column 0 is the count(*) value. A count query always returns one row, so the 0 default is
      // only a fallback.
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

  // One-shot query of one row, null when there is none.
  private PhraseGroup __readFirst(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    try {
      final List<PhraseGroup> _list = __read(_statement);
      // All matching rows are read, but only the first is returned; an empty result gives null.
      return _list.isEmpty() ? null : _list.get(0);
    } finally {
      _statement.release();
    }
  }

  // Runs the query and reads every row; the caller releases the statement.
  private List<PhraseGroup> __read(final RoomSQLiteQuery _statement) {
    // Column indexes are found once by name, so the mapping holds whatever the column order is.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final List<PhraseGroup> _result = new ArrayList<PhraseGroup>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PhraseGroup _item;
        _item = new PhraseGroup();
        // Ids are read as int here, matching get(int).
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _item.setCount(_cursor.getInt(_cursorIndexOfCount));
        _item.setCid(_cursor.getString(_cursorIndexOfCid));
        _item.setCategory(_cursor.getString(_cursorIndexOfCategory));
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _item.setIcon(null);
        } else {
          _item.setIcon(_cursor.getString(_cursorIndexOfIcon));
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Room asks each DAO which type converters it needs, and PhraseGroup needs none.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
