/*
 * Gives the app one place for local file work: building unique output paths under its internal
 * files and cache directories, saving, decoding, scaling and rotating bitmaps, copying content
 * URIs into private storage, and downloading files. The path builders share ensureDirectory, which
 * replaces a plain file standing where a directory should be, and a numbered-suffix loop that
 * skips names already on disk. HTTP downloads go through the shared downloadClient, with
 * FileDownloadCallback streaming the body to disk and reporting to a DownloadCallback. System
 * downloads go through DownloadManager and a completion receiver instead.
 */
package com.tools.app.common

import android.app.DownloadManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Point
import android.net.Uri
import android.os.Environment
import android.provider.OpenableColumns
import android.text.TextUtils
import android.util.Base64
import com.bxg.goldtrans.k1.R
import com.tools.app.utils.LogUtils
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import kotlin.math.max
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.internal.closeQuietly

class FileUtils {

    companion object {
        private val docxExtension = ".docx"
        private val xlsExtension = ".xls"
        private val pdfExtension = ".pdf"

        /**
         * Only resolves the shared Downloads directory path; nothing is created or checked here.
         */
        fun getDownloadsDirectoryPath(): String {
            val directoryPath =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path
            return directoryPath
        }

        /**
         * The returned path ends with a slash so callers can append a filename directly; a plain
         * file with the directory's name is deleted and replaced by a directory.
         */
        fun getDocumentsDataDir(context: Context): String {
            val path: String = context.filesDir.path + "/DOCUMENTS_DATA/"
            val file = File(path)
            if (!file.exists()) {
                file.mkdirs()
            } else if (file.isFile) {
                file.delete()
                file.mkdirs()
            }
            return path
        }

        /**
         * The counter is appended after the whole filename, extension included: if "a.pdf" exists
         * the result is "a.pdf_0", then "a.pdf_1", and so on.
         */
        fun createDocumentsFilePath(context: Context, filename: String): String {
            val path: String = getDocumentsDataDir(context) + filename
            var filePath = path
            var i = 0
            while (File(filePath).exists()) {
                filePath = path + "_" + i++
            }
            return filePath
        }


        /**
         * The path is only built here, never created, so clearing a cache that was never written
         * is harmless.
         */
        private fun getDocTransDir(context: Context): String {
            val path = context.filesDir.path
            val docTransPath = "$path/docTrans"
            return docTransPath
        }

        /**
         * deleteRecursively returns true for a missing directory, so calling this before anything
         * was cached does nothing.
         */
        fun clearDocTransCache(context: Context) {
            val path = getDocTransDir(context)
            val file = File(path)
            deleteRecursively(file)
        }

        /**
         * An empty name becomes "doc" plus the current millis; the counter goes before the
         * extension, so when "report.docx" exists the result is "report_0.docx", then
         * "report_1.docx".
         */
        fun createDocPath(context: Context, filename: String): String {
            val name = filename.ifEmpty {
                "doc" + System.currentTimeMillis()
            }
            ensureDirectory("${context.filesDir.path}/doc/")
            val basePath = "${context.filesDir.path}/doc/${name}"
            var filePath = basePath
            var i = 0
            while (File(filePath + getDocxExtension()).exists()) {
                filePath = basePath + "_" + i++
            }
            return "$filePath${getDocxExtension()}"
        }

        /**
         * Uniqueness rests on the millisecond timestamp alone; unlike createDocPath, no existing
         * file is checked for.
         */
        fun createImageTransPath(context: Context): String {
            ensureDirectory("${context.filesDir.path}/imageTrans/")
            return "${context.filesDir.path}/imageTrans/imageTrans${System.currentTimeMillis()}.png"
        }

        /**
         * Same scheme as createDocPath with ".pdf": an empty name becomes "pdf" plus millis and
         * clashes get "_0", "_1" before the extension.
         */
        fun createPdfFilePath(context: Context, filename: String): String {
            val name = filename.ifEmpty {
                "pdf" + System.currentTimeMillis()
            }
            ensureDirectory("${context.filesDir.path}/pdf/")
            val basePath = "${context.filesDir.path}/pdf/${name}"
            var filePath = basePath
            var i = 0
            while (File(filePath + getPdfExtension()).exists()) {
                filePath = basePath + "_" + i++
            }
            return "$filePath${getPdfExtension()}"
        }

        /**
         * Ensures a directory exists at path, deleting a plain file that occupies the name first.
         */
        private fun ensureDirectory(path: String) {
            val file = File(path)
            if (!file.exists()) {
                file.mkdirs()
            } else {
                if (file.isFile) {
                    file.delete()
                    file.mkdirs()
                }
            }
        }

        /**
         * Only builds a name in the cache directory, without an extension; the file itself is not
         * created.
         */
        fun createTempFile(context: Context): String {
            val path = context.cacheDir.path + "/" + "temp${System.currentTimeMillis()}"
            return path
        }

        /**
         * ext is given without the leading dot, which is added here.
         */
        fun createTempFileWithExt(context: Context, ext: String): String {
            return context.cacheDir.path + "/" + "temp" + System.currentTimeMillis() + "." + ext
        }

        /**
         * Save image to file
         */
        fun saveBitmap(
            context: Context,
            bitmap: Bitmap?,
            filePath: String = ""
        ): String {
            // A null bitmap yields "", the same value returned on a write failure.
            bitmap ?: return ""
            var path = filePath
            // Without a target path the image goes to a fresh temp file in the cache directory.
            if (TextUtils.isEmpty(path)) {
                path = createTempFile(context)
            }
            val file = File(path)
            try {
                val outputStream = BufferedOutputStream(FileOutputStream(file))
                try {
                    // PNG is lossless, so the quality value 100 has no effect on the output.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                    outputStream.flush()
                } finally {
                    outputStream.close()
                }
            } catch (e: IOException) {
                e.printStackTrace()
                return ""
            }
            return path
        }


        /**
         * Rotate bitmap by angle
         *
         * @param angle 旋转角度
         */
        fun rotateBitmap(bm: Bitmap, angle: Int): Bitmap? {
            val matrix = Matrix()
            // Rotating about the centre lets createBitmap size the result to the rotated bounds,
            // so a 400x300 bitmap turned 90 degrees comes back 300x400.
            matrix.setRotate(angle.toFloat(), bm.width / 2f, bm.height / 2f)
            return try {
                val bmp = Bitmap.createBitmap(bm, 0, 0, bm.width, bm.height, matrix, true)
                bmp
            } catch (e: OutOfMemoryError) {
                null
            }
        }

        /**
         * Parse base64Bitmap to bitmap object,base64ForBitmap is photo info
         */
        fun decodeBase64Bitmap(base64ForBitmap: String?): Bitmap? {
            // Null or empty input returns null; bytes that do not form an image also give null
            // from decodeByteArray.
            if (TextUtils.isEmpty(base64ForBitmap)) {
                return null
            }
            val bytes = Base64.decode(base64ForBitmap, Base64.DEFAULT)
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        }

        /**
         * Get photo size of filePath, scaled down so that its longer side fits maxSize
         */
        fun getScaledImageSize(filePath: String, maxSize: Int): Point {
            val options = BitmapFactory.Options()
            // Reads only the image header, so no pixel memory is allocated.
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(filePath, options)
            val maxSide = max(options.outWidth, options.outHeight)
            var sampleSize = 1.0f
            // One ratio is applied to both sides, keeping the aspect: 4000x3000 with maxSize 1000
            // gives 0.25 and so 1000x750, while images already within maxSize keep their size.
            if (maxSide > maxSize) {
                sampleSize = maxSize * 1.0f / maxSide
            }
            val w: Int = (options.outWidth * sampleSize).toInt()
            val h: Int = (options.outHeight * sampleSize).toInt()
            return Point(w, h)
        }

        /**
         * Overwrites any existing file; closing the buffered stream also closes the file stream,
         * so the second close has no further effect.
         */
        fun writeBytesToFile(bytes: ByteArray, path: String) {
            val file = File(path)
            val fileOutputStream = FileOutputStream(file)
            val bufferedOutputStream = BufferedOutputStream(fileOutputStream)
            try {
                bufferedOutputStream.write(bytes)
            } finally {
                bufferedOutputStream.close()
                fileOutputStream.close()
            }
        }

        /**
         * Returns true when the target does not exist, false for null or for a plain file, which
         * is never deleted here, and stops at the first failed deletion, leaving the rest in
         * place.
         */
        fun deleteRecursively(file: File?): Boolean {
            if (file == null) {
                return false
            }

            if (!file.exists()) {
                return true
            }
            if (!file.isDirectory) {
                return false
            }
            val files = file.listFiles()!!
            for (child in files) {
                if (child.isFile) {
                    if (!child.delete()) {
                        return false
                    }
                } else if (child.isDirectory && !deleteRecursively(child)) {
                    return false
                }
            }
            // The directory is removed last because it can only be deleted once it is empty.
            return file.delete()
        }

        /**
         * Returns at once; the request runs on OkHttp's dispatcher thread, so every
         * DownloadCallback method is called off the main thread.
         */
        fun downloadFile(url: String, file: File, callback: DownloadCallback?) {
            LogUtils.logDebug("download $url to ${file.path}")
            val request = Request.Builder().url(url).get().build()
            val call = downloadClient.newCall(request)

            call.enqueue(FileDownloadCallback(callback, file))

        }

        /**
         * Streams a response body into file and maps each outcome to exactly one of onSuccess or
         * onFailed, with onProgress calls before success.
         */
        class FileDownloadCallback(
            private val callback: DownloadCallback?,
            private val file: File
        ) : Callback {
            override fun onFailure(call: Call, e: IOException) {
                LogUtils.logDebug("downloadFail:${call.request().url}")
                callback?.onFailed()
            }

            override fun onResponse(call: Call, response: okhttp3.Response) {
                LogUtils.logDebug("onResponse:${response.code}")
                // Non-2xx responses are treated like a missing body and end in the onFailed
                // branch.
                val body = if (response.isSuccessful) response.body else null
                body?.run {
                    // Failures while writing the file are reported as a failed download
                    runCatching {
                        val `is` = byteStream()
                        // Progress is the fraction written so far: 512 bytes of a 2048-byte body
                        // reports 0.25.
                        val total = contentLength().toDouble()
                        var current = 0.0
                        val outputStream = FileOutputStream(file)
                        val bis = BufferedInputStream(`is`)
                        try {
                            val buffer = ByteArray(1024)
                            var len: Int
                            while (bis.read(buffer).also { len = it } != -1) {
                                outputStream.write(buffer, 0, len)
                                current += len
                                LogUtils.logDebug("download office progress:$current / $total")
                                // Reported after each read, so at most every 1024 bytes.
                                callback?.onProgress(current / total)
                            }
                            outputStream.flush()
                        } finally {
                            bis.closeQuietly()
                            `is`.closeQuietly()
                            outputStream.close()
                        }
                    }.onFailure {
                        // A partially written file is left on disk when writing fails.
                        response.close()
                        callback?.onFailed()
                    }.onSuccess {
                        // Exceptions thrown inside the caller's onSuccess are swallowed rather
                        // than turned into onFailed.
                        runCatching { callback?.onSuccess(file.path) }
                    }
                } ?: kotlin.run {
                    response.close()
                    callback?.onFailed()
                }
            }
        }

        fun downloadToExternalStorage(
            context: Context,
            url: String,
            name: String,
            callback: DownloadCallback?
        ) {
            // The system service performs the download and saves it under name in the public
            // Downloads directory, so there is no progress or failure reporting here.
            val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            val request = DownloadManager.Request(Uri.parse(url))
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name)
            val id = downloadManager.enqueue(request)
            showToastById(R.string.downloading_tip)
            // The receiver sees every completed download, so only the id returned by enqueue
            // triggers onSuccess, which gets the content URI as a string.
            DownloadReceiver.register { completedId ->
                if (id == completedId) {
                    val uri = downloadManager.getUriForDownloadedFile(completedId)
                    callback?.onSuccess(uri.toString())
                }
            }

        }

        interface DownloadCallback {
            fun onProgress(progress: Double)
            fun onSuccess(path: String)
            fun onFailed()
        }

        /**
         * Halves until the longer side fits: for 4000 px and maxSize 1500 the loop goes 2000
         * (sample 2), then 1000 (sample 4), and decodes about a quarter per side.
         */
        fun decodeSampledBitmap(filePath: String, maxSize: Int = 1500): Bitmap? {
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(filePath, options)
            LogUtils.logDebug("size:${options.outWidth}x${options.outHeight}")
            var userSampled: Int = 1
            var maxWidth = max(options.outWidth, options.outHeight)
            while (maxWidth > maxSize) {
                userSampled *= 2
                maxWidth /= 2
            }
            LogUtils.logDebug("userSample $userSampled")
            options.inJustDecodeBounds = false
            options.inSampleSize = userSampled
            return BitmapFactory.decodeFile(filePath, options)
        }

        fun pathToUri(context: Context, path: String): Uri {
            return if (path.startsWith("file://")) {
                Uri.parse(path)
            } else {
                Uri.fromFile(File(path))
            }

        }

        /**
         * For file URIs the text after the last dot is matched against the map's values and the
         * matching key is returned, case sensitive; content URIs ask the resolver, other schemes
         * give null.
         */
        fun getMimeType(context: Context, uri: Uri): String? {
            return if (uri.scheme == "file") {
                val ext = (uri.path ?: "").substringAfterLast(".")
                FileTypes.mimeToExtension.entries.find {
                    it.value == ext
                }?.key
            } else if (uri.scheme == "content") {
                context.contentResolver.getType(uri)
            } else {
                null
            }

        }


        /**
         * File URIs yield the last path segment; content URIs use the provider's display name;
         * other schemes give null.
         */
        fun getFileName(context: Context, uri: Uri): String? {
            return if (uri.scheme == "file") {
                uri.path?.substringAfterLast("/")
            } else if (uri.scheme == "content") {
                queryDisplayName(context, uri)
            } else {
                null
            }

        }

        /**
         * Missing files and directories report 0.
         */
        fun getFileSize(file: File): Long {
            return if (file.exists() && file.isFile) {
                FileInputStream(file).use { it.available().toLong() }
            } else {
                0
            }
        }

        /**
         * File URIs are returned without copying; otherwise the content is copied into dir, or the
         * cache directory, named by fileName, then the display name, then the current millis, and
         * any exception gives null.
         */
        fun copyUriToFile(
            context: Context,
            uri: Uri,
            fileName: String? = null,
            dir: File? = null
        ): String? {
            if (uri.scheme == "file") {
                return uri.path
            }
            var inputStream: InputStream? = null
            try {
                inputStream = context.contentResolver.openInputStream(uri)
                return saveStreamToFile(
                    context,
                    inputStream,
                    fileName ?: getFileName(context, uri) ?: System.currentTimeMillis().toString(),
                    dir
                )?.path
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                inputStream?.run {
                    closeQuietly()
                }
            }
            return null
        }

        /**
         * Returns null for a null stream or for a name that resolves outside outDir, such as
         * "../x"; an existing file of that name is replaced.
         */
        private fun saveStreamToFile(
            context: Context,
            inputStream: InputStream?,
            fileName: String,
            dir: File?
        ): File? {
            inputStream ?: return null
            val buf = ByteArray(8192)
            val outDir = dir ?: context.cacheDir
            val tmpFile = File(outDir, fileName)
            if (!isInsideDirectory(outDir, tmpFile)) {
                return null
            }
            if (tmpFile.exists()) {
                tmpFile.delete()
            }
            val out = FileOutputStream(tmpFile)
            try {
                while (true) {
                    val len = inputStream.read(buf)
                    if (len == -1) break
                    out.write(buf, 0, len)
                }
                out.flush()
            } finally {
                try {
                    out.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            return tmpFile
        }

        private fun isInsideDirectory(dir: File, file: File): Boolean {
            // The trailing separator keeps "/data/cache2/x" from passing as inside "/data/cache",
            // while canonical paths resolve ".." and symbolic links first.
            val dirPath = dir.canonicalPath.trimEnd(File.separatorChar) + File.separator
            return file.canonicalPath.startsWith(dirPath)
        }

        /**
         * Reads only the first row; no row, a missing column or a null cursor gives null.
         */
        private fun queryDisplayName(context: Context, uri: Uri): String? {
            return context.contentResolver.query(
                uri,
                arrayOf(OpenableColumns.DISPLAY_NAME),
                null,
                null,
                null
            )?.use { cursor ->
                val idx = if (cursor.moveToFirst()) {
                    cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                } else {
                    -1
                }
                if (idx != -1) {
                    cursor.getString(idx)
                } else {
                    null
                }
            }
        }

        fun getPdfExtension(): String {
            return pdfExtension
        }

        fun getDocxExtension(): String {
            return docxExtension
        }


    }


}
