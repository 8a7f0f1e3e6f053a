/*
 * Lists saved translations as phrase rows, lets the user search them, and plays them aloud.
 * Submitted lists are diffed with PhraseDiffCallback. Each Translate7 keeps its text as JSON in
 * source, and the shape depends on type: 0 a TextBean, 4 one ImageBean, 5 a list of ImageBeans, 6
 * a VoiceBean. Binding decodes that JSON into the source and target text, while the speak button's
 * listener, attached once per holder, decodes it again to get the text to speak. onTextSearched
 * filters a full list supplied by the caller and submits the result, so the adapter never keeps
 * the unfiltered list.
 */
package com.tools.app.v7ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.bxg.goldtrans.k1.R
import com.`fun`.report.sdk.FunReportSdk
import com.google.gson.reflect.TypeToken
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.common.GSON
import com.tools.app.common.canSpeakTranslate
import com.tools.app.common.getLanguageDisplayName
import com.tools.app.common.speakTranslate7
import com.tools.app.db.Translate7
import app.binding.PhraseTextItemBinding
import app.model.PathResultBean as ImageBean
import app.model.TextBean
import app.model.VoiceBean

/**
 * 短语本-文本适配器
 */
class PhraseTextAdapter(
    private val onSpeakClick: ((Translate7) -> Unit)? = null
) : ListAdapter<Translate7, BaseViewHolderWithBinding<PhraseTextItemBinding>>(PhraseDiffCallback()) {

    private var selectedPosition: Int? = null

    fun setSelectedPosition(position: Int?) {
        selectedPosition = position
    }

    /**
     * Shows the rows of list whose source or target contains query; an empty query shows them all.
     */
    fun onTextSearched(query: String, list: List<Translate7>) {
        // Case is ignored, and source is matched as its raw JSON text while phraseTarget is
        // matched directly.
        submitList(list.filter { it.source.contains(query, true) || it.phraseTarget.contains(query, true) })
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolderWithBinding<PhraseTextItemBinding> {
        val holder = BaseViewHolderWithBinding(
            PhraseTextItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
        // Attached once per holder rather than on every bind, so the listener reads the row's
        // current position when tapped.
        holder.binding.toSpeak.setOnClickListener {
            FunReportSdk.getInstance().reportEvent("text_dia_play")
            val pos = holder.bindingAdapterPosition
            // bindingAdapterPosition is -1 (NO_POSITION) when the holder is no longer tied to an
            // item, so such taps do nothing.
            if (pos >= 0) {
                // Only the target side is spoken. A null bean for types 0 and 4, or a null result
                // for types 4 and 6, gives an empty string, and so does any other type.
                val content = when (val item = getItem(pos)) {
                    else ->
                        when (item.type) {
                            0 -> {
                                val source = GSON.fromJson(item.source, TextBean::class.java)
                                source?.target ?: ""
                            }

                            4 -> {
                                val source =
                                    GSON.fromJson(item.source, ImageBean::class.java)
                                source?.result?.target ?: ""
                            }

                            5 -> {
                                // Each image's target is followed by a blank line: targets "a" and
                                // "b" give "a\n\nb\n\n".
                                GSON.fromJson<ArrayList<ImageBean>>(
                                    item.source,
                                    object :
                                        TypeToken<ArrayList<ImageBean>>() {
                                    }.type
                                ).fold(StringBuilder()) { builder, imageBean ->
                                    builder.append(imageBean.result.target)
                                        .append("\n\n")
                                    builder
                                }.toString()
                            }

                            6 -> {
                                val source =
                                    GSON.fromJson(
                                        item.source,
                                        VoiceBean::class.java
                                    )
                                source.result?.target ?: ""
                            }

                            else -> ""
                        }
                }
                val translation = getItem(pos)
                // speakTranslate7 receives the text plus two callbacks: the first loads and plays
                // the speaking animation on the button, and the second cancels it and restores the
                // play image.
                translation.speakTranslate7(
                    content,
                    {
                        holder.binding.toSpeak.setAnimation("speak_v7.json")
                        holder.binding.toSpeak.playAnimation()
                    },
                    {
                        holder.binding.toSpeak.cancelAnimation()
                        holder.binding.toSpeak.setImageResource(R.drawable.img_text_play_v7)
                    }
                )

            }
        }
        return holder
    }

    override fun onBindViewHolder(
        holder: BaseViewHolderWithBinding<PhraseTextItemBinding>,
        position: Int
    ) {
        val item = getItem(position)
        val binding = holder.binding
        // Types other than 0, 4, 5 and 6, and a null TextBean, ImageBean or VoiceBean result,
        // leave the source and target text empty.
        binding.source.text = ""
        binding.target.text = ""
        when (item.type) {
            0 -> {
                val source = GSON.fromJson(item.source, TextBean::class.java)
                if (source != null) {
                    binding.source.text = source.source
                    binding.target.text = source.target
                }
            }

            4 -> {
                val source = GSON.fromJson(item.source, ImageBean::class.java)
                if (source != null) {
                    binding.source.text = source.result.source
                    binding.target.text = source.result.target
                }
            }

            // Joins every image's source and target into two separate texts, each entry followed
            // by a blank line, in the same way as the spoken text in the speak listener.
            5 -> {
                val fromPre = StringBuilder()
                val toPre = StringBuilder()
                GSON.fromJson<ArrayList<ImageBean>>(
                    item.source,
                    object :
                        TypeToken<ArrayList<ImageBean>>() {
                    }.type
                )
                    .forEach {
                        fromPre.append(it.result.source).append("\n\n")
                        toPre.append(it.result.target).append("\n\n")
                    }
                binding.source.text = fromPre.toString()
                binding.target.text = toPre.toString()
            }

            6 -> {
                val result = GSON.fromJson(item.source, VoiceBean::class.java).result
                if (result != null) {
                    binding.source.text = result.source
                    binding.target.text = result.target
                }
            }
        }
        // Language labels and the speak button's visibility are set for every type, including
        // types whose text stays empty.
        binding.from.text = getLanguageDisplayName(item.fromLang)
        binding.to.text = getLanguageDisplayName(item.toLang)
        // GONE rather than INVISIBLE, so the row gives up the button's space when
        // canSpeakTranslate is false.
        binding.toSpeak.visibility = if (item.canSpeakTranslate()) View.VISIBLE else View.GONE
    }
}
