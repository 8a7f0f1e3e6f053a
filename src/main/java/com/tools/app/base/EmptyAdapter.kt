package com.tools.app.base

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * An adapter with no items, e.g. to hold a list's place until its data arrives. It never creates a
 * view holder: EmptyAdapterOnCreateViewHolderAction throws if asked to.
 */
class EmptyAdapter : RecyclerView.Adapter<BaseViewHolder>() {
    override fun getItemCount() = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        EmptyAdapterOnCreateViewHolderAction(this).invoke()
        throw IllegalStateException("EmptyAdapter has no items")
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {}
}
