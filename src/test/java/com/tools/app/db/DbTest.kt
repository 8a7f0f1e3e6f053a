/*
 * Tests the Room database through AppDatabase.getDatabase() and its DAOs, with every table cleared
 * before each test. Flows are read once with now(), which blocks for the first emitted list. The
 * tests cover welcome and demo rows, ordering and filtering queries, favourite groups kept on each
 * record and upsert, which inserts new rows and updates stored ids. They also cover deleting files
 * together with their records, and a migration from version 1 that is set up by rewriting a fresh
 * database's tables with raw SQL.
 */
package com.tools.app.db

import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** translate_v2.db as the screens use it: AppDatabase.getDatabase() and its six DAOs. */
@RunWith(RobolectricTestRunner::class)
class DbTest {
    private val db get() = AppDatabase.getDatabase()

    /**
     * first() gives the query's current result, and runBlocking holds the test thread until it
     * arrives.
     */
    private fun <T> Flow<List<T>>.now() = runBlocking { first() }

    @Before
    fun clean() = db.clearAllTables()

    @Test
    fun textHistoryStartsWithWelcomeRowsAndKeepsCounting() {
        AppDatabase.insertWelcomeTranslations()
        // Calling it a second time still leaves three rows.
        AppDatabase.insertWelcomeTranslations()
        val dao = db.getTranslateDao()
        assertEquals(3, dao.count())
        val id = dao.upsert(Translate().apply { source = "a"; target = "b"; createTime = System.currentTimeMillis() + 1000 })
        // The new row gets id 4, after the welcome rows 1 to 3.
        assertEquals(4L, id)
        // listRecent gives 4, 3, 2, newest first, and leaves id 1 out although four rows exist.
        assertEquals(listOf(4L, 3L, 2L), dao.listRecent().now().map { it.id })
        dao.deleteByIds(listOf(1L, 2L))
        // After ids 1 and 2 are deleted, the first page holds 4 then 3, and listOldest gives the
        // reverse order.
        assertEquals(listOf(4L, 3L), dao.listPage(0).map { it.id })
        assertEquals(listOf(3L, 4L), dao.listOldest().now().map { it.id })
    }

    @Test
    fun v7HistoryByType() {
        val dao = db.getTranslate7Dao()
        // source is JSON holding a status. Status 1 and man 1 are the defaults that the main rows
        // use.
        fun add(type: Int, time: Long, status: Int = 1, man: Int = 1) = dao.upsert(Translate7().apply {
            this.type = type; this.man = man; source = """{"status":$status}"""; createTime = time
        })
        val text = add(Translate7.textType, 1)
        val voice = add(Translate7.voice, 2)
        val talk = add(Translate7.talking, 3)
        val pic = add(Translate7.multiImgType, 4)
        val doc = add(Translate7.docType, 5)
        add(Translate7.textType, 6, status = 2)
        add(Translate7.textType, 7, man = 0)
        add(Translate7.singleTextType, 8)
        // listByType06 mixes text and voice rows, newest first. It leaves out the status-2 row,
        // the man-0 row and the single-text row.
        assertEquals(listOf(voice, text), dao.listByType06().now().map { it.id })
        assertEquals(listOf(talk), dao.listByType7().now().map { it.id })
        assertEquals(listOf(pic), dao.listByType12().now().map { it.id })
        assertEquals(listOf(doc), dao.listByType3().now().map { it.id })
        // Only the five main rows appear, newest first: the status-2, man-0 and single-text rows
        // are excluded.
        assertEquals(listOf(doc, pic, talk, voice, text), dao.listSucceeded().now().map { it.id })
        // listCreatedAfter(2, 4) gives doc and the next id, the status-2 text row at time 6.
        assertEquals(listOf(doc, doc + 1), dao.listCreatedAfter(2, 4).now().map { it.id })

        // upsert of a stored id updates it in place; both tables draw from one TRANSLATE counter
        assertEquals(text, dao.upsert(dao.getById(text)!!.apply { source = """{"status":2}""" }))
        assertEquals(listOf(voice), dao.listByType06().now().map { it.id })
        // The three rows added after doc took doc + 1 to doc + 3 and the update took no new id, so
        // a fresh Translate gets doc + 4.
        assertEquals(doc + 4, db.getTranslateDao().upsert(Translate()))
    }

    @Test
    fun favouritesByGroup() {
        val groups = db.getPhraseGroupDao()
        val dao = db.getTranslateDao()
        val t = Translate().apply { createTime = 2 }
        t.favorite(true)
        // favorite(true) with no group files the record under PhraseGroup.default's id.
        assertEquals(setOf(PhraseGroup.default.id), t.favoriteGroups)

        groups.upsert(PhraseGroup().apply { id = 1; category = "旅行" })
        groups.upsert(PhraseGroup().apply { id = 12; category = "工作" })
        // A group stored without an id gets a new one, which findLatest returns. Renaming it
        // through upsert keeps the count at three.
        groups.upsert(PhraseGroup().apply { category = "购物" })
        val shop = groups.findLatest()!!
        assertEquals("购物", shop.category)
        groups.upsert(groups.get(shop.id)!!.apply { category = "生活" })
        assertEquals(3, groups.count())
        assertTrue(groups.existsByName("生活"))
        assertFalse(groups.existsByName("购物"))
        groups.delete(shop)
        // Once the renamed group is deleted, listAll gives ids 1 then 12.
        assertEquals(listOf(1, 12), groups.listAll().now().map { it.id })

        t.favorite(false)
        t.favorite(true)
        t.favorite(true, 1)
        // t ends up in groups 1 and 12, as the queries below show.
        dao.upsert(t)
        val u = Translate().apply { createTime = 1; favorite(true, 12) }
        dao.upsert(u)
        assertEquals(listOf(t.id), dao.listByFavoriteGroup(1).now().map { it.id })
        // t, created at 2, comes before u, created at 1.
        assertEquals(listOf(t.id, u.id), dao.listByFavoriteGroup(12).now().map { it.id })
        assertEquals(emptyList<Long>(), dao.listByFavoriteGroup(2).now().map { it.id })

        val stored = dao.getById(t.id)!!
        // The call returns {1, 12}. Once the row is stored, t no longer appears under group 12.
        assertEquals(setOf(1, 12), stored.favorite(false, 12))
        dao.update(stored)
        assertEquals(listOf(u.id), dao.listByFavoriteGroup(12).now().map { it.id })

        val t7 = db.getTranslate7Dao()
        t7.upsert(Translate7().apply { favorite(true, 12) })
        t7.upsert(Translate7().apply { favorite(true, 2) })
        // Translate7 rows keep their own groups: one row under 12 and one under 2.
        assertEquals(1, t7.countByFavoriteGroup(12))
        assertEquals(1, t7.listByFavoriteGroup(2).now().size)
    }

    @Test
    fun chatRowsOfTheConversation() {
        val chats = db.getChatDao()
        AppDatabase.insertDemoRecords()
        chats.upsert(Chat())
        // a new chat's counted id passes the demo rows: it adds a row instead of taking one
        assertEquals(1L, chats.listDefault().first().id)
        // listRecent(0) holds the demo rows from listDefault plus the new chat.
        assertEquals(chats.listDefault().size + 1, chats.listRecent(0).size)
        chats.clear()

        // The 21 chats have rising createTime. listRecent pages 20 rows from the given offset,
        // newest first, so offset 20 holds only the oldest, s0.
        repeat(21) { i -> chats.upsert(Chat().apply { source = "s$i"; createTime = 100L + i }) }
        val older = chats.listRecent(20).single()
        assertEquals("s0", older.source)
        val page = chats.listRecent(0)
        assertEquals(20, page.size)
        assertEquals("s20", page.first().source)
        assertTrue(chats.exists(older.id))

        val item = page.first().apply { extra = "/tts/a.mp3" }
        // update returns the number of rows changed, which is 1 here.
        assertEquals(1, chats.update(item))
        assertEquals("/tts/a.mp3", chats.listRecent(0).first().extra)
        chats.delete(item)
        assertFalse(chats.exists(item.id))
    }

    @Test
    fun pictureAndDocumentRecords() {
        val pics = db.getPicTranslationDao()
        // imgPath is a JSON array of paths, and imageCount counts its entries.
        pics.save(PicTranslation().apply { title = "p"; imgPath = """["/a.png","/b.png"]""" })
        val pic = pics.listAll().now().single()
        assertEquals(2, pic.imageCount())
        val created = pic.createTime
        pics.save(pic.apply { title = "q" })
        assertEquals("q", pics.getById(pic.id!!)!!.title)
        // Saving a stored row again changes its title but keeps its createTime.
        assertEquals(created, pics.listAll().now().single().createTime)
        pics.deleteByIds(listOf(pic.id!!))
        assertFalse(pics.exists(pic.id!!))

        val docs = db.getDocTranslationDao()
        val src = File(RuntimeEnvironment.getApplication().cacheDir, "a.docx").apply { writeText("x") }
        docs.save(DocTranslation().apply { title = "a.docx"; srcPath = src.path })
        val doc = docs.listAll().now().single()
        assertEquals(src.path, docs.getById(doc.id!!)!!.srcPath)
        // The source file is deleted along with the row. Id 99 matches no row and causes no error.
        docs.deleteWithCache(listOf(doc.id!!, 99))
        assertFalse(src.exists())
        assertNull(docs.getById(doc.id!!))
    }

    @Test
    fun loggingOutClearsEveryTable() {
        AppDatabase.insertWelcomeTranslations()
        AppDatabase.insertDemoRecords()
        db.getTranslate7Dao().upsert(Translate7())
        db.getPhraseGroupDao().upsert(PhraseGroup().apply { category = "a" })
        db.getPicTranslationDao().save(PicTranslation())
        db.getDocTranslationDao().save(DocTranslation())
        db.clearAllTables()
        assertEquals(0, db.getTranslateDao().count())
        assertEquals(0, db.getChatDao().listRecent(0).size)
        // With no arguments, listCreatedAfter returns an empty list once the tables are cleared.
        assertEquals(0, db.getTranslate7Dao().listCreatedAfter().now().size)
        assertEquals(0, db.getPhraseGroupDao().count())
        assertEquals(0, db.getPicTranslationDao().listAll().now().size)
        assertEquals(0, db.getDocTranslationDao().listAll().now().size)
    }

    @Test
    fun migrationFrom1To2KeepsRows() {
        val app = RuntimeEnvironment.getApplication()
        // Uses a separate file, old.db, which is reopened after the raw rewrite below.
        fun open() = Room.databaseBuilder(app, AppDatabase::class.java, "old.db").allowMainThreadQueries().build()
        open().apply {
            getTranslateDao().insert(Translate().apply { id = 7; source = "你好"; target = "hello" })
            getChatDao().insert(Chat().apply { id = 3; source = "hi" })
            close()
        }
        // back to version 1: no favoriteGroups column, no PhraseGroup and Translate7 tables
        SQLiteDatabase.openDatabase(app.getDatabasePath("old.db").path, null, SQLiteDatabase.OPEN_READWRITE).apply {
            execSQL("DROP TABLE PhraseGroup")
            execSQL("DROP TABLE Translate7")
            // Translate is rebuilt with only its version-1 columns, copying the rows through the
            // temporary table t1.
            execSQL("CREATE TABLE t1 AS SELECT id, fromLang, toLang, source, target, targetTTS, createTime FROM Translate")
            execSQL("DROP TABLE Translate")
            execSQL("CREATE TABLE `Translate` (`id` INTEGER NOT NULL, `fromLang` TEXT NOT NULL, `toLang` TEXT NOT NULL, `source` TEXT NOT NULL, `target` TEXT NOT NULL, `targetTTS` TEXT NOT NULL, `createTime` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            execSQL("INSERT INTO Translate SELECT * FROM t1")
            execSQL("DROP TABLE t1")
            // Setting user_version to 1 makes Room migrate to the current version on the next
            // open.
            version = 1
            close()
        }
        open().apply {
            val t = getTranslateDao().getById(7)!!
            assertEquals("hello", t.target)
            // A migrated row starts with no favourite groups, and it can then be filed under group
            // 3.
            assertFalse(t.isFavorite())
            t.favorite(true, 3)
            getTranslateDao().update(t)
            assertEquals(listOf(7L), getTranslateDao().listByFavoriteGroup(3).now().map { it.id })
            assertTrue(getChatDao().exists(3))
            getPhraseGroupDao().insert(PhraseGroup())
            // The PhraseGroup and Translate7 tables take rows again after the migration.
            getTranslate7Dao().insert(Translate7().apply { id = 1 })
            assertEquals(1, getPhraseGroupDao().count())
            close()
        }
    }
}
