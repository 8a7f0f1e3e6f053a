/*
 * Room entity holding one chat message row, keyed by a numeric id, with empty-string and zero
 * defaults on every other field.
 */
package com.tools.app.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class Chat {
    /**
     * Zero means not yet assigned; ChatDao.upsert then takes a value from the CHAT counter.
     */
    @PrimaryKey var id: Long = 0

    var direction = 0
    var createTime = 0L

    var content = ""

    var sessionId = ""

    var source = ""

    var target = ""

    var extra = ""

    override fun toString(): String {
        return "Chat(id = ‘$id’,source='$source', target='$target',direction=$direction"
    }

    companion object
}
