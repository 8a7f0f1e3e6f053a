package unnamed

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.InputStream
import java.net.URLConnection

/**
 * Copies a stream into the shared storage: images into Pictures (the gallery), other files into
 * Downloads, or into [dir] under the external storage (under Downloads from Android 10) when it is
 * given. Returns the saved uri.
 */
object FileSaver {
    fun saveImage(input: InputStream, context: Context, name: String, dir: String?): Uri? =
        save(input, context, name, dir ?: Environment.DIRECTORY_PICTURES)

    fun saveFile(input: InputStream, context: Context, name: String, dir: String?): Uri? {
        val isImage = URLConnection.guessContentTypeFromName(name)?.startsWith("image/") == true
        return save(input, context, name, dir ?: if (isImage) Environment.DIRECTORY_PICTURES else Environment.DIRECTORY_DOWNLOADS)
    }

    private fun save(input: InputStream, context: Context, name: String, dir: String): Uri? = input.use {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val collection = if (dir == Environment.DIRECTORY_PICTURES) MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            else MediaStore.Downloads.EXTERNAL_CONTENT_URI
            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, name)
                put(
                    MediaStore.MediaColumns.RELATIVE_PATH,
                    if (collection == MediaStore.Downloads.EXTERNAL_CONTENT_URI &&
                        dir != Environment.DIRECTORY_DOWNLOADS &&
                        !dir.startsWith(Environment.DIRECTORY_DOWNLOADS + "/")
                    ) Environment.DIRECTORY_DOWNLOADS + "/" + dir else dir
                )
            }
            val uri = context.contentResolver.insert(collection, values)
            if (uri != null) {
                context.contentResolver.openOutputStream(uri)?.use { out -> input.copyTo(out) }
                return uri
            }
        }
        // Before Android 10, or without a media store, the file is written to the folder directly.
        val folder = Environment.getExternalStoragePublicDirectory(dir) ?: context.getExternalFilesDir(dir) ?: return null
        val file = File(folder.apply { mkdirs() }, name)
        file.outputStream().use { out -> input.copyTo(out) }
        Uri.fromFile(file)
    }
}
