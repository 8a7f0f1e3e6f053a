/*
 * Shows phrase groups as rows with a category name and an icon, and passes a tapped group to an
 * optional callback. setGroups replaces the list and refreshes every row. The click listener is
 * attached once per view holder in onCreateViewHolder. At tap time it looks up the group at the
 * holder's current adapter position, so it is not tied to the position at bind time.
 */
package com.tools.app.v7ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bxg.goldtrans.k1.R
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.db.PhraseGroup
import app.binding.ItemPhraseGroupV7Binding
import com.tools.app.common.loadCircleImage

class PhraseGroupAdapter(
    private val onItemClick: ((PhraseGroup) -> Unit)? = null
) :
    RecyclerView.Adapter<BaseViewHolderWithBinding<ItemPhraseGroupV7Binding>>() {
    private val groups = mutableListOf<PhraseGroup>()
    /**
     * Bundled icons indexed by row position; the seven entries cover positions 0 to 6, which
     * matches the position check in onBindViewHolder.
     */
    private val icons = arrayOf(
        R.drawable.ic_phrase_0,
        R.drawable.ic_phrase_1,
        R.drawable.ic_phrase_2,
        R.drawable.ic_phrase_3,
        R.drawable.ic_phrase_4,
        R.drawable.ic_phrase_5,
        R.drawable.ic_phrase_6,
    )

    private fun handleItemClick(
        holder: BaseViewHolderWithBinding<ItemPhraseGroupV7Binding>,
        v: View
    ){
        val position = holder.bindingAdapterPosition
        // bindingAdapterPosition is negative when the holder is no longer tied to an item, for
        // example while it is being removed, so such taps are ignored.
        if (position >= 0) {
            onItemClick?.invoke(groups[position])
        }
    }

    override fun onBindViewHolder(
        holder: BaseViewHolderWithBinding<ItemPhraseGroupV7Binding>,
        position: Int
    ) {
        val group = groups[position]
        holder.binding.run {
            nameText.text = group.category
            // A group with a null or empty icon gets the favorites drawable. Otherwise, rows 0 to
            // 6 use the bundled icon at their own position. Only later rows, for example position
            // 7, load group.icon as a circular image.
            val resource = if (group.icon.isNullOrEmpty()) {
                R.drawable.ic_phrase_favorites
            } else {
                if (position <= 6) {
                    icons[position]
                } else {
                    null
                }
            }
            if (resource != null) {
                iconImage.setImageResource(resource)
            } else {
                iconImage.loadCircleImage(group.icon)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolderWithBinding<ItemPhraseGroupV7Binding> {
        val binding = BaseViewHolderWithBinding(ItemPhraseGroupV7Binding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ))
        binding.itemView.setOnClickListener {
            handleItemClick(binding, it)
        }
        return binding
    }



    fun setGroups(list: List<PhraseGroup>) {
        groups.clear()
        groups.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = groups.size
}
