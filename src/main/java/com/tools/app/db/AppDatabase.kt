/*
 * Defines the Room database for the translation, chat, picture, document, phrase-group and
 * Translate7 tables, and seeds it with first-run rows. One lazily built instance backs every DAO
 * getter, and getDatabase creates that instance on first use. insertDemoRecords writes fixed chat
 * rows and moves the CHAT id counter past them. insertWelcomeTranslations writes three welcome
 * translations, but only into an empty Translate table. Both seeding functions catch any failure
 * with runCatching, so database errors never reach the caller.
 */
package com.tools.app.db

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.bxg.goldtrans.k1.R
import com.tools.app.App
import com.tools.app.common.AppSettings
import com.tools.app.common.modelV7
import com.tools.app.common.skinStyle

/**
 * Schema version 2 with an automatic migration from 1. An installed schema with a higher version
 * is dropped and recreated instead, because of the builder setting below.
 */
@Database(
    entities = [Translate::class, Chat::class, PicTranslation::class, DocTranslation::class, PhraseGroup::class, Translate7::class],
    version = 2,
    autoMigrations = [
        AutoMigration(from = 1, to = 2)
    ],
)
/**
 * The converter is registered for every entity and DAO in this database.
 */
@TypeConverters(IntSetConverter::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun getTranslateDao(): TranslateDao
    abstract fun getChatDao(): ChatDao
    abstract fun getDocTranslationDao(): DocTranslationDao
    abstract fun getPhraseGroupDao(): PhraseGroupDao
    abstract fun getPicTranslationDao(): PicTranslationDao
    abstract fun getTranslate7Dao(): Translate7Dao
    companion object {
        /**
         * Kotlin's default lazy is synchronized, so callers that race on first use share a single
         * build. Main-thread queries are allowed, so DAO calls made on the UI thread do not throw.
         */
        private val instance = lazy {
            Room.databaseBuilder(App.instance, AppDatabase::class.java, "translate_v2.db")
                .allowMainThreadQueries()
                .fallbackToDestructiveMigrationOnDowngrade().build()
        }

        /**
         * Returns the Lazy itself, so callers can check isInitialized without opening the
         * database.
         */
        fun getInstance(): Lazy<AppDatabase> = instance
        fun getDatabase(): AppDatabase {
            return getInstance().value
        }

        fun insertDemoRecords() {
            runCatching {
                // 示例数据，您可以根据需要修改这些数据
                val currentTime = System.currentTimeMillis()
                // The V7 style seeds a single row with direction 1. Other styles seed two rows,
                // and the second has a createTime 100 ms later than the first.
                if (skinStyle == modelV7) {
                    val item1 = Chat().apply {
                        id = 1
                        source = "请在这里录入中文"
                        target = "Please enter English here"
                        direction = 1
                        content = "zh"
                        sessionId = "en"
                        createTime = currentTime
                    }
                    // upsert replaces any row already using id 1, so running this again resets the
                    // demo text instead of failing.
                    getDatabase().getChatDao().upsert(item1)
                } else {
                    val item1 = Chat().apply {
                        id = 1
                        source = "欢迎使用语音翻译，目前支持中英互译"
                        target = "Welcome to voice translation, it supports translation between Chinese and English"
                        direction = 0
                        content = "zh"
                        sessionId = "en"
                        createTime = currentTime
                    }
                    getDatabase().getChatDao().upsert(item1)
                    val item2 = Chat().apply {
                        id = 2
                        source = "Tap the button below to speak"
                        target = "点击下方按钮开始说话吧"
                        direction = 1
                        content = "en"
                        sessionId = "zh"
                        createTime = currentTime + 100
                    }
                    getDatabase().getChatDao().upsert(item2)
                }
                // Chat ids from the CHAT counter start past the demo rows, so a new chat is not
                // taken for a stored row (ChatTranslateFragment.onPause) or overwritten here.
                if (AppSettings.getDatabaseId("CHAT") < 2) AppSettings.setDatabaseId("CHAT", 2)
            }
        }

        fun insertWelcomeTranslations(needTest: Boolean = false) {
            runCatching {
                // 检查 Translate 表中是否已有记录
                if (getDatabase().getTranslateDao().count() > 0) {
                    return
                } else {
                    val currentTime = System.currentTimeMillis()
                    // 创建第一条欢迎翻译
                    val translate1 = Translate().apply {
                        id = 1
                        source = "欢迎来到${App.instance.getString(R.string.app_name)}!"
                        target = "Welcome to ${
                            App.instance.getString(
                                R.string.app_name_en
                            )
                        }!"
                        fromLang = "zh"
                        toLang = "en"
                        createTime = currentTime
                    }
                    if (getDatabase().getTranslateDao().getById(translate1.id) == null) {
                        getDatabase().getTranslateDao().insert(translate1)
                    }

                    // 创建第二条欢迎翻译
                    val translate2 = Translate().apply {
                        id = 2
                        source = "您可以点击\"拍照翻译\"，轻松翻译您看到的内容。"
                        target = "You can click \"Camera Translation\" to translate what you see."
                        fromLang = "zh"
                        toLang = "en"
                        // needTest flips the time offsets. Normally rows 2 and 3 are 100 and 200
                        // ms after row 1; with needTest they are that much earlier, which reverses
                        // their order by time.
                        createTime = if (needTest) currentTime - 100 else currentTime + 100
                    }
                    if (getDatabase().getTranslateDao().getById(translate2.id) == null) {
                        getDatabase().getTranslateDao().insert(translate2)
                    }

                    // 创建第三条欢迎翻译
                    val translate3 = Translate().apply {
                        id = 3
                        source = "祝您使用愉快！"
                        target = "Wish you a pleasant experience!"
                        fromLang = "zh"
                        toLang = "en"
                        createTime = if (needTest) currentTime - 200 else currentTime + 200
                    }
                    if (getDatabase().getTranslateDao().getById(translate3.id) == null) {
                        getDatabase().getTranslateDao().insert(translate3)
                        // The TRANSLATE counter is set to 3 only when row 3 is inserted here, so
                        // the counter matches the highest seeded id.
                        AppSettings.setDatabaseId("TRANSLATE", translate3.id)
                    }
                }
            }
        }
    }
}
