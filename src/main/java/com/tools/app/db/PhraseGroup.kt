/*
 * Room entity for a phrase group, also mapped by Gson for count, cid, category and icon; the
 * companion supplies one shared favorite-type group.
 */
package com.tools.app.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.bxg.goldtrans.k1.R
import com.google.gson.annotations.SerializedName
import com.tools.app.common.getStringById
import java.io.Serializable

@Entity
class PhraseGroup : Serializable {
    /**
     * Left at 0, Room generates the id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id = 0
    var type = TYPE_FIXED

    @SerializedName("count")
    var count = 0

    @SerializedName("cid")
    var cid = ""

    @SerializedName("category")
    var category = ""

    @SerializedName("icon")
    var icon: String? = null

    companion object {
        const val TYPE_FIXED = 0
        const val TYPE_FAVORITE = 1

        /**
         * Built once on first companion use, so its category string is resolved at that moment;
         * default hands out this same mutable instance every time.
         */
        private val defaultGroup =
            PhraseGroup().apply {
                id = 0
                category = getStringById(R.string.phrase_book_mine)
                type = TYPE_FAVORITE
            }

        val default get() = defaultGroup

    }
}
