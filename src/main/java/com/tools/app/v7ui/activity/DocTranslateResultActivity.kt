/*
 * Shows a finished document translation passed in as a serializable item, letting the user switch
 * between the translated and source files, download the translation, or leave. onCreate first
 * drops items with no source path, then picks a web or PDF viewer fragment by the item's format
 * and opens the translated file in it. Unsupported formats are stored as a record, and the user is
 * sent to the record list instead. An item with a null id has not been stored yet: it is inserted
 * when a saveDocRecord event arrives or its format is unsupported, and leaving it asks for
 * confirmation and returns to the main screen.
 */
package com.tools.app.v7ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import app.binding.DocTranslateResultBinding
import com.bxg.goldtrans.k1.R
import com.`fun`.report.sdk.FunReportSdk
import com.tools.app.base.BaseActivity
import com.tools.app.common.FileTypes
import com.tools.app.common.FileUtils
import com.tools.app.common.ensureWriteStoragePermission
import com.tools.app.db.AppDatabase
import com.tools.app.db.DocTranslation
import com.tools.app.ui.DocRecordActivity
import com.tools.app.ui.LoadFileFragment
import com.tools.app.ui.MainActivity
import com.tools.app.ui.PdfViewFragment
import com.tools.app.ui.WebFragment
import com.tools.app.utils.LogUtils
import com.tools.app.flowbus.FlowBus
import com.tools.app.EventKeys2
import com.tools.app.FlowEvents2
import com.tools.app.v7ui.dialog.MessageDialog
import com.tools.app.common.showToastAsync
import com.tools.app.common.showToastById

class DocTranslateResultActivity : BaseActivity() {
    companion object {
        /**
         * The item travels as the serializable extra param_item, and it is logged while the intent
         * is built.
         */
        fun start(context: Context, item: DocTranslation) =
            context.startActivity(Intent(context, DocTranslateResultActivity::class.java).apply {
                LogUtils.logDebug("show=>$item")
                putExtra("param_item", item)
            })
    }

    // 通过反射调用绑定类的静态 inflate 方法
    private val binding by lazy {
        DocTranslateResultBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as DocTranslateResultBinding
    }
    /**
     * A missing extra yields a default DocTranslation, which then goes through the same srcPath
     * check in onCreate.
     */
    private val docTranslation by lazy {
        @Suppress("DEPRECATION")
        (intent.getSerializableExtra("param_item") ?: DocTranslation()) as DocTranslation
    }
    /**
     * Set only by showFragment; while it is null, the two tab methods change only the tab states.
     */
    private var loadFileFragment: LoadFileFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        LogUtils.logDebug("showResult=>$docTranslation")

        // An item without a source path cannot be shown: a stored one, with a non-null id, is
        // deleted first, and -1 here only marks a missing id.
        if (docTranslation.srcPath.isEmpty()) {
            val id = docTranslation.id ?: -1L
            if (id != -1L) {
                AppDatabase.getDatabase().getDocTranslationDao().deleteByIds(listOf(id))
            }
            showToastById(R.string.failed_to_view_pic_record)
            finish()
            return
        }

        val ext = docTranslation.format
        // Web formats are tested first, so a format listed in docExtensions always gets
        // WebFragment.
        when {
            isSupportedWebFormat(ext) -> showFragment(WebFragment())
            isPdf(ext) -> showFragment(PdfViewFragment())
            else -> handleUnsupportedFormat()
        }

        if (docTranslation.srcPath.isEmpty()) {
            binding.originalTitle.isEnabled = false
        }

        binding.translateTitle.setOnClickListener { showTranslatedResult() }
        binding.originalTitle.setOnClickListener { showSourceDocument() }
        binding.back.setOnClickListener { confirmExit() }
        binding.download.setOnClickListener {
            // The event is reported before the permission check, so a click counts even if
            // permission is refused or the download fails.
            FunReportSdk.getInstance().reportEvent("doc_result_download")
            val fileName = docTranslation.downloadFilePath()
            // The download starts only when ensureWriteStoragePermission runs this block; the
            // message shows the file name from the record and the downloads directory, not the
            // filePath passed to onSuccess.
            ensureWriteStoragePermission(this) {
                FileUtils.downloadToExternalStorage(
                    this@DocTranslateResultActivity,
                    docTranslation.dstUrl,
                    fileName,
                    object : FileUtils.Companion.DownloadCallback {
                        override fun onProgress(progress: Double) {
                            // 进度回调，暂不处理
                        }

                        override fun onSuccess(filePath: String) {
                            showToastAsync(
                                getString(
                                    R.string.doc_download_success,
                                    fileName,
                                    FileUtils.getDownloadsDirectoryPath()
                                )
                            )
                        }

                        override fun onFailed() {
                            showToastById(R.string.doc_download_fail)
                        }
                    }
                )
            }

        }

        // Only an unsaved item reacts to this event: it is inserted, listeners are told through
        // docRecordChanged, and the screen closes, while a stored item ignores it.
        FlowBus.observe<Any>(this, FlowEvents2.saveDocRecord) {
            if (docTranslation.id == null) {
                AppDatabase.getDatabase().getDocTranslationDao().insert(docTranslation)
                FlowBus.post(EventKeys2.docRecordChanged)
                finish()
            }
        }

        // The translated tab is the one selected at start.
        showTranslatedResult()
        FunReportSdk.getInstance().reportEvent("zjsm_wd_p")
    }

    /**
     * An exact, case-sensitive match, so an upper-case PDF format reaches the unsupported branch
     * unless docExtensions contains it.
     */
    private fun isPdf(ext: String) = (ext == "pdf")

    private fun isSupportedWebFormat(format: String) = FileTypes.docExtensions.contains(format)

    private fun showTranslatedResult() {
        binding.translateTitle.isSelected = true
        binding.originalTitle.isSelected = false
        loadFileFragment?.loadFile(docTranslation.dstUrl, docTranslation.format)
    }

    private fun showSourceDocument() {
        binding.translateTitle.isSelected = false
        binding.originalTitle.isSelected = true
        loadFileFragment?.loadFile(docTranslation.srcPath, docTranslation.format)
    }

    private fun handleUnsupportedFormat() {
        showToastById(R.string.doc_x5_unsupported_toast)
        // Only an unsaved item is inserted, so an item opened from an existing record is not
        // stored twice.
        if (docTranslation.id == null) {
            AppDatabase.getDatabase().getDocTranslationDao().insert(docTranslation)
            FlowBus.post(EventKeys2.docRecordChanged)
        }
        DocRecordActivity.start(this)
        finish()
    }

    override fun onBackPressed() = confirmExit()

    /**
     * Handles both the back button and the system back press; an unsaved result would be lost, so
     * the dialog warns first, and confirming opens the main screen, while a stored record closes
     * at once.
     */
    private fun confirmExit() {
        if (docTranslation.id == null) {
            MessageDialog(this).apply {
                setContent(getString(R.string.recognition_result_exit_tips))
                setButton(getString(R.string.ok)) {
                    MainActivity.start(this@DocTranslateResultActivity)
                    finish()
                }
            }.show()
        } else {
            finish()
        }
    }

    private fun showFragment(fragment: LoadFileFragment) {
        supportFragmentManager.beginTransaction()
            .setReorderingAllowed(true)
            .add(R.id.result_content, fragment, "fragment")
            .show(fragment)
            .commit()
        // The field is set right after commit, which runs asynchronously, so loadFile may be
        // called on the fragment before it is attached.
        loadFileFragment = fragment
    }
}
