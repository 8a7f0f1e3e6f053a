/*
 * Copies each picked image URI to a local file, then compresses the copied files with Luban in a
 * coroutine on the fragment's lifecycle scope. If compression produces files, their absolute paths
 * open PicTranslateActivity in "photo" mode.
 */
package com.tools.app.ui

import android.net.Uri
import androidx.lifecycle.lifecycleScope
import com.tools.app.App
import com.tools.app.common.FileUtils
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import top.zibin.luban.Luban

class MainFragment4ImagesLauncher(
    private val fragment: MainFragment4,
    private val uriList: List<Uri>,
) {
    suspend fun invoke() {
        val list = mutableListOf<String>()
        for (uri in uriList) {
            // A null result means the copy failed; that URI is skipped, so the list holds only
            // paths that were copied.
            val realPath = FileUtils.copyUriToFile(
                App.instance,
                uri
            )
            if (realPath != null) {
                list.add(realPath)
            }
            // The check runs after the add, so up to 13 paths are kept: after the 13th successful
            // copy the size is 13, which is greater than 12.
            if (list.size > 12) break
        }
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            // Any exception from Luban becomes an empty list, so a failed compression starts no
            // activity.
            val resultList = kotlin.runCatching {
                Luban.with(MainFragment4.accessActivity(fragment)).load(list).get()
            }.getOrNull() ?: listOf()
            if (resultList.isNotEmpty()) {
                val path = resultList.map { it.absolutePath }
                PicTranslateActivity.start(
                    MainFragment4.accessActivity(fragment),
                    ArrayList(path),
                    null,
                    null,
                    "photo",
                    null
                )
            }
        }
    }
}
