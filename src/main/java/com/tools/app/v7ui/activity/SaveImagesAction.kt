/*
 * Copies the pasteImagePath file of each translate request to storage through FileSaver, named by
 * AudioHelper.getFileName. It then shows a success toast. As a Function0 it can be passed wherever
 * a no-argument callback is expected. The work runs on the IO dispatcher in the activity's
 * lifecycleScope, so it stops if the activity is destroyed.
 */
package com.tools.app.v7ui.activity

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.bxg.goldtrans.k1.R
import com.tools.app.App
import com.tools.app.audio.AudioHelper
import com.tools.app.common.showToastById
import com.tools.app.request.DocumentTranslateRequest
import java.io.FileInputStream
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.FileSaver

class SaveImagesAction(
    private val activity: FragmentActivity,
    private val resultList: ArrayList<DocumentTranslateRequest>,
) : Function0<Unit> {
    override fun invoke() {
        // The empty handler swallows any exception, so a failing file ends the loop silently and
        // no toast is shown.
        activity.lifecycleScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }) {
            resultList.forEach {
                val path = it.pasteImagePath
                FileSaver.saveFile(
                    FileInputStream(path), App.instance, AudioHelper.getFileName(path), null
                    )
            }
            showToastById(R.string.save_success)
        }
    }
}
