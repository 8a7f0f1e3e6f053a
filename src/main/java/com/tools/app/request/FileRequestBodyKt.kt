/*
 * Wraps a file as an OkHttp request body that streams it from disk rather than loading it into
 * memory.
 */
package com.tools.app.request

import java.io.File
import kotlin.io.use
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source

fun File.fileToRequestBody(mediaType: MediaType?): RequestBody {
    return object : RequestBody() {
        override fun contentType() = mediaType

        override fun contentLength() = length()

        override fun writeTo(sink: BufferedSink) {
            // Each writeTo call opens a fresh source and closes it after copying, so the body can
            // be written more than once.
            source().use {
                sink.writeAll(it)
            }
        }
    }
}
