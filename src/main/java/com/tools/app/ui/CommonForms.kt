package com.tools.app.ui

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.tools.app.common.FileUtils
import com.tools.app.common.ViewUtils
import com.tools.app.common.copyToClipboard
import com.tools.app.common.ensureWriteStoragePermission
import com.tools.app.common.formatFileSize
import com.tools.app.common.getColor
import com.tools.app.common.getLanguageDisplayName
import com.tools.app.common.getStringById
import com.tools.app.common.isFastClick
import com.tools.app.common.isLanguagePremium
import com.tools.app.common.requireVip
import com.tools.app.common.setClickListeners
import com.tools.app.common.setLongClickListeners
import com.tools.app.common.setRoundCorners
import com.tools.app.common.showToast

/** The common helpers in the receiver form the screens call them in. */
fun String.getLanguageDisplayName() = getLanguageDisplayName(this)

fun String.isLanguagePremium() = isLanguagePremium(this)

fun String.showToast() = showToast(this)

fun String.copyToClipboard() = copyToClipboard(this)

fun Long.formatFileSize() = formatFileSize(this)

fun Int.getStringById() = getStringById(this)

/** A translator's verify (a Java suspend method) answers Boolean?; no answer counts as false. */
operator fun Boolean?.not() = this != true

/** The VIP gate called on the screen's own context. */
fun Context.requireVip(from: String = "", block: ((Boolean) -> Unit)? = null) = requireVip(this, from, block)

/** The storage permission asked for on the screen's own activity. */
fun FragmentActivity.ensureWriteStoragePermission(callback: () -> Unit) = ensureWriteStoragePermission(this, callback)

/** A translated document saved under the given name in the public Downloads folder. */
fun FileUtils.Companion.downloadFile(context: Context, url: String, name: String, callback: FileUtils.Companion.DownloadCallback?) =
    downloadToExternalStorage(context, url, name, callback)

val FileUtils.Companion.downloadsDirectoryPath: String get() = getDownloadsDirectoryPath()

/** Views given one by one, as the screens pass them. */
fun setClickListeners(vararg views: View, listener: (View) -> Unit) = setClickListeners(arrayOf<View?>(*views), listener)

fun setRoundCorners(view: View, radius: Float) = view.setRoundCorners(radius)

fun color(res: Int) = res.getColor()

fun isFastClick(view: View, intervalMillis: Long) = view.isFastClick(intervalMillis)

fun ViewUtils.setClickListeners(vararg views: View, listener: (View) -> Unit) = setClickListeners(arrayOf<View?>(*views), listener)

fun ViewUtils.setLongClickListeners(vararg views: View, onClick: View.OnLongClickListener) =
    setLongClickListeners(arrayOf<View?>(*views), onClick)
