/*
 * Shows phrase groups as rows with their category name and a circular icon, and passes the tapped
 * group to an optional callback. The fallback icon for groups without one depends on the app-wide
 * skinStyle. submitList replaces the whole list, and each holder's click handler finds its group
 * from the holder's position at the moment of the tap.
 */
package com.tools.app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemPhraseGroupBinding
import com.bxg.goldtrans.k1.R
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.common.modelV7
import com.tools.app.common.skinStyle
import com.tools.app.common.loadCircleImage
import com.tools.app.db.PhraseGroup

class PhraseGroupListAdapter(private val listener: ((PhraseGroup) -> Unit)? = null) : RecyclerView.Adapter<BaseViewHolderWithBinding<ItemPhraseGroupBinding>>() {

    private val groups = mutableListOf<PhraseGroup>()

    override fun onBindViewHolder(holder: BaseViewHolderWithBinding<ItemPhraseGroupBinding>, position: Int) {
        val item = groups[position]
        val binding = holder.binding
        binding.name.text = item.category
        if (item.icon.isNullOrEmpty()) {
            // modelV7 gets its own favorites drawable, and every other style gets favorite_cell.
            // The style is read on each bind, so rows bound later follow a style change.
            if (skinStyle == modelV7) {
                binding.icon.setImageResource(R.drawable.ic_phrase_favorites)
            } else {
                binding.icon.setImageResource(R.drawable.favorite_cell)
            }
        } else {
            binding.icon.loadCircleImage(item.icon)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolderWithBinding<ItemPhraseGroupBinding> {
        val holder = BaseViewHolderWithBinding(ItemPhraseGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        holder.itemView.setOnClickListener {
            // A negative position means the row is not currently bound to adapter data, and the
            // tap is dropped.
            val p = holder.bindingAdapterPosition
            if (p >= 0) {
                listener?.invoke(groups[p])
            }
        }
        return holder
    }

    override fun getItemCount(): Int = groups.size

    /**
     * The whole set is notified and no diff is computed, so every visible row is rebound.
     */
    fun submitList(list: List<PhraseGroup>) {
        groups.clear()
        groups.addAll(list)
        notifyDataSetChanged()
    }

}
