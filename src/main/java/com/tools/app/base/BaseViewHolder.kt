/*
 * View holder that runs an optional initializer at construction and caches findViewById results
 * per id; ids that are not found are not cached.
 */
package com.tools.app.base

import android.util.SparseArray
import android.view.View
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder(itemView: View, initializer: ((BaseViewHolder) -> Unit)?) :
    RecyclerView.ViewHolder(itemView) {

    init {
        initializer?.invoke(this)
    }

    private val viewCache: SparseArray<View> = SparseArray()

    @Suppress("UNCHECKED_CAST")
    fun <T : View> findCachedView(@IdRes id: Int): T? {
        val view = viewCache.get(id) ?: itemView.findViewById<View>(id)?.apply {
            viewCache.put(id, this)
        }
        // Returns null rather than throwing when the view is not of type T.
        return view as? T
    }
}
