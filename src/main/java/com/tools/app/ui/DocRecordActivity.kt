/*
 * Shows the stored document translation records as a date-grouped list, with an edit mode for
 * picking records to delete. setupViews wires the buttons and starts collecting the DAO's listAll
 * flow. Each emission rebuilds the adapter's flat list of header and record rows. The adapter's
 * selection set and edit flag are shared by the row holders and by the delete buttons here, so
 * both must be reset together when a mode ends.
 */
package com.tools.app.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bxg.goldtrans.k1.R
import com.tools.app.FlowEvents
import com.tools.app.base.BaseActivity
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.common.FileTypes
import com.tools.app.common.FileUtils
import com.tools.app.common.dpToPx
import com.tools.app.common.ensureWriteStoragePermission
import com.tools.app.common.formatFileSize
import com.tools.app.common.getLanguageDisplayName
import app.binding.ActivityDocRecordBinding
import app.binding.LayoutDocTransRecordItemBinding
import app.binding.PicTransRecordTagItemBinding
import com.tools.app.db.AppDatabase
import com.tools.app.db.DocTranslation
import com.tools.app.flowbus.FlowBus
import com.tools.app.utils.LogUtils
import com.blankj.utilcode.util.SpanUtils
import com.tools.app.v7ui.dialog.MessageDialog
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import tagged.TaggedValue
import com.tools.app.common.showToastAsync
import com.tools.app.common.showToastById

class DocRecordActivity : BaseActivity() {

    /**
     * Inflated lazily on first access, which happens in onCreate before setupViews touches any
     * view.
     */
    private val binding by lazy {
        ActivityDocRecordBinding.inflate(layoutInflater)
    }

    /**
     * A adapter that supports selecting its items for deletion.
     */
    abstract class SelectableAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var inEditMode = false
        val selectedItems = mutableSetOf<RecordItem>()
        val items = arrayListOf<RecordItem>()

        /**
         * Read-only view of inEditMode. Row holders check it when bound and again inside their
         * click handlers.
         */
        val editMode: Boolean
            get() = inEditMode

        /**
         * Adds every row, date headers included, so the delete-all dialog can show everything as
         * checked.
         */
        fun selectAll() {
            selectedItems.addAll(items)
            notifyDataSetChanged()
        }

        /**
         * Rebinding every row is what shows or hides the check icons and swaps the click behaviour
         * in RecorderHolder.bind.
         */
        fun setEditMode(enter: Boolean) {
            inEditMode = enter
            notifyDataSetChanged()
        }

        fun clearSelection() {
            selectedItems.clear()
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return items.size
        }
    }

    /**
     * A row with a null translation is treated as a date header, where the tag is the shown text.
     * A row with a translation is a record.
     */
    inner class RecordItem(tag: String = "", translation: DocTranslation? = null) :
        TaggedValue<DocTranslation?>(tag, translation)

    inner class DocRecordAdapter : SelectableAdapter() {

        private val viewTypeHeader = 1
        private val viewTypeRecord = 2

        /**
         * Inserts a header row whenever the date tag differs from the previous record's, so
         * grouping relies on listAll returning records with equal tags next to each other.
         * Example: tags A, A, B give five rows: header A, record, record, header B, record.
         */
        private fun populateItems(data: List<DocTranslation>) {
            items.clear()
            // Starts empty so the first record always opens a group, unless its tag is itself
            // empty.
            var currentTag = ""
            data.forEach {
                val tag = it.dateTag()
                if (currentTag != tag) {
                    items.add(RecordItem(tag))
                    items.add(RecordItem(translation = it))
                    currentTag = tag
                } else
                    items.add(RecordItem(translation = it))
            }
            notifyDataSetChanged()
            LogUtils.logDebug("items size:${items.size}")
        }

        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
        ): RecyclerView.ViewHolder {
            return if (viewType == viewTypeHeader) {
                val itemBinding = PicTransRecordTagItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                DateHeaderHolder(itemBinding)
            } else {
                val itemBinding = LayoutDocTransRecordItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                RecorderHolder(itemBinding)
            }
        }

        /**
         * Decides the row type only from whether the row carries a translation.
         */
        override fun getItemViewType(position: Int): Int {
            return if (items[position].value == null) viewTypeHeader else viewTypeRecord
        }

        inner class DateHeaderHolder(
            binding: PicTransRecordTagItemBinding, block: (PicTransRecordTagItemBinding.() -> Unit)? = null
        ) : BaseViewHolderWithBinding<PicTransRecordTagItemBinding>(binding, block) {

            fun bind(item: RecordItem) {
                binding.dateTag.text = item.tag
            }
        }

        fun setRecords(list: List<DocTranslation>) {
            populateItems(list)
        }

        inner class RecorderHolder(
            binding: LayoutDocTransRecordItemBinding ,
            block: (LayoutDocTransRecordItemBinding.() -> Unit)? = null
        ) : BaseViewHolderWithBinding<LayoutDocTransRecordItemBinding>(binding, block) {

            /**
             * Fills the title, the format icon and the source-to-target language line. The
             * language line is built as a span with an exchange image padded by 4dp on each side.
             */
            fun bind(item: RecordItem, needLineDecor: Boolean) {
                val record = item.value ?: return
                binding.title.text = record.title
                binding.typeIcon.setImageResource(FileTypes.getIconRes(record.format))
                binding.languages.text = SpanUtils().append(getLanguageDisplayName(record.srcLang))
                    .appendSpace(dpToPx(4)).appendImage(R.drawable.exchange_small).appendSpace(dpToPx(4))
                    .append(getLanguageDisplayName(record.dstLang)).create()
                binding.size.text = formatFileSize(record.size)

                // In normal mode a tap opens the result screen and posts TranslationFinished. In
                // edit mode this listener is replaced further down.
                binding.root.setOnClickListener {
                    if (!editMode) {
                        DocTranslateResultActivity.start(this@DocRecordActivity, record)
                        FlowBus.post(FlowEvents.TranslationFinished)
                    }
                }

                // Asks for write-storage permission first. The download only starts inside the
                // granted callback.
                binding.downloadButton.setOnClickListener {
                    if (!editMode) {
                        val fileName = record.downloadFilePath()
                        ensureWriteStoragePermission(this@DocRecordActivity) {
                            FileUtils.downloadToExternalStorage(this@DocRecordActivity, record.dstUrl, fileName,
                                object : FileUtils.Companion.DownloadCallback {
                                    override fun onSuccess(path: String) {
                                        // Shows the saved file name together with the downloads
                                        // directory path.
                                        showToastAsync(
                                            getString(R.string.doc_download_success, fileName, FileUtils.getDownloadsDirectoryPath())
                                        )
                                    }

                                    // Progress updates are ignored, and the user sees only the
                                    // success or failure toast.
                                    override fun onProgress(progress: Double) {
                                    }

                                    override fun onFailed() {
                                        showToastById(R.string.doc_download_fail)
                                    }

                                })
                        }
                    }
                }

                // Bound rows are reused, so the check visibility must be set in both branches, or
                // a recycled row would keep its old state.
                if (editMode) {
                    binding.check.visibility = View.VISIBLE
                    if (selectedItems.contains(item)) {
                        binding.check.setImageResource(R.drawable.check_yes)
                    } else {
                        binding.check.setImageResource(R.drawable.check_no)
                    }
                    // Toggles membership in the shared selection set and redraws only this row's
                    // icon, without notifying the adapter.
                    binding.root.setOnClickListener {
                        if (selectedItems.contains(item)) {
                            selectedItems.remove(item)
                            binding.check.setImageResource(R.drawable.check_no)
                        } else {
                            selectedItems.add(item)
                            binding.check.setImageResource(R.drawable.check_yes)
                        }
                    }
                } else {
                    binding.check.visibility = View.GONE
                }
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is DateHeaderHolder) {
                holder.bind(items[position])
            } else if (holder is RecorderHolder) {
                // The size check comes first and short-circuits, so the last row never reads
                // position + 1 and cannot index past the end.
                val needItemDecor = position != items.size - 1
                        // 要求下一条数据不是一个分组的头部
                        && items[position + 1].value != null
                holder.bind(items[position], needItemDecor)
            }
        }
    }

    /**
     * Created once and reused for every flow emission. setRecords refills it in place.
     */
    private var adapter = DocRecordAdapter()

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, DocRecordActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Returns the collecting Job. Because it runs in lifecycleScope, it is cancelled when the
     * activity is destroyed.
     */
    private fun setupViews(): Job {
        binding.edit.setOnClickListener {
            // Clearing the selection before toggling means leaving or entering edit mode never
            // carries old checks over.
            adapter.selectedItems.clear()
            adapter.setEditMode(!adapter.editMode)
            binding.edit.text = getString(if (adapter.editMode) R.string.cancel else R.string.edit)
            binding.deleteGroup.visibility = if (adapter.editMode) View.VISIBLE else View.GONE
        }
        // Looked up by id and null-guarded, so this listener is attached only if the layout has a
        // view with this id. It toggles edit mode just like the edit button.
        findViewById<View>(R.id.clear)?.setOnClickListener {
            adapter.selectedItems.clear()
            adapter.setEditMode(!adapter.editMode)
            binding.edit.text = getString(if (adapter.editMode) R.string.cancel else R.string.edit)
            binding.deleteGroup.visibility = if (adapter.editMode) View.VISIBLE else View.GONE
        }
        binding.deleteSelect.setOnClickListener {
            // With nothing selected, no dialog is shown.
            if (adapter.selectedItems.isEmpty()) return@setOnClickListener
            MessageDialog(this).setContent(getString(R.string.delete_select_confirm_tip))
                .setButton(getString(R.string.ok)) {
                    // Deletes the records by id through the DAO, then removes the same rows from
                    // the adapter's list so the screen updates immediately.
                    AppDatabase.getDatabase().getDocTranslationDao().deleteWithCache(
                        adapter.selectedItems.map { it.value?.id ?: 0L }.toList()
                    )
                    adapter.items.removeAll(adapter.selectedItems)
                    adapter.selectedItems.clear()
                    adapter.notifyDataSetChanged()
                }
                .show()
        }
        binding.deleteAll.setOnClickListener {
            // Marks every row before the dialog appears. The dismiss listener below clears the
            // marks whether the user confirms or cancels.
            adapter.selectAll()
            val dialog = MessageDialog(this).setContent(getString(R.string.delete_all_confirm_tip))
                .setButton(getString(R.string.ok)) {
                    // Clears the stored records through the DAO and then empties the list shown on
                    // screen.
                    AppDatabase.getDatabase().getDocTranslationDao().clearAllDataOf(this)
                    adapter.items.clear()
                    adapter.selectedItems.clear()
                    adapter.notifyDataSetChanged()
                }
            dialog.setOnDismissListener {
                adapter.clearSelection()
            }
            dialog.show()
        }
        // Pull-to-refresh is disabled, since the list follows the database flow instead.
        binding.refreshLayout.setEnableRefresh(false)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.apply {
            topBar.setTitle(R.string.doc_trans_record)
            recyclerView.adapter = adapter
        }

        return lifecycleScope.launch {
            // Every change in the table emits a new full list, which replaces the rows. When there
            // are zero rows, the empty view is shown.
            AppDatabase.getDatabase().getDocTranslationDao().listAll().collect {
                LogUtils.logDebug("allRecords => $it")
                adapter.setRecords(it)
                binding.empty.visibility =
                    if (adapter.itemCount > 0) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * The content view must be set before setupViews, which also looks up a view by id.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupViews()
    }

    override fun isTransparentStatusBar(): Boolean {
        return true
    }
}
