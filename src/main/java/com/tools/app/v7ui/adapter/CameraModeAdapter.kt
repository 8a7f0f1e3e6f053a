/*
 * Shows a list of camera modes and marks one row as selected. replaceItems swaps the whole list
 * and redraws every row. setSelectedPosition only stores the index, and rows pick it up the next
 * time they are bound. During binding the adapter keeps the root view of the selected row for
 * getSelectedView, and it connects each row's click to the registered listener.
 */
package com.tools.app.v7ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tools.app.base.BaseViewHolderWithBinding
import app.binding.ItemCameraModeBinding as ItemCameraModeV7Binding

class CameraModeAdapter : RecyclerView.Adapter<BaseViewHolderWithBinding<ItemCameraModeV7Binding>>() {
    private val items = mutableListOf<Int>()
    private var selectedPosition = 0

    /**
     * Root view of the row last bound at selectedPosition; it stays null until that row has been
     * bound.
     */
    private var selectedView: View? = null
    private var listener: OnCameraModeClickListener? = null

    interface OnCameraModeClickListener {
        fun onItemClick(view: View, position: Int)
    }

    fun setOnItemClickListener(listener: OnCameraModeClickListener) {
        this.listener = listener
    }

    fun getSelectedView(): View? {
        return selectedView
    }

    fun replaceItems(newItems: List<Int>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolderWithBinding<ItemCameraModeV7Binding> {
        return BaseViewHolderWithBinding(
            ItemCameraModeV7Binding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(
        holder: BaseViewHolderWithBinding<ItemCameraModeV7Binding>,
        position: Int
    ) {
        val item = items[position]
        with(holder.binding) {
            // item is a string resource id
            mode.setText(item)
            // Set to true or false on every bind, so a recycled row does not keep the selected
            // state of its previous item.
            mode.isSelected = position == selectedPosition
            if (position == selectedPosition) {
                selectedView = root
            }
            // The listener gets the row's root view and the position captured when this row was
            // bound.
            root.setOnClickListener {
                listener?.onItemClick(root, position)
            }
        }


    }
}
