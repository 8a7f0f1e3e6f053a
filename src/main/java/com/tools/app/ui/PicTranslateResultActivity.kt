/*
 * Shows the result of translating a recognized picture document and offers copy, save, PDF export
 * and file sharing from a footer bar. start() packs a PicTranslation and two language codes into
 * the intent, and onCreate reads them back to set up an OcrPicTranslateModule that holds the
 * document state. The activity itself only decides which of two lazily inflated result layouts
 * sits in resultContent, then hands that binding to the module to fill. A language change in the
 * title bar re-runs translation, and the current layout is refreshed when the module reports
 * success. Every produced file leaves through sendFile as an ACTION_SEND intent.
 */
package com.tools.app.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.bxg.goldtrans.k1.R
import app.binding.PicTranslateResultBinding as ActivityPicTranslateResultBinding
import app.binding.LayoutOcrTextResultFooterBinding
import app.binding.PicTranslateImageResultBinding as LayoutPicTranslateImageResultBinding
import app.binding.PicTranslateTextResultBinding as LayoutPicTranslateTextResultBinding
import com.tools.app.EventKeys2
import com.tools.app.FlowEvents2
import com.tools.app.base.BaseActivity
import com.tools.app.common.DocumentExporter
import com.tools.app.common.FileUtils
import com.tools.app.common.copyTextToClipboard
import com.tools.app.db.PicTranslation
import com.tools.app.flowbus.observeEvent
import com.tools.app.translate.OcrCallbackForwarder
import com.tools.app.translate.OcrModule
import com.tools.app.translate.OcrPicTranslateModule
import com.tools.app.ui.view.TranslateTitleBar
import com.tools.app.v7ui.dialog.MessageDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

@Deprecated("not use")
class PicTranslateResultActivity : BaseActivity() {

    companion object {

        /**
         * The three extra keys must match the ones onCreate reads; the document travels as a
         * Serializable extra.
         */
        fun start(context: Context, doc: PicTranslation, from: String, to: String) {
            val intent = Intent(context, PicTranslateResultActivity::class.java)
            intent.putExtra("recognized_doc", doc)
            intent.putExtra("lang_from", from)
            intent.putExtra("lang_to", to)
            context.startActivity(intent)
        }
    }

    /**
     * Assigned in onCreate before initLayout, initResult and initLanguageListener wire any
     * callback that uses it.
     */
    private lateinit var module: OcrPicTranslateModule
    /**
     * Both defaults are overwritten in onCreate from the extras, where a missing source language
     * becomes "auto" rather than "zh".
     */
    private var targetLang = "zh"
    private var sourceLang = "zh"

    private val binding by lazy {
        ActivityPicTranslateResultBinding.inflate(layoutInflater)
    }
    private val footerBinding by lazy {
        LayoutOcrTextResultFooterBinding.inflate(layoutInflater)
    }

    /**
     * The image and text layouts are each inflated once and kept, so switching modes back and
     * forth reattaches the same views instead of inflating new ones.
     */
    private val mImageBinding by lazy {
        LayoutPicTranslateImageResultBinding.inflate(layoutInflater)
    }

    private val mTextBinding by lazy {
        LayoutPicTranslateTextResultBinding.inflate(layoutInflater)
    }

    /**
     * True while the image layout is the one attached to resultContent; only toggleResultMode
     * flips it, and startTranslating reads it to choose which layout to refresh.
     */
    var imageMode = true
        private set
    /**
     * Set from the document in onCreate and dereferenced with !! in startTranslating.
     */
    private var imagePaths: ArrayList<String>? = null
    private var recognizedDoc: PicTranslation? = null

    private fun initLayout() {
        // Clearing first leaves the footer as the only child of bottomLayout.
        binding.bottomLayout.removeAllViews()
        binding.bottomLayout.addView(
            footerBinding.root,
            ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        footerBinding.actionConvert.setOnClickListener {
            toggleResultMode(it)
        }
        footerBinding.actionCopy.setOnClickListener {
            copyText(it)
        }
        footerBinding.actionSave.setOnClickListener {
            clearResult(it)
        }
        footerBinding.actionPdf.setOnClickListener {
            exportFile(it)
        }
        footerBinding.actionWord.setOnClickListener {
            shareImage(it)
        }
        footerBinding.actionPdf.setOnClickListener {
            shareText(it)
        }
        binding.history.setOnClickListener {
            openRecords(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        targetLang = intent.getStringExtra("lang_to") ?: "zh"
        sourceLang = intent.getStringExtra("lang_from") ?: "auto"
        // The title bar gets the language codes before the document check, so it is already set
        // even when the activity finishes at once.
        recognizedDoc = intent.getSerializableExtra("recognized_doc") as PicTranslation
        module = OcrPicTranslateModule("TRANSLATE", this)
        module.setTargetLanguage(targetLang)
        module.setSourceLanguage(sourceLang)
        binding.topBar.setSrcLanguage(sourceLang)
        binding.topBar.setDstLanguage(targetLang)

        // Copied to a local val so the null check smart-casts for the rest of onCreate.
        val doc = recognizedDoc
        if (doc == null) {
            finish()
            return
        }
        module.setFileName(doc.title)
        imagePaths = doc.imageArrayList()

        initLayout()
        initResult()
        initLanguageListener()

        observeEvent<Any>(EventKeys2.FINISH_PAGE) {
            finish()
        }
        // Saves only while the module reports unsaved, passing false to saveDocument.
        observeEvent<Any>(FlowEvents2.AUTO_SAVE) {
            if (!module.isSaved()) {
                module.saveDocument(false)
            }
        }
    }

    /**
     * A null id is treated as a document not yet stored, so the user sees the exit warning and OK
     * goes to MainActivity; a document with an id just closes.
     */
    fun confirmExit() {
        if (recognizedDoc!!.id == null) {
            var dialog = MessageDialog(this)
            dialog.setContent(
                getString(R.string.recognition_result_exit_tips)
            )
            dialog.setButton(getString(R.string.ok)) { v -> returnToMain(v) }
            dialog.show()
        } else {
            finish()
        }
    }

    private fun clearResult(view: View) {
        module.saveDocument()
    }


    private fun copyText(view: View) {
        // The clipboard gets the same text and title that the module prepares for sharing.
        copyTextToClipboard(this, module.getShareText(), module.getShareTitle())
    }

    private fun openRecords(view: View) {
        PicTranslationRecordActivity.start(this)
    }

    private fun shareImage(view: View) {
        // The loading indicator stays up until sendFile hides it once the module hands back the
        // file path.
        showLoading("")
        lifecycleScope.launch {
            module.generateWord(object : OcrPicTranslateModule.ResultCallback {
                override fun onResult(path: String) {
                    sendFile(File(path))
                }
            })
        }
    }

    private fun shareText(view: View) {
        showLoading("")
        lifecycleScope.launch {
            module.generatePdf(object : OcrPicTranslateModule.ResultCallback {
                override fun onResult(path: String) {
                    sendFile(File(path))
                }
            })
        }
    }


    private fun returnToMain(view: View) {
        MainActivity.start(this)
        finish()
    }

    private fun showImageResult() {
        // indexOfChild returns -1 when the image layout is not attached; only then is the
        // container emptied, so at most one result layout is in it. The module refills the binding
        // on every call, attached or not.
        if (binding.resultContent.indexOfChild(mImageBinding.root) == -1) {
            binding.resultContent.removeAllViews()
            binding.resultContent.addView(
                mImageBinding.root,
                ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
        }
        module.setupMultiImageView(mImageBinding)
    }

    private fun showTextResult() {
        if (binding.resultContent.indexOfChild(mTextBinding.root) == -1) {
            binding.resultContent.removeAllViews()
            binding.resultContent.addView(
                mTextBinding.root,
                ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
        }
        module.setupSingleImageView(mTextBinding)
    }

    private fun exportFile(view: View) {
        lifecycleScope.launch {
            showLoading("")
            // The PDF holds one entry, the module's share text, at a path made by FileUtils;
            // loading is hidden before the share sheet opens.
            val path = FileUtils.createPdfFilePath(this@PicTranslateResultActivity, "")
            val exporter = DocumentExporter()
            exporter.savePdf(listOf(module.getShareText()), path)
            hideLoading()
            sendFile(File(path))
        }
    }

    private fun initResult() {
        // Once the module has opened the document, the title bar takes the module's languages,
        // which can differ from the intent extras, and the image layout is shown.
        module.open(recognizedDoc!!) {
            onResult {
                binding.topBar.setDstLanguage(module.getTargetLanguage())
                binding.topBar.setSrcLanguage(module.getSourceLanguage())
                showImageResult()
            }
        }
    }

    private fun sendFile(file: File) {
        // Runs on the main dispatcher so hideLoading and startActivity touch the UI on the main
        // thread, whichever thread the module callback arrives on.
        lifecycleScope.launch(Dispatchers.Main) {
            hideLoading()
            // FileProvider.getUriForFile throws IllegalArgumentException if the file is not under
            // a path configured for this authority.
            val uri: Uri = FileProvider.getUriForFile(
                this@PicTranslateResultActivity,
                packageName + ".translator.FILE_PROVIDER",
                file
            )
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.setDataAndType(uri, "application/octet-stream")
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
            // The read and write grants let the receiving app open the content URI without storage
            // permission.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            // NEW_TASK opens the share target in its own task.
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(shareIntent)
        }
    }

    private fun toggleResultMode(view: View) {
        imageMode = !imageMode
        if (imageMode) {
            showImageResult()
            // The button names the mode it switches to: while the image layout is shown it offers
            // conversion to text, with the matching top icon.
            footerBinding.actionConvert.setText(R.string.result_operation_convert_to_text)
            footerBinding.actionConvert.setCompoundDrawablesWithIntrinsicBounds(
                0,
                R.drawable.ic_op_show_text,
                0,
                0
            )
        } else {
            showTextResult()
            footerBinding.actionConvert.setText(R.string.result_operation_convert_to_image)
            footerBinding.actionConvert.setCompoundDrawablesWithIntrinsicBounds(
                0,
                R.drawable.ic_op_show_image,
                0,
                0
            )
        }
    }

    private fun initLanguageListener() {
        binding.topBar.setLanguageChangedListener(object : TranslateTitleBar.LanguageChangedListener {
            override fun onLanguageChanged(srcLang: String, dstLang: String) {
                // Languages are pushed to the module here, and startTranslating sets them again
                // from the title bar before it does any work.
                module.setSourceLanguage(srcLang)
                module.setTargetLanguage(dstLang)
                startTranslating()
            }
        })
    }


    private fun startTranslating() {
        showLoading(getString(R.string.translate_loading))
        module.setSourceLanguage(binding.topBar.getSrcLanguage())
        module.setTargetLanguage(binding.topBar.getDstLanguage())
        // Equal codes, for example "en" and "en", end the call with the loading indicator hidden
        // and no translation started.
        if (binding.topBar.getSrcLanguage() == binding.topBar.getDstLanguage()) {
            hideLoading()
            return
        }

        val imagePaths = imagePaths!!
        // The result flag decides the refresh: on true the layout matching imageMode is refilled,
        // while on false the loading indicator is only hidden.
        module.setCallback(OcrCallbackForwarder(OcrModule.Callbacks().apply {
            onResult {
                hideLoading()
                if (it) {
                    if (imageMode) module.setupMultiImageView(mImageBinding) else module.setupSingleImageView(mTextBinding)
                }
            }
        }))

        // Handing the stored image paths to the module starts the processing that ends in the
        // callback set above.
        module.showImages(imagePaths)
    }

    override fun onBackPressed() {
        // Back goes through the same unsaved-document check as the exit dialog.
        confirmExit()
    }
}
