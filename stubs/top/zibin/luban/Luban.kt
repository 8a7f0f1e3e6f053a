package top.zibin.luban

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File

/**
 * Stand-in for Luban (top.zibin:Luban, an image compressor that no registry serves here): each
 * picture is decoded at a power-of-two scale that brings its longer side to 1280 px or less and
 * written as a JPEG (quality 60) to the app's cache; a picture that does not decode is passed on
 * as it is.
 */
class Luban private constructor(private val context: Context) {
    private val paths = mutableListOf<String>()

    fun load(list: List<String>?): Luban = apply { list?.let { paths.addAll(it) } }

    fun get(): List<File> = paths.map { compress(it) }

    private fun compress(path: String): File {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        var sample = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / sample > 1280) sample *= 2
        val bitmap = BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
            ?: return File(path)
        val dir = File(context.cacheDir, "luban_disk_cache").apply { mkdirs() }
        val out = File(dir, "${System.nanoTime()}.jpg")
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 60, it) }
        return out
    }

    companion object {
        @JvmStatic
        fun with(context: Context) = Luban(context)
    }
}
