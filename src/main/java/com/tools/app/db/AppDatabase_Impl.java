/*
 * Room database implementation for six tables. It creates, validates, clears and drops their
 * schema, and it builds one DAO object per table the first time that DAO is requested. Each getter
 * pairs a volatile field with double-checked locking on this instance, so concurrent callers share
 * a single DAO. createOpenHelper wires a RoomOpenHelper delegate whose callbacks create tables,
 * compare every table with its expected layout, and notify registered callbacks. The identity hash
 * stored in room_master_table must equal the one given to the helper. Version 1 files reach
 * version 2 through Migration1To2, which getAutoMigrations registers.
 */
package com.tools.app.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {

  /**
   * Caches the ChatDao built by getChatDao. It is volatile so the unlocked null check sees a fully
   * constructed instance.
   */
  private volatile ChatDao translateDao;
  /**
   * Caches the DocTranslationDao returned by getDocTranslationDao.
   */
  private volatile DocTranslationDao chatDao;
  private volatile PicTranslationDao picTranslationDao;
  /**
   * Caches the Translate7Dao; getTranslate7Dao fills it with a TranslateDaoImpl.
   */
  private volatile Translate7Dao  docTranslationDao;
  /**
   * Caches the TranslateDao; getTranslateDao fills it with a TranslateDaoImpl2.
   */
  private volatile TranslateDao translate7Dao;

  private volatile PhraseGroupDao phraseGroupDao;

  /**
   * Double-checked lazy creation. Once the field is set, the fast path skips locking. The second
   * check inside the lock stops two threads that both saw null from each building a ChatDaoImpl.
   * Every DAO getter below follows this pattern with its own field and the same lock.
   */
  @Override
  public ChatDao getChatDao() {
    if (this.translateDao != null) {
      return this.translateDao;
    } else {
      synchronized (this) {
        if (this.translateDao == null) {
          this.translateDao = new ChatDaoImpl(this);
        }

        return this.translateDao;
      }
    }
  }

  /**
   * Returns the single DocTranslationDaoImpl, created on the first call while holding the lock on
   * this instance.
   */
  @Override
  public DocTranslationDao getDocTranslationDao() {
    if (this.chatDao != null) {
      return this.chatDao;
    } else {
      synchronized (this) {
        if (this.chatDao == null) {
          this.chatDao = new DocTranslationDaoImpl(this);
        }

        return this.chatDao;
      }
    }
  }


  /**
   * Returns the single PhraseGroupDaoImpl, created on the first call under the shared lock.
   */
  @Override
  public PhraseGroupDao getPhraseGroupDao() {
    if (this.phraseGroupDao != null) {
      return this.phraseGroupDao;
    } else {
      synchronized (this) {
        if (this.phraseGroupDao == null) {
          this.phraseGroupDao = new PhraseGroupDaoImpl(this);
        }

        return this.phraseGroupDao;
      }
    }
  }


  /**
   * Returns the single PicTranslationDaoImpl, created on the first call under the shared lock.
   */
  @Override
  public PicTranslationDao getPicTranslationDao() {
    if (this.picTranslationDao != null) {
      return this.picTranslationDao;
    } else {
      synchronized (this) {
        if (this.picTranslationDao == null) {
          this.picTranslationDao = new PicTranslationDaoImpl(this);
        }

        return this.picTranslationDao;
      }
    }
  }

  /**
   * Backs Translate7Dao with TranslateDaoImpl. getRequiredTypeConverters maps Translate7Dao to
   * that same class's converters, so the two must change together.
   */
  @Override
  public Translate7Dao getTranslate7Dao() {
    if (this.docTranslationDao != null) {
      return this.docTranslationDao;
    } else {
      synchronized (this) {
        if (this.docTranslationDao == null) {
          this.docTranslationDao = new TranslateDaoImpl(this);
        }

        return this.docTranslationDao;
      }
    }
  }



  /**
   * Backs TranslateDao with TranslateDaoImpl2. Its converter entry in getRequiredTypeConverters
   * also reads from TranslateDaoImpl2.
   */
  @Override
  public TranslateDao getTranslateDao() {
    if (this.translate7Dao != null) {
      return this.translate7Dao;
    } else {
      synchronized (this) {
        if (this.translate7Dao == null) {
          this.translate7Dao = new TranslateDaoImpl2(this);
        }

        return this.translate7Dao;
      }
    }
  }

  /**
   * Deletes every row from all six tables in one transaction but keeps the tables themselves. It
   * then checkpoints the log and vacuums the file to reclaim space.
   */
  @Override
  public void clearAllTables() {
    // This is blocking work. Room's check throws on the main thread unless main-thread queries
    // were allowed.
    super.assertNotMainThread();
    SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();

    try {
      // If any DELETE throws, setTransactionSuccessful is skipped and endTransaction rolls back
      // all the deletes together.
      super.beginTransaction();
      db.execSQL("DELETE FROM `Translate`");
      db.execSQL("DELETE FROM `Chat`");
      db.execSQL("DELETE FROM `PicTranslation`");
      db.execSQL("DELETE FROM `DocTranslation`");
      db.execSQL("DELETE FROM `PhraseGroup`");
      db.execSQL("DELETE FROM `Translate7`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs before the checkpoint and VACUUM so that both execute outside this
      // transaction.
      super.endTransaction();
      // A full WAL checkpoint copies the log into the main file, so VACUUM then rebuilds the
      // complete data.
      db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction. It is therefore skipped when the caller
      // already holds an outer transaction that this nested one did not end.
      if (!db.inTransaction()) {
        db.execSQL("VACUUM");
      }

    }

  }

  /**
   * Lists the six observed tables so that queries and observers over them are notified when they
   * are written. There are no shadow tables or views, so both maps stay empty. A new table must be
   * added here as well as in createAllTables and clearAllTables.
   */
  @NonNull
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Translate","Chat","PicTranslation","DocTranslation" ,"PhraseGroup","Translate7");
  }

  /**
   * Builds the SQLite open helper. The delegate below is created with schema version 2 and wrapped
   * in a RoomOpenHelper together with the identity hash and a second, legacy hash that is also
   * accepted on open. The configured factory then creates the helper under the configured database
   * name.
   */
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      // Runs when the database file is first created. Each statement must match the columns,
      // types, nullability and defaults expected in onValidateSchema and the statements in
      // Migration1To2. Otherwise fresh and upgraded installs would hold different schemas.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // favoriteGroups, including its '' default, matches the column that Migration1To2 adds, so
        // new and upgraded Translate tables compare equal.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Translate` (`id` INTEGER NOT NULL, "
            + "`fromLang` TEXT NOT NULL, `toLang` TEXT NOT NULL, "
            + "`source` TEXT NOT NULL, `target` TEXT NOT NULL, `targetTTS` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `favoriteGroups` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`id`))");


        db.execSQL("CREATE TABLE IF NOT EXISTS `Chat` (`id` INTEGER NOT NULL, "
            + "`content` TEXT NOT NULL, `sessionId` TEXT NOT NULL, "
            + "`source` TEXT NOT NULL, `target` TEXT NOT NULL, `extra` TEXT NOT NULL, `direction` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");


        // PicTranslation and DocTranslation use AUTOINCREMENT ids, so SQLite assigns ids that are
        // never reused, even after rows are deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PicTranslation` ("
            + "`id` INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "`title` TEXT NOT NULL, "
            + "`path` TEXT NOT NULL, "
            + "`imgPath` TEXT NOT NULL, "
            + "`content` TEXT NOT NULL, "
            + "`type` TEXT NOT NULL, "
            + "`savedPdfPath` TEXT NOT NULL, "
            + "`savedWordPath` TEXT NOT NULL, "
            + "`createTime` INTEGER NOT NULL, "
            + "`editTime` INTEGER NOT NULL, "
            + "`size` INTEGER NOT NULL)");


        db.execSQL("CREATE TABLE IF NOT EXISTS `DocTranslation` ("
            + "`id` INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "`title` TEXT NOT NULL, "
            + "`srcPath` TEXT NOT NULL, "
            + "`dstUrl` TEXT NOT NULL, "
            + "`format` TEXT NOT NULL, "
            + "`dstPath` TEXT NOT NULL, "
            + "`taskId` TEXT NOT NULL, "
            + "`srcLang` TEXT NOT NULL, "
            + "`dstLang` TEXT NOT NULL, "
            + "`createTime` INTEGER NOT NULL, "
            + "`editTime` INTEGER NOT NULL, "
            + "`size` INTEGER NOT NULL)");


        // PhraseGroup's id combines AUTOINCREMENT with NOT NULL. icon is its only column that
        // accepts null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PhraseGroup` ("
            + "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
            + "`category` TEXT NOT NULL, "
            + "`cid` TEXT NOT NULL, "
            + "`count` INTEGER NOT NULL, "
            + "`icon` TEXT, "
            + "`type` INTEGER NOT NULL)");

        // Translate7's id is a plain INTEGER primary key without AUTOINCREMENT, so rows keep
        // whatever id is inserted. parentId is its only nullable column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Translate7` ("
            + "`id` INTEGER NOT NULL, "
            + "`type` INTEGER NOT NULL, "
            + "`man` INTEGER NOT NULL, "
            + "`fromLang` TEXT NOT NULL, "
            + "`toLang` TEXT NOT NULL, "
            + "`fromLangStr` TEXT NOT NULL, "
            + "`toLangStr` TEXT NOT NULL, "
            + "`parentId` INTEGER, "
            + "`source` TEXT NOT NULL, "
            + "`phraseTarget` TEXT NOT NULL, "
            + "`targetTTS` TEXT NOT NULL, "
            + "`createTime` INTEGER NOT NULL, "
            + "`oldText` TEXT NOT NULL, "
            + "`favoriteGroups` TEXT NOT NULL DEFAULT '', "
            + "PRIMARY KEY(`id`))");


        // room_master_table keeps a single row under a fixed id, which INSERT OR REPLACE
        // overwrites. Its identity hash must equal the first hash passed to RoomOpenHelper,
        // because on later opens a value matching neither hash stops Room from opening the file.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,"
            + "identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) "
            + "VALUES(42, '82994d31be09b2409e2b4be0a0e503a5')");
      }

      // Used when Room rebuilds the schema destructively. It drops all six tables and then tells
      // each registered callback through onDestructiveMigration. The callback list may be null,
      // hence the check.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `Translate`");
        db.execSQL("DROP TABLE IF EXISTS `Chat`");
        db.execSQL("DROP TABLE IF EXISTS `PicTranslation`");
        db.execSQL("DROP TABLE IF EXISTS `DocTranslation`");
        db.execSQL("DROP TABLE IF EXISTS `PhraseGroup`");
        db.execSQL("DROP TABLE IF EXISTS `Translate7`");
        final List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Only forwards the creation event to registered callbacks. The tables already exist because
      // RoomOpenHelper runs createAllTables first.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      // Publishes the open database to the base class and starts invalidation tracking before user
      // callbacks run. A callback that queries or observes tables therefore finds both ready.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        AppDatabase_Impl.this.mDatabase = db;
        AppDatabase_Impl.this.internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // After migrations, drops any Room FTS content-sync triggers still present in the file.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Reads each table's actual columns, foreign keys and indices with TableInfo.read and
      // compares them with the expected TableInfo. It checks in the order Translate, Chat,
      // PicTranslation, DocTranslation, PhraseGroup, Translate7 and returns a failure naming the
      // first table that differs, with both dumps. The result is valid only when all six match.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsTranslate = new HashMap<String, TableInfo.Column>(8);
        // Column arguments are the name, type affinity, not-null flag, primary-key position and
        // default value. For example, id is INTEGER, not null, first key column and has no
        // default, while every other column has position 0.
        _columnsTranslate.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTranslate.put("fromLang", new TableInfo.Column("fromLang", "TEXT", true, 0, null, 1));
        _columnsTranslate.put("toLang", new TableInfo.Column("toLang", "TEXT", true, 0, null, 1));
        _columnsTranslate.put("source", new TableInfo.Column("source", "TEXT", true, 0, null, 1));
        _columnsTranslate.put("target", new TableInfo.Column("target", "TEXT", true, 0, null, 1));
        _columnsTranslate.put("targetTTS", new TableInfo.Column("targetTTS", "TEXT", true, 0, null, 1));
        _columnsTranslate.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, 1));
        // The expected default is the SQL literal '' with its quotes, matching DEFAULT '' in the
        // CREATE statement and in Migration1To2.
        _columnsTranslate.put("favoriteGroups", new TableInfo.Column("favoriteGroups", "TEXT", true, 0, "''",1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTranslate = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesTranslate = new HashSet<>(0);
        final TableInfo _infoTranslate = new TableInfo("Translate", _columnsTranslate, _foreignKeysTranslate, _indicesTranslate);
        // TableInfo.read reflects what the file actually holds, so any added, missing, retyped or
        // differently nullable column makes equals fail.
        final TableInfo _existingTranslate = TableInfo.read(db, "Translate");
        if (!_infoTranslate.equals(_existingTranslate)) {
          return new RoomOpenHelper.ValidationResult(false, "Translate(com.tools.app.db.Translate).\n Expected:\n" + _infoTranslate + "\n Found:\n" + _existingTranslate);
        }
        final HashMap<String, TableInfo.Column> _columnsChat = new HashMap<>(8);
        _columnsChat.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsChat.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
        _columnsChat.put("sessionId", new TableInfo.Column("sessionId", "TEXT", true, 0, null, 1));
        _columnsChat.put("source", new TableInfo.Column("source", "TEXT", true, 0, null, 1));
        _columnsChat.put("target", new TableInfo.Column("target", "TEXT", true, 0, null, 1));
        _columnsChat.put("extra", new TableInfo.Column("extra", "TEXT", true, 0, null, 1));
        _columnsChat.put("direction", new TableInfo.Column("direction", "INTEGER", true, 0, null, 1));
        _columnsChat.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChat = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesChat = new HashSet<>(0);
        final TableInfo _infoChat = new TableInfo("Chat", _columnsChat, _foreignKeysChat, _indicesChat);
        final TableInfo _existingChat = TableInfo.read(db, "Chat");
        if (!_infoChat.equals(_existingChat)) {
          return new RoomOpenHelper.ValidationResult(false, "Chat(com.tools.app.db.Chat).\n Expected:\n" + _infoChat + "\n Found:\n" + _existingChat);
        }

        final HashMap<String, TableInfo.Column> _columnsPicTranslation = new HashMap<>(11);
        // id is expected to be nullable here because the CREATE statement gives it no NOT NULL.
        // DocTranslation's id below is handled the same way.
        _columnsPicTranslation.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsPicTranslation.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsPicTranslation.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, 1));
        _columnsPicTranslation.put("imgPath", new TableInfo.Column("imgPath", "TEXT", true, 0, null, 1));
        _columnsPicTranslation.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
        _columnsPicTranslation.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsPicTranslation.put("savedPdfPath", new TableInfo.Column("savedPdfPath", "TEXT", true, 0, null, 1));
        _columnsPicTranslation.put("savedWordPath", new TableInfo.Column("savedWordPath", "TEXT", true, 0, null, 1));
        _columnsPicTranslation.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, 1));
        _columnsPicTranslation.put("editTime", new TableInfo.Column("editTime", "INTEGER", true, 0, null, 1));
        _columnsPicTranslation.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPicTranslation = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesPicTranslation = new HashSet<>(0);
        final TableInfo _infoPicTranslation = new TableInfo("PicTranslation", _columnsPicTranslation, _foreignKeysPicTranslation, _indicesPicTranslation);
        final TableInfo _existingPicTranslation = TableInfo.read(db, "PicTranslation");
        if (!_infoPicTranslation.equals(_existingPicTranslation)) {
          return new RoomOpenHelper.ValidationResult(false, "PicTranslation(com.tools.app.db.PicTranslation).\n Expected:\n" + _infoPicTranslation + "\n Found:\n" + _existingPicTranslation);
        }

        final HashMap<String, TableInfo.Column> _columnsDocTranslation = new HashMap<>(12);
        _columnsDocTranslation.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsDocTranslation.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsDocTranslation.put("srcPath", new TableInfo.Column("srcPath", "TEXT", true, 0, null, 1));
        _columnsDocTranslation.put("dstUrl", new TableInfo.Column("dstUrl", "TEXT", true, 0, null, 1));
        _columnsDocTranslation.put("format", new TableInfo.Column("format", "TEXT", true, 0, null, 1));
        _columnsDocTranslation.put("dstPath", new TableInfo.Column("dstPath", "TEXT", true, 0, null, 1));
        _columnsDocTranslation.put("taskId", new TableInfo.Column("taskId", "TEXT", true, 0, null, 1));
        _columnsDocTranslation.put("srcLang", new TableInfo.Column("srcLang", "TEXT", true, 0, null, 1));
        _columnsDocTranslation.put("dstLang", new TableInfo.Column("dstLang", "TEXT", true, 0, null, 1));
        _columnsDocTranslation.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, 1));
        _columnsDocTranslation.put("editTime", new TableInfo.Column("editTime", "INTEGER", true, 0, null, 1));
        _columnsDocTranslation.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDocTranslation = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesDocTranslation = new HashSet<>(0);
        final TableInfo _infoDocTranslation = new TableInfo("DocTranslation", _columnsDocTranslation, _foreignKeysDocTranslation, _indicesDocTranslation);
        final TableInfo _existingDocTranslation = TableInfo.read(db, "DocTranslation");
        if (!_infoDocTranslation.equals(_existingDocTranslation)) {
          return new RoomOpenHelper.ValidationResult(false, "DocTranslation(com.tools.app.db.DocTranslation).\n Expected:\n" + _infoDocTranslation + "\n Found:\n" + _existingDocTranslation);
        }


        final HashMap<String, TableInfo.Column> _columnsPhraseGroup = new HashMap<>(6);
        _columnsPhraseGroup.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsPhraseGroup.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, 1));
        _columnsPhraseGroup.put("cid", new TableInfo.Column("cid", "TEXT", true, 0, null, 1));
        _columnsPhraseGroup.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, 1));
        // icon is expected nullable, matching the bare TEXT in the PhraseGroup statement.
        _columnsPhraseGroup.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, 1));
        _columnsPhraseGroup.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPhraseGroup = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesPhraseGroup = new HashSet<>(0);
        final TableInfo _infoPhraseGroup = new TableInfo("PhraseGroup", _columnsPhraseGroup, _foreignKeysPhraseGroup, _indicesPhraseGroup);
        final TableInfo _existingPhraseGroup = TableInfo.read(db, "PhraseGroup");
        if (!_infoPhraseGroup.equals(_existingPhraseGroup)) {
          return new RoomOpenHelper.ValidationResult(false, "PhraseGroup(com.tools.app.db.PhraseGroup).\n Expected:\n" + _infoPhraseGroup + "\n Found:\n" + _existingPhraseGroup);
        }

        final HashMap<String, TableInfo.Column> _columnsTranslate7 = new HashMap<>(14);
        _columnsTranslate7.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTranslate7.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsTranslate7.put("man", new TableInfo.Column("man", "INTEGER", true, 0, null, 1));
        _columnsTranslate7.put("fromLang", new TableInfo.Column("fromLang", "TEXT", true, 0, null, 1));
        _columnsTranslate7.put("toLang", new TableInfo.Column("toLang", "TEXT", true, 0, null, 1));
        _columnsTranslate7.put("fromLangStr", new TableInfo.Column("fromLangStr", "TEXT", true, 0, null, 1));
        _columnsTranslate7.put("toLangStr", new TableInfo.Column("toLangStr", "TEXT", true, 0, null, 1));
        // parentId is expected nullable, matching the bare INTEGER in the Translate7 statement.
        _columnsTranslate7.put("parentId", new TableInfo.Column("parentId", "INTEGER", false, 0, null, 1));
        _columnsTranslate7.put("source", new TableInfo.Column("source", "TEXT", true, 0, null, 1));
        _columnsTranslate7.put("phraseTarget", new TableInfo.Column("phraseTarget", "TEXT", true, 0, null, 1));
        _columnsTranslate7.put("targetTTS", new TableInfo.Column("targetTTS", "TEXT", true, 0, null, 1));
        _columnsTranslate7.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, 1));
        _columnsTranslate7.put("oldText", new TableInfo.Column("oldText", "TEXT", true, 0, null, 1));
        _columnsTranslate7.put("favoriteGroups", new TableInfo.Column("favoriteGroups", "TEXT", true, 0, "''",1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTranslate7 = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesTranslate7 = new HashSet<>(0);
        final TableInfo _infoTranslate7 = new TableInfo("Translate7", _columnsTranslate7, _foreignKeysTranslate7, _indicesTranslate7);
        final TableInfo _existingTranslate7 = TableInfo.read(db, "Translate7");
        if (!_infoTranslate7.equals(_existingTranslate7)) {
          return new RoomOpenHelper.ValidationResult(false, "Translate7(com.tools.app.db.Translate7).\n Expected:\n" + _infoTranslate7 + "\n Found:\n" + _existingTranslate7);
        }
        // Reached only after all six tables have matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "82994d31be09b2409e2b4be0a0e503a5","d6a3a33e482917f99db2fa89e1d4cd1f");
    // The helper opens the file named in the configuration and routes create, upgrade and open
    // events through _openCallback.
    SupportSQLiteOpenHelper.Configuration _configuration =  SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _sqliteOpenHelper = config.sqliteOpenHelperFactory.create(_configuration);
    return _sqliteOpenHelper;

  }

  /**
   * Supplies Migration1To2 as the only migration. Room adds it to its migration set when it
   * initializes, so a version 1 file runs this step before reaching version 2.
   */
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    _autoMigrations.add(new Migration1To2());
    return _autoMigrations;
  }

  /**
   * Maps each DAO interface to the converter classes its implementation needs. Each entry reads
   * from the same implementation class that the matching getter builds, which lets Room check that
   * the builder supplied every required converter.
   */
  @NonNull
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TranslateDao.class, TranslateDaoImpl2.getRequiredConverters());
    _typeConvertersMap.put(ChatDao.class, ChatDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(PicTranslationDao.class, PicTranslationDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(DocTranslationDao.class, DocTranslationDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(PhraseGroupDao.class, PhraseGroupDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(Translate7Dao.class, TranslateDaoImpl.getRequiredConverters());

    return _typeConvertersMap;
  }

  /**
   * Empty because Migration1To2 needs no AutoMigrationSpec.
   */
  @NonNull
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }
}
