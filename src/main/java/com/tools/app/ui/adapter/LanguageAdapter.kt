/*
 * Shows a list of language codes as rows labelled with their display names, and passes the tapped
 * code to one registered listener. setItems replaces the whole list and redraws every row.
 * setDimmed only flips a flag that onBindViewHolder reads, so it affects rows bound after the
 * call. The text colors of the first inflated row are kept so that undimmed rows can get back the
 * colors a dimmed bind replaced with plain white.
 */
package com.tools.app.ui.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.LangItemBinding as ItemLangBinding
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.common.getLanguageDisplayName

class LanguageAdapter() :
    RecyclerView.Adapter<BaseViewHolderWithBinding<ItemLangBinding>>() {

    private val items: MutableList<String> = mutableListOf()
    private var listener: OnItemClickListener? = null
    private var dimmed = false
    /**
     * Taken from the first inflated row only; while it is null, undimmed rows keep whatever text
     * color they last had.
     */
    private var normalTextColors: ColorStateList? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolderWithBinding<ItemLangBinding> {
        val binding = ItemLangBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        if (normalTextColors == null) normalTextColors = binding.lang.textColors
        return BaseViewHolderWithBinding(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolderWithBinding<ItemLangBinding>, position: Int) {
        val item = items[position]
        holder.binding.lang.text = getLanguageDisplayName(item)
        // Dimmed rows get white text, with the text and the divider both at half opacity. The else
        // branch must undo all three settings because the same views are reused for other rows.
        if (dimmed) {
            holder.binding.lang.setTextColor(Color.WHITE)
            holder.binding.lang.alpha = 0.5f
            holder.binding.line.alpha = 0.5f
        } else {
            normalTextColors?.let { holder.binding.lang.setTextColor(it) }
            holder.binding.lang.alpha = 1f
            holder.binding.line.alpha = 1f
        }
        // The lambda captures this bind's code, so a reused holder reports the item it was most
        // recently bound to.
        holder.binding.root.setOnClickListener {
            listener?.onItemClick(item)
        }
    }

    override fun getItemCount(): Int = items.size

    fun setItems(newItems: List<String>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    /**
     * The adapter is not notified, so visible rows change only when they are rebound, for example
     * after setItems.
     */
    fun setDimmed(dimmed: Boolean) {
        this.dimmed = dimmed
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(id: String)
    }
}
