package com.github.barteksc.pdfviewer

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import java.io.File

/**
 * Stand-in for android-pdf-viewer's PDFView (a native PDF renderer, not served here): it renders no
 * page; it reads the document, shows its name and page count, and reports the count to the load
 * listener.
 */
class PDFView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {

    init {
        gravity = Gravity.CENTER
    }

    fun fromFile(file: File) = Configurator(file.name) { file.readBytes() }

    fun fromUri(uri: Uri) = Configurator(uri.lastPathSegment ?: uri.toString()) {
        context.contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: ByteArray(0)
    }

    inner class Configurator(private val name: String, private val read: () -> ByteArray) {
        private var onLoad: OnLoadCompleteListener? = null

        fun enableSwipe(enable: Boolean) = this

        fun enableDoubletap(enable: Boolean) = this

        fun defaultPage(page: Int) = this

        fun onLoad(listener: OnLoadCompleteListener) = apply { onLoad = listener }

        /** Pages are the document's "/Type /Page" objects. */
        fun load() {
            val text = String(runCatching(read).getOrDefault(ByteArray(0)), Charsets.ISO_8859_1)
            val pages = Regex("/Type\\s*/Page(?!s)").findAll(text).count()
            this@PDFView.text = "$name\n$pages"
            post { onLoad?.loadComplete(pages) }
        }
    }
}
