package com.tools.app.db;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.r0_2;
import androidx.room.util.TableInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {

  private volatile ChatDao translateDao;
  private volatile DocTranslationDao chatDao;
  private volatile PicTranslationDao picTranslationDao;
  private volatile Translate7Dao  docTranslationDao;
  private volatile TranslateDao translate7Dao;

  private volatile PhraseGroupDao phraseGroupDao;

  @Override
  public ChatDao getDocTranslationDao() {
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

  @Override
  public DocTranslationDao getPicTranslationDao() {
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


  @Override
  public PicTranslationDao getTranslate7Dao() {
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

  @Override
  public Translate7Dao getBaseTranslationDao() {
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

  @Override
  public void clearAllTables() {
    super.c();
    v0.g_2 db = super.o().S();

    try {
      super.e();
      db.j0("DELETE FROM `Translate`");
      db.j0("DELETE FROM `Chat`");
      db.j0("DELETE FROM `PicTranslation`");
      db.j0("DELETE FROM `DocTranslation`");
      db.j0("DELETE FROM `PhraseGroup`");
      db.j0("DELETE FROM `Translate7`");
      super.D();
    } finally {
      super.j();
      db.Y0("PRAGMA wal_checkpoint(FULL)").close();
      if (!db.a1()) {
        db.j0("VACUUM");
      }

    }

  }

  @NonNull
  @Override
  protected androidx.room.q_2 createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
    return new androidx.room.q_2(this, _shadowTablesMap, _viewTables, "Translate","Chat","PicTranslation","DocTranslation" ,"PhraseGroup","Translate7");
  }

  @Override
  @NonNull
  protected v0.h_2 createOpenHelper(@NonNull final androidx.room.i config) {
    final r0_2 _openCallback = new r0_2(config, new r0_2.b_2(2) {
      @Override
      public void createAllTables(@NonNull final v0.g_2 db) {
        db.j0("CREATE TABLE IF NOT EXISTS `Translate` (`id` INTEGER NOT NULL, "
            + "`fromLang` TEXT NOT NULL, `toLang` TEXT NOT NULL, "
            + "`source` TEXT NOT NULL, `target` TEXT NOT NULL, `targetTTS` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `favoriteGroups` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`id`))");


        db.j0("CREATE TABLE IF NOT EXISTS `Chat` (`id` INTEGER NOT NULL, "
            + "`fromLang` TEXT NOT NULL, `toLang` TEXT NOT NULL, "
            + "`source` TEXT NOT NULL, `target` TEXT NOT NULL, `targetTTS` TEXT NOT NULL, `direction` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");


        db.j0("CREATE TABLE IF NOT EXISTS `PicTranslation` ("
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


        db.j0("CREATE TABLE IF NOT EXISTS `DocTranslation` ("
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


        db.j0("CREATE TABLE IF NOT EXISTS `PhraseGroup` ("
            + "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
            + "`category` TEXT NOT NULL, "
            + "`cid` TEXT NOT NULL, "
            + "`count` INTEGER NOT NULL, "
            + "`icon` TEXT, "
            + "`type` INTEGER NOT NULL)");

        db.j0("CREATE TABLE IF NOT EXISTS `Translate7` ("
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


        db.j0("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,"
            + "identity_hash TEXT)");
        db.j0("INSERT OR REPLACE INTO room_master_table (id,identity_hash) "
            + "VALUES(42, '82994d31be09b2409e2b4be0a0e503a5')");
      }

      @Override
      public void dropAllTables(@NonNull final v0.g_2 db) {
        db.j0("DROP TABLE IF EXISTS `Translate`");
        db.j0("DROP TABLE IF EXISTS `Chat`");
        db.j0("DROP TABLE IF EXISTS `PicTranslation`");
        db.j0("DROP TABLE IF EXISTS `DocTranslation`");
        db.j0("DROP TABLE IF EXISTS `PhraseGroup`");
        db.j0("DROP TABLE IF EXISTS `Translate7`");
        final List<? extends RoomDatabase.b_2> _callbacks = AppDatabase_Impl.this.h;
        if (_callbacks != null) {
          for (RoomDatabase.b_2 _callback : _callbacks) {
            _callback.b(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final v0.g_2 db) {
        final List<? extends RoomDatabase.b_2> _callbacks = AppDatabase_Impl.this.h;
        if (_callbacks != null) {
          for (RoomDatabase.b_2 _callback : _callbacks) {
            _callback.a(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final v0.g_2 db) {
        AppDatabase_Impl.this.a = db;
        AppDatabase_Impl.this.y(db);
        final List<? extends RoomDatabase.b_2> _callbacks = AppDatabase_Impl.this.h;
        if (_callbacks != null) {
          for (RoomDatabase.b_2 _callback : _callbacks) {
            _callback.c(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final v0.g_2 db) {
      }

      @Override
      public void onPostMigrate(@NonNull final v0.g_2 db) {
        u0.b_2.a(db);
      }

      @Override
      @NonNull
      public r0_2.c_2 onValidateSchema(
          @NonNull final v0.g_2 db) {
        final HashMap<String, TableInfo.a_2> _columnsTranslate = new HashMap<String, TableInfo.a_2>(8);
        _columnsTranslate.put("id", new TableInfo.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsTranslate.put("fromLang", new TableInfo.a_2("fromLang", "TEXT", true, 0, null, 1));
        _columnsTranslate.put("toLang", new TableInfo.a_2("toLang", "TEXT", true, 0, null, 1));
        _columnsTranslate.put("source", new TableInfo.a_2("source", "TEXT", true, 0, null, 1));
        _columnsTranslate.put("target", new TableInfo.a_2("target", "TEXT", true, 0, null, 1));
        _columnsTranslate.put("targetTTS", new TableInfo.a_2("targetTTS", "TEXT", true, 0, null, 1));
        _columnsTranslate.put("createTime", new TableInfo.a_2("createTime", "INTEGER", true, 0, null, 1));
        _columnsTranslate.put("favoriteGroups", new TableInfo.a_2("favoriteGroups", "TEXT", true, 0, "''",1));
        final HashSet<TableInfo.c_2> _foreignKeysTranslate = new HashSet<>(0);
        final HashSet<TableInfo.e_2> _indicesTranslate = new HashSet<>(0);
        final TableInfo _infoTranslate = new TableInfo("Translate", _columnsTranslate, _foreignKeysTranslate, _indicesTranslate);
        final TableInfo _existingTranslate = TableInfo.a(db, "Translate");
        if (!_infoTranslate.equals(_existingTranslate)) {
          return new r0_2.c_2(false, "Translate(com.tools.app.db.Translate).\n Expected:\n" + _infoTranslate + "\n Found:\n" + _existingTranslate);
        }
        final HashMap<String, TableInfo.a_2> _columnsChat = new HashMap<>(8);
        _columnsChat.put("id", new TableInfo.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsChat.put("fromLang", new TableInfo.a_2("fromLang", "TEXT", true, 0, null, 1));
        _columnsChat.put("toLang", new TableInfo.a_2("toLang", "TEXT", true, 0, null, 1));
        _columnsChat.put("source", new TableInfo.a_2("source", "TEXT", true, 0, null, 1));
        _columnsChat.put("target", new TableInfo.a_2("target", "TEXT", true, 0, null, 1));
        _columnsChat.put("targetTTS", new TableInfo.a_2("targetTTS", "TEXT", true, 0, null, 1));
        _columnsChat.put("direction", new TableInfo.a_2("direction", "INTEGER", true, 0, null, 1));
        _columnsChat.put("createTime", new TableInfo.a_2("createTime", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.c_2> _foreignKeysChat = new HashSet<>(0);
        final HashSet<TableInfo.e_2> _indicesChat = new HashSet<>(0);
        final TableInfo _infoChat = new TableInfo("Chat", _columnsChat, _foreignKeysChat, _indicesChat);
        final TableInfo _existingChat = TableInfo.a(db, "Chat");
        if (!_infoChat.equals(_existingChat)) {
          return new r0_2.c_2(false, "Chat(com.tools.app.db.Chat).\n Expected:\n" + _infoChat + "\n Found:\n" + _existingChat);
        }

        final HashMap<String, TableInfo.a_2> _columnsPicTranslation = new HashMap<>(11);
        _columnsPicTranslation.put("id", new TableInfo.a_2("id", "INTEGER", false, 1, null, 1));
        _columnsPicTranslation.put("title", new TableInfo.a_2("title", "TEXT", true, 0, null, 1));
        _columnsPicTranslation.put("path", new TableInfo.a_2("path", "TEXT", true, 0, null, 1));
        _columnsPicTranslation.put("imgPath", new TableInfo.a_2("imgPath", "TEXT", true, 0, null, 1));
        _columnsPicTranslation.put("content", new TableInfo.a_2("content", "TEXT", true, 0, null, 1));
        _columnsPicTranslation.put("type", new TableInfo.a_2("type", "TEXT", true, 0, null, 1));
        _columnsPicTranslation.put("savedPdfPath", new TableInfo.a_2("savedPdfPath", "TEXT", true, 0, null, 1));
        _columnsPicTranslation.put("savedWordPath", new TableInfo.a_2("savedWordPath", "TEXT", true, 0, null, 1));
        _columnsPicTranslation.put("createTime", new TableInfo.a_2("createTime", "INTEGER", true, 0, null, 1));
        _columnsPicTranslation.put("editTime", new TableInfo.a_2("editTime", "INTEGER", true, 0, null, 1));
        _columnsPicTranslation.put("size", new TableInfo.a_2("size", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.c_2> _foreignKeysPicTranslation = new HashSet<>(0);
        final HashSet<TableInfo.e_2> _indicesPicTranslation = new HashSet<>(0);
        final TableInfo _infoPicTranslation = new TableInfo("PicTranslation", _columnsPicTranslation, _foreignKeysPicTranslation, _indicesPicTranslation);
        final TableInfo _existingPicTranslation = TableInfo.a(db, "PicTranslation");
        if (!_infoPicTranslation.equals(_existingPicTranslation)) {
          return new r0_2.c_2(false, "PicTranslation(com.tools.app.db.PicTranslation).\n Expected:\n" + _infoPicTranslation + "\n Found:\n" + _existingPicTranslation);
        }

        final HashMap<String, TableInfo.a_2> _columnsDocTranslation = new HashMap<>(12);
        _columnsDocTranslation.put("id", new TableInfo.a_2("id", "INTEGER", false, 1, null, 1));
        _columnsDocTranslation.put("title", new TableInfo.a_2("title", "TEXT", true, 0, null, 1));
        _columnsDocTranslation.put("srcPath", new TableInfo.a_2("srcPath", "TEXT", true, 0, null, 1));
        _columnsDocTranslation.put("dstUrl", new TableInfo.a_2("dstUrl", "TEXT", true, 0, null, 1));
        _columnsDocTranslation.put("format", new TableInfo.a_2("format", "TEXT", true, 0, null, 1));
        _columnsDocTranslation.put("dstPath", new TableInfo.a_2("dstPath", "TEXT", true, 0, null, 1));
        _columnsDocTranslation.put("taskId", new TableInfo.a_2("taskId", "TEXT", true, 0, null, 1));
        _columnsDocTranslation.put("srcLang", new TableInfo.a_2("srcLang", "TEXT", true, 0, null, 1));
        _columnsDocTranslation.put("dstLang", new TableInfo.a_2("dstLang", "TEXT", true, 0, null, 1));
        _columnsDocTranslation.put("createTime", new TableInfo.a_2("createTime", "INTEGER", true, 0, null, 1));
        _columnsDocTranslation.put("editTime", new TableInfo.a_2("editTime", "INTEGER", true, 0, null, 1));
        _columnsDocTranslation.put("size", new TableInfo.a_2("size", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.c_2> _foreignKeysDocTranslation = new HashSet<>(0);
        final HashSet<TableInfo.e_2> _indicesDocTranslation = new HashSet<>(0);
        final TableInfo _infoDocTranslation = new TableInfo("DocTranslation", _columnsDocTranslation, _foreignKeysDocTranslation, _indicesDocTranslation);
        final TableInfo _existingDocTranslation = TableInfo.a(db, "DocTranslation");
        if (!_infoDocTranslation.equals(_existingDocTranslation)) {
          return new r0_2.c_2(false, "DocTranslation(com.tools.app.db.DocTranslation).\n Expected:\n" + _infoDocTranslation + "\n Found:\n" + _existingDocTranslation);
        }


        final HashMap<String, TableInfo.a_2> _columnsPhraseGroup = new HashMap<>(6);
        _columnsPhraseGroup.put("id", new TableInfo.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsPhraseGroup.put("category", new TableInfo.a_2("category", "TEXT", true, 0, null, 1));
        _columnsPhraseGroup.put("cid", new TableInfo.a_2("cid", "TEXT", true, 0, null, 1));
        _columnsPhraseGroup.put("count", new TableInfo.a_2("count", "INTEGER", true, 0, null, 1));
        _columnsPhraseGroup.put("icon", new TableInfo.a_2("icon", "TEXT", false, 0, null, 1));
        _columnsPhraseGroup.put("type", new TableInfo.a_2("type", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.c_2> _foreignKeysPhraseGroup = new HashSet<>(0);
        final HashSet<TableInfo.e_2> _indicesPhraseGroup = new HashSet<>(0);
        final TableInfo _infoPhraseGroup = new TableInfo("PhraseGroup", _columnsPhraseGroup, _foreignKeysPhraseGroup, _indicesPhraseGroup);
        final TableInfo _existingPhraseGroup = TableInfo.a(db, "PhraseGroup");
        if (!_infoPhraseGroup.equals(_existingPhraseGroup)) {
          return new r0_2.c_2(false, "PhraseGroup(com.tools.app.db.PhraseGroup).\n Expected:\n" + _infoPhraseGroup + "\n Found:\n" + _existingPhraseGroup);
        }

        final HashMap<String, TableInfo.a_2> _columnsTranslate7 = new HashMap<>(14);
        _columnsTranslate7.put("id", new TableInfo.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsTranslate7.put("type", new TableInfo.a_2("type", "INTEGER", true, 0, null, 1));
        _columnsTranslate7.put("man", new TableInfo.a_2("man", "INTEGER", true, 0, null, 1));
        _columnsTranslate7.put("fromLang", new TableInfo.a_2("fromLang", "TEXT", true, 0, null, 1));
        _columnsTranslate7.put("toLang", new TableInfo.a_2("toLang", "TEXT", true, 0, null, 1));
        _columnsTranslate7.put("fromLangStr", new TableInfo.a_2("fromLangStr", "TEXT", true, 0, null, 1));
        _columnsTranslate7.put("toLangStr", new TableInfo.a_2("toLangStr", "TEXT", true, 0, null, 1));
        _columnsTranslate7.put("parentId", new TableInfo.a_2("parentId", "INTEGER", false, 0, null, 1));
        _columnsTranslate7.put("source", new TableInfo.a_2("source", "TEXT", true, 0, null, 1));
        _columnsTranslate7.put("phraseTarget", new TableInfo.a_2("phraseTarget", "TEXT", true, 0, null, 1));
        _columnsTranslate7.put("targetTTS", new TableInfo.a_2("targetTTS", "TEXT", true, 0, null, 1));
        _columnsTranslate7.put("createTime", new TableInfo.a_2("createTime", "INTEGER", true, 0, null, 1));
        _columnsTranslate7.put("oldText", new TableInfo.a_2("oldText", "TEXT", true, 0, null, 1));
        _columnsTranslate7.put("favoriteGroups", new TableInfo.a_2("favoriteGroups", "TEXT", true, 0, "''",1));
        final HashSet<TableInfo.c_2> _foreignKeysTranslate7 = new HashSet<>(0);
        final HashSet<TableInfo.e_2> _indicesTranslate7 = new HashSet<>(0);
        final TableInfo _infoTranslate7 = new TableInfo("Translate7", _columnsTranslate7, _foreignKeysTranslate7, _indicesTranslate7);
        final TableInfo _existingTranslate7 = TableInfo.a(db, "Translate7");
        if (!_infoTranslate7.equals(_existingTranslate7)) {
          return new r0_2.c_2(false, "Translate7(com.tools.app.db.Translate7).\n Expected:\n" + _infoTranslate7 + "\n Found:\n" + _existingTranslate7);
        }
        return new r0_2.c_2(true, null);
      }
    }, "82994d31be09b2409e2b4be0a0e503a5","d6a3a33e482917f99db2fa89e1d4cd1f");
    v0.h_2.b_2 _configuration =  v0.h_2.b_2.a(config.a).c(config.b).b(_openCallback).a();
    final v0.h_2 _sqliteOpenHelper = config.c.a(_configuration);
    return _sqliteOpenHelper;

  }

  @Override
  @NonNull
  public List<t0.a_2> getAutoMigrations(
      @NonNull final Map<Class<Object>, Object> autoMigrationSpecs) {
    final List<t0.a_2> _autoMigrations = new ArrayList<t0.a_2>();
    _autoMigrations.add(new Migration1To2());
    return _autoMigrations;
  }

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

  @NonNull
  @Override
  public Set<Class<Object>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<Object>> _autoMigrationSpecsSet = new HashSet<Class<Object>>();
    return _autoMigrationSpecsSet;
  }
}
