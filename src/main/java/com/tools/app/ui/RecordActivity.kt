/*
 * Shows the saved translation history as a paged list that the user can browse, copy, speak,
 * favorite and delete, one item at a time or in batches while selection mode is on. The activity
 * owns a single TextAdapter and an itemCount offset. setupViews wires the buttons and
 * pull-to-refresh, and every load goes through loadTranslates, which asks the translate DAO for
 * the page at that offset and either replaces or extends the adapter's items. Click handlers write
 * to the database first, then change the adapter's items and redraw. An optional PhraseGroup from
 * the launch intent becomes the target group when a row is favorited.
 */
package com.tools.app.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.lottie.LottieAnimationView
import com.bxg.goldtrans.k1.R
import com.`fun`.report.sdk.FunReportSdk
import com.tools.app.base.BaseActivity
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.common.canSpeakTranslation
import com.tools.app.common.copyToClipboard
import com.tools.app.common.extraKey
import com.tools.app.common.getLanguageDisplayName
import com.tools.app.common.speakTranslation
import app.binding.ActivityRecordBinding
import app.binding.RecordTextBinding
import com.tools.app.db.AppDatabase
import com.tools.app.db.PhraseGroup
import com.tools.app.db.Translate
import com.tools.app.ui.adapter.SelectableListAdapter
import com.tools.app.ui.view.FavoriteTipView
import com.tools.app.utils.DateUtils
import com.tools.app.v7ui.dialog.MessageDialog
import java.text.SimpleDateFormat
import java.util.Locale
import com.tools.app.audio.AudioPlayer
import com.tools.app.common.findFragmentActivity

class RecordActivity : BaseActivity() {
    /**
     * Offset passed to listPage. Zero means the next load replaces the list, and any other value
     * means it appends. It is set only from the adapter's size on pull-to-refresh, so with 20 rows
     * shown the next page starts at offset 20.
     */
    private var itemCount = 0
    // Inflates the binding through its static inflate method looked up by name
    private val binding by lazy {
        ActivityRecordBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityRecordBinding
    }
    private val adapter = TextAdapter()
    /**
     * Read once on first use. It is null when the intent carries no extra under extraKey or the
     * extra is not a PhraseGroup, and then favoriting passes a null group id.
     */
    private val favoriteGroup by lazy {
        intent.getSerializableExtra(extraKey) as? PhraseGroup
    }

    companion object {
        /**
         * The group goes into the intent only when one is given, so favoriteGroup stays null
         * otherwise.
         */
        fun start(context: Context, favoriteGroup: PhraseGroup? = null) {
            val intent = Intent(context, RecordActivity::class.java)
            if (null != favoriteGroup) {
                intent.putExtra(extraKey, favoriteGroup)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must be set before setupViews, which reaches views both through the
        // binding and through findViewById.
        setContentView(binding.root)
        setupViews()
    }

    override fun isTransparentStatusBar() = true

    private fun setupViews() {
        addStatusBarHeightPaddingTop(binding.root)

        // Toggles selection mode. The selection is emptied first, then the flag flips, the label
        // switches between cancel and edit, and the batch delete group shows only while selection
        // is on.
        binding.editText.setOnClickListener {
            adapter.clearSelection()
            adapter.selectable = !adapter.selectable
            binding.editText.setText(getString(if (adapter.selectable) R.string.cancel else R.string.edit))
            binding.deleteGroup.isGone = !adapter.selectable
        }
        // The ?. call skips wiring when the layout has no view with this id. Like the edit toggle,
        // it flips selection mode, but it empties selectedItems directly instead of calling
        // clearSelection.
        findViewById<View>(R.id.clear)?.setOnClickListener {
            adapter.selectedItems.clear()
            adapter.selectable = !adapter.selectable
            binding.editText.setText(getString(if (adapter.selectable) R.string.cancel else R.string.edit))
            binding.deleteGroup.isGone = !adapter.selectable
        }
        // Does nothing when nothing is selected. Otherwise rows leave the database and the adapter
        // only after the user confirms in the dialog.
        binding.deleteSelectButton.setOnClickListener {
            val selections = adapter.selectedItems
            if (adapter.selectedItems.isEmpty()) return@setOnClickListener
            MessageDialog(this).setContent(getString(R.string.delete_select_confirm_tip))
                .setButton(getString(R.string.ok)) {
                    // Deletes by id in one DAO call, then removes the same entries from the loaded
                    // items before clearing the selection and redrawing the whole list.
                    AppDatabase.getDatabase().getTranslateDao().deleteByIds(selections.map { it.id })
                    adapter.items.removeAll(selections)
                    adapter.clearSelection()
                    adapter.notifyDataSetChanged()
                }.show()
        }
        // Marks every selected translation as favorite, writes them all in one vararg update and
        // shows a single batch tip. Selection mode and the selection itself stay as they are.
        binding.addFavoriteButton.setOnClickListener {
            val selections = adapter.selectedItems
            if (adapter.selectedItems.isEmpty()) return@setOnClickListener
            selections.forEach { it.favorite(true) }
            selections.toTypedArray().also {
                AppDatabase.getDatabase().getTranslateDao().update(*it)
            }
            FavoriteTipView.showBatch(this, selections.toList())
        }

        // Loads the next page, offset by the items already shown
        binding.refreshLayout.setOnRefreshListener {
            itemCount = adapter.itemCount
            loadTranslates()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.topBar.setTitle(R.string.text_record)
        binding.recyclerView.adapter = adapter
        loadTranslates()
    }

    private fun loadTranslates() {
        // Only the offset is passed, so the DAO decides the page size. The result is used
        // directly, so the read completes before the list changes.
        val items = AppDatabase.getDatabase().getTranslateDao().listPage(itemCount)
        // The refresh indicator stops whether or not the page brought new rows.
        binding.refreshLayout.finishRefresh()
        if (itemCount == 0) {
            adapter.items = items.toMutableList()
        } else {
            adapter.appendItems(items)
        }
        // Counts rows kept from earlier pages too, so the empty view hides once any row is loaded.
        binding.emptyView.isGone = adapter.itemCount > 0
    }

    /**
     * Handlers are built once per holder and look up the current item through
     * bindingAdapterPosition instead of capturing it, because holders are reused for other
     * positions.
     */
    inner class TextAdapter : SelectableListAdapter<RecordTextBinding, Translate>() {
        private val dateFormat = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
        override fun onBindViewHolder(
            holder: BaseViewHolderWithBinding<RecordTextBinding>, position: Int
        ) {
            val item = items[position]
            val binding = holder.binding
            binding.time.text = dateFormat.format(item.createTime)
            // Shows the date only on the first row of each day. When a row was created on the same
            // day as the row above it, its date is hidden. Position 0 always shows its date.
            if (position > 0) {
                val last = items[position - 1]
                binding.time.isGone = DateUtils.isSameDay(item.createTime, last.createTime)
            } else {
                binding.time.isGone = false
            }
            binding.from.text = item.source
            binding.to.text = item.target
            binding.toSpeak.isGone = !item.canSpeakTranslation()
            binding.fromLang.text = getLanguageDisplayName(item.fromLang)
            binding.toLang.text = getLanguageDisplayName(item.toLang)
            binding.favorite.setText(if (item.isFavorite()) R.string.favorite_yes else R.string.favorite)
            binding.favorite.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, if (item.isFavorite()) R.drawable.favorite_yes else R.drawable.favorite_no, 0, 0
            )
            // The check icon reflects membership in selectedItems and is hidden outside selection
            // mode. Every row comes back through here when the adapter redraws.
            if (selectable) {
                binding.check.isVisible = true
                if (selectedItems.contains(item)) {
                    binding.check.setImageResource(R.drawable.check_yes)
                } else {
                    binding.check.setImageResource(R.drawable.check_no)
                }
            } else {
                binding.check.isGone = true
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
        ): BaseViewHolderWithBinding<RecordTextBinding> {
            val holder = BaseViewHolderWithBinding(
                RecordTextBinding.inflate(layoutInflater, parent, false)
            )
            holder.binding.run {
                toSpeak.setOnClickListener {
                    FunReportSdk.getInstance().reportEvent("text_dia_play")
                    // A negative position means the holder is no longer bound to an item, so the
                    // click is ignored. The same check guards every handler below.
                    val position = holder.bindingAdapterPosition
                    if (position >= 0) {
                        // Only a Lottie view gets the start and end callbacks, which play the
                        // speaking animation and then restore the static icon. Any other view just
                        // stops the audio player.
                        if (it is LottieAnimationView) {
                            getItem(position).speakTranslation({
                                val view = it
                                view.imageAssetsFolder = "speak/images"
                                view.setAnimation("speak/data.json")
                                view.playAnimation()
                            }, {
                                val view = it
                                view.cancelAnimation()
                                view.setImageResource(R.drawable.speak_active)
                            })
                        } else {
                            AudioPlayer.stopMediaPlayer()
                        }
                    }
                }
                copyDst.setOnClickListener {
                    val position = holder.bindingAdapterPosition
                    if (position >= 0) {
                        copyToClipboard(getItem(position).target)
                    }
                }
                copySrc.setOnClickListener {
                    val position = holder.bindingAdapterPosition
                    if (position >= 0) {
                        copyToClipboard(getItem(position).source)
                    }
                }
                delete.setOnClickListener {
                    val position = holder.bindingAdapterPosition
                    if (position >= 0) {
                        // Removes the row from the database and the loaded list, then redraws
                        // everything, which also recomputes the same-day date labels next to the
                        // removed row.
                        AppDatabase.getDatabase().getTranslateDao().delete(getItem(position))
                        items.removeAt(position)
                        notifyDataSetChanged()
                    }
                }
                favorite.setOnClickListener {
                    val position = holder.bindingAdapterPosition
                    if (position >= 0) {
                        val item = getItem(position)
                        // Flips the favorite state and passes the launch group's id when there is
                        // one. The value returned by favorite is handed to the tip view.
                        val yes = !item.isFavorite()
                        val group = item.favorite(yes, favoriteGroup?.id)
                        AppDatabase.getDatabase().getTranslateDao().update(item)
                        // Only this row's label and icon are updated in place, without notifying
                        // the adapter.
                        favorite.setText(if (item.isFavorite()) R.string.favorite_yes else R.string.favorite)
                        favorite.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            0,
                            if (item.isFavorite()) R.drawable.favorite_yes else R.drawable.favorite_no,
                            0,
                            0
                        )
                        // The tip needs a FragmentActivity resolved from the row's context. When
                        // none is found the tip is skipped, but the change is already saved.
                        val activity = findFragmentActivity(root.context)
                        if (null != activity) {
                            FavoriteTipView.show2(activity, item, group)
                        }
                    }
                }
                root.setOnClickListener {
                    val position = holder.bindingAdapterPosition
                    if (position >= 0) {
                        val item = getItem(position)
                        // In selection mode, a tap toggles membership and updates the check icon
                        // directly. Otherwise it hands the item to TranslateActivity.
                        if (selectable) {
                            if (selectedItems.contains(item)) {
                                selectedItems.remove(item)
                                holder.binding.check.setImageResource(R.drawable.check_no)
                            } else {
                                selectedItems.add(item)
                                holder.binding.check.setImageResource(R.drawable.check_yes)
                            }
                        } else {
                            TranslateActivity.openHistory(this@RecordActivity, item)
                        }
                    }
                }
            }
            return holder
        }
    }
}
