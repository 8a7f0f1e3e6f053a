/*
 * Shows the saved picture-translation records from the database as a three-column grid, grouped
 * under date headers. In lifecycleScope the activity collects the DAO's listAll flow, and each
 * emission rebuilds the adapter's flat list of header and record entries and switches the empty
 * text, list and clear button. Header rows fill a whole grid row through a span lookup that reads
 * getItemViewType. Tapping a record opens it in PicTranslateActivity and posts a records-changed
 * event, and the clear button shows a confirmation dialog whose button deletes every row.
 */
package com.tools.app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bxg.goldtrans.k1.R
import com.tools.app.FlowEvents2
import com.tools.app.base.BaseActivity
import com.tools.app.base.BaseViewHolderWithBinding
import app.binding.PicTranslationRecordBinding as ActivityPicTranslationRecordBinding
import app.binding.PicTransRecordItemBinding
import app.binding.PicTransRecordTagItemBinding
import com.tools.app.db.AppDatabase
import com.tools.app.db.PicTranslation
import com.tools.app.flowbus.FlowBus
import com.tools.app.utils.LogUtils
import com.tools.app.v7ui.dialog.MessageDialog
import kotlinx.coroutines.launch
import tagged.TaggedValue
import com.tools.app.common.loadCircleImage

class PicTranslationRecordActivity : BaseActivity() {
    private val binding by lazy { ActivityPicTranslationRecordBinding.inflate(layoutInflater) }
    private val adapter = RecordAdapter()

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, PicTranslationRecordActivity::class.java)
            // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK,
            // because there is no current task for it to join.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        private fun showClearDialog(activity: PicTranslationRecordActivity, view: View) {
            val dialog = MessageDialog(activity)
            dialog.setContent(activity.getString(R.string.pic_translation_clear_dialog_tip))
            // The function reference fits the dialog's button callback, which passes the clicked
            // View.
            dialog.setButton(activity.getString(R.string.ok), buttonClick = ::clearAllRecords)
            dialog.show()
        }

        private fun clearAllRecords(view: View) {
            // Nothing here touches the adapter; the grid changes only when the collector in
            // setupViews receives a new list.
            AppDatabase.getDatabase().getPicTranslationDao().deleteAll()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupViews()
    }

    override fun isTransparentStatusBar(): Boolean {
        return true
    }

    private fun setupViews() = with(binding) {
        recyclerView.layoutManager = GridLayoutManager(this@PicTranslationRecordActivity, 3).apply {
            // Date headers take the full row
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Headers take all 3 spans and records take 1. For one date with four records,
                // position 0 is the header on its own row, positions 1 to 3 fill the next row and
                // position 4 starts a third.
                override fun getSpanSize(position: Int) =
                    if (adapter.getItemViewType(position) == TYPE_HEADER) 3 else 1
            }
        }
        recyclerView.adapter = adapter
        clearButton.setOnClickListener { showClearDialog(this@PicTranslationRecordActivity, it) }
        // The collection is tied to lifecycleScope, so it stops when the activity is destroyed.
        lifecycleScope.launch {
            AppDatabase.getDatabase().getPicTranslationDao().listAll().collect {
                LogUtils.logDebug("allRecords => $it")
                adapter.setRecords(it)
                // itemCount is 0 only for an empty list, because every record adds itself and, at
                // least for the first one, a header.
                binding.emptyText.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
                binding.refreshLayout.visibility = if (adapter.itemCount != 0) View.VISIBLE else View.GONE
                binding.clearButton.visibility = if (adapter.itemCount == 0) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * View-type codes returned by getItemViewType and compared in onCreateViewHolder and in the
     * span lookup.
     */
    private val TYPE_HEADER = 1
    private val TYPE_ITEM = 2

    inner class RecordAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val items = ArrayList<RecordItem>()

        /**
         * A header entry carries only a tag with a null value, and a record entry carries a value
         * with the default tag. getItemViewType tells them apart by the null value.
         */
        inner class RecordItem(
            tag: String = "",
            value: PicTranslation? = null
        ) : TaggedValue<PicTranslation>(tag, value)

        fun setRecords(list: List<PicTranslation>) {
            buildItems(list)
        }

        // Inserts a date header before each group of records sharing the same date
        private fun buildItems(list: List<PicTranslation>) {
            items.clear()
            var lastDate: String? = ""
            // Each record is compared only with the previous date, so a date that comes back after
            // a different one gets a second header. Dates A, A, B give header A, record, record,
            // header B, record, which is five items.
            for (translation in list) {
                val currentDate = translation.dateTag()
                if (lastDate == currentDate) {
                    items.add(RecordItem(value = translation))
                } else {
                    val recordItem = RecordItem(tag = currentDate)
                    items.add(recordItem)
                    lastDate = currentDate
                    items.add(RecordItem(value = translation))
                }
            }
            // The whole list is rebuilt, so every row is redrawn.
            notifyDataSetChanged()
        }

        override fun getItemCount() = items.size
        override fun getItemViewType(position: Int): Int {
            return if (items[position].value == null)
                TYPE_HEADER
            else
                TYPE_ITEM
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return if (viewType == TYPE_HEADER) {
                DateViewHolder(
                    PicTransRecordTagItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            } else {
                CoverViewHolder(
                    PicTransRecordItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is DateViewHolder -> holder.bind(items[position])
                is CoverViewHolder -> holder.bind(items[position])
            }
        }

        inner class DateViewHolder(
            binding: PicTransRecordTagItemBinding,
            onClick: ((PicTransRecordTagItemBinding) -> Unit)? = null
        ) : BaseViewHolderWithBinding<PicTransRecordTagItemBinding>(binding, onClick) {
            fun bind(item: RecordItem) {
                binding.dateTag.text = item.tag
            }
        }

        inner class CoverViewHolder(
            binding: PicTransRecordItemBinding,
            onClick: ((PicTransRecordItemBinding) -> Unit)? = null
        ) : BaseViewHolderWithBinding<PicTransRecordItemBinding>(binding, onClick) {
            /**
             * Only entries with a value are bound, so header entries routed here would bind
             * nothing.
             */
            fun bind(item: RecordItem) = item.value?.let {
                binding.cover.loadCircleImage(it.cover())
                // For a record with 4 images this shows "1/4".
                binding.count.text = "1/" + it.imageCount()
                // Inside this listener, it is the clicked View, not the record.
                binding.root.setOnClickListener { openItem(item, it) }
            }

            private fun openItem(item: RecordItem, view: View) {
                // The listener is only set inside the let on a non-null value, so value is present
                // when this runs.
                PicTranslateActivity.startFromRecord(view.context, item.value!!.id)
                FlowBus.post(FlowEvents2.PIC_RECORDS_CHANGED)
            }
        }
    }
}
