/*
 * Wraps an OkHttp response body so that reading it reports download progress. source() wraps the
 * inner source in a counting ForwardingSource. After every read, that source calls the listener
 * with the URL, the running byte total, the content length and a done flag.
 */
package com.tools.app.request

import kotlin.jvm.internal.Ref
import okhttp3.MediaType
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.buffer

class ProgressResponseBody(val url: String, private val body: ResponseBody?, val progressListener: ProgressListener) : ResponseBody() {

    /**
     * Returns -1 when there is no inner body or its length is unknown, so listeners must cope with
     * an unknown total.
     */
    override fun contentLength(): Long = body?.contentLength() ?: -1L

    override fun contentType(): MediaType? = body?.contentType()

    override fun source(): BufferedSource {
        // With no inner body, an empty source is returned and the listener is never called.
        body ?: return "".toResponseBody().source()
        val totalBytesRead = Ref.LongRef()
        return ProgressForwardingSource(totalBytesRead, this, body.source()).buffer()
    }

    // Counts the bytes read so far and reports them to the listener after every read.
    private class ProgressForwardingSource(private val totalBytesRead: Ref.LongRef, private val owner: ProgressResponseBody, delegate: BufferedSource) : ForwardingSource(delegate) {
        override fun read(sink: Buffer, byteCount: Long): Long {
            val bytesRead = super.read(sink, byteCount)
            if (bytesRead != -1L) {
                totalBytesRead.element += bytesRead
            }
            // End of stream is reported with the unchanged total. For example, reading 1000 bytes
            // in 512-byte chunks reports 512, then 1000, then 1000 with done true.
            val done = bytesRead == -1L
            owner.progressListener.onProgress(owner.url, totalBytesRead.element, owner.contentLength(), done)
            return bytesRead
        }
    }
}
