package com.tools.app.common

import com.bxg.goldtrans.k1.R
import com.tools.app.db.Language
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The document types the app opens (mime type to extension, viewable formats, icons) and the
 * language lists of each job, filled once the languages are loaded (see FileTypes.init).
 */
object FileTypes {
    val mimeToExtension = mapOf(
        "application/pdf" to "pdf",
        "application/msword" to "doc",
        "application/vnd.openxmlformats-officedocument.wordprocessingml.document" to "docx",
        "application/vnd.ms-excel" to "xls",
        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" to "xlsx",
        "application/vnd.ms-powerpoint" to "ppt",
        "application/vnd.openxmlformats-officedocument.presentationml.presentation" to "pptx",
        "text/plain" to "txt",
    )

    /** Formats the document viewer shows as a web page; pdf has a viewer of its own. */
    val docExtensions = listOf("doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt")

    fun getIconRes(format: String?): Int = when (format?.lowercase()) {
        "pdf" -> R.drawable.ic_doc_f
        "xls", "xlsx" -> R.drawable.ic_doc_x
        "ppt", "pptx" -> R.drawable.ic_doc_p
        "txt" -> R.drawable.ic_doc_t
        "html", "htm" -> R.drawable.ic_doc_h
        else -> R.drawable.ic_doc_w
    }

    /** Takes a mime type or an extension. */
    fun getIconForMimeType(type: String): Int = when (mimeToExtension[type] ?: type.lowercase()) {
        "pdf" -> R.drawable.ic_file_type_pdf
        "xls", "xlsx" -> R.drawable.ic_file_type_xls
        "ppt", "pptx" -> R.drawable.ic_file_type_ppt
        "txt" -> R.drawable.ic_file_type_txt
        "html", "htm" -> R.drawable.ic_file_type_html
        "xml" -> R.drawable.ic_file_type_xml
        else -> R.drawable.ic_file_type_doc
    }

    /** Every language by its code. */
    val itemsByCode: MutableMap<String, Language> = ConcurrentHashMap()

    /** Every language (text translation). */
    val historyItems: MutableList<Language> = CopyOnWriteArrayList()

    /** The common languages, shown first. */
    val starredItems: MutableList<Language> = CopyOnWriteArrayList()

    /** Picture translation. */
    val savedItems: MutableList<Language> = CopyOnWriteArrayList()

    /** Speech translation. */
    val pendingItems: MutableList<Language> = CopyOnWriteArrayList()

    /** Offline translation. */
    val cachedItems: MutableList<Language> = CopyOnWriteArrayList()

    /** Document translation. */
    val failedItems: MutableList<Language> = CopyOnWriteArrayList()

    /** When the app last started; App sets it. */
    var lastSyncTime = 0L
}
