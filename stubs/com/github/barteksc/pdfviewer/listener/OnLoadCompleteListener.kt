package com.github.barteksc.pdfviewer.listener

/** Stand-in for the PDF viewer's load callback (see PDFView): told the document's page count. */
fun interface OnLoadCompleteListener {
    fun loadComplete(nbPages: Int)
}
