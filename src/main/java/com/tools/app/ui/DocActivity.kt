/*
 * Lets the user pick a document, shows it on an upload card, translates it on request and opens
 * the result screen, and lists the two newest saved translation records with a download action. A
 * Uri from the file picker or from the launch intent goes to showSelectedFile, which puts the
 * upload card into pickBg and wires its buttons to that file. Starting a translation passes
 * through requireVip into runTranslation, and the translator callbacks return the card to its idle
 * state before opening the result screen or a failure dialog. onCreate collects the record flow
 * from the database for the screen's lifetime, and onDestroy cancels translator work.
 */
package com.tools.app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContract
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.lifecycleScope
import app.binding.DocActivityBinding
import app.binding.DocTransUploadBinding
import app.binding.LayoutDocTransRecordItemBinding
import com.bxg.goldtrans.k1.R
import com.`fun`.report.sdk.FunReportSdk
import com.tools.app.App
import com.tools.app.EventKeys2
import com.tools.app.base.BaseActivity
import com.tools.app.common.FileTypes
import com.tools.app.common.FileUtils
import com.tools.app.common.dpToPx
import com.tools.app.common.ensureWriteStoragePermission
import com.tools.app.common.formatFileSize
import com.tools.app.common.getLanguageDisplayName
import com.tools.app.common.modelV4
import com.tools.app.common.requireVip
import com.tools.app.common.skinStyle
import com.tools.app.db.AppDatabase
import com.tools.app.db.DocTranslation
import com.tools.app.flowbus.FlowBus
import com.tools.app.request.RecognitionResult as DocumentTranslateListener
import com.tools.app.request.DocumentTranslateResult
import com.tools.app.request.defaultTranslator
import com.tools.app.utils.LogUtils
import com.blankj.utilcode.util.SpanUtils
import com.tools.app.v7ui.dialog.MessageDialog
import kotlinx.coroutines.launch
import com.tools.app.common.dpToPxInt
import com.tools.app.common.showToastById
import com.tools.app.common.showToastAsync

class DocActivity : BaseActivity() {

    private val binding by lazy { DocActivityBinding.inflate(layoutInflater) }
    /**
     * Inflated once and reused, so every call to showSelectedFile re-attaches this same card and
     * only replaces its text and listeners.
     */
    private val uploadBinding by lazy { DocTransUploadBinding.inflate(layoutInflater) }

    // 文件选择器
    private val pickFileLauncher =
        registerForActivityResult(GetContentContract()) { uri ->
            uri?.let {
                // The MIME type is passed on so that showSelectedFile can build a fallback file
                // name without a second lookup.
                val mimeType = FileUtils.getMimeType(App.instance, uri)
                LogUtils.logDebug("select file uri=$uri mimeType = $mimeType")
                // Only MIME types that are keys of FileTypes.mimeToExtension reach the upload
                // card, and any other type opens the unsupported-file dialog instead.
                if (FileTypes.mimeToExtension.keys.contains(mimeType)) {
                    showSelectedFile(uri, mimeType)
                } else {
                    MessageDialog(this).apply {
                        setTitle(getString(R.string.doc_trans_unsupported_title))
                        setContent(getString(R.string.doc_trans_unsupported_content))
                        setButton(getString(R.string.doc_rechoose)) {
                            // Clicking the upload view reuses its listener, so choosing again
                            // reports the same upload event and relaunches the picker.
                            binding.upload.performClick()
                        }
                        show()
                    }
                }
            }
        }


    class GetContentContract : ActivityResultContract<Any?, Uri?>() {
        override fun createIntent(context: Context, input: Any?): Intent {
            return Intent(Intent.ACTION_GET_CONTENT).setType("*/*")
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
            // A cancelled pick gives null, which the launcher callback skips through its let.
            return if (resultCode == Activity.RESULT_OK) intent?.data else null
        }
    }

    /**
     * showTranslatingState turns these controls off and showUploadSuccess turns them back on, so
     * the "more" row cannot be used while a translation runs.
     */
    private fun setUploadControlsEnabled(enabled: Boolean) {
        binding.moreContent.isEnabled = enabled
        binding.moreTitle.isEnabled = enabled
        binding.moreContentTitle.isEnabled = enabled
        binding.moreArrow.isEnabled = enabled
    }

    /**
     * Called after both a successful and a failed translation, returning the card to its idle
     * state with the start and re-choose buttons visible again.
     */
    private fun showUploadSuccess() {
        uploadBinding.state.setText(R.string.doc_upload_success)
        uploadBinding.startTranslate.visibility = View.VISIBLE
        uploadBinding.reChoose.visibility = View.VISIBLE
        uploadBinding.recognizeProgress.visibility = View.GONE
        setUploadControlsEnabled(true)
    }

    companion object {
        /**
         * A non-null data Uri is read in onCreate and shown on the upload card at once, skipping
         * the picker.
         */
        fun launch(context: Context, data: Uri? = null) {
            val intent = Intent(context, DocActivity::class.java).apply {
                this.data = data
            }
            context.startActivity(intent)
        }
    }

    /**
     * The row is inflated without attaching it, and the caller adds it to recordList; tapping the
     * row opens the result screen for the record.
     */
    private fun createRecordItem(item: DocTranslation): View {
        val view = LayoutDocTransRecordItemBinding.inflate(layoutInflater, binding.recordList, false)
        view.apply {
            title.setText(item.title)
            typeIcon.setImageResource(FileTypes.getIconRes(item.format))
            // The languages line is built as source name, a 4 dp gap, the exchange icon, another 4
            // dp gap and the target name.
            languages.setText(
                SpanUtils()
                    .append(getLanguageDisplayName(item.srcLang))
                    .appendSpace(dpToPx(4))
                    .appendImage(R.drawable.exchange_small)
                    .appendSpace(dpToPx(4))
                    .append(getLanguageDisplayName(item.dstLang))
                    .create()
            )
            size.text = formatFileSize(item.size)
            root.setOnClickListener {
                DocTranslateResultActivity.start(this@DocActivity,item)
            }
            downloadButton.setOnClickListener {
                FunReportSdk.getInstance().reportEvent("doc_download")
                // The file name is computed once and used both as the download target and in the
                // success message.
                val fileName = item.downloadFilePath()
                // The download starts only inside the permission callback, and progress updates
                // are ignored.
                ensureWriteStoragePermission(this@DocActivity) {
                    FileUtils.downloadToExternalStorage(
                        this@DocActivity,
                        item.dstUrl,
                        fileName,
                        object : FileUtils.Companion.DownloadCallback{
                            override fun onProgress(progress: Double) {}

                            override fun onFailed() {
                                showToastById(R.string.doc_download_fail)
                            }

                            override fun onSuccess(path: String) {
                                // The message shows fileName and the downloads directory path
                                // rather than the path passed to this callback.
                                val message = getString(
                                    R.string.doc_download_success,
                                    fileName,
                                    FileUtils.getDownloadsDirectoryPath()
                                )

                                showToastAsync(message)
                            }

                        }
                    )
                }
            }
        }
        return view.root
    }

    private fun showTranslatingState() {
        uploadBinding.state.setText(R.string.doc_translating)
        // INVISIBLE rather than GONE keeps the space of both buttons, so the card keeps its height
        // while the progress view shows.
        uploadBinding.startTranslate.visibility = View.INVISIBLE
        uploadBinding.reChoose.visibility = View.INVISIBLE
        uploadBinding.recognizeProgress.visibility = View.VISIBLE
        setUploadControlsEnabled(false)
    }

    private fun runTranslation(uri: Uri, fileName: String) {
        showTranslatingState()
        // The languages are read when the translation starts and serve as fallbacks if the result
        // leaves its own language fields null.
        val fromLang = binding.langBar.getFromLang()
        val toLang = binding.langBar.getToLang()
        defaultTranslator.recognize(
            uri,
            fileName,
            fromLang,
            toLang,
            object : DocumentTranslateListener() {
                override fun dispatch(result: DocumentTranslateResult) {
                    // The record is built only in memory here and handed directly to the result
                    // screen; a null source falls back to the picked Uri's string form.
                    val translatedRecord = DocTranslation().apply {
                        title = result.fileName
                        dstUrl = result.url
                        format = result.format
                        srcLang = result.fromLang ?: fromLang
                        dstLang = result.toLang ?: toLang
                        srcPath = result.source ?: uri.toString()
                        size = result.size
                    }
                    showUploadSuccess()
                    DocTranslateResultActivity.start(this@DocActivity,translatedRecord)
                }

                override fun onFinish() {
                    // This callback is handled as a failure: it restores the idle card and shows
                    // the translate_fail dialog.
                    showUploadSuccess()
                    MessageDialog(this@DocActivity)
                        .setContent(getString(R.string.translate_fail))
                        .show()
                }
            })
    }

    private fun showSelectedFile(uri: Uri, mimeType: String? = null) {
        // Clearing pickBg removes either its initial content or a card from an earlier pick before
        // the card is added at full width and wrapped height.
        binding.pickBg.removeAllViews()
        binding.pickBg.addView(
            uploadBinding.root,
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
        )
        // If no name can be read, a fixed prefix, the current time in milliseconds and the mapped
        // extension form the name; for example, 1700000000000 and extension docx give the prefix
        // followed by 1700000000000.docx. A null mimeType, as on the intent path, triggers a fresh
        // lookup.
        val fileName = FileUtils.getFileName(App.instance, uri)
            ?: "文档${System.currentTimeMillis()}.${FileTypes.mimeToExtension[mimeType ?: FileUtils.getMimeType(App.instance, uri)]}"
        uploadBinding.fileName.text = fileName

        // Both listeners are replaced on every call, so they always act on the latest uri and
        // fileName.
        uploadBinding.reChoose.setOnClickListener {
            FunReportSdk.getInstance().reportEvent("doc_reupload")
            pickFileLauncher.launch(null)
        }
        uploadBinding.startTranslate.setOnClickListener {
            FunReportSdk.getInstance().reportEvent("doc_start")
            // The boolean from requireVip only decides the extra pay event; once the callback
            // runs, the translation starts either way.
            requireVip(this@DocActivity, "doc") {
                if (it)
                    FunReportSdk.getInstance().reportEvent("pay_wd_s")
                runTranslation(uri, fileName)
            }
        }
    }

    private fun setupListeners() {
        // The language bar is configured before applyExchangeLayout restyles its child views.
        binding.langBar.setFunction("doc")
        binding.langBar.setType(2)
        applyExchangeLayout()
        binding.tips.setOnClickListener {
            binding.upload.performClick()
        }
        binding.upload.setOnClickListener {
            FunReportSdk.getInstance().reportEvent("doc_upload")
            pickFileLauncher.launch(null)
        }
        // The safe call skips the listener when the layout has no view with this id.
        findViewById<View>(R.id.history)?.setOnClickListener {
            DocRecordActivity.start(this)
        }
        binding.recordAll.setOnClickListener {
            DocRecordActivity.start(this)
        }
        binding.moreContent.setOnClickListener{
            FunReportSdk.getInstance().reportEvent("doc_other")
            startActivity(Intent(this, ExportExplainActivity::class.java))
        }
    }

    override fun isTransparentStatusBar() = true
    override fun isLightStatusBar() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must be set before setupListeners and findViewById can reach the views.
        setContentView(binding.root)
        setupListeners()
        // The collection lives in lifecycleScope, and each emission rebuilds the list from
        // scratch; an empty list hides the whole record group.
        lifecycleScope.launch {
            AppDatabase.getDatabase().getDocTranslationDao().listAll().collect {
                if (it.isNotEmpty()) {
                    binding.recordGroup.visibility = View.VISIBLE
                    binding.recordList.removeAllViews()
                    // At most two records are shown, in the order the DAO returns them.
                    it.take(2).forEach { item ->
                        binding.recordList.addView(createRecordItem(item))
                    }
                } else binding.recordGroup.visibility = View.GONE
            }
        }

        // A Uri from the intent skips the MIME check that the picker path applies, and no mimeType
        // is passed.
        intent.data?.let {
            showSelectedFile(it)
        }
        FunReportSdk.getInstance().reportEvent("w_d_c")
        // A saved document record closes the screen.
        FlowBus.observe<Any>(this, EventKeys2.historyChanged) {
            finish()
        }
    }

    override fun onDestroy() {
        // Cancelling before super ties pending translator work to this screen's lifetime.
        defaultTranslator.cancelAll()
        super.onDestroy()
    }

    // The V4 skin uses a large floating exchange button with the languages below it
    private fun applyExchangeLayout() {
        // Under V4, the exchange button becomes a 98 dp square centred vertically, and both
        // language labels drop their bottom constraint, sit 30 dp from the top and are biased
        // toward the button. Each LayoutParams object is edited and then assigned back so the
        // change is applied to the view.
        if (skinStyle == modelV4) {
            with(binding.langBar.viewBinding) {
                (exchange.layoutParams as ConstraintLayout.LayoutParams).apply {
                    width = dpToPxInt(98)
                    height = dpToPxInt(98)
                    topToTop = ConstraintSet.PARENT_ID
                    bottomToBottom = ConstraintSet.PARENT_ID
                }.let { exchange.layoutParams = it }

                exchange.setImageResource(R.drawable.exchange_float)

                (fromLang.layoutParams as ConstraintLayout.LayoutParams).apply {
                    endToStart = R.id.exchange
                    startToStart = ConstraintSet.PARENT_ID
                    bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                    topToTop = ConstraintSet.PARENT_ID
                    marginEnd = 0
                    topMargin = dpToPxInt(30)
                    horizontalBias = 0.6f
                }.let { fromLang.layoutParams = it }
                fromLang.setTextColor(Color.parseColor("#3A7BFF"))
                fromArrow.setColorFilter(Color.parseColor("#3A7BFF"))

                (toLang.layoutParams as ConstraintLayout.LayoutParams).apply {
                    endToEnd = ConstraintSet.PARENT_ID
                    startToEnd = R.id.exchange
                    bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                    topToTop = ConstraintSet.PARENT_ID
                    marginStart = 0
                    topMargin = dpToPxInt(30)
                    horizontalBias = 0.4f
                }.let { toLang.layoutParams = it }
                toLang.setTextColor(Color.WHITE)
                toArrow.setColorFilter(Color.WHITE)
            }
        } else {
            // Other skins only re-anchor the button and labels and switch the exchange image;
            // their sizes and margins from the layout stay as they are apart from the zeroed side
            // margins.
            with(binding.langBar.viewBinding) {
                (exchange.layoutParams as ConstraintLayout.LayoutParams).apply {
                    topToTop = ConstraintSet.PARENT_ID
                    bottomToBottom = ConstraintSet.PARENT_ID
                }.let { exchange.layoutParams = it }

                exchange.setImageResource(R.drawable.exchange_blue)

                (fromLang.layoutParams as ConstraintLayout.LayoutParams).apply {
                    endToStart = R.id.exchange
                    startToStart = ConstraintSet.PARENT_ID
                    marginEnd = 0
                }.let { fromLang.layoutParams = it }
                (toLang.layoutParams as ConstraintLayout.LayoutParams).apply {
                    endToEnd = ConstraintSet.PARENT_ID
                    startToEnd = R.id.exchange
                    marginStart = 0
                }.let { toLang.layoutParams = it }
            }
        }
    }
}
