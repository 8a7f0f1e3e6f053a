/*
 * Renders a translation chat history in a RecyclerView where every row inflates one ChatBoxBinding
 * containing seven sub-boxes: text, single image, image batch, document, single text result, multi
 * text result and voice. Binding reads Translate7.type to pick the box to show and hides the
 * others. It then parses the row's JSON source with GSON into the bean for that type. The man
 * field picks sender or result styling, and a status field picks loading, success or failure
 * views. updateData diffs the old and new lists by id and content before swapping the backing
 * list. Taps become calls on the optional ChatActionListener, while play and favorite icons are
 * toggled locally through the shared AudioPlayer and speakTranslate7.
 */
package com.tools.app.v7ui.adapter

import android.graphics.Color
import android.graphics.Paint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ChatBoxBinding
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ResourceUtils
import com.bumptech.glide.Glide
import com.bxg.goldtrans.k1.R
import com.google.gson.reflect.TypeToken
import com.tools.app.audio.AudioPlayer
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.common.FileTypes
import com.tools.app.common.dpToPx
import com.tools.app.common.speakTranslate7
import com.tools.app.db.Translate7
import app.model.DocBean
import app.model.PathResultBean
import app.model.TextBean
import app.model.VoiceBean
import java.io.File
import com.tools.app.common.dpToPxInt
import com.tools.app.common.GSON

/**
 * Every row uses the same view type and layout, and all the differences live in onBindViewHolder.
 * A recycled holder can therefore carry any earlier message's visibility, layout params,
 * animations and click listeners, and each bind step has to overwrite the parts it uses.
 */
class MainChatAdapter(private val listener: ChatActionListener?) : RecyclerView.Adapter<BaseViewHolderWithBinding<ChatBoxBinding>>() {
    /**
     * Backing snapshot read by getItemCount and onBindViewHolder; only updateData replaces its
     * contents.
     */
    private val items = mutableListOf<Translate7>()

    /**
     * Type values: 0 text, 1 single image, 2 image batch, 3 document, 4 single text result, 5
     * multi text result, and 6 or 7 voice. Any other value touches no sub-box, so the holder keeps
     * whichever box its previous binding showed.
     */
    override fun onBindViewHolder(holder: BaseViewHolderWithBinding<ChatBoxBinding>, position: Int) {
        val item = items[position]
        when (item.type) {
            0 -> bindTextBox(holder.binding, item)
            1 -> bindSingleImage(holder.binding, item)
            2 -> bindMultiple(holder.binding, item)
            3 -> bindDocument(holder.binding, item)
            4 -> bindSingleText(holder.binding, item)
            5 -> bindMultiText(holder.binding, item)
            6,
            7 -> bindVoice(holder.binding, item)
        }
        // The cast only works while chatBox sits inside a LinearLayout. Gravity and margins are
        // edited on this params object and written back afterwards.
        val params = holder.binding.chatBox.layoutParams as LinearLayout.LayoutParams
        // man: 0 自己发送的消息靠右, 1 翻译结果靠左
        when (item.man) {
            // The 36dp margin always sits on the side away from the bubble's alignment, so a
            // sender bubble is inset 36dp from the start and 16dp from the end, and a result
            // bubble mirrors that. A man value other than 0 or 1 keeps the gravity, margins and
            // background from the holder's last bind.
            0 -> {
                params.gravity = Gravity.END
                params.leftMargin = dpToPxInt(36)
                params.rightMargin = dpToPxInt(16)
                // The drawable is loaded through the top activity's resources rather than the
                // parent's context, so binding needs some activity to be on top when it runs.
                holder.binding.chatBox.background = ActivityUtils.getTopActivity().resources.getDrawable(R.drawable.chat_bg_v7_1)
            }

            1 -> {
                params.gravity = Gravity.START
                params.leftMargin = dpToPxInt(16)
                params.rightMargin = dpToPxInt(36)
                holder.binding.chatBox.background = ActivityUtils.getTopActivity().resources.getDrawable(R.drawable.chat_bg_v7_2)
            }
        }
        // Reassigning the params is what makes the view lay out again with the new gravity and
        // margins.
        holder.binding.chatBox.layoutParams = params
    }

    /**
     * Each holder inflates the full composite layout with all seven sub-boxes; viewType is ignored
     * because the sub-boxes are switched at bind time.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolderWithBinding<ChatBoxBinding> =
        BaseViewHolderWithBinding(ChatBoxBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * A holder leaving the screen may still be looping a loading animation from an earlier state.
     * All seven animations are cancelled whatever box was showing, because a later bind only
     * restarts the animations its own state needs.
     */
    override fun onViewRecycled(holder: BaseViewHolderWithBinding<ChatBoxBinding>) {
        super.onViewRecycled(holder)
        holder.binding.chatSingleBox.imageStatusLoad.cancelAnimation()
        holder.binding.chatSingleBox.imageProgressLoad.cancelAnimation()
        holder.binding.chatMultiBox.multiProgressLoad.cancelAnimation()
        holder.binding.chatDocBox.fileLoading.cancelAnimation()
        holder.binding.chatDocBox.lvProgressLoad.cancelAnimation()
        holder.binding.chatVoiceBox.voiceLoadAnimation.cancelAnimation()
        holder.binding.chatVoiceBox.translateLoadAnimation.cancelAnimation()
    }

    /**
     * DiffUtil.calculateDiff runs on the calling thread and compares the current snapshot with
     * newData. For example, old ids [1, 2, 3] and new ids [1, 3, 4] give a removal of 2 and an
     * insertion of 4, plus a change for any kept id whose contents differ.
     */
    fun updateData(newData: List<Translate7>) {
        val diffCallback = TextDiffCallback(items, newData)
        val diffResult: DiffUtil.DiffResult = DiffUtil.calculateDiff(diffCallback)
        diffResult.dispatchUpdatesTo(this) // 精确通知变化
        // The snapshot is refilled by copying newData's elements, so later structural changes to
        // the caller's list reach the adapter only through another updateData call.
        items.clear()
        items.addAll(newData)
    }

    /**
     * DiffUtil callback over two fixed lists. Identity is the id field, so a row that keeps its id
     * but changes its fields is reported as changed in place, not as a removal plus an insertion.
     */
    class TextDiffCallback(private val oldList: List<Translate7>, private val newList: List<Translate7>) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldList.size
        override fun getNewListSize(): Int = newList.size
        override fun areItemsTheSame(oldPos: Int, newPos: Int) =
            oldList[oldPos].id == newList[newPos].id // 比较唯一ID

        /**
         * Content equality relies on Translate7.equals. For a data class that compares every
         * constructor property; otherwise it falls back to reference identity.
         */
        override fun areContentsTheSame(oldPos: Int, newPos: Int) =
            oldList[oldPos] == newList[newPos] // 比较内容
    }

    /**
     * Document rows: the source is a DocBean in JSON. For man 0 the card shows only the file name,
     * size and icon; any other man value adds the translation state driven by doc.status.
     */
    private fun bindDocument(binding: ChatBoxBinding, translate: Translate7) {
        // Every binder sets all seven boxes explicitly because the recycled holder may have shown
        // a different message type.
        binding.chatDocBox.root.visibility = View.VISIBLE
        binding.chatSingleBox.root.visibility = View.GONE
        binding.chatSingleTextBox.root.visibility = View.GONE
        binding.chatMultiBox.root.visibility = View.GONE
        binding.chatMultiTextBox.root.visibility = View.GONE
        binding.chatTextBox.root.visibility = View.GONE
        binding.chatVoiceBox.root.visibility = View.GONE
        val doc = GSON.fromJson(translate.source, DocBean::class.java)
        // The MIME type is looked up in the extension table, with an empty string when it is
        // missing or unmapped. That extension is what getIconForMimeType receives to pick the
        // icon.
        val mimeType = FileTypes.mimeToExtension[doc.mimeType] ?: ""
        val iconRes = FileTypes.getIconForMimeType(mimeType)
        binding.chatDocBox.fileIcon.setImageResource(iconRes)
        when (translate.man) {
            0 -> {
                binding.chatDocBox.imageSuccessView.isVisible = false
                binding.chatDocBox.fileLoading.isVisible = false
                binding.chatDocBox.fileName.text = doc.fileName
                // byte2FitMemorySize scales the byte count to the largest fitting unit at two
                // decimal places, so 1536 bytes comes out as 1.50 in kilobytes.
                binding.chatDocBox.fileSize.text = ConvertUtils.byte2FitMemorySize(doc.fileSize, 2)
            }
            else -> {
                binding.chatDocBox.imageSuccessView.isVisible = true
                binding.chatDocBox.fileName.text = doc.fileName
                binding.chatDocBox.fileSize.text = ConvertUtils.byte2FitMemorySize(doc.fileSize, 2)
                // The retry text is bound in every non-sender state but shown only for status 2.
                // It forwards through onDocumentOpen to listener.onItemSelect with the whole
                // Translate7.
                binding.chatDocBox.tvReload.setOnClickListener {
                    onDocumentOpen(translate, it)
                }
                // Both spinners are hidden first, so only status 0 turns them back on; statuses 1
                // and 2 inherit the hidden state.
                binding.chatDocBox.fileLoading.isVisible = false
                binding.chatDocBox.lvProgressLoad.isVisible = false
                // 0 翻译中, 1 成功, 2 失败
                when (doc.status) {
                    0 -> {
                        binding.chatDocBox.fileLoading.isVisible = true
                        binding.chatDocBox.gpTranslateResult.isVisible = false
                        binding.chatDocBox.tvTranslateState.isVisible = true
                        binding.chatDocBox.lvProgressLoad.isVisible = true
                        binding.chatDocBox.iconState.isVisible = false
                        binding.chatDocBox.tvReload.isVisible = false
                        binding.chatDocBox.tvTranslateState.setText("翻译中")
                        binding.chatDocBox.fileLoading.playAnimation()
                        // These two animations loop until onViewRecycled cancels them or a rebind
                        // hides their views.
                        binding.chatDocBox.lvProgressLoad.playAnimation()
                    }
                    1 -> {
                        // The language labels are filled only in the success state; other states
                        // keep the group that holds them hidden.
                        binding.chatDocBox.fromLang.setText(translate.fromLangStr)
                        binding.chatDocBox.toLang.setText(translate.toLangStr)
                        binding.chatDocBox.tvTranslateState.isVisible = false
                        binding.chatDocBox.iconState.isVisible = false
                        binding.chatDocBox.tvReload.isVisible = false
                        binding.chatDocBox.gpTranslateResult.isVisible = true
                        // In the success state, a tap on the whole card opens the translated
                        // document through listener.onDocumentOpen. The separate action view calls
                        // listener.onDocumentRetry with the same parsed DocBean.
                        binding.chatDocBox.root.setOnClickListener {
                            onDocumentTranslate(doc, it)
                        }
                        binding.chatDocBox.actionView.setOnClickListener {
                            onDocumentAction(doc, it)
                        }
                    }
                    2 -> {
                        binding.chatDocBox.gpTranslateResult.isVisible = false
                        binding.chatDocBox.tvTranslateState.setText("翻译失败,请点击")
                        binding.chatDocBox.tvTranslateState.isVisible = true
                        binding.chatDocBox.iconState.isVisible = true
                        binding.chatDocBox.tvReload.isVisible = true
                        // Assigning flags replaces the paint's entire flag set with underline
                        // alone, which also drops anti-aliasing; the next line turns it back on.
                        binding.chatDocBox.tvReload.paint.flags = Paint.UNDERLINE_TEXT_FLAG
                        binding.chatDocBox.tvReload.paint.isAntiAlias = true
                    }
                }
            }
        }
    }

    /****************** 批量文本消息 ******************/
    private fun bindMultiText(binding: ChatBoxBinding, translate: Translate7) {
        // Multi text results: the source is a JSON array of PathResultBean shown in a vertical
        // list. Copy and speech act on all the summaries joined together. No man or status branch
        // applies here, so sender and result rows look the same.
        binding.chatSingleBox.root.visibility = View.GONE
        binding.chatMultiBox.root.visibility = View.GONE
        binding.chatTextBox.root.visibility = View.GONE
        binding.chatSingleTextBox.root.visibility = View.GONE
        binding.chatMultiTextBox.root.visibility = View.VISIBLE
        binding.chatVoiceBox.root.visibility = View.GONE
        binding.chatDocBox.root.visibility = View.GONE
        val list: ArrayList<PathResultBean> = GSON.fromJson(translate.source, object : TypeToken<ArrayList<PathResultBean>>() {}.type)
        // A fresh adapter and layout manager are built on every bind, so the nested list never
        // keeps items or scroll state from the holder's previous message.
        val adapter = ImageGridAdapter()
        val layoutManager = LinearLayoutManager(ActivityUtils.getTopActivity())
        binding.chatMultiTextBox.multiTextList.layoutManager = layoutManager
        binding.chatMultiTextBox.multiTextList.adapter = adapter
        adapter.setItems(list)
        val sb = StringBuilder()
        // Each summary is followed by a blank line, so summaries "A" and "B" give "A\n\nB\n\n".
        // Both the copy and play buttons use this text as it was at bind time.
        list.forEach {
            sb.append(it.result.targetSummary)
            sb.append("\n\n")
        }
        // The frame drawable reflects the stored favorite flag: the _ed variant when favorited,
        // the plain one otherwise.
        if (translate.isFavorite()) {
            Glide.with(ActivityUtils.getTopActivity()).load(R.drawable.img_text_frame_ed_v7).into(binding.chatMultiTextBox.multiTextFrame)
        } else {
            Glide.with(ActivityUtils.getTopActivity()).load(R.drawable.img_text_frame_v7).into(binding.chatMultiTextBox.multiTextFrame)
        }
        binding.chatMultiTextBox.multiTextDelete.setOnClickListener {
            onMultiTextEdit(translate, it)
        }
        binding.chatMultiTextBox.multiTextCopy.setOnClickListener {
            onCopyText(sb, it)
        }
        // The frame image is swapped to the opposite of the current flag before the listener is
        // called. The icon therefore shows the state the tap asks for, while the listener is what
        // changes the stored flag.
        binding.chatMultiTextBox.multiTextFrame.setOnClickListener {
            if (!translate.isFavorite()) {
                Glide.with(ActivityUtils.getTopActivity()).load(R.drawable.img_text_frame_ed_v7).into(binding.chatMultiTextBox.multiTextFrame)
            } else {
                Glide.with(ActivityUtils.getTopActivity()).load(R.drawable.img_text_frame_v7).into(binding.chatMultiTextBox.multiTextFrame)
            }
            listener?.onItemFavorite(translate)
        }
        binding.chatMultiTextBox.multiTextPlay.setOnClickListener {
            // The play view's own animation state decides the action. While it is animating, a tap
            // stops it, restores the static icon and stops the shared media player. Otherwise
            // speakTranslate7 starts speech and drives the animation through its start and
            // complete callbacks.
            if (binding.chatMultiTextBox.multiTextPlay.isAnimating) {
                binding.chatMultiTextBox.multiTextPlay.cancelAnimation()
                binding.chatMultiTextBox.multiTextPlay.setImageResource(R.drawable.img_text_play_v7)
                AudioPlayer.stopMediaPlayer()
            } else {
                translate.speakTranslate7(sb.toString(), start = {
                    binding.chatMultiTextBox.multiTextPlay.setAnimation("speak_v7.json")
                    binding.chatMultiTextBox.multiTextPlay.playAnimation()
                }, complete = {
                    binding.chatMultiTextBox.multiTextPlay.cancelAnimation()
                    binding.chatMultiTextBox.multiTextPlay.setImageResource(R.drawable.img_text_play_v7)
                })
            }
        }
    }

    /****************** 批量图片消息 ******************/
    private fun bindMultiple(binding: ChatBoxBinding, translate: Translate7) {
        // Image batch: the source is a JSON array of PathResultBean shown as a horizontal
        // thumbnail strip. Man 0 shows how many images were sent; man 1 summarises the status of
        // each image.
        binding.chatMultiBox.root.visibility = View.VISIBLE
        binding.chatSingleBox.root.visibility = View.GONE
        binding.chatDocBox.root.visibility = View.GONE
        binding.chatTextBox.root.visibility = View.GONE
        binding.chatSingleTextBox.root.visibility = View.GONE
        binding.chatMultiTextBox.root.visibility = View.GONE
        binding.chatVoiceBox.root.visibility = View.GONE
        // Width is reset to WRAP_CONTENT on every bind because the failure branch may set a fixed
        // width, which a recycled holder would otherwise keep.
        val layoutParams = binding.chatMultiBox.root.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
        val list: ArrayList<PathResultBean> = GSON.fromJson(translate.source, object : TypeToken<ArrayList<PathResultBean>>() {}.type)
        // Tapping a thumbnail opens a preview of the whole batch, starting at the tapped index.
        val adapter = ImageListAdapter(object : ImageListAdapter.OnResultClickListener {
            override fun onItemClick(position: Int) {
                listener?.onImagesPreview(list, position)
            }
        })
        val layoutManager = LinearLayoutManager(ActivityUtils.getTopActivity(), RecyclerView.HORIZONTAL, false)
        binding.chatMultiBox.multiList.layoutManager = layoutManager
        binding.chatMultiBox.multiList.adapter = adapter
        adapter.replaceItems(list)
        when (translate.man) {
            0 -> {
                binding.chatMultiBox.multiSuccessView.isVisible = false
                binding.chatMultiBox.multiProgressView.isVisible = false
                binding.chatMultiBox.multiFailView.isVisible = false
                binding.chatMultiBox.multiSendCount.isVisible = true
                // The format argument is the number of images in the batch.
                binding.chatMultiBox.multiSendCount.text = String.format(ActivityUtils.getTopActivity().resources.getString(R.string.multi_send_count), list.size)
            }
            1 -> {
                binding.chatMultiBox.multiSendCount.isVisible = false
                var isLoading = false
                // Worked cases: statuses [1, 0, 2] give isLoading true and isSuccessCount 1, so
                // the progress view shows 1 of 3. [1, 1] leads to the success view. [1, 2] leads
                // to the failure view with 1 failed. A status other than 0 or 1 counts as neither
                // loading nor success.
                var isSuccessCount = 0
                // 每张图片的状态: 0 处理中, 1 成功
                list.forEach {
                    if (it.status == 0) {
                        isLoading = true
                    } else if (it.status == 1) {
                        isSuccessCount += 1
                    }
                }
                // A single image still at status 0 keeps the whole batch in the progress state,
                // whatever the other images report.
                if (isLoading) {
                    binding.chatMultiBox.multiSuccessView.isVisible = false
                    binding.chatMultiBox.multiProgressView.isVisible = true
                    binding.chatMultiBox.multiFailView.isVisible = false
                    binding.chatMultiBox.multiProgressText.text = String.format(ActivityUtils.getTopActivity().resources.getString(R.string.multi_count), isSuccessCount, list.size)
                    binding.chatMultiBox.multiProgressLoad.playAnimation()
                } else {
                    // Success requires every image to be at status 1. An empty list also lands
                    // here, since a success count of 0 equals a size of 0.
                    if (isSuccessCount == list.size) {
                        binding.chatMultiBox.multiSuccessView.isVisible = true
                        binding.chatMultiBox.multiProgressView.isVisible = false
                        binding.chatMultiBox.multiFailView.isVisible = false
                        binding.chatMultiBox.multiSuccessOriginal.setText(translate.fromLangStr)
                        binding.chatMultiBox.multiSuccessTranslate.setText(translate.toLangStr)
                        binding.chatMultiBox.multiSuccessCount.text = String.format(ActivityUtils.getTopActivity().resources.getString(R.string.multi_count), isSuccessCount, list.size)
                        // Click mapping in this state: multiSuccessSave reaches
                        // listener.onItemDelete, multiSuccessShare reaches onItemShare, and
                        // multiSuccessText reaches onItemSave, each through the private forwarders
                        // further down.
                        binding.chatMultiBox.multiSuccessSave.setOnClickListener {
                            onMultiItemAction(translate, it)
                        }
                        binding.chatMultiBox.multiSuccessShare.setOnClickListener {
                            onMultiItemOther(translate, it)
                        }
                        binding.chatMultiBox.multiSuccessText.setOnClickListener {
                            onMultiItemShare(translate, it)
                        }
                    } else {
                        // In the failure state, batches of one or two images get a fixed 240dp
                        // card width; larger batches keep WRAP_CONTENT.
                        if (list.size <= 2) {
                            layoutParams.width = dpToPxInt(240)
                        }
                        binding.chatMultiBox.multiSuccessView.isVisible = false
                        binding.chatMultiBox.multiProgressView.isVisible = false
                        binding.chatMultiBox.multiFailView.isVisible = true
                        // The failed count is every image not at status 1. With 3 images and 1
                        // success, the text receives 2 and the count line receives 1 and 3.
                        binding.chatMultiBox.multiFailText.text = String.format(ActivityUtils.getTopActivity().resources.getString(R.string.multi_fail_text), list.size - isSuccessCount)
                        binding.chatMultiBox.multiFailCount.text = String.format(ActivityUtils.getTopActivity().resources.getString(R.string.multi_count), isSuccessCount, list.size)
                        // Retry passes the whole Translate7 to listener.onItemSelect.
                        binding.chatMultiBox.multiFailBtn.setOnClickListener {
                            onMultiItemOpen(translate, it)
                        }
                    }
                }
            }
        }
        // The params are written back after every branch, so both the WRAP_CONTENT reset and the
        // optional 240dp width take effect.
        binding.chatMultiBox.root.layoutParams = layoutParams
    }

    /****************** 单张图片消息 ******************/
    private fun bindSingleImage(binding: ChatBoxBinding, translate: Translate7) {
        // Single image: for man 0 the source is a plain file path. For man 1 the source is one
        // PathResultBean in JSON, whose status selects the loading, result or failure view. Other
        // man values change nothing inside this box.
        binding.chatTextBox.root.visibility = View.GONE
        binding.chatMultiBox.root.visibility = View.GONE
        binding.chatSingleTextBox.root.visibility = View.GONE
        binding.chatMultiTextBox.root.visibility = View.GONE
        binding.chatSingleBox.root.visibility = View.VISIBLE
        binding.chatDocBox.root.visibility = View.GONE
        binding.chatVoiceBox.root.visibility = View.GONE
        when (translate.man) {
            0 -> {
                binding.chatSingleBox.imageBoxAmplify.isVisible = false
                binding.chatSingleBox.imageProgressView.isVisible = false
                binding.chatSingleBox.imageSuccessView.isVisible = false
                binding.chatSingleBox.imageFailView.isVisible = false
                binding.chatSingleBox.imageStatusView.isVisible = false
                // No JSON is parsed here; the raw source string is loaded directly as a local
                // file.
                Glide.with(ActivityUtils.getTopActivity()).load(File(translate.source)).into(binding.chatSingleBox.imageBoxImg)
            }

            1 -> {
                // Any exception thrown while parsing or binding is caught and discarded, so a
                // source that cannot be parsed leaves the box as its last bind set it.
                try {
                    val item = GSON.fromJson(translate.source, PathResultBean::class.java)
                    when (item.status) {
                        0 -> {
                            binding.chatSingleBox.imageBoxAmplify.isVisible = false
                            binding.chatSingleBox.imageProgressView.isVisible = true
                            binding.chatSingleBox.imageSuccessView.isVisible = false
                            binding.chatSingleBox.imageFailView.isVisible = false
                            binding.chatSingleBox.imageStatusView.isVisible = true
                            binding.chatSingleBox.imageStatusLoad.isVisible = true
                            binding.chatSingleBox.imageStatusFail.isVisible = false
                            // While processing, the original image at item.path is shown with both
                            // animations running; onViewRecycled cancels them.
                            Glide.with(ActivityUtils.getTopActivity()).load(File(item.path)).into(binding.chatSingleBox.imageBoxImg)
                            binding.chatSingleBox.imageProgressLoad.playAnimation()
                            binding.chatSingleBox.imageStatusLoad.playAnimation()
                        }

                        1 -> {
                            binding.chatSingleBox.imageBoxAmplify.isVisible = true
                            binding.chatSingleBox.imageProgressView.isVisible = false
                            binding.chatSingleBox.imageSuccessView.isVisible = true
                            binding.chatSingleBox.imageFailView.isVisible = false
                            binding.chatSingleBox.imageStatusView.isVisible = false
                            binding.chatSingleBox.imageMoreOriginal.setText(translate.fromLangStr)
                            binding.chatSingleBox.imageMoreTranslate.setText(translate.toLangStr)
                            // On success the displayed image switches from the original path to
                            // the translated result at result.pasteImagePath.
                            Glide.with(ActivityUtils.getTopActivity()).load(item.result.pasteImagePath).into(binding.chatSingleBox.imageBoxImg)
                            // The three result buttons go to onItemDelete, onItemShare and
                            // onItemSave respectively, through the forwarders below.
                            binding.chatSingleBox.imageMoreSave.setOnClickListener { onSingleItemAction(translate, it) }
                            binding.chatSingleBox.imageShare.setOnClickListener { onSingleItemOther(translate, it) }
                            binding.chatSingleBox.imageMoreText.setOnClickListener { onSingleItemShare(translate, it) }
                            // The preview gets a one-element list built at tap time, so 0 is the
                            // only valid position.
                            binding.chatSingleBox.imageBoxImg.setOnClickListener {
                                val list = arrayListOf<PathResultBean>()
                                list.add(item)
                                listener?.onImagesPreview(list, 0)
                            }
                        }

                        2 -> {
                            binding.chatSingleBox.imageBoxAmplify.isVisible = false
                            binding.chatSingleBox.imageProgressView.isVisible = false
                            binding.chatSingleBox.imageSuccessView.isVisible = false
                            binding.chatSingleBox.imageFailView.isVisible = true
                            binding.chatSingleBox.imageStatusView.isVisible = true
                            binding.chatSingleBox.imageStatusLoad.isVisible = false
                            binding.chatSingleBox.imageStatusFail.isVisible = true
                            // In the failure state the original image stays visible under the
                            // failure overlay.
                            Glide.with(ActivityUtils.getTopActivity()).load(File(item.path)).into(binding.chatSingleBox.imageBoxImg)
                            // Retry passes the whole Translate7 to listener.onItemSelect.
                            binding.chatSingleBox.failBtn.setOnClickListener { onSingleImageOpen(translate, it) }
                        }
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    /****************** 单张文本消息 ******************/
    private fun bindSingleText(binding: ChatBoxBinding, translate: Translate7) {
        // Single text result: the source is one PathResultBean whose result.targetSummary is
        // shown, copied and spoken. There is no man or status branch, so every row of this type
        // binds the same way.
        binding.chatSingleBox.root.visibility = View.GONE
        binding.chatMultiBox.root.visibility = View.GONE
        binding.chatDocBox.root.visibility = View.GONE
        binding.chatTextBox.root.visibility = View.GONE
        binding.chatSingleTextBox.root.visibility = View.VISIBLE
        binding.chatMultiTextBox.root.visibility = View.GONE
        binding.chatVoiceBox.root.visibility = View.GONE
        val item = GSON.fromJson(translate.source, PathResultBean::class.java)
        binding.chatSingleTextBox.singleTextText.text = item.result.targetSummary
        if (translate.isFavorite()) {
            Glide.with(ActivityUtils.getTopActivity()).load(R.drawable.img_text_frame_ed_v7).into(binding.chatSingleTextBox.singleTextFrame)
        } else {
            Glide.with(ActivityUtils.getTopActivity()).load(R.drawable.img_text_frame_v7).into(binding.chatSingleTextBox.singleTextFrame)
        }
        // singleTextDel forwards through onSingleTextDetail to listener.onItemEdit with the whole
        // Translate7.
        binding.chatSingleTextBox.singleTextDel.setOnClickListener {
            onSingleTextDetail(translate, it)
        }
        binding.chatSingleTextBox.singleTextCopy.setOnClickListener {
            onSingleTextCopy(item, it)
        }
        // This uses the same favorite swap as the multi text box: the icon changes first, then the
        // listener is told.
        binding.chatSingleTextBox.singleTextFrame.setOnClickListener {
            if (!translate.isFavorite()) {
                Glide.with(ActivityUtils.getTopActivity()).load(R.drawable.img_text_frame_ed_v7).into(binding.chatSingleTextBox.singleTextFrame)
            } else {
                Glide.with(ActivityUtils.getTopActivity()).load(R.drawable.img_text_frame_v7).into(binding.chatSingleTextBox.singleTextFrame)
            }
            listener?.onItemFavorite(translate)
        }
        binding.chatSingleTextBox.singleTextPlay.setOnClickListener {
            if (binding.chatSingleTextBox.singleTextPlay.isAnimating) {
                binding.chatSingleTextBox.singleTextPlay.cancelAnimation()
                binding.chatSingleTextBox.singleTextPlay.setImageResource(R.drawable.img_text_play_v7)
                AudioPlayer.stopMediaPlayer()
            } else {
                // Speech reads the single targetSummary captured in item at bind time.
                translate.speakTranslate7(item.result.targetSummary, start = {
                    binding.chatSingleTextBox.singleTextPlay.setAnimation("speak_v7.json")
                    binding.chatSingleTextBox.singleTextPlay.playAnimation()
                }, complete = {
                    binding.chatSingleTextBox.singleTextPlay.cancelAnimation()
                    binding.chatSingleTextBox.singleTextPlay.setImageResource(R.drawable.img_text_play_v7)
                })
            }
        }
    }

    /****************** 文本消息 ******************/
    private fun bindTextBox(binding: ChatBoxBinding, translate: Translate7) {
        // Plain text chat: the source is a TextBean. Man 0 shows the typed source text alone. Man
        // 1 shows the source and its translation, where status 1 adds the result controls and
        // status 2 shows a retry prompt.
        binding.chatSingleBox.root.visibility = View.GONE
        binding.chatMultiBox.root.visibility = View.GONE
        binding.chatSingleTextBox.root.visibility = View.GONE
        binding.chatMultiTextBox.root.visibility = View.GONE
        binding.chatDocBox.root.visibility = View.GONE
        binding.chatVoiceBox.root.visibility = View.GONE
        binding.chatTextBox.root.visibility = View.VISIBLE
        val text = GSON.fromJson(translate.source, TextBean::class.java)
        // Height is reset on every bind because the failure state collapses textTarget to 0. The
        // view's existing params object is changed in place rather than reassigned.
        binding.chatTextBox.textTarget.layoutParams.height = LayoutParams.WRAP_CONTENT
        when (translate.man) {
            0 -> {
                binding.chatTextBox.textTip.isVisible = false
                binding.chatTextBox.textSource.isVisible = false
                // The sender bubble puts the source text into textTarget and hides textSource.
                binding.chatTextBox.textTarget.text = text.source
                binding.chatTextBox.translateResultGroup.isVisible = false
                binding.chatTextBox.successView.isVisible = false
                binding.chatTextBox.textTarget.layoutParams.width = LayoutParams.WRAP_CONTENT
            }

            1 -> {
                binding.chatTextBox.successView.isVisible = true
                binding.chatTextBox.translateResultGroup.isVisible = true
                binding.chatTextBox.textTip.isVisible = true
                binding.chatTextBox.textSource.isVisible = true
                binding.chatTextBox.textTarget.text = text.target
                binding.chatTextBox.textSource.text = text.source
                // Result bubbles use a fixed 260dp target width; the sender branch sets it back to
                // WRAP_CONTENT.
                binding.chatTextBox.textTarget.layoutParams.width = dpToPx(260)
                // 1 成功, 2 失败
                when (text.status) {
                    // A status other than 1 or 2 leaves the result group visible, with both texts
                    // set by the lines above and no state-specific views changed.
                    1 -> {
                        binding.chatTextBox.textTarget.layoutParams.height = LayoutParams.WRAP_CONTENT
                        binding.chatTextBox.fromText.setText(translate.fromLangStr)
                        binding.chatTextBox.toText.setText(translate.toLangStr)
                        binding.chatTextBox.translateStateText.isVisible = false
                        binding.chatTextBox.stateIcon.isVisible = false
                        binding.chatTextBox.reloadText.isVisible = false
                        binding.chatTextBox.translateResultGroup.isVisible = true
                        // The frame reflects the stored favorite flag, and the tap handler below
                        // swaps it before notifying the listener.
                        if (translate.isFavorite()) {
                            Glide.with(ActivityUtils.getTopActivity()).load(R.drawable.img_text_frame_ed_v7).into(binding.chatTextBox.singleTextFrame)
                        } else {
                            Glide.with(ActivityUtils.getTopActivity()).load(R.drawable.img_text_frame_v7).into(binding.chatTextBox.singleTextFrame)
                        }
                        binding.chatTextBox.singleTextFrame.setOnClickListener {
                            if (!translate.isFavorite()) {
                                Glide.with(ActivityUtils.getTopActivity()).load(R.drawable.img_text_frame_ed_v7).into(binding.chatTextBox.singleTextFrame)
                            } else {
                                Glide.with(ActivityUtils.getTopActivity()).load(R.drawable.img_text_frame_v7).into(binding.chatTextBox.singleTextFrame)
                            }
                            listener?.onItemFavorite(translate)
                        }
                        // Copy sends text.target, the translation. singleTextDelete forwards to
                        // listener.onItemEdit.
                        binding.chatTextBox.singleTextCopy.setOnClickListener { onTextCopy(text, it) }
                        binding.chatTextBox.singleTextDelete.setOnClickListener { onTextDetail(translate, it) }
                        binding.chatTextBox.singleTextPlay.setOnClickListener {
                            if (binding.chatTextBox.singleTextPlay.isAnimating) {
                                binding.chatTextBox.singleTextPlay.cancelAnimation()
                                binding.chatTextBox.singleTextPlay.setImageResource(R.drawable.img_text_play_v7)
                                AudioPlayer.stopMediaPlayer()
                            } else {
                                // Speech reads text.target, the translated text, not the source.
                                translate.speakTranslate7(text.target, start = {
                                    binding.chatTextBox.singleTextPlay.setAnimation("speak_v7.json")
                                    binding.chatTextBox.singleTextPlay.playAnimation()
                                }, complete = {
                                    binding.chatTextBox.singleTextPlay.cancelAnimation()
                                    binding.chatTextBox.singleTextPlay.setImageResource(R.drawable.img_text_play_v7)
                                })
                            }
                        }
                    }
                    2 -> {
                        // A height of 0 collapses the translation area, leaving only the source,
                        // the failure prompt and the retry link.
                        binding.chatTextBox.textTarget.layoutParams.height = 0
                        binding.chatTextBox.translateResultGroup.isVisible = false
                        binding.chatTextBox.translateStateText.setText("翻译失败,请点击")
                        binding.chatTextBox.translateStateText.isVisible = true
                        binding.chatTextBox.stateIcon.isVisible = true
                        binding.chatTextBox.reloadText.isVisible = true
                        binding.chatTextBox.reloadText.paint.flags = Paint.UNDERLINE_TEXT_FLAG
                        binding.chatTextBox.reloadText.paint.isAntiAlias = true
                        // Retry passes the whole Translate7 to listener.onItemSelect through
                        // onTextOpen.
                        binding.chatTextBox.reloadText.setOnClickListener {
                            onTextOpen(translate, it)
                        }
                    }
                }
            }
        }
    }

    /****************** 语音消息 ******************/
    private fun bindVoice(binding: ChatBoxBinding, translate: Translate7) {
        // Voice rows (type 6 or 7): the source is a VoiceBean. Man 0 is the recorded clip with its
        // recognition status. Any other man value shows the recognized and translated text with
        // its translation status.
        binding.chatSingleBox.root.visibility = View.GONE
        binding.chatMultiBox.root.visibility = View.GONE
        binding.chatSingleTextBox.root.visibility = View.GONE
        binding.chatMultiTextBox.root.visibility = View.GONE
        binding.chatDocBox.root.visibility = View.GONE
        binding.chatVoiceBox.root.visibility = View.VISIBLE
        binding.chatTextBox.root.visibility = View.GONE
        val voice = GSON.fromJson(translate.source, VoiceBean::class.java)
        // Only man 0 counts as the sender here; every other value, not just 1, takes the result
        // branch.
        if (translate.man == 0) {
            binding.chatVoiceBox.translateLoadAnimation.isVisible = false
            binding.chatVoiceBox.senderVoiceGroup.isVisible = true
            binding.chatVoiceBox.recipientVoiceGroup.isVisible = false
            binding.chatVoiceBox.successView.isVisible = false
            // Playback of the raw recording is bound in every recognition state, including while
            // recognition is running and after it fails.
            binding.chatVoiceBox.playVoiceIcon.setOnClickListener { toggleVoicePlayback(binding, voice, it) }
            // 语音识别状态: 0 解析中, 1 成功, 2 失败
            when (voice.status) {
                2 -> {
                    binding.chatVoiceBox.copyIcon.isVisible = false
                    binding.chatVoiceBox.editIcon.isVisible = false
                    binding.chatVoiceBox.voiceLoadAnimation.isVisible = false
                    binding.chatVoiceBox.voiceState.setText("解析失败,重新输入...")
                    // Each state sets its own text color, so a recycled row never keeps the
                    // previous state's color.
                    binding.chatVoiceBox.voiceState.setTextColor(Color.parseColor("#FF4A22"))
                }
                0 -> {
                    binding.chatVoiceBox.copyIcon.isVisible = false
                    binding.chatVoiceBox.editIcon.isVisible = false
                    binding.chatVoiceBox.voiceLoadAnimation.isVisible = true
                    binding.chatVoiceBox.voiceState.setText("语音解析中")
                    binding.chatVoiceBox.voiceLoadAnimation.playAnimation()
                    // The loading animation is started only here, and onViewRecycled cancels it.
                    binding.chatVoiceBox.voiceState.setTextColor(Color.parseColor("#1174FF"))
                }
                1 -> {
                    binding.chatVoiceBox.copyIcon.isVisible = true
                    binding.chatVoiceBox.editIcon.isVisible = true
                    binding.chatVoiceBox.voiceLoadAnimation.isVisible = false
                    binding.chatVoiceBox.voiceState.setTextColor(Color.parseColor("#2C2C36"))
                    // If result is null on success, voiceState keeps the text from the holder's
                    // previous bind.
                    voice.result?.let {
                        binding.chatVoiceBox.voiceState.setText(it.source)
                    }
                    // Copy sends the recognized source to onTextCopy, and edit sends the same text
                    // to onTextEdit, with an empty string when result is null.
                    binding.chatVoiceBox.copyIcon.setOnClickListener { onVoiceCopy(voice, it) }
                    binding.chatVoiceBox.editIcon.setOnClickListener { onVoiceEdit(voice, it) }
                }
            }
        } else {
            binding.chatVoiceBox.voiceLoadAnimation.isVisible = false
            binding.chatVoiceBox.successView.isVisible = true
            binding.chatVoiceBox.senderVoiceGroup.isVisible = false
            binding.chatVoiceBox.recipientVoiceGroup.isVisible = true
            // The retry link is bound in every translation state but made visible only for status
            // 2.
            binding.chatVoiceBox.reloadText.setOnClickListener { onVoiceOpen(translate, it) }
            // Both texts are set only when result exists; statuses 0 and 2 then overwrite
            // voiceTextSource with the fixed placeholder word.
            voice.result?.let {
                binding.chatVoiceBox.voiceTextSource.setText(it.source)
                binding.chatVoiceBox.voiceTextTarget.setText(it.target)
            }
            val drawable = ResourceUtils.getDrawable(R.drawable.ic_voice_v7)
            // The bounds run from 8dp to intrinsicWidth + 18dp horizontally and from 0 to 17dp
            // vertically, so the icon is drawn intrinsicWidth + 10dp wide and 17dp tall.
            // setCompoundDrawables uses these bounds exactly as given. For example, with an
            // intrinsic width of 24px at 2px per dp, left is 16 and right is 60, giving a
            // 44px-wide icon.
            drawable.setBounds(dpToPx(8), 0, drawable.intrinsicWidth + dpToPx(18), dpToPx(17))
            binding.chatVoiceBox.copyIcon.isVisible = false
            binding.chatVoiceBox.editIcon.isVisible = false
            // 翻译状态: 0 翻译中, 1 成功, 2 失败
            when (voice.status) {
                1 -> {
                    // Target height is restored and the compound icon removed because statuses 0
                    // and 2 collapse the target to 0 and attach the voice icon.
                    binding.chatVoiceBox.voiceTextTarget.layoutParams.height = LayoutParams.WRAP_CONTENT
                    binding.chatVoiceBox.voiceTextSource.setCompoundDrawables(null, null, null, null)
                    binding.chatVoiceBox.fromLabel.setText(translate.fromLangStr)
                    binding.chatVoiceBox.toLabel.setText(translate.toLangStr)
                    binding.chatVoiceBox.translateState.isVisible = false
                    binding.chatVoiceBox.iconState.isVisible = false
                    binding.chatVoiceBox.reloadText.isVisible = false
                    binding.chatVoiceBox.translateResultGroup.isVisible = true
                    binding.chatVoiceBox.translateLoadAnimation.isVisible = false
                    // The favorite, copy, detail and speech buttons are bound only in the success
                    // state.
                    binding.chatVoiceBox.singleTextFrame.setOnClickListener { toggleVoiceFavorite(translate, binding, it) }
                    binding.chatVoiceBox.singleTextCopy.setOnClickListener { onVoiceTextCopy(voice, it) }
                    binding.chatVoiceBox.singleTextDelete.setOnClickListener { onVoiceDetail(translate, it) }
                    binding.chatVoiceBox.singleTextPlay.setOnClickListener { toggleVoiceSpeech(voice, binding, translate, it) }
                }
                2 -> {
                    binding.chatVoiceBox.voiceTextSource.setText("语音")
                    // Collapses the translation line so that only the placeholder with its icon
                    // and the failure prompt remain.
                    binding.chatVoiceBox.voiceTextTarget.layoutParams.height = 0
                    binding.chatVoiceBox.voiceTextSource.setCompoundDrawables(null, null, drawable, null)
                    binding.chatVoiceBox.translateResultGroup.isVisible = false
                    binding.chatVoiceBox.translateState.setText("翻译失败,请点击")
                    binding.chatVoiceBox.translateState.isVisible = true
                    binding.chatVoiceBox.iconState.isVisible = true
                    binding.chatVoiceBox.reloadText.isVisible = true
                    binding.chatVoiceBox.translateLoadAnimation.isVisible = false
                    binding.chatVoiceBox.reloadText.paint.flags = Paint.UNDERLINE_TEXT_FLAG
                    binding.chatVoiceBox.reloadText.paint.isAntiAlias = true
                }
                0 -> {
                    binding.chatVoiceBox.translateResultGroup.isVisible = false
                    binding.chatVoiceBox.translateState.isVisible = true
                    binding.chatVoiceBox.iconState.isVisible = false
                    binding.chatVoiceBox.reloadText.isVisible = false
                    binding.chatVoiceBox.translateLoadAnimation.isVisible = true
                    // While translating, the target line is collapsed just as in the failure
                    // state, and the loading animation runs until the holder is recycled or
                    // rebound.
                    binding.chatVoiceBox.voiceTextTarget.layoutParams.height = 0
                    binding.chatVoiceBox.translateState.setText("翻译中")
                    binding.chatVoiceBox.voiceTextSource.setText("语音")
                    binding.chatVoiceBox.translateLoadAnimation.playAnimation()
                    binding.chatVoiceBox.voiceTextSource.setCompoundDrawables(null, null, drawable, null)
                }
            }
        }
    }

    /**
     * The check reads the process-wide AudioPlayer PCM state, not this row's. While any recording
     * plays, a tap on any voice row stops it and shows that row's play icon; the next tap starts
     * this row's voicePath.
     */
    private fun toggleVoicePlayback(binding: ChatBoxBinding, voice: VoiceBean, view: View) {
        val instance = AudioPlayer
        if (instance.isPcmPlaying) {
            binding.chatVoiceBox.playVoiceIcon.setImageResource(R.drawable.ic_voice_play_v7)
            instance.stopAudioTrack()
        } else {
            binding.chatVoiceBox.playVoiceIcon.setImageResource(R.drawable.ic_voice_pause_v7)
            // The completion callback holds this binding, so it resets the play icon on whichever
            // row the holder is showing when playback ends.
            instance.playPcm(voice.voicePath, object : AudioPlayer.PlaybackListener {
                override fun onFinished() {
                    binding.chatVoiceBox.playVoiceIcon.setImageResource(R.drawable.ic_voice_play_v7)
                }
            })
        }
    }

    /**
     * Speech uses the translated target, or an empty string when there is no result.
     */
    private fun toggleVoiceSpeech(voice: VoiceBean, binding: ChatBoxBinding, translate: Translate7, view: View) {
        val text = voice.result?.target ?: ""
        // Uses the same animation-driven toggle as the text boxes: while animating, a tap stops
        // the shared media player; otherwise it starts speech.
        if (binding.chatVoiceBox.singleTextPlay.isAnimating) {
            binding.chatVoiceBox.singleTextPlay.cancelAnimation()
            binding.chatVoiceBox.singleTextPlay.setImageResource(R.drawable.img_text_play_v7)
            AudioPlayer.stopMediaPlayer()
        } else {
            translate.speakTranslate7(text, start = {
                binding.chatVoiceBox.singleTextPlay.setAnimation("speak_v7.json")
                binding.chatVoiceBox.singleTextPlay.playAnimation()
            }, complete = {
                binding.chatVoiceBox.singleTextPlay.cancelAnimation()
                binding.chatVoiceBox.singleTextPlay.setImageResource(R.drawable.img_text_play_v7)
            })
        }
    }

    /**
     * The icon is swapped to the opposite of the current favorite flag before the listener is
     * notified, as in the other boxes.
     */
    private fun toggleVoiceFavorite(translate: Translate7, binding: ChatBoxBinding, view: View) {
        if (!translate.isFavorite()) {
            Glide.with(ActivityUtils.getTopActivity()).load(R.drawable.img_text_frame_ed_v7).into(binding.chatVoiceBox.singleTextFrame)
        } else {
            Glide.with(ActivityUtils.getTopActivity()).load(R.drawable.img_text_frame_v7).into(binding.chatVoiceBox.singleTextFrame)
        }
        listener?.onItemFavorite(translate)
    }

    // 回调接口
    interface ChatActionListener {
        /**
         * Receives the recognized source text from a sender voice row for editing, or an empty
         * string when recognition has no result.
         */
        fun onTextEdit(content: String)
        /**
         * Receives a plain string: the joined multi text summaries, one summary, a text
         * translation, or a voice source or target.
         */
        fun onTextCopy(content: String)
        /**
         * Reached from the detail and delete views of the text, single text, multi text and voice
         * result boxes.
         */
        fun onItemEdit(translate: Translate7)
        fun onItemSave(translate: Translate7)
        fun onItemShare(translate: Translate7)
        /**
         * Called after the adapter has already swapped the frame icon, so the implementation is
         * expected to change the stored favorite flag.
         */
        fun onItemFavorite(translate: Translate7)
        fun onItemDelete(translate: Translate7)
        /**
         * Reached from every retry or fail button and from the document retry link, always with
         * the whole Translate7.
         */
        fun onItemSelect(translate: Translate7)
        /**
         * Receives the parsed list and a start index. A batch passes the tapped index; a single
         * image passes a one-element list and 0.
         */
        fun onImagesPreview(list: ArrayList<PathResultBean>, position: Int)
        /**
         * Called only from a successful document card, with the DocBean parsed at bind time.
         */
        fun onDocumentOpen(doc: DocBean)
        fun onDocumentRetry(doc: DocBean)
    }

    // 文档类型点击事件
    private fun onDocumentOpen(translate: Translate7, view: View) {
        // The document retry link selects the whole Translate7 rather than passing the parsed
        // DocBean.
        listener?.onItemSelect(translate)
    }

    private fun onDocumentTranslate(doc: DocBean, view: View) {
        // Reached by tapping the whole card in the success state.
        listener?.onDocumentOpen(doc)
    }

    private fun onDocumentAction(doc: DocBean, view: View) {
        // Reached from the action view in the document success state.
        listener?.onDocumentRetry(doc)
    }

    // 多行文本
    private fun onMultiTextEdit(translate: Translate7, view: View) {
        // Reached from multiTextDelete; it forwards to listener.onItemEdit.
        listener?.onItemEdit(translate)
    }

    private fun onCopyText(sb: StringBuilder, view: View) {
        // Converts the joined summaries captured when the row was bound.
        listener?.onTextCopy(sb.toString())
    }

    // 批量图片
    private fun onMultiItemAction(translate: Translate7, view: View) {
        // Reached from multiSuccessSave.
        listener?.onItemDelete(translate)
    }

    private fun onMultiItemOther(translate: Translate7, view: View) {
        // Reached from multiSuccessShare.
        listener?.onItemShare(translate)
    }

    private fun onMultiItemShare(translate: Translate7, view: View) {
        // Reached from multiSuccessText.
        listener?.onItemSave(translate)
    }

    private fun onMultiItemOpen(translate: Translate7, view: View) {
        // Reached from multiFailBtn when at least one image in the batch is not at status 1.
        listener?.onItemSelect(translate)
    }

    // 单张图片
    private fun onSingleItemAction(translate: Translate7, view: View) {
        // Reached from imageMoreSave in the single image success state.
        listener?.onItemDelete(translate)
    }

    private fun onSingleItemOther(translate: Translate7, view: View) {
        // Reached from imageShare.
        listener?.onItemShare(translate)
    }

    private fun onSingleItemShare(translate: Translate7, view: View) {
        // Reached from imageMoreText.
        listener?.onItemSave(translate)
    }

    private fun onSingleImageOpen(translate: Translate7, view: View) {
        // Reached from failBtn in the single image failure state.
        listener?.onItemSelect(translate)
    }

    // 单行文本
    private fun onSingleTextDetail(translate: Translate7, view: View) {
        // Reached from singleTextDel.
        listener?.onItemEdit(translate)
    }

    private fun onSingleTextCopy(item: PathResultBean, view: View) {
        // Copies the same targetSummary that the box displays.
        listener?.onTextCopy(item.result.targetSummary)
    }

    // 文本聊天消息框
    private fun onTextOpen(translate: Translate7, view: View) {
        // Reached from the text box retry link when status is 2.
        listener?.onItemSelect(translate)
    }

    private fun onTextCopy(item: TextBean, view: View) {
        // Copies the translated target, not the source.
        listener?.onTextCopy(item.target)
    }

    private fun onTextDetail(translate: Translate7, view: View) {
        // Reached from singleTextDelete in the text success state.
        listener?.onItemEdit(translate)
    }

    private fun onVoiceCopy(voice: VoiceBean, view: View) {
        // Copies the recognized source text, or an empty string when result is null.
        listener?.onTextCopy(voice.result?.source ?: "")
    }

    private fun onVoiceEdit(voice: VoiceBean, view: View) {
        // Passes the recognized source text for editing, or an empty string when result is null.
        listener?.onTextEdit(voice.result?.source ?: "")
    }

    private fun onVoiceOpen(translate: Translate7, view: View) {
        // Reached from the voice retry link, which is visible only when translation failed.
        listener?.onItemSelect(translate)
    }

    private fun onVoiceTextCopy(voice: VoiceBean, view: View) {
        // Copies the translated target from a successful voice result row.
        listener?.onTextCopy(voice.result?.target ?: "")
    }

    private fun onVoiceDetail(translate: Translate7, view: View) {
        // Reached from singleTextDelete in the voice success state.
        listener?.onItemEdit(translate)
    }
}
