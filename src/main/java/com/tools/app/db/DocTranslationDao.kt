/*
 * Room DAO for DocTranslation rows, listed newest edit first as a Flow. Its deletes also clear
 * cached files, per row through clearCache or all at once through FileUtils.clearDocTransCache.
 */
package com.tools.app.db

import android.content.Context
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.tools.app.common.FileUtils
import kotlinx.coroutines.flow.Flow

@Dao
interface DocTranslationDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(doc: DocTranslation)

    @Query("select * from DocTranslation where id = :id")
    fun getById(id:Long) : DocTranslation?

    @Query("delete from DocTranslation where id in (:ids)")
    fun deleteByIds(ids:List<Long>)

    @Query("select * from DocTranslation order by editTime desc")
    fun listAll() : Flow<List<DocTranslation>>

    /**
     * Each row is loaded and its cache cleared before the batch delete, while it can still be
     * read; ids with no row are skipped.
     */
    fun deleteWithCache(ids:List<Long>) {
        ids.forEach {
            getById(it)?.clearCache()
        }
        deleteByIds(ids)
    }

    /**
     * Sets both times to now, so replacing an existing id also resets its createTime.
     */
    fun save(doc: DocTranslation) {
        doc.editTime = System.currentTimeMillis()
        doc.createTime = System.currentTimeMillis()
        insert(doc)
    }

    @Query("delete from DocTranslation")
    fun deleteAll()

    fun clearAllDataOf(context: Context) {
        deleteAll()
        FileUtils.clearDocTransCache(context)
    }
}
