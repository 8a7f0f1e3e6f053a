/*
 * Shows the source and target texts of phrase records and lets the user speak a translation. all
 * keeps the whole submitted list, and phrases holds only the filtered rows that are displayed and
 * counted. submitList and search both rebuild phrases from all using matches, then redraw every
 * row. The speak button on each row plays its phrase and drives that holder's speakAnimation view
 * through two callbacks. The file also defines matches, which HomeTextAdapter2 uses for its own
 * search.
 */
package com.tools.app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.PhraseItemBinding2
import com.bxg.goldtrans.k1.R
import com.`fun`.report.sdk.FunReportSdk
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.common.speakTranslation
import com.tools.app.db.Translate

/**
 * 短语列表适配器
 *
 * 功能：
 * 1. 显示短语原文和译文
 * 2. 支持点击播放语音
 *
 */
class PhraseAdapter : RecyclerView.Adapter<BaseViewHolderWithBinding<PhraseItemBinding2>>() {
    /**
     * The displayed rows; positions and getItemCount refer to this list, not to all.
     */
    private val phrases = mutableListOf<Translate>()
    /**
     * The full list from the last submitList, kept so search can filter it again.
     */
    private var all: List<Translate> = emptyList()
    private var query = ""

    // 播放按钮点击事件处理
    private fun onPlayClick(holder: BaseViewHolderWithBinding<PhraseItemBinding2>, adapter: PhraseAdapter, view: View) {
        // 上报播放日志
        FunReportSdk.getInstance().reportEvent("text_dia_play")
        // The -1 (NO_POSITION) check skips clicks on a holder that is not currently bound.
        val position = holder.bindingAdapterPosition
        if (position >= 0) {
            // Indexes the filtered list, which matches the row that was tapped.
            adapter.phrases[position].speakTranslation({
                // The two callbacks act on this holder's speakAnimation view, not on a view found
                // by position.
                holder.binding.speakAnimation.apply {
                    setImageAssetsFolder("speak/images")
                    setAnimation("speak/data.json")
                    playAnimation()
                }
            }, {
                holder.binding.speakAnimation.apply {
                    cancelAnimation()
                    setImageResource(R.drawable.speak_active)
                }
            })
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolderWithBinding<PhraseItemBinding2>, position: Int) {
        val phrase = phrases[position]
        holder.binding.apply {
            sourceText.text = phrase.source
            targetText.text = phrase.target
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolderWithBinding<PhraseItemBinding2> {
        val holder = BaseViewHolderWithBinding<PhraseItemBinding2>(
            PhraseItemBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
        )
        val adapter = this
        // The listener is attached once per holder and looks up its phrase when clicked.
        holder.binding.speakAnimation.setOnClickListener { onPlayClick(holder, adapter, it) }
        return holder
    }

    override fun getItemCount(): Int {
        return phrases.size
    }

    /**
     * A null list is treated as empty, and the current query still applies. For example, 10
     * phrases with query "tea", two of which contain it, display 2.
     */
    fun submitList(phrases: List<Translate>?) {
        this.phrases.clear()
        all = phrases.orEmpty()
        this.phrases.addAll(all.filter { it.matches(query) })
        notifyDataSetChanged()
    }

    /** Shows only the phrases whose text or translation holds the query (all of them for an empty query). */
    fun search(query: String) {
        this.query = query
        phrases.clear()
        phrases.addAll(all.filter { it.matches(query) })
        notifyDataSetChanged()
    }
}

/**
 * Both texts are compared ignoring case, so query "HEL" matches source "hello"; an empty query
 * matches every record.
 */
internal fun Translate.matches(query: String) =
    query.isEmpty() || source.contains(query, true) || target.contains(query, true)
