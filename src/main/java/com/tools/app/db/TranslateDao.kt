/*
 * Room DAO for Translate records that offers fixed pages of 50 and a count for paging, plus live
 * Flows of the newest, oldest and per-favorite-group rows. Its upsert takes ids from the TRANSLATE
 * counter that Translate7Dao also uses.
 */
package com.tools.app.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.tools.app.common.incrementCounter
import kotlinx.coroutines.flow.Flow

@Dao
interface TranslateDao {
    /**
     * Newest first; offset 100 gives the third page of 50.
     */
    @Query("select * from Translate order by createTime desc limit 50 offset :offset")
    fun listPage(offset: Int) : List<Translate>

    @Query("select count(*) from Translate")
    fun count() : Int

    @Query("select * from Translate order by createTime desc limit :size")
    fun listRecent(size:Int=3) : Flow<List<Translate>>

    /**
     * Comma-wrapping both sides makes group 2 match "1,2" but not "12".
     */
    @Query("select * from Translate where ',' || favoriteGroups || ',' like '%,' || :groupId || ',%' order by createTime desc")
    fun listByFavoriteGroup(groupId: Int): Flow<List<Translate>>

    @Query("select * from Translate order by createTime limit :size")
    fun listOldest(size:Int=100) : Flow<List<Translate>>

    @Query("select * from Translate where id = :id")
    fun getById(id:Long) : Translate?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(record: Translate)

    /**
     * Same steps as Translate7Dao.upsert: assign id and createTime if they are zero, look up by
     * id, then update or insert, and return the id.
     */
    fun upsert(record: Translate) : Long {
        if(record.id == 0L) {
            record.id = incrementCounter("TRANSLATE")
        }
        if(record.createTime == 0L) {
            record.createTime = System.currentTimeMillis()
        }

        if(getById(record.id) != null) {
            update(record)
        } else {
            insert(record)
        }
        return record.id
    }

    @Query("delete from Translate where id in (:ids)")
    fun deleteByIds(ids: List<Long>)

    @Update
    fun update(vararg record: Translate)

    @Delete
    fun delete(record: Translate)

}
