/*
 * Shows phrase groups as rows with their category name and a circular icon, and passes the tapped
 * group to an optional callback. submitList replaces the whole list and redraws every row. The
 * click handler is set once per holder and looks up the group from the holder's position at the
 * moment of the tap.
 */
package com.tools.app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemPhraseGroup4Binding
import com.bxg.goldtrans.k1.R
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.common.loadCircleImage
import com.tools.app.db.PhraseGroup

class PhraseGroupAdapter(private val listener: ((PhraseGroup) -> Unit)? = null) : RecyclerView.Adapter<BaseViewHolderWithBinding<ItemPhraseGroup4Binding>>() {

    private val groups = mutableListOf<PhraseGroup>()

    override fun onBindViewHolder(holder: BaseViewHolderWithBinding<ItemPhraseGroup4Binding>, position: Int) {
        val item = groups[position]
        val binding = holder.binding
        binding.name.text = item.category
        // A group whose icon is null or empty gets a bundled drawable, and no image is loaded.
        if (item.icon.isNullOrEmpty()) {
            binding.icon.setImageResource(R.drawable.favorite_cell)
        } else {
            binding.icon.loadCircleImage(item.icon)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolderWithBinding<ItemPhraseGroup4Binding> {
        val holder = BaseViewHolderWithBinding(ItemPhraseGroup4Binding.inflate(LayoutInflater.from(parent.context), parent, false))
        holder.itemView.setOnClickListener {
            // bindingAdapterPosition is negative while the row is being removed or has not been
            // laid out yet, so taps in that state are ignored.
            val p = holder.bindingAdapterPosition
            if (p >= 0) {
                listener?.invoke(groups[p])
            }
        }
        return holder
    }

    override fun getItemCount(): Int = groups.size

    fun submitList(list: List<PhraseGroup>) {
        groups.clear()
        groups.addAll(list)
        notifyDataSetChanged()
    }

}
