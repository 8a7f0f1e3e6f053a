/*
 * Base for OCR result screens that pair a set of image paths with recognised text and save them as
 * a PicTranslation record. A caller opens a stored record through open(), which installs callbacks
 * built in a small DSL, wires the footer buttons through bindListeners() and then reports the
 * result. Subclasses supply the selected images, the text content, the share strings and the view
 * setup. This class turns them into clipboard copies, exported files and database writes. The
 * translation field and imagePaths are the shared state: saveDocument() reads both, then either
 * updates an existing row after confirmation or moves the images and inserts a new one.
 */
package com.tools.app.translate

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.binding.LayoutOcrTextResultFooterBinding
import com.bxg.goldtrans.k1.R
import com.tools.app.EventKeys2
import com.tools.app.base.BaseActivity
import com.tools.app.common.FileUtils
import com.tools.app.common.copyTextToClipboard
import com.tools.app.db.AppDatabase
import com.tools.app.db.PicTranslation
import com.tools.app.flowbus.FlowBus
import com.tools.app.ui.PicTranslationRecordActivity
import com.tools.app.utils.LogUtils
import com.tools.app.v7ui.dialog.MessageDialog
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray

/**
 * mTag is written into each saved or built record's type field, so it labels which kind of OCR
 * result the record holds.
 */
abstract class OcrModule(private var mTag: String, val context: Context) {
    /**
     * Paths of the images on screen; open() and saveDocument() both replace it with the paths
     * stored in the current record.
     */
    var imagePaths: ArrayList<String> = arrayListOf()
    /**
     * Name passed to FileUtils.createDocPath when exportFile builds its output path; empty until
     * setFileName is called.
     */
    private var outputFile: String = ""
    /**
     * Set only through setCallback or open(); while it is null every notification sent through it
     * is skipped.
     */
    var listener: Callback2? = null
        private set
    private var sourceLanguage = ""
    private var targetLanguage = ""
    private var binding: LayoutOcrTextResultFooterBinding? = null
    private var ready = true

    /**
     * Record currently shown, assigned only by open(); a non-null id on it means it is treated as
     * already stored.
     */
    var translation: PicTranslation? = null
        private set

    abstract fun getSelectedImages(): List<String>

    abstract fun getContent2(): String

    abstract fun getShareTitle(): String

    abstract fun getShareText(): String

    abstract fun initViews()


    interface Callback2 {
        fun onResult(success: Boolean)
        fun onFile(file: File)
        fun onProgress(index: Int, total: Int, progress: Float)
    }

    /**
     * Forwards each Callback2 call to the matching lambda in Callbacks; a lambda left unset makes
     * that call a no-op.
     */
    class OcrCallbackAdapter(private val callbacks: Callbacks) : Callback2 {
        override fun onResult(success: Boolean) {
            callbacks.onResult?.invoke(success)
        }

        override fun onFile(file: File) {
            callbacks.onFile?.invoke(file)
        }

        override fun onProgress(index: Int, total: Int, progress: Float) {
            callbacks.onProgress?.invoke(index, total, progress)
        }
    }

    /**
     * Receiver of the block passed to open(): calling onResult { }, onFile { } or onProgress { }
     * inside it stores that lambda, and a second call replaces the first.
     */
    class Callbacks {
        var onResult: ((Boolean) -> Unit)? = null
            private set
        var onFile: ((File) -> Unit)? = null
            private set
        var onProgress: ((Int, Int, Float) -> Unit)? = null
            private set

        fun onResult(l: (Boolean) -> Unit) {
            onResult = l
        }

        fun onFile(l: (File) -> Unit) {
            onFile = l
        }

        fun onProgress(l: (Int, Int, Float) -> Unit) {
            onProgress = l
        }
    }

    fun setCallback(l: Callback2) {
        listener = l
    }

    fun setFileName(name: String) {
        outputFile = name
    }

    /**
     * Lets subclasses report a finished file through the same listener that exportFile uses.
     */
    fun notifyFileReady(file: File) {
        listener?.onFile(file)
    }

    abstract fun discard()

    /**
     * Requires context to be a LifecycleOwner, since both the setup and the export click run in
     * its lifecycleScope; click handlers are attached only when binding is non-null.
     */
    fun bindListeners() {
        initViews()

        binding?.let { actions ->
            (context as LifecycleOwner).lifecycleScope.launch(Dispatchers.Main) {

                actions.actionCopy.setOnClickListener {
                    copyTextToClipboard(context, getShareText(), getShareTitle())
                }

                // Each click starts its own coroutine in the owner's lifecycleScope, so the export
                // is cancelled along with that lifecycle.
                actions.actionWord.setOnClickListener {
                    (context as LifecycleOwner).lifecycleScope.launch {
                        exportFile(getSelectedImages())
                    }
                }

                actions.actionPdf.setOnClickListener {
                    (context as LifecycleOwner).lifecycleScope.launch {
                        // The loading indicator appears only when the host is a BaseActivity, but
                        // discard() runs either way.
                        if (context is BaseActivity) {
                            context.showLoading("")
                        }
                        discard()
                    }
                }

                actions.actionSave.setOnClickListener {
                    saveDocument()
                }
            }
        }
    }

    /**
     * Default export builds a path from outputFile and hands that File to the listener; the method
     * is open so subclasses can replace it.
     */
    open fun exportFile(list: List<String>) {
        val outputPath = FileUtils.createDocPath(context, outputFile)
        listener?.onFile(File(outputPath))
    }

    /**
     * Builds a fresh record from the current images and content without storing it in translation
     * or the database. Example: paths a.jpg and b.jpg give imgPath ["a.jpg","b.jpg"], and size
     * stays 0 because the files have not been moved or measured yet.
     */
    fun buildTranslation(): PicTranslation? {
        imagePaths ?: return null

        val translation = PicTranslation()

        val jsonArray = JSONArray().apply { imagePaths.forEach { put(it) } }
        translation.imgPath = jsonArray.toString()
        // The title is "doc-" followed by the current epoch milliseconds.
        translation.title = "doc-${System.currentTimeMillis()}"
        translation.type = mTag
        translation.content = getContent2()
        translation.size = 0L

        LogUtils.logDebug(translation.toString())
        return translation
    }

    abstract fun showImages(images: ArrayList<String>)

    fun hasTranslation(): Boolean {
        return translation != null
    }

    fun isSaved(): Boolean {
        return translation?.id != null
    }

    /**
     * Order matters: translation and imagePaths are set before listeners are bound, so the button
     * handlers read this record, and the callbacks are installed before onResult is sent. Because
     * doc is non-null, onResult always receives true here.
     */
    fun open(doc: PicTranslation, block: (Callbacks.() -> Unit)) {
        this.translation = doc
        this.imagePaths = doc.imageArrayList()
        val callbacks = Callbacks()
        block(callbacks)
        setCallback(OcrCallbackAdapter(callbacks))
        bindListeners()
        listener?.onResult(hasTranslation())
    }

    /**
     * Has two paths. An existing record is overwritten only after the user confirms in a dialog,
     * while a new one has its images moved and is then inserted. Either way RECORD_CHANGED is
     * posted and, when openRecord is true, the record list opens.
     */
    fun saveDocument(openRecord: Boolean = true) {
        if (isSaved()) {
            val dialog = MessageDialog(context)
            dialog.setTitle(context.getString(R.string.common_tips))
            dialog.setContent(context.getString(R.string.override_tips))
            dialog.setButton(
                context.getString(R.string.common_confirm)
            ) { _ ->
                translation?.let {
                    it.content = getContent2()
                    it.editTime = System.currentTimeMillis()

                    AppDatabase.getDatabase().getPicTranslationDao().update(it)
                    FlowBus.post(EventKeys2.RECORD_CHANGED)
                    if (openRecord) PicTranslationRecordActivity.start(context)
                }
            }
            dialog.show()
            return
        }

        // With no record there is nothing to save, so it returns without any feedback.
        val currentDoc = translation ?: return
        imagePaths = currentDoc.imageArrayList()
        var totalSize = 0L
        // Move each cached image into the documents folder and add up the sizes
        val images = JSONArray().apply {
            imagePaths.forEach {
                val file = File(it)
                val newFile =
                    FileUtils.createDocumentsFilePath(context, file.name)
                file.renameTo(File(newFile))
                put(newFile)
                // Sizes are read at the new location; for example, images of 100 and 250 bytes
                // give a totalSize of 350.
                totalSize += FileUtils.getFileSize(File(newFile))
            }
        }

        // The stored paths now point into the documents folder rather than at the original image
        // locations.
        currentDoc.imgPath = images.toString()

        currentDoc.type = mTag
        currentDoc.content = getContent2()

        currentDoc.size = totalSize
        AppDatabase.getDatabase().getPicTranslationDao().insert(currentDoc)
        FlowBus.post(EventKeys2.RECORD_CHANGED)
        if (openRecord) PicTranslationRecordActivity.start(context)
    }

}
