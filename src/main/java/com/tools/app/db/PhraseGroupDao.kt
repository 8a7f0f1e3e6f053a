/*
 * Room DAO for PhraseGroup rows that offers a live Flow of all groups, lookups by id and by
 * category, and a count. Its upsert reads the row first to choose update or insert.
 */
package com.tools.app.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface PhraseGroupDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(group: PhraseGroup)

    @Update
    fun update(group: PhraseGroup)

    @Delete
    fun delete(group: PhraseGroup)

    @Query("select * from PhraseGroup")
    fun listAll():Flow<List<PhraseGroup>>

    @Query("select * from PhraseGroup where id = :id")
    fun get(id:Int) : PhraseGroup?

    fun upsert(group: PhraseGroup) {
        val stored = get(group.id)
        if(stored != null) {
            update(group)
        } else {
            insert(group)
        }
    }

    /**
     * The highest id counts as latest; returns null on an empty table.
     */
    @Query("select * from PhraseGroup order by id desc limit 1")
    fun findLatest() : PhraseGroup?


    @Query("select count(*) from PhraseGroup")
    fun count() : Int

    /**
     * Counts the rows in that category; true when at least one matches.
     */
    @Query("select count(*) from PhraseGroup where category = :name")
    fun existsByName(name:String) : Boolean

}
