/*
 * Lists phrase pairs, showing each Translate7's source and phraseTarget, and speaks the target
 * text when a row's speak icon is tapped. setTranslates replaces the whole list and rebinds it.
 * onTextSearched filters a caller-supplied list and feeds the result to setTranslates. The click
 * handler is attached once per holder and looks up its row by position at click time, so it
 * follows the current list.
 */
package com.tools.app.v7ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bxg.goldtrans.k1.R
import app.binding.PhraseItemBinding
import com.`fun`.report.sdk.FunReportSdk
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.common.speakTranslate7
import com.tools.app.db.Translate7

class Phrase7Adapter : RecyclerView.Adapter<BaseViewHolderWithBinding<PhraseItemBinding>>() {
    private val translates = mutableListOf<Translate7>()

    fun setTranslates(data: List<Translate7>) {
        translates.clear()
        translates.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Shows the rows of list whose source or target contains query; an empty query shows them all.
     */
    fun onTextSearched(query: String, list: List<Translate7>) {
        // Matching ignores case, so the query "ka" keeps a row whose source is "Kaffee".
        setTranslates(list.filter { it.source.contains(query, true) || it.phraseTarget.contains(query, true) })
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolderWithBinding<PhraseItemBinding> {
        val binding =
            BaseViewHolderWithBinding(PhraseItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        binding.binding.speakAnimation.setOnClickListener {
            // The event is reported on every tap, even when the position check below then skips
            // playback.
            FunReportSdk.getInstance().reportEvent("text_dia_play")
            // bindingAdapterPosition is -1 when the holder has no current item, for example after
            // a list replacement, and such taps do nothing.
            val pos = binding.bindingAdapterPosition
            if (pos >= 0) {
                val translate = translates[pos]
                // The first lambda swaps the icon for the speak_v7.json animation and plays it,
                // and the second cancels that animation and restores the static play image.
                translate.speakTranslate7(
                    translate.phraseTarget,
                    {
                        binding.binding.speakAnimation.setAnimation("speak_v7.json")
                        binding.binding.speakAnimation.playAnimation()
                    },
                    {
                        binding.binding.speakAnimation.cancelAnimation()
                        binding.binding.speakAnimation.setImageResource(R.drawable.img_text_play_v7)
                    }
                )
            }
        }

        return binding
    }

    override fun onBindViewHolder(
        holder: BaseViewHolderWithBinding<PhraseItemBinding>,
        position: Int
    ) {
        val translate = translates[position]
        with(holder.binding) {
            this.sourceText.text = translate.source
            this.targetText.text = translate.phraseTarget
        }
    }

    override fun getItemCount(): Int = translates.size
}
