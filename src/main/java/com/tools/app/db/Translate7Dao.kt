/*
 * Room DAO for Translate7 records, with an upsert that takes ids from the TRANSLATE counter. It
 * also offers ascending time windows, lookups by favorite group over a comma-list column, and
 * filters that match a status of 1 inside the source text.
 */
package com.tools.app.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.tools.app.common.incrementCounter
import kotlinx.coroutines.flow.Flow

@Dao
interface Translate7Dao {
    /**
     * Up to size rows created strictly after time, oldest first; the defaults read the first 100.
     */
    @Query("select * from Translate7 where createTime > :time order by createTime limit :size")
    fun listCreatedAfter(size: Int = 100, time:Long = 0) : Flow<List<Translate7>>

    @Query("select * from Translate7 where id = :id")
    fun getById(id:Long) : Translate7?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(record: Translate7)

    /**
     * Fills id from the counter and createTime when zero, then looks up by id to update or insert;
     * returns the id it used.
     */
    fun upsert(record: Translate7) : Long {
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

    @Query("delete from Translate7 where id in (:ids)")
    fun deleteByIds(ids: List<Long>)

    @Update
    fun update(vararg record: Translate7)

    /**
     * Wraps both sides in commas, so group 1 matches "3,1,5" but not "11"; an empty favoriteGroups
     * matches nothing.
     */
    @Query("select * from Translate7 where ',' || favoriteGroups || ',' like '%,' || :groupId || ',%' order by createTime desc")
    fun listByFavoriteGroup(groupId: Int): Flow<List<Translate7>>

    @Query("select count(*) from Translate7 where ',' || favoriteGroups || ',' like '%,' || :groupId || ',%' order by createTime desc")
    fun countByFavoriteGroup(groupId: Int): Int

    /**
     * Requires "status":1 in source, a type other than 4 or 5, and man equal to 1.
     */
    @Query("SELECT * FROM Translate7 WHERE source LIKE '%\"status\":1%' AND type != 4 AND type != 5 AND man == 1 ORDER BY createTime DESC")
    fun listSucceededRecords(): Flow<List<Translate7>>

    @Query("SELECT * FROM Translate7 WHERE type IN (:types) AND source LIKE '%\"status\":1%' AND man == 1 ORDER BY createTime DESC")
    fun listByTypes(types: List<Int>): Flow<List<Translate7>>

    /**
     * Each helper passes a fixed type list and keeps the status and man filters of listByTypes.
     */
    fun listByType3() : Flow<List<Translate7>> {
        return this.listByTypes(listOf(3))
    }

    fun listSucceeded() : Flow<List<Translate7>> {
        return this.listSucceededRecords()
    }

    fun listByType12() : Flow<List<Translate7>> {
        return this.listByTypes(listOf(1,2))
    }



    fun listByType7() : Flow<List<Translate7>> {
        return this.listByTypes(listOf(7))
    }
    fun listByType06() : Flow<List<Translate7>> {
        return this.listByTypes(listOf(0,6))
    }


}
