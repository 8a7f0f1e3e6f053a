/*
 * Offers share, copy and save actions for a list of document translation results, with index
 * choosing which result's image the share buttons send. The layout is inflated in
 * createContentView and kept in a nullable field that bindContent reads; if bindContent runs while
 * it is still null, no listeners are attached. Copy and save work over the whole results list
 * rather than the selected entry.
 */
package com.tools.app.ui.dialog

import android.content.ComponentName
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.binding.ShareLayoutBinding
import com.bxg.goldtrans.k1.R
import com.tools.app.App
import com.tools.app.audio.AudioHelper
import com.tools.app.common.copyToClipboard
import com.tools.app.common.ensureWriteStoragePermission
import com.tools.app.common.shareFile
import com.tools.app.request.DocumentTranslateRequest
import com.tools.pay.PaySdk
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.FileSaver
import java.io.FileInputStream
import com.tools.app.common.findFragmentActivity
import com.tools.app.common.showToastById
import com.tools.app.common.showToastAsync

class ShareDialog(
    context: Context,
    private val results: List<DocumentTranslateRequest>,
    private val index: Int
) : BasePanelDialog(context) {
    private var binding: ShareLayoutBinding? = null


    override fun createContentView(): View {
        binding = ShareLayoutBinding.inflate(LayoutInflater.from(context))
        return binding!!.root
    }

    override fun bindContent() {
        binding?.apply {
            wechatButton.setOnClickListener {
                if (PaySdk.isAppInstalled(0)) {
                    // Both targeted buttons check PaySdk.isAppInstalled(0) first and otherwise
                    // show a toast naming the app; results[index] throws if index is outside the
                    // list.
                    shareFile(results[index].pasteImagePath,"image/*", ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI"))
                } else {
                    showToastAsync(
                        App.instance.getString(
                            R.string.please_install_app_first,
                            App.instance.getString(R.string.pay_sdk_wx_app)
                        )
                    )
                }
            }
            wechatMomentsButton.setOnClickListener {
                if (PaySdk.isAppInstalled(0)) {
                    shareFile(
                        results[index].pasteImagePath,"image/*",
                        ComponentName(
                            "com.tencent.mm",
                            "com.tencent.mm.ui.tools.ShareToTimeLineUI"
                        )
                    )
                } else {
                    showToastAsync(
                        App.instance.getString(
                            R.string.please_install_app_first,
                            App.instance.getString(R.string.pay_sdk_wx_app)
                        )
                    )
                }
            }
            moreButton.setOnClickListener {
                // Unlike the two buttons above, this passes no component and skips the install
                // check.
                shareFile(results[index].pasteImagePath, "image/*")
            }
            copyButton.setOnClickListener {
                // Collects text from all results, not just index. Each result adds its source
                // summary, a newline, then its target summary and a newline.
                val text = StringBuilder()
                results.forEach { result ->
                    text.append(result.sourceSummary)
                    text.append("\n")
                    text.append(result.targetSummary)
                    text.append("\n")
                }
                copyToClipboard(text.toString())
            }
            saveButton.setOnClickListener {
                (findFragmentActivity(context))?.let { fragmentActivity ->
                    ensureWriteStoragePermission(fragmentActivity) {
                        // Files are written on the IO dispatcher and the empty handler swallows
                        // any exception, so a failed save ends the loop, skips the remaining
                        // results and suppresses the success toast.
                        fragmentActivity.lifecycleScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }) {
                            results.forEach { result ->
                                val srcPath = result.pasteImagePath
                                // Each file is stored under the name AudioHelper.getFileName
                                // derives from its source path.
                                FileSaver.saveFile(
                                    FileInputStream(srcPath),
                                    App.instance,
                                    AudioHelper.getFileName(srcPath),
                                    null
                                )
                            }
                            // Reached only when every result saved without throwing.
                            showToastById(R.string.save_success)
                        }
                    }
                }
            }
        }
    }
}
