/*
 * Shows translation records with their source and target text. The first row is styled as a large
 * black bold heading and the others as smaller grey text. ListAdapter diffs submitted lists with
 * TranslateDiffCallback. Tapping the speaker reports an analytics event and speaks the
 * translation, and tapping the row passes the record to the optional listener. Both handlers are
 * set once per holder and find their record from the position at the moment of the tap.
 */
package com.tools.app.ui.adapter

import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import app.binding.ItemText4Binding
import com.`fun`.report.sdk.FunReportSdk
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.common.canSpeakTranslation
import com.tools.app.db.Translate
import com.tools.app.common.speakTranslation

class TranslateAdapter(private val listener: ((Translate) -> Unit)?) : ListAdapter<Translate, BaseViewHolderWithBinding<ItemText4Binding>>(TranslateDiffCallback()) {

    override fun onBindViewHolder(holder: BaseViewHolderWithBinding<ItemText4Binding>, position: Int) {
        val item = getItem(position)
        val binding = holder.binding
        // The style depends on position, not on the record. A record that moves to position 0 gets
        // the heading style only when it is rebound.
        if (position == 0) {
            binding.from.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f);
            binding.from.paint.isFakeBoldText = true
            binding.from.setTextColor(Color.BLACK)
        } else {
            binding.from.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
            binding.from.paint.isFakeBoldText = false
            binding.from.setTextColor(Color.parseColor("#A5AEBF"))
        }
        binding.from.text = item.source
        binding.to.text = item.target
        // The speaker button is hidden for records that canSpeakTranslation rejects.
        binding.toSpeak.isVisible = item.canSpeakTranslation()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolderWithBinding<ItemText4Binding> {
        val holder = BaseViewHolderWithBinding(ItemText4Binding.inflate(LayoutInflater.from(parent.context), parent, false))
        holder.binding.toSpeak.setOnClickListener {
            // The event is reported on every tap, even when the position is invalid and nothing is
            // spoken.
            FunReportSdk.getInstance().reportEvent("text_dia_play")
            val p = holder.bindingAdapterPosition
            if (p >= 0) {
                val translate = getItem(p)
                translate.speakTranslation()
            }
        }
        holder.binding.root.setOnClickListener {
            // A negative position means the row has no current item, for example during removal,
            // so the tap is ignored.
            val p = holder.bindingAdapterPosition
            if (p >= 0) {
                listener?.invoke(getItem(p))
            }
        }
        return holder
    }
}
