/*
 * Shows chat messages in two row layouts: right for entries whose direction is 1, and left for all
 * others. Each row's time, source and target text come from its Chat. replaceMessages rebuilds the
 * LinkedList with a full refresh, appendMessages adds to its end with a range notice, and
 * getMessages hands out that same list. With TalkMode.TOP_BOTTOM, swapSides decides whether a row
 * shows its target block or its second source view. Other modes only set the texts and the first
 * source view's visibility.
 */
package com.tools.app.v7ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bxg.goldtrans.k1.R
import com.tools.app.db.Chat
import com.tools.app.utils.DateUtils
import java.text.SimpleDateFormat
import java.util.LinkedList
import java.util.Locale

/**
 * 聊天适配器
 * @param context 上下文
 * @param talkMode 对话交互模式
 * @param swapSides 是否交换显示
 */
class ChatAdapter2(private val context: Context, private val talkMode: TalkMode, private val swapSides : Boolean) :
    RecyclerView.Adapter<ChatAdapter2.ChatViewHolder>() {
    private var messages: LinkedList<Chat> = LinkedList()

    private val leftViewType = 0
    private val rightViewType = 1
    private val fullDateFormat = SimpleDateFormat("MM-dd HH:mm", Locale.getDefault())
    private val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

    /**
     * Uses hours:minutes when the time falls on the same day as now according to
     * DateUtils.isSameDay, and month-day plus hours:minutes otherwise; both formats use the
     * device's default locale.
     */
    private fun formatTime(time: Long): String {
        return if (DateUtils.isSameDay(time, System.currentTimeMillis())) {
            timeFormat.format(time)
        } else {
            fullDateFormat.format(time)
        }
    }


    inner class ChatViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val timeView: TextView = itemView.findViewById(R.id.time)
        val sourceView: TextView = itemView.findViewById(R.id.source)
        val mineSourceView: TextView = itemView.findViewById(R.id.mine_source)
        val targetView: TextView = itemView.findViewById(R.id.target)
        val targetLayout: LinearLayout = itemView.findViewById(R.id.ll_target)
    }

    fun replaceMessages(newMessages: List<Chat>) {
        messages.clear()
        messages.addAll(newMessages)
        notifyDataSetChanged()
    }

    fun appendMessages(newMessages: List<Chat>) {
        // The size before adding is the first inserted position: with 5 messages and 3 new ones,
        // rows 5 to 7 are announced as inserted and earlier rows are not rebound.
        val currentSize = messages.size

        messages.addAll(newMessages)
        notifyItemRangeInserted(currentSize, newMessages.size) // Only update the inserted range
    }

    override fun getItemViewType(position: Int): Int {
        // The type returned here picks the layout in onCreateViewHolder and is compared with
        // rightViewType again while binding.
        return if (messages[position].direction == 1) rightViewType else leftViewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatViewHolder {
        return if (viewType == rightViewType) {
            val view = LayoutInflater.from(context).inflate(R.layout.item_chat_right_v7, parent, false)
            ChatViewHolder(view)
        } else {
            val view = LayoutInflater.from(context).inflate(R.layout.item_chat_left_v7, parent, false)
            ChatViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: ChatViewHolder, position: Int) {
        val message = messages[position]


        // In TOP_BOTTOM mode a right-side row whose id is 1 hides its source view, and every other
        // row shows it.
        if (talkMode == TalkMode.TOP_BOTTOM) {
            if (message.direction == rightViewType && message.id == 1L) {
                holder.sourceView.visibility = View.GONE
                if (swapSides){
                    holder.mineSourceView.visibility = View.GONE
                    holder.targetLayout.visibility = View.VISIBLE
                }else{
                    holder.mineSourceView.visibility = View.VISIBLE
                    holder.targetLayout.visibility = View.GONE
                }
            } else {
                holder.sourceView.visibility = View.VISIBLE
            }

            if (message.direction == rightViewType) {
                holder.timeView.text = formatTime(message.createTime)
                holder.sourceView.text = message.source
                holder.mineSourceView.text = message.source
                holder.targetView.text = message.target

                // For right rows, swapSides shows the target block and hides the second source
                // view; without swapSides only the second source view shows.
                if (swapSides){
                    holder.targetLayout.visibility = View.VISIBLE
                    holder.mineSourceView.visibility = View.GONE
                }else{
                    holder.targetLayout.visibility = View.GONE
                    holder.mineSourceView.visibility = View.VISIBLE
                }
            } else {
                holder.timeView.text = formatTime(message.createTime)
                holder.sourceView.text = message.source
                holder.mineSourceView.text = message.source
                holder.targetView.text = message.target

                // Left rows take the opposite choice: swapSides hides the target and shows both
                // source views, otherwise the target shows with the first source view only.
                if (swapSides){
                    holder.targetLayout.visibility = View.GONE
                    holder.sourceView.visibility = View.VISIBLE
                    holder.mineSourceView.visibility = View.VISIBLE
                }else{
                    holder.targetLayout.visibility = View.VISIBLE
                    holder.sourceView.visibility = View.VISIBLE
                    holder.mineSourceView.visibility = View.GONE
                }
            }
        } else {
            // Outside TOP_BOTTOM only the first source view's visibility is set, so the second
            // source view and the target block keep whatever the layout or an earlier bind left
            // them with.
            if (message.direction == rightViewType && message.id == 1L) {
                holder.sourceView.visibility = View.GONE
            } else {
                holder.sourceView.visibility = View.VISIBLE
            }

            holder.timeView.text = formatTime(message.createTime)
            holder.sourceView.text = message.source
            holder.mineSourceView.text = message.source
            holder.targetView.text = message.target
        }
    }

    override fun getItemCount(): Int = messages.size

    /**
     * Returns the adapter's own list, so changes made through it are not announced to the
     * RecyclerView.
     */
    fun getMessages(): LinkedList<Chat> = messages
}
