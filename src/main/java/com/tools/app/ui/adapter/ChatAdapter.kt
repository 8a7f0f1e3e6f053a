/*
 * Shows translation chat records in a RecyclerView, choosing a left or right bubble layout from
 * each record's direction. The public items list is the single backing store: replaceItems,
 * appendItems and prependItems change it and send the matching change notice, and onBindViewHolder
 * reads from it by position. Each ChatHolder wires its click and long-press handlers once, when it
 * is created, and looks up the adapter position only when a click arrives. Delete and clear
 * actions remove rows from the chat DAO first, then from items, then notify the RecyclerView, so
 * the list and the database stay in step.
 */
package com.tools.app.ui.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.bxg.goldtrans.k1.R
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.shape.RoundedCornerTreatment
import com.tools.app.common.copyToClipboard
import com.tools.app.common.isSpeakable
import com.tools.app.common.speakItem
import com.tools.app.db.AppDatabase
import com.tools.app.db.Chat
import com.tools.app.utils.DateUtils
import app.binding.PopMenuTextBinding
import java.text.SimpleDateFormat
import java.util.LinkedList
import java.util.Locale
import com.tools.app.common.dpToPx
import com.tools.app.common.dpToPxInt
import com.tools.app.common.isFastClick
import com.tools.app.common.setLongClickListeners

class ChatAdapter(
    private val context: Context
) : RecyclerView.Adapter<ChatAdapter.ChatHolder>() {

    /**
     * Callers may read this list, but changes to it should go through the methods below so that
     * the RecyclerView is notified.
     */
    val items = LinkedList<Chat>()
    private val leftViewType = 0
    private val rightViewType = 1

    private val dateFormat = SimpleDateFormat("MM-dd HH:mm", Locale.getDefault())
    private val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

    private fun formatTime(time: Long): String {
        // A record from today shows only the hour and minute, such as 14:05, while an older one
        // also shows its date, such as 03-12 14:05.
        val fmt = if (DateUtils.isSameDay(time, System.currentTimeMillis())) timeFormat else dateFormat
        return fmt.format(time)
    }

    inner class ChatHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val timeView: TextView = itemView.findViewById(com.mobile.auth.R.id.time)
        val sourceView: TextView = itemView.findViewById(R.id.source)
        val targetView: TextView = itemView.findViewById(R.id.target)
        val speakView: ImageView = itemView.findViewById(R.id.speak)

        /**
         * These stay null when the inflated layout has no view with that id, and then no listener
         * is attached.
         */
        private val deleteView : View ?= itemView.findViewById(R.id.delete)
        private val copyView : View ?= itemView.findViewById(R.id.copy_dst)

        /**
         * The listeners belong to the holder and not to a single row, so each handler reads
         * bindingAdapterPosition when it runs and skips negative values, which occur once the
         * holder is no longer bound to a row.
         */
        init {
            deleteView?.setOnClickListener { onDeleteClick(this@ChatHolder,this@ChatAdapter,it) }
            copyView ?.setOnClickListener { onCopyClick(this@ChatHolder,this@ChatAdapter,it) }
            speakView.setOnClickListener { onSpeakClick(this@ChatHolder,this@ChatAdapter,it) }
            setLongClickListeners(arrayOf(itemView, targetView)) { onItemLongClick(this@ChatHolder,this@ChatAdapter,it) }
        }

        private fun onDeleteClick(holder: ChatHolder, adapter: ChatAdapter, view: View) {
            holder.bindingAdapterPosition.takeIf { it >= 0 }?.also { pos ->
                val db = AppDatabase.getDatabase().getChatDao()
                // The item is read before removeAt so that the matching database row can be
                // deleted.
                val item = adapter.items[pos]
                db.delete(item)
                adapter.items.removeAt(pos)
                adapter.notifyItemRemoved(pos)
            }
        }

        private fun onCopyClick(holder: ChatHolder, adapter: ChatAdapter, view: View) {
            holder.bindingAdapterPosition.takeIf { it >= 0 }?.also { pos ->
                val item = adapter.items[pos]
                copyToClipboard(item.target)
            }
        }

        private fun onItemLongClick(holder: ChatHolder, adapter: ChatAdapter, view: View) : Boolean {
            val pos = holder.bindingAdapterPosition
            if (pos < 0) return true
            // The variable starts as null so that the menu's click lambdas can capture it before
            // the PopupWindow is built further down and can then dismiss it.
            var pop : PopupWindow? = null
            // The item and pos are captured when the menu opens, and the delete and copy actions
            // below use these values.
            val item = adapter.items[pos]
            val binding = PopMenuTextBinding.inflate(LayoutInflater.from(view.context)).apply {
                copySource.setOnClickListener { pop?.dismiss();copyToClipboard(item.source) }
                copyTarget.setOnClickListener { pop?.dismiss();copyToClipboard(item.target) }
                delete.setOnClickListener {
                    pop?.dismiss()
                    val db = AppDatabase.getDatabase().getChatDao()
                    db.delete(item)
                    adapter.items.removeAt(pos)
                    adapter.notifyItemRemoved(pos)
                }
                clear.setOnClickListener {
                    pop?.dismiss()
                    val db = AppDatabase.getDatabase().getChatDao()
                    db.clear()
                    adapter.items.clear()
                    // After a clear every row is gone, so a full refresh is sent instead of a
                    // range notice.
                    adapter.notifyDataSetChanged()
                }
            }

            val shapeAppearanceModel = ShapeAppearanceModel
                .builder()
                .setAllCorners(RoundedCornerTreatment())
                .setAllCornerSizes(dpToPx(10f))
                .build()
            val shapeDrawable = MaterialShapeDrawable(shapeAppearanceModel)
            shapeDrawable.setTint(Color.WHITE)
            shapeDrawable.setPaintStyle(Paint.Style.FILL)
            shapeDrawable.setShadowCompatibilityMode(2)
            shapeDrawable.initializeElevationOverlay(view.context)
            shapeDrawable.setElevation(dpToPx(3f))

            // The padding, together with turned-off clipping, leaves room around the menu so the
            // shadow from the background's elevation can be drawn.
            val fl = FrameLayout(view.context).apply {
                setPadding(dpToPxInt(5),dpToPxInt(10),dpToPxInt(5),dpToPxInt(10))
                clipChildren = false
                clipToPadding = false
                addView(binding.root)
            }
            binding.root.background = shapeDrawable

            // The last argument makes the popup focusable, and it opens just below the source text
            // of the row that was long-pressed.
            pop =  PopupWindow(fl, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            pop.showAsDropDown(holder.sourceView, 0, 0)
            // Returning true consumes the long press, including when no position is available.
            return true
        }

        private fun onSpeakClick(holder: ChatHolder, adapter: ChatAdapter, view: View) {
            holder.bindingAdapterPosition.takeIf { ix -> ix >= 0 }?.also { pos ->
                if (!view.isFastClick(2000L)) {

                    // Only a Lottie speak view can show the playing animation, and for that case
                    // the complete callback stops it and puts back the static speak icon.
                    if (holder.speakView is LottieAnimationView) {
                        val item = adapter.items[pos]
                        item.speakItem(start = {
                            val lt = holder.speakView as LottieAnimationView
                            lt.setImageAssetsFolder("speak/images")
                            lt.setAnimation("speak/data.json")
                            lt.playAnimation()
                        }, complete = {
                            val lt = holder.speakView as LottieAnimationView
                            lt.cancelAnimation()
                            holder.speakView.setImageResource(R.drawable.speak)
                        })
                    } else {
                        val item = adapter.items[pos]
                        // Any other kind of speak view starts speech with no visual feedback.
                        item.speakItem()
                    }

                }
            }
        }
    }

    fun replaceItems(list: List<Chat>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun appendItems(list: List<Chat>) {
        val len = items.size
        items.addAll(list)
        // For example, with 5 rows and 3 appended, the range reported is positions 5 to 7.
        notifyItemRangeInserted(len, list.size)
    }

    fun prependItems(list: List<Chat>) {
        // Each element is added at the head in turn, so the order is reversed: prepending [a, b,
        // c] to [x] gives [c, b, a, x].
        list.forEach { items.addFirst(it) }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatHolder {

        // rightViewType selects the right-hand bubble layout, and every other view type falls back
        // to the left layout.
        return if (viewType == rightViewType) {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.item_chat_right, parent, false)
            ChatHolder(view)
        } else {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.item_chat_left, parent, false)
            ChatHolder(view)
        }
    }

    override fun onBindViewHolder(holder: ChatHolder, position: Int) {
        val item = items[position]
        holder.timeView.text = formatTime(item.createTime)
        holder.sourceView.text = item.source
        holder.targetView.text = item.target
        // GONE instead of INVISIBLE, so records that cannot be spoken keep no empty space for the
        // button.
        holder.speakView.visibility = if (item.isSpeakable()) View.VISIBLE else View.GONE
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        // Only direction 1 uses the right layout, and any other value, including 0, uses the left.
        return if (items[position].direction == 1) rightViewType else leftViewType
    }
}
