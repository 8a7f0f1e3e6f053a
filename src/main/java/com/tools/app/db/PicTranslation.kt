/*
 * Room entity for a saved picture translation; imgPath stores JSON array text of image paths that
 * cover, imageArrayList and imageCount parse anew on each call, while editTime, createTime and
 * size come from BaseTranslation.
 */
package com.tools.app.db

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.tools.app.utils.DateUtils
import org.json.JSONArray

@Entity
class PicTranslation : BaseTranslation() {
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null
    var title = ""
    var path = ""
    var imgPath = ""
    var content = ""
    var type = ""
    var savedPdfPath = ""
    var savedWordPath = ""

    @Ignore
    var checked: Boolean = false

    /**
     * Requires imgPath to be JSON array text with at least one element; JSONArray throws
     * JSONException otherwise.
     */
    fun cover(): String {
        return JSONArray(imgPath).get(0).toString()
    }

    fun dateTag(): String {
        // Branches are checked in order, so an edit made today yields the literal 今天 before the
        // isLastYear check runs.
        return when {
            DateUtils.isToday(editTime) -> "今天"
            DateUtils.isLastYear(editTime) -> DateUtils.getYearMonthDate(editTime)
            else -> DateUtils.getMonthDate(editTime)
        }
    }

    fun imageArrayList(): ArrayList<String> {
        val images = JsonArrayUtils.toStringArrayList(JSONArray(imgPath))
        return images
    }

    fun imageCount() = imageArrayList().size
    override fun toString(): String {
        return "PicTranslation( id=$id, title=$title,imgPath=$imgPath size=$size, path=$path, type=$type, createTime=$createTime, editTime=$editTime,\n content:$content)"
    }
}
