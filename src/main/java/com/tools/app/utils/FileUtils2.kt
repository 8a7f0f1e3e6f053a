package com.tools.app.utils

import android.content.Context
import java.io.File

/**
 * File helpers: existence checks, reading assets and raw resources as text, deleting and copying.
 */
object FileUtils2 {

    @JvmStatic
    fun isExistingFile(path: String?): Boolean = !path.isNullOrEmpty() && File(path).isFile

    @JvmStatic
    fun readAsset(context: Context, name: String): String =
        context.assets.open(name).bufferedReader().use { it.readText() }

    @JvmStatic
    fun readRawResource(context: Context, resId: Int): String =
        context.resources.openRawResource(resId).bufferedReader().use { it.readText() }

    /** Deletes a file or a whole folder; true when nothing is left. */
    @JvmStatic
    fun delete(file: File?): Boolean = file == null || !file.exists() || file.deleteRecursively()

    @JvmStatic
    fun deleteFile(path: String?): Boolean = path.isNullOrEmpty() || delete(File(path))

    @JvmStatic
    fun isEmpty(dir: File?): Boolean = dir == null || dir.list().isNullOrEmpty()

    /** Copies a file or folder; existing targets are kept unless overwrite is true. */
    @JvmStatic
    fun copy(from: File, to: File, overwrite: Boolean): Boolean =
        runCatching { from.copyRecursively(to, overwrite) }.getOrDefault(false)

    /** A download to the file at tag failed: the partial file goes. */
    @JvmStatic
    fun handleError(tag: String) {
        deleteFile(tag)
    }
}

