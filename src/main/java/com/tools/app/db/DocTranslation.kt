/*
 * Room entity for one document translation. It stores the source and result file locations,
 * languages, format and task id, alongside the size and timestamps inherited from BaseTranslation,
 * plus helpers for listing and downloading.
 */
package com.tools.app.db

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.tools.app.utils.DateUtils
import java.io.File

//文档翻译
@Entity
class DocTranslation : BaseTranslation() {
    /**
     * Null until the row is inserted, when Room assigns the generated key.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null
    var title = "" //原始文件标题
    var srcPath = "" //原始文件路径
    var dstUrl = "" //翻译成功后路径
    var format: String = "" //文件类型
    var dstPath = "" //翻译成功后路径
    var taskId: String = ""
    var srcLang: String = ""
    var dstLang: String = ""

    /**
     * Not a column, so it is false for every row read from the database.
     */
    @Ignore
    var checked: Boolean = false

    override fun toString(): String {
        return "DocTranslation(" +
                " id=$id, title=${title}" +
                ",title=${title}" +
                " size=$size, srcLang=$srcLang" +
                ", dstLang=$dstLang, type=$format, createTime=$createTime, editTime=$editTime" +
                ", dstUrl:$dstUrl, dstPath:$dstPath, srcPath:$srcPath, taskId:$taskId)"
    }

    /**
     * Deletes only the source file. The file at dstPath is left in place.
     */
    fun clearCache() {
        val file = File(srcPath)
        if (file.exists() && file.isFile) {
            file.delete()
        }
    }

    fun dateTag(): String {
        return if (DateUtils.isToday(editTime)) {
            "今天"
        } else if (DateUtils.isLastYear(editTime)) {
            DateUtils.getYearMonthDate(editTime)
        } else {
            DateUtils.getMonthDate(editTime)
        }
    }

    fun downloadFilePath(): String {
        // A zero editTime is replaced and kept on the object, so repeated calls return the same
        // name. The result is a bare name with no directory part.
        if(editTime == 0L) {
            editTime = System.currentTimeMillis()
        }
        return "译文-$editTime-$title"
    }
}
