/*
 * Shows one translated-document record with a toggle between the translated file at dstUrl and the
 * original at srcPath, both rendered by a single LoadFileFragment chosen from the record's format.
 * The record arrives as a Serializable extra through start, and its id drives behaviour
 * throughout. A null id means the record is not yet in the database, so save, back and the
 * historyChanged listener either store it or ask before leaving. A non-null id lets those same
 * actions simply finish. Records without a source path are deleted and the screen closes before
 * any view is set up.
 */
package com.tools.app.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.binding.ActivityDocTranslateResultBinding
import com.bxg.goldtrans.k1.R
import com.`fun`.report.sdk.FunReportSdk
import com.tools.app.EventKeys2
import com.tools.app.FlowEvents2
import com.tools.app.base.BaseActivity
import com.tools.app.common.FileTypes
import com.tools.app.common.FileUtils
import com.tools.app.common.ensureWriteStoragePermission
import com.tools.app.db.AppDatabase
import com.tools.app.db.DocTranslation
import com.tools.app.flowbus.observe
import com.tools.app.flowbus.post
import com.tools.app.utils.LogUtils
import com.tools.app.v7ui.dialog.MessageDialog
import com.tools.app.common.showToastById
import com.tools.app.common.showToastAsync

class DocTranslateResultActivity : BaseActivity() {
    companion object {
        const val PARAM_ITEM = "param_item"

        fun start(context: Context, item: DocTranslation) {
            val intent = Intent(context, DocTranslateResultActivity::class.java)
                .apply {
                    LogUtils.logDebug("show=>$item")
                    putExtra(PARAM_ITEM, item)
                }
            context.startActivity(intent)
        }
    }

    private var contentFragment: LoadFileFragment? = null
    private val binding by lazy {
        ActivityDocTranslateResultBinding.inflate(layoutInflater)
    }
    /**
     * Falls back to a new DocTranslation when the extra is absent, so item is never null; it is
     * read once, on first access in onCreate.
     */
    private val item by lazy {
        (intent.getSerializableExtra(PARAM_ITEM) ?: DocTranslation()) as DocTranslation
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        LogUtils.logDebug("showResult=>$item")
        // A record with an empty srcPath cannot be viewed: if it has an id other than -1 its row
        // is deleted by that id, then a toast is shown and onCreate returns before any fragment or
        // listener exists.
        if (item.srcPath.isEmpty()) {
            // the record can no longer be shown, drop it
            item.id?.let { savedId ->
                val id = savedId
                if (id != -1L) {
                    AppDatabase.getDatabase().getDocTranslationDao().deleteByIds(listOf(id))
                }
            }
            showToastById(R.string.failed_to_view_pic_record)
            finish()
            return
        }
        // The docExtensions check runs first, so an extension in that list goes to WebFragment
        // even if it equals pdf; anything else goes to handleUnsupported, which finishes the
        // activity while onCreate continues with contentFragment still null.
        if (item.format.isSupportedFormat) {
            showFragment(WebFragment())
        } else if (item.format.isPdf) {
            showFragment(PdfViewFragment())
        } else {
            handleUnsupported()
        }
        binding.history.setOnClickListener {
            openRecords(it)
        }
        if (item.srcPath.isEmpty()) {
            binding.originalTitle.isEnabled = false
        }
        binding.translateTitle.setOnClickListener {
            onTranslatedClick(it)
        }
        binding.originalTitle.setOnClickListener {
            onSourceClick(it)
        }
        binding.back.setOnClickListener {
            onBackClick(it)
        }
        binding.save.setOnClickListener {
            onSaveClick(it)
        }
        binding.download.setOnClickListener {
            onDownloadClick(it)
        }
        // When a history change is reported while this record is still unsaved, the record is
        // written, the change is posted again for other listeners and this screen closes.
        observe<Any>(FlowEvents2.historyChanged) {
            if (item.id == null) {
                AppDatabase.getDatabase().getDocTranslationDao().save(item)
                post(EventKeys2.historyChanged)
                finish()
            }
        }
        // Translated view is the default; showFragment stored contentFragment before its
        // transaction commits, so this call already targets the new fragment.
        showTranslated()
        FunReportSdk.getInstance().reportEvent("zjsm_wd_p")
    }

    /**
     * An unsaved record is stored before opening the record list, so the document still appears
     * there even though it cannot be previewed here.
     */
    private fun handleUnsupported() {
        showToastById(R.string.doc_x5_unsupported_toast)
        if (item.id == null) {
            // 插入到文件记录
            AppDatabase.getDatabase().getDocTranslationDao().save(item)
            post(EventKeys2.historyChanged)
        }
        DocRecordActivity.start(this)
        finish()
    }

    private val String.isPdf
        get() = this == "pdf"
    private val String.isSupportedFormat
        get() = FileTypes.docExtensions.contains(this)

    private fun showFragment(fragment: LoadFileFragment) {
        supportFragmentManager.beginTransaction()
            .setReorderingAllowed(true)
            .add(R.id.result_content, fragment, "fragment")
            .show(fragment)
            .commit()
        this.contentFragment = fragment
    }

    private fun onTranslatedClick(view: View) {
        showTranslated()
    }

    private fun showTranslated() {
        binding.translateTitle.isSelected = true
        binding.originalTitle.isSelected = false
        contentFragment?.loadFile(item.dstUrl, item.format)
    }

    private fun onSourceClick(view: View) {
        showSource()
    }

    private fun showSource() {
        binding.translateTitle.isSelected = false
        binding.originalTitle.isSelected = true
        contentFragment?.loadFile(item.srcPath, item.format)
    }

    private fun openRecords(view: View) {
        FunReportSdk.getInstance().reportEvent("doc_result_mydoc")
        DocRecordActivity.start(this)
    }

    /**
     * A non-null id means the record already has a database row, so it is not saved again.
     */
    private fun onSaveClick(view: View) {
        FunReportSdk.getInstance().reportEvent("doc_result_save")
        if (item.id != null) {
            // 已经保存到库
            finish()
        } else {
            saveAndFinish()
        }
    }

    private fun onDownloadClick(view: View) {
        FunReportSdk.getInstance().reportEvent("doc_result_download")
        val fileName = item.downloadFilePath()
        ensureWriteStoragePermission(this) {
            FileUtils.downloadToExternalStorage(this, item.dstUrl, fileName, object: FileUtils.Companion.DownloadCallback {
                override fun onProgress(progress: Double) {
                    // noop
                }

                override fun onFailed() {
                    showToastById(R.string.doc_download_fail)
                }

                override fun onSuccess(path: String) {
                    showToastAsync(getString(R.string.doc_download_success, fileName, FileUtils.getDownloadsDirectoryPath()))
                }
            })
        }
    }

    private fun onBackClick(view: View) {
        confirmExit()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        confirmExit()
    }

    /**
     * Both the back button and system back arrive here; an unsaved record asks for confirmation,
     * and confirming opens MainActivity without saving it.
     */
    private fun confirmExit() {
        if (item.id != null) {
            // 在记录到直接返回
            finish()
        } else {
            val dialog = MessageDialog(this).apply {
                setContent(getString(R.string.recognition_result_exit_tips))
                setButton(getString(R.string.ok)) {
                    goHomeAndFinish(it)
                }
            }
            dialog.show()
        }
    }

    private fun goHomeAndFinish(it: View) {
        MainActivity.start(this)
        finish()
    }

    private fun saveAndFinish() {
        AppDatabase.getDatabase().getDocTranslationDao().save(item)
        post(EventKeys2.historyChanged)
        DocRecordActivity.start(this)
        finish()
    }
}
