package com.tools.app.v7ui.dialog

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.tools.app.common.findFragmentActivity
import com.tools.app.common.getSystemBarsHeight
import com.tools.app.common.shareFiles
import com.tools.app.common.showVipTerms
import com.tools.app.db.PhraseGroup
import com.tools.app.db.PhraseGroupDao
import com.tools.app.request.DocumentTranslateRequest
import com.tools.app.ui.adapter.SelectableListAdapter
import com.tools.app.v7ui.view.SoundWaveView

/*
 * The V7 dialogs, and the members they call, under the names their callers use.
 */
typealias TipsDialog = MessageDialog

typealias DocPickDialog = ExportDialog

fun findActivity(context: Context?) = findFragmentActivity(context)
fun getNavigationBarHeight(activity: FragmentActivity) = activity.getSystemBarsHeight()
fun shareFilesChooser(list: List<DocumentTranslateRequest>, type: String) = shareFiles(list, type)
fun Context.showVipTerms() = showVipTerms(this)
fun SoundWaveView.setWaveColor(style: Int) = applyShader(style)
fun SoundWaveView.reset() = stop()
fun PhraseGroupDao.exists(name: String) = existsByName(name)
fun PhraseGroupDao.save(group: PhraseGroup) = upsert(group)
val PhraseGroup.Companion.defaultGroup get() = default
fun <T> SelectableListAdapter<*, T>.getSelectedItems() = selectedItems
val DocumentTranslateRequest.path get() = pasteImagePath
