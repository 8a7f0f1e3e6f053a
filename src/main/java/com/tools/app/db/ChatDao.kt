/*
 * Room DAO for Chat rows that offers paged recent listing, a fixed-id lookup and a bulk clear. Its
 * upsert fills in a missing id and timestamp before choosing update or insert.
 */
package com.tools.app.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.tools.app.common.incrementCounter

@Dao
interface ChatDao {

    /**
     * Pages of 20, newest first; offset 40 returns the third page.
     */
    @Query("select * from Chat order by createTime desc limit 20 offset :offset")
    fun listRecent(offset:Int) : List<Chat>

    @Query("select * from Chat where (id = 1 or id = 2)")
    fun listDefault() : List<Chat>

    @Query("delete from Chat")
    fun clear()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg chat: Chat)

    @Update
    fun update(chat: Chat):Int

    @Delete
    fun delete(chat: Chat)

    @Query("select * from Chat where id = :id")
    fun exists(id:Long) : Boolean

    /**
     * Assigns id and createTime only when they are zero, so the exists check runs on the final id,
     * and nonzero values from the caller are kept.
     */
    fun upsert(chat: Chat) {
        if(chat.id == 0L) {
            chat.id = incrementCounter("CHAT")
        }

        if(chat.createTime == 0L) {
            chat.createTime = System.currentTimeMillis()
        }

        if(exists(chat.id)) {
            update(chat)
        } else {
            insert(chat)
        }
    }
}
