/*
 * Lists Translate records as rows of source and target text, and opens the history screen when a
 * row is tapped. setTranslates replaces the whole backing list and refreshes every row.
 * onBindViewHolder sets a fresh click listener on each bind, so a recycled row always opens the
 * item it currently shows.
 */
package com.tools.app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemRecentBinding
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.db.Translate
import com.tools.app.ui.TranslateActivity

class TranslateAdapter2 : RecyclerView.Adapter<BaseViewHolderWithBinding<ItemRecentBinding>>() {
  private var translates = kotlin.collections.mutableListOf<Translate>()

  private fun onItemClick(item: Translate, view: View) {
    // Only items with a positive id open history; with an id of 0 or less, the click does nothing.
    if (item.id > 0) {
      TranslateActivity.openHistory(view.context, item)
    }
  }

  override fun onBindViewHolder(
    holder: BaseViewHolderWithBinding<ItemRecentBinding>, position: Int
  ) {
    val item = translates[position]
    holder.binding.source.text = item.source
    holder.binding.target.text = item.target
    holder.itemView.setOnClickListener { onItemClick(item, it) }
  }

  override fun onCreateViewHolder(
    parent: ViewGroup, viewType: Int
  ): BaseViewHolderWithBinding<ItemRecentBinding> {
    val binding = ItemRecentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return BaseViewHolderWithBinding(binding)
  }

  fun setTranslates(value: List<Translate>) {
    // Clearing and refilling copies the entries, so later changes to the caller's list don't reach
    // the adapter.
    translates.clear()
    translates.addAll(value)
    notifyDataSetChanged()
  }

  override fun getItemCount(): Int {
    return translates.size
  }
}
