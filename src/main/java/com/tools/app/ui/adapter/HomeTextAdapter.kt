/*
 * Shows saved translations as list rows, each with source text, translated text, a swap-language
 * button and a speak button. The host pushes new data through submitList, which diffs it against
 * the held list by id and then by equality. Every listener is attached once per holder in
 * onCreateViewHolder and looks up the row's item only when it fires. A long press opens a popup
 * for copying, deleting, favoriting or opening the history screen. Deleting and favoriting write
 * to the database and leave the held list untouched, so rows only change when a new list is
 * submitted.
 */
package com.tools.app.ui.adapter

import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DiffUtil
import com.bxg.goldtrans.k1.R
import com.`fun`.report.sdk.FunReportSdk
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.common.setClickListeners
import com.tools.app.common.setLongClickListeners
import com.tools.app.common.canSpeakTranslation
import com.tools.app.common.copyToClipboard
import com.tools.app.common.speakTranslation
import com.tools.app.db.AppDatabase
import com.tools.app.db.Translate
import com.tools.app.ui.RecordActivity
import com.tools.app.ui.view.FavoriteTipView
import app.binding.PopMenuText2Binding
import app.binding.TextItemBinding2
import com.tools.app.common.dpToPx
import com.tools.app.common.dpToPxInt
import com.tools.app.common.findFragmentActivity

/**
 * changeLangTap receives the tapped row's item when its exchange button is pressed; what it does
 * with that item is up to the caller.
 */
class HomeTextAdapter(
    private val changeLangTap: (Translate) -> Unit,
) : RecyclerView.Adapter<BaseViewHolderWithBinding<TextItemBinding2>>() {

    /**
     * The adapter's own copy of the rows; it only changes inside submitList.
     */
    private val items = mutableListOf<Translate>()

    fun submitList(data: List<Translate>) {
        // The diff runs synchronously against items before they are cleared, so the callback still
        // sees the old rows even though it holds the same list object.
        val diffResult = DiffUtil.calculateDiff(TextDiffCallback(items, data))
        diffResult.dispatchUpdatesTo(this)
        items.clear()
        // The elements are copied into items, so later changes to the caller's list do not reach
        // the adapter.
        items.addAll(data)
    }

    /**
     * Rows with the same id count as the same item; among those, unequal objects get a change
     * event instead of a remove plus an insert.
     */
    class TextDiffCallback(
        private val oldList: List<Translate>,
        private val newList: List<Translate>
    ) : DiffUtil.Callback() {
        override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean {
            return oldList[oldPosition] == newList[newPosition]
        }

        override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean {
            return oldList[oldPosition].id == newList[newPosition].id
        }

        override fun getOldListSize(): Int = oldList.size
        override fun getNewListSize(): Int = newList.size
    }

    override fun getItemCount(): Int = items.size

    fun getItem(position: Int): Translate? {
        // bindingAdapterPosition is NO_POSITION (-1) when a holder is unbound or its removal is
        // pending, so getOrNull returns null and each caller skips its work.
        return items.getOrNull(position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolderWithBinding<TextItemBinding2> {
        val holder = BaseViewHolderWithBinding(
            TextItemBinding2.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

        // 点击交换
        holder.binding.exchange.setOnClickListener {
            FunReportSdk.getInstance().reportEvent("text_dia_trans")

            // The position is read at click time, so a recycled holder acts on the item it
            // currently shows.
            val item = getItem(holder.bindingAdapterPosition)
            item?.let {
                changeLangTap(it)
            }
        }

        // 点击播放
        setClickListeners(arrayOf(holder.binding.to, holder.binding.toSpeak)) {
            playSpeak(holder)
        }

        // 长按弹出 menu
        val menuItemClick = View.OnLongClickListener click@{ view: View ->
            FunReportSdk.getInstance().reportEvent("text_dia_press")

            // The menu's listeners need to close the popup, but the popup can only be built after
            // the menu; this var is filled in once the window exists.
            var pop: PopupWindow? = null
            val binding = PopMenuText2Binding.inflate(LayoutInflater.from(view.context)).apply {
                // 复制 from
                copySrc.setOnClickListener {
                    // If a row is tapped before pop is set, the ?. call just does nothing.
                    pop?.dismiss()
                    val item = getItem(holder.bindingAdapterPosition)
                    item?.let {
                        copyToClipboard(it.source)
                    }
                }

                copyDst.setOnClickListener {
                    pop?.dismiss()
                    val item = getItem(holder.bindingAdapterPosition)
                    item?.let {
                        copyToClipboard(it.target)
                    }
                }

                delete.setOnClickListener {
                    pop?.dismiss()
                    val item = getItem(holder.bindingAdapterPosition)
                    item?.let {
                        // Only the database row is deleted; the visible row stays until the next
                        // submitList.
                        AppDatabase.getDatabase().getTranslateDao().delete(it)
                    }
                }

                // The favorite label and icon are picked once, when the menu opens. For example,
                // an item that is already a favorite shows favorite_yes text with the favorite_yes
                // icon. If the position is already gone, the favorite entry keeps its default look
                // and gets no listener.
                getItem(holder.bindingAdapterPosition)?.let { item ->
                    favorite.apply {
                        this.setText(if (item.isFavorite()) R.string.favorite_yes else R.string.favorite)
                        this.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            0,
                            if (item.isFavorite()) R.drawable.favorite_yes else R.drawable.favorite_no,
                            0,
                            0
                        )

                        setOnClickListener {
                            // The item is looked up again so the toggle uses its current favorite
                            // state, and the change is then stored with update.
                            val current = getItem(holder.bindingAdapterPosition)
                            if (current != null) {
                                // 收藏/取消
                                val favorite = current.favorite(!current.isFavorite())
                                AppDatabase.getDatabase().getTranslateDao().update(current)
                                val activity = findFragmentActivity(view.context)
                                if (activity != null) {
                                    FavoriteTipView.show2(activity, current, favorite)
                                }
                            }
                            // 关闭
                            pop?.dismiss()
                        }
                    }
                }

                history.setOnClickListener {
                    pop?.dismiss()
                    RecordActivity.start(view.context)
                }
            }

            val shapeAppearanceModel = ShapeAppearanceModel.builder()
                .setAllCorners(RoundedCornerTreatment())
                .setAllCornerSizes(dpToPx(10f)).build()

            // White rounded card with a 3 dp elevation shadow, used as the menu background.
            val drawable = MaterialShapeDrawable(shapeAppearanceModel).apply {
                this.setTint(Color.WHITE)
                setPaintStyle(Paint.Style.FILL)
                setShadowCompatibilityMode(2)
                initializeElevationOverlay(view.context)
                setElevation(dpToPx(3f))
            }

            binding.root.background = drawable

            // The 5 and 10 dp padding plus clipping turned off leave room for the card's shadow to
            // draw outside the menu's bounds.
            val view2 = FrameLayout(view.context).apply {
                this.setPadding(
                    dpToPxInt(5),
                    dpToPxInt(10),
                    dpToPxInt(5),
                    dpToPxInt(10),
                )

                clipChildren = false
                clipToPadding = false
                addView(binding.root)
            }

            // The last argument makes the popup focusable, so it takes focus and a touch outside
            // it closes it.
            val window = PopupWindow(
                view2,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                true
            )
            pop = window

            // Anchored directly below the row's source text, with no offset.
            window.showAsDropDown(holder.binding.from, 0, 0)
            // Returning true consumes the long press, so no click fires after it.
            return@click true
        }


        // The same handler serves the whole row and the translated text, because the translated
        // text also has its own click listener for speaking.
        setLongClickListeners(arrayOf(holder.binding.root, holder.binding.to), menuItemClick)

        return holder
    }

    override fun onBindViewHolder(holder: BaseViewHolderWithBinding<TextItemBinding2>, position: Int) {
        val item = items[position]
        val binding = holder.binding
        binding.from.text = item.source
        binding.to.text = item.target
        // The speak icon is hidden with GONE, not INVISIBLE, so it takes no space when
        // canSpeakTranslation is false.
        binding.toSpeak.visibility = if ( item.canSpeakTranslation()) View.VISIBLE else View.GONE
    }

    private fun playSpeak(holder: BaseViewHolderWithBinding<TextItemBinding2>) {
        FunReportSdk.getInstance().reportEvent("text_dia_play")

        val item = getItem(holder.bindingAdapterPosition)
        item?.let {
            // The first lambda loads and starts the speaking animation from assets; the second
            // cancels it and restores the static speak drawable. Both write to the holder's view,
            // whichever row it shows at that moment.
            item.speakTranslation({
                holder.binding.toSpeak.apply {
                    this.setImageAssetsFolder("speak/images")
                    this.setAnimation("speak/data.json")
                    this.playAnimation()
                }
            }, {
                holder.binding.toSpeak.apply {
                    this.cancelAnimation()
                    this.setImageResource(R.drawable.speak)
                }
            })
        }
    }

}
