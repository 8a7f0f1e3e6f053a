/*
 * Room DAO for PicTranslation rows, listed newest edit first as a Flow. save updates an existing
 * row and keeps its createTime. insertNew always stamps both times and inserts, replacing any row
 * with the same id.
 */
package com.tools.app.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface PicTranslationDao {
    @Query("select * from PicTranslation order by editTime desc")
    fun listAll() : Flow<List<PicTranslation>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(doc: PicTranslation)

    @Update
    fun update(doc: PicTranslation):Int

    /**
     * editTime is stamped on every save; createTime is set only on the insert path, when id is
     * null or no row has that id.
     */
    fun save(doc: PicTranslation) {
        doc.editTime = System.currentTimeMillis()
        val id = doc.id
        if(id != null && exists(id.toLong())) {
            update(doc)
        } else {
            doc.createTime = System.currentTimeMillis()
            insert(doc)
        }
    }

    fun insertNew(doc: PicTranslation) {
        doc.editTime = System.currentTimeMillis()
        doc.createTime = System.currentTimeMillis()
        insert(doc)
    }


    @Query("select * from PicTranslation where id = :id")
    fun getById(id:Long) : PicTranslation?

    @Query("select * from PicTranslation where id = :id")
    fun exists(id:Long) : Boolean

    @Query("delete from PicTranslation where id in (:ids)")
    fun deleteByIds(ids:List<Long>)

    @Query("delete from PicTranslation")
    fun deleteAll()
}
