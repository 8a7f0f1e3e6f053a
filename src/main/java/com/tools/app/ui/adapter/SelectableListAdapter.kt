/*
 * Abstract base for adapters that keep an item list and a set of selected items, with a selectable
 * flag; subclasses create and bind the views. items and selectedItems expose the live collections
 * themselves. Replacing the items, toggling selectable or selecting an item redraws every row,
 * while appending announces only the inserted range.
 */
package com.tools.app.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.tools.app.base.BaseViewHolderWithBinding

/**
 * 可选择列表适配器
 */
abstract class SelectableListAdapter<VB : ViewBinding, T> :
    RecyclerView.Adapter<BaseViewHolderWithBinding<VB>>() {

    // 列表数据
    private val mutableItems = mutableListOf<T>()
    /**
     * The live backing list, not a snapshot (the screens remove rows from it in place); assigning
     * replaces its contents.
     */
    var items: MutableList<T>
        get() = mutableItems
        /**
         * The JVM name avoids a clash with setItems(List), because a property setter would compile
         * to the same setItems(java.util.List) signature.
         */
        @JvmName("replaceItems") set(value) = setItems(value)

    private val mutableSelectedItems = mutableSetOf<T>()
    /**
     * Exposes the live set, so changes made through it reach no callback and no redraw.
     */
    val selectedItems: MutableSet<T> get() = mutableSelectedItems

    // 选择状态变化回调
    var selectionCallback: ((Set<T>) -> Unit)? = null

    var selectable: Boolean = false
        set(value) {
            field = value
            // Every row is redrawn so bound rows can show or hide their selection state.
            notifyDataSetChanged()
        }

    // 替换全部数据
    open fun setItems(list: List<T>) {
        mutableItems.clear()
        mutableItems.addAll(list)
        notifyDataSetChanged()
    }

    fun appendItems(newItems: List<T>) {
        val startPos = mutableItems.size
        mutableItems.addAll(newItems)
        // Example: with 5 items, appending 3 announces an insertion of 3 rows starting at position
        // 5.
        notifyItemRangeInserted(startPos, newItems.size)
    }

    fun clearSelection() {
        mutableSelectedItems.clear()
        // The callback receives the live set, now empty; rows are not redrawn here.
        selectionCallback?.invoke(mutableSelectedItems)
    }

    fun selectItem(item: T) {
        mutableSelectedItems.add(item)
        // Selecting redraws every row but does not call selectionCallback.
        notifyDataSetChanged()
    }

    fun getItem(position: Int): T {
        return mutableItems[position]
    }

    override fun getItemCount() = mutableItems.size
}
