/*
 * Shows a list of icon-and-label rows built from IconTextItem values and reports taps to an
 * optional listener by list position. Items arrive through setItems. Each bind sets the row's
 * image resource and text and installs a click listener. handleItemClick forwards the position to
 * the listener and does nothing when no listener was given.
 */
package com.tools.app.v7ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tools.app.base.BaseViewHolderWithBinding
import app.binding.ItemIndexV7Binding
import app.model.IconTextItem

class IconTextAdapter(private val listener: OnItemClickListener?) :
    RecyclerView.Adapter<BaseViewHolderWithBinding<ItemIndexV7Binding>>() {
    private val items = ArrayList<IconTextItem>()

    fun interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    override fun onBindViewHolder(
        holder: BaseViewHolderWithBinding<ItemIndexV7Binding>,
        position: Int
    ) {
        val item = items[position]
        holder.binding.indexImage.setImageResource(item.icon)
        holder.binding.indexText.setText(item.text)
        // The position is captured when the row is bound, so the listener receives the index the
        // row had at its last bind.
        holder.binding.root.setOnClickListener {
            handleItemClick(position = position,it)
        }
    }

    /**
     * Replaces the whole list, so passing an empty list leaves the adapter with zero rows.
     */
    fun setItems(data: List<IconTextItem>) {
        items.clear()
        items.addAll(data)
    }

    private fun handleItemClick(position: Int, v: View) {
        listener?.onItemClick(position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolderWithBinding<ItemIndexV7Binding> {
        return BaseViewHolderWithBinding(ItemIndexV7Binding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun getItemCount(): Int = items.size

}
