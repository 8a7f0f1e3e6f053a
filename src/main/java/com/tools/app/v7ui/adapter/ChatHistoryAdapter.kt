/*
 * Renders translation history records in a RecyclerView, using one item layout that holds a box
 * for every kind of record. onBindViewHolder resets the outer box width, and bindItem then hides
 * every box and shows only the one that matches the record's type code. Each setter decodes the
 * record's JSON source with GSON into the bean for its kind and fills that box. Copy, play, edit,
 * delete, share, open and preview taps are passed to the optional OnChatActionListener. New data
 * arrives through submitData, which diffs it against the current items before storing it.
 */
package com.tools.app.v7ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ChatHistoryItemBinding
import app.model.DocBean
import app.model.PathResultBean
import app.model.TextBean
import app.model.VoiceBean
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.bxg.goldtrans.k1.R
import com.google.gson.reflect.TypeToken
import com.tools.app.audio.AudioPlayer
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.common.FileTypes
import com.tools.app.common.dpToPx
import com.tools.app.common.speakTranslate7
import com.tools.app.db.Translate7
import com.tools.app.v7ui.activity.HistoryType
import java.io.File
import java.util.Date
import com.tools.app.common.GSON

/**
 * When type is HistoryType.ALL, every box shows its title icon and title, and any other type hides
 * them. spanCount divides the screen width for single-image rows, so it must not be zero.
 */
class ChatHistoryAdapter(
    private val listener: OnChatActionListener?,
    private val type: HistoryType,
    private val spanCount: Int
) : RecyclerView.Adapter<BaseViewHolderWithBinding<ChatHistoryItemBinding>>() {


    /**
     * Backing list for getItemCount and getItem. submitData replaces its contents and clearItems
     * empties it.
     */
    private val items = mutableListOf<Translate7>()

    override fun onBindViewHolder(
        holder: BaseViewHolderWithBinding<ChatHistoryItemBinding>,
        position: Int
    ) {
        val tmp = items[position]

        // Single-image items narrow this box, so reset it before rebinding
        holder.binding.chatBox.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        bindItem(holder.binding, tmp)
    }

    /**
     * Holders are reused, so every box is hidden first and then only one is shown. Type codes
     * without a branch, such as 4 or 5, leave the row with nothing visible. For example, type 2
     * shows only the multi-image box.
     */
    private fun bindItem(it: ChatHistoryItemBinding, tmp: Translate7) {
        hideAllBoxes(it)
        when (tmp.type) {
            0 -> {
                setText(it, tmp)
            }

            1 -> {
                setSingleImage(it, tmp)
            }

            2 -> {
                setMultiImage(it, tmp)
            }

            3 -> {
                setDoc(it, tmp)
            }

            6 -> {
                setVoice(it, tmp)
            }

            7 -> {
                setTalk(it, tmp)
            }

            8 -> {
                setTime(it, tmp)
            }

            9 -> {
                showNoMore(it)
            }
        }
    }

    override fun onViewRecycled(holder: BaseViewHolderWithBinding<ChatHistoryItemBinding>) {
        super.onViewRecycled(holder)
        // A recycled holder may still be running the play animation, so it is cancelled before the
        // view is bound to another record.
        holder.binding.chatTextBox.singleTextPlay.cancelAnimation()
    }

    /**
     * The source JSON is read as a DocBean. A missing mime type passes an empty string to the icon
     * lookup, and the file size in bytes is shown with two decimal places.
     */
    private fun setDoc(it: ChatHistoryItemBinding, tmp: Translate7) {
        it.chatDocBox.root.visibility = View.VISIBLE

        if (type == HistoryType.ALL) {
            it.chatDocBox.titleIcon.visibility = View.VISIBLE
            it.chatDocBox.title.visibility = View.VISIBLE
        } else {
            it.chatDocBox.titleIcon.visibility = View.GONE
            it.chatDocBox.title.visibility = View.GONE
        }

        val source = tmp.source
        val tx = GSON.fromJson(source, DocBean::class.java)

        val icon: Int = FileTypes.getIconForMimeType(tx.mimeType ?: "")

        with(it.chatDocBox) {
            docTypeIcon.setImageResource(icon)
            fileName.text = tx.fileName
            fileSize.text = ConvertUtils.byte2FitMemorySize(tx.fileSize, 2)
            from.text = tmp.fromLangStr
            to.text = tmp.toLangStr
            // The decoded DocBean is passed to onDocOpen, not the whole Translate7 record.
            downloadImage.setOnClickListener { listener?.onDocOpen(tx) }
        }
    }

    /**
     * Date separator row. createTime is treated as epoch milliseconds, because it is passed to
     * Date(long). Records from today show the fixed label "今天", and older records show
     * year.month.day separated by dots.
     */
    private fun setTime(it: ChatHistoryItemBinding, tmp: Translate7) {
        it.timeText.visibility = View.VISIBLE

        it.timeText.text = if (TimeUtils.isToday(tmp.createTime)) {
            "今天"
        } else {
            TimeUtils.date2String(Date(tmp.createTime), "yyyy.MM.dd")
        }
    }

    private fun showNoMore(it: ChatHistoryItemBinding) {
        it.noMoreText.visibility = View.VISIBLE
    }

    /**
     * Voice records reuse the plain text box. Their strings sit under VoiceBean.result, so a null
     * result leaves both text fields empty and makes copy and play use an empty string.
     */
    private fun setVoice(it: ChatHistoryItemBinding, tmp: Translate7) {
        it.chatTextBox.root.visibility = View.VISIBLE
        if (type == HistoryType.ALL) {
            it.chatTextBox.titleIcon.visibility = View.VISIBLE
            it.chatTextBox.titleText.visibility = View.VISIBLE
        } else {
            it.chatTextBox.titleIcon.visibility = View.GONE
            it.chatTextBox.titleText.visibility = View.GONE
        }

        val source = tmp.source
        val tx = GSON.fromJson(source, VoiceBean::class.java)

        with(it.chatTextBox) {
            targetText.text = tx.result?.target
            sourceText.text = tx.result?.source
            fromText.text = tmp.fromLangStr
            toText.text = tmp.toLangStr
            singleTextCopy.setOnClickListener { listener?.onCopyText(tx.result?.target ?: "") }
            // The button named singleTextDelete passes the whole record to onEdit.
            singleTextDelete.setOnClickListener { listener?.onEdit(tmp) }
            // The play button toggles on isAnimating. If the animation is running, a tap cancels
            // it, restores the static icon and stops AudioPlayer. Otherwise speakTranslate7
            // receives the target text and two callbacks: the first starts the speak animation,
            // and the second cancels it and puts the icon back.
            singleTextPlay.setOnClickListener {
                if (singleTextPlay.isAnimating) {
                    singleTextPlay.cancelAnimation()
                    singleTextPlay.setImageResource(R.drawable.img_text_play_v7)
                    AudioPlayer.stopMediaPlayer()
                } else {
                    tmp.speakTranslate7(tx.result?.target ?: "", {
                        singleTextPlay.setAnimation("speak_v7.json")
                        singleTextPlay.playAnimation()
                    }, {
                        singleTextPlay.cancelAnimation()
                        singleTextPlay.setImageResource(R.drawable.img_text_play_v7)
                    })
                }
            }
        }
    }

    /**
     * Same layout and play toggle as setVoice, but TextBean holds target and source directly
     * rather than under a nested result.
     */
    private fun setText(it: ChatHistoryItemBinding, tmp: Translate7) {
        it.chatTextBox.root.visibility = View.VISIBLE
        if (type == HistoryType.ALL) {
            it.chatTextBox.titleIcon.visibility = View.VISIBLE
            it.chatTextBox.titleText.visibility = View.VISIBLE
        } else {
            it.chatTextBox.titleIcon.visibility = View.GONE
            it.chatTextBox.titleText.visibility = View.GONE
        }
        val source = tmp.source
        val tx = GSON.fromJson(source, TextBean::class.java)

        with(it.chatTextBox) {
            targetText.text = tx.target
            sourceText.text = tx.source
            fromText.text = tmp.fromLangStr
            toText.text = tmp.toLangStr
            singleTextCopy.setOnClickListener { listener?.onCopyText(tx.target) }
            singleTextDelete.setOnClickListener { listener?.onEdit(tmp) }
            singleTextPlay.setOnClickListener {
                if (singleTextPlay.isAnimating) {
                    singleTextPlay.cancelAnimation()
                    singleTextPlay.setImageResource(R.drawable.img_text_play_v7)
                    AudioPlayer.stopMediaPlayer()
                } else {
                    tmp.speakTranslate7(tx.target, {
                        singleTextPlay.setAnimation("speak_v7.json")
                        singleTextPlay.playAnimation()
                    }, {
                        singleTextPlay.cancelAnimation()
                        singleTextPlay.setImageResource(R.drawable.img_text_play_v7)
                    })
                }
            }
        }

    }

    /**
     * Conversation records use the talk box. Their source is decoded as a VoiceBean, the same as
     * voice records.
     */
    private fun setTalk(it: ChatHistoryItemBinding, tmp: Translate7) {
        it.chatTalkBox.root.visibility = View.VISIBLE
        if (type == HistoryType.ALL) {
            it.chatTalkBox.titleIcon.visibility = View.VISIBLE
            it.chatTalkBox.title.visibility = View.VISIBLE
        } else {
            it.chatTalkBox.titleIcon.visibility = View.GONE
            it.chatTalkBox.title.visibility = View.GONE
        }
        val source = tmp.source
        val tx = GSON.fromJson(source, VoiceBean::class.java)
        with(it.chatTalkBox) {
            tvTarget.text = tx.result?.target
            tvSource.text = tx.result?.source
            from.text = tmp.fromLangStr
            to.text = tmp.toLangStr
            singleTextCopy.setOnClickListener { listener?.onCopyText(tx.result?.target ?: "") }
            singleTextDel.setOnClickListener { listener?.onEdit(tmp) }
            singleTextPlay.setOnClickListener {
                if (singleTextPlay.isAnimating) {
                    singleTextPlay.cancelAnimation()
                    singleTextPlay.setImageResource(R.drawable.img_text_play_v7)
                    AudioPlayer.stopMediaPlayer()
                } else {
                    tmp.speakTranslate7(tx.result?.target ?: "", {
                        singleTextPlay.setAnimation("speak_v7.json")
                        singleTextPlay.playAnimation()
                    }, {
                        singleTextPlay.cancelAnimation()
                        singleTextPlay.setImageResource(R.drawable.img_text_play_v7)
                    })
                }
            }
        }

    }

    /**
     * Here the source is a JSON array of PathResultBean. Each call builds a new ImageListAdapter
     * and layout manager for the inner list.
     */
    private fun setMultiImage(it: ChatHistoryItemBinding, tmp: Translate7) {
        it.chatMultiBox.root.visibility = View.VISIBLE

        if (type == HistoryType.ALL) {
            it.chatMultiBox.titleIcon.visibility = View.VISIBLE
            it.chatMultiBox.title.visibility = View.VISIBLE
        } else {
            it.chatMultiBox.titleIcon.visibility = View.GONE
            it.chatMultiBox.title.visibility = View.GONE
        }
        // The TypeToken keeps the generic element type, so GSON creates PathResultBean objects
        // instead of generic maps.
        val listType = object : TypeToken<ArrayList<PathResultBean>>() {}.type
        val bean = GSON.fromJson<ArrayList<PathResultBean>>(tmp.source, listType)
        val resultAdapter = ImageListAdapter(object : ImageListAdapter.OnResultClickListener {
            override fun onItemClick(position: Int) {
                // Sends the whole decoded list and the tapped index, so the preview can start at
                // that image.
                listener?.onImagePreview(
                    bean, position
                )
            }
        })
        // A horizontal LinearLayoutManager, so the thumbnails sit in one row that scrolls
        // sideways.
        val gridLayoutManager =
            LinearLayoutManager(ActivityUtils.getTopActivity(), LinearLayoutManager.HORIZONTAL, false)

        it.chatMultiBox.multiList.layoutManager = gridLayoutManager
        it.chatMultiBox.multiList.adapter = resultAdapter

        resultAdapter.replaceItems(bean)

        it.chatMultiBox.multiSuccessOriginal.text = tmp.fromLangStr
        it.chatMultiBox.multiSuccessTranslate.text = tmp.toLangStr

        // Only entries with status 1 are counted. For example, four entries of which three have
        // status 1 give count 3 and size 4, and both are formatted into the multi_count string.
        var count = 0
        for (b in bean) {
            if (b.status == 1) {
                count++
            }
        }

        it.chatMultiBox.multiSuccessView.visibility = View.VISIBLE
        it.chatMultiBox.multiSuccessCount.text =
            String.format(ActivityUtils.getTopActivity().resources.getString(R.string.multi_count), count, bean.size)

        // The multiSuccessSave button calls onDelete with the record.
        it.chatMultiBox.multiSuccessSave.setOnClickListener { listener?.onDelete(tmp) }
        it.chatMultiBox.multiSuccessShare.setOnClickListener { listener?.onShare(tmp) }
    }

    private fun setSingleImage(it: ChatHistoryItemBinding, tmp: Translate7) {
        it.chatSingleBox.root.visibility = View.VISIBLE

        if (type == HistoryType.ALL) {
            it.chatSingleBox.titleIcon.visibility = View.VISIBLE
            it.chatSingleBox.titleText.visibility = View.VISIBLE
        } else {
            it.chatSingleBox.titleIcon.visibility = View.GONE
            it.chatSingleBox.titleText.visibility = View.GONE
        }
        // The box width is one column of the screen minus 24 dp. For example, a 1080 px screen
        // with spanCount 2 gives 540 px minus the pixel value of 24 dp. onBindViewHolder sets the
        // width back to MATCH_PARENT for every other kind.
        it.chatBox.layoutParams.width = ScreenUtils.getScreenWidth() / spanCount - dpToPx(24)

        // Any exception here is caught and ignored, including the one from the !! on a null
        // result. The box then stays visible, but the image, labels or click listeners may be
        // missing.
        try {
            val tx = GSON.fromJson(tmp.source, PathResultBean::class.java)
            it.chatSingleBox.imageBoxAmplify.visibility = View.VISIBLE
            it.chatSingleBox.imageSuccessView.visibility = View.VISIBLE

            it.chatSingleBox.imageMoreOriginal.text = tmp.fromLangStr
            it.chatSingleBox.imageMoreTranslate.text = tmp.toLangStr
            // The image is loaded from the local file at pasteImagePath, using the top activity as
            // the Glide context.
            Glide.with(ActivityUtils.getTopActivity()).load(File(tx.result!!.pasteImagePath)).into(it.chatSingleBox.imageBoxImg)

            it.chatSingleBox.imageMoreSave.setOnClickListener { listener?.onDelete(tmp) }
            it.chatSingleBox.imageShare.setOnClickListener { listener?.onShare(tmp) }
            it.chatSingleBox.imageBoxImg.setOnClickListener {
                // onImagePreview takes a list, so the single bean is wrapped in a one-element list
                // and opened at index 0.
                val tx1 = ArrayList<PathResultBean>()
                tx1.add(tx)
                listener?.onImagePreview(
                    tx1, 0
                )
            }
        } catch (_: Exception) {

        }
    }

    /**
     * Resets every part that bindItem can show, including the time and no-more rows, so nothing
     * from a previous binding carries over.
     */
    private fun hideAllBoxes(it: ChatHistoryItemBinding) {
        it.chatSingleBox.root.visibility = View.GONE
        it.chatMultiBox.root.visibility = View.GONE
        it.chatDocBox.root.visibility = View.GONE
        it.chatTalkBox.root.visibility = View.GONE
        it.chatTextBox.root.visibility = View.GONE
        it.timeText.visibility = View.GONE
        it.noMoreText.visibility = View.GONE
    }

    /**
     * There is one view type, so every holder inflates the same layout and bindItem chooses what
     * to show.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): BaseViewHolderWithBinding<ChatHistoryItemBinding> {
        return BaseViewHolderWithBinding(
            ChatHistoryItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }


    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Nothing is notified here, so the RecyclerView sees the cleared list only after a later
     * notify call or submitData.
     */
    fun clearItems() {
        items.clear()
    }

    /**
     * Callbacks for actions inside a row. Every call is made with ?. on the listener, so a null
     * listener just ignores taps.
     */
    interface OnChatActionListener {
        fun onCopyText(text: String)
        fun onDelete(translate: Translate7)
        fun onShare(translate: Translate7)
        fun onEdit(translate: Translate7)
        fun onDocOpen(doc: DocBean)
        fun onImagePreview(list: ArrayList<PathResultBean>, position: Int)
    }


    /**
     * Two records count as the same item when their ids are equal. Their contents are compared
     * with Translate7's equals, and a change there rebinds the row.
     */
    class TextDiffCallback(
        private val oldList: List<Translate7>, private val newList: List<Translate7>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldList.size
        override fun getNewListSize(): Int = newList.size

        override fun areItemsTheSame(oldPos: Int, newPos: Int): Boolean {
            return oldList[oldPos].id == newList[newPos].id
        }

        override fun areContentsTheSame(oldPos: Int, newPos: Int): Boolean {
            return oldList[oldPos] == newList[newPos]
        }
    }

    /**
     * TextDiffCallback keeps a reference to items itself, so the diff must be calculated and
     * dispatched before items is cleared. Clearing first would make the old list look empty. The
     * diff runs synchronously on the calling thread.
     */
    fun submitData(data: List<Translate7>) {
        val diffResult = DiffUtil.calculateDiff(TextDiffCallback(items, data))
        diffResult.dispatchUpdatesTo(this)
        items.clear()
        items.addAll(data)
    }

    /**
     * A position outside items throws IndexOutOfBoundsException.
     */
    fun getItem(position: Int): Translate7 {
        return items[position]
    }
}
