/*
 * Shows a growing list of string pairs in a RecyclerView, with one inflated row per pair. The
 * first value goes in the source view and the second in the target view. Callers append through
 * addItem, which stores the pair and reports one inserted row at the end, so existing rows are not
 * rebound.
 */
package com.tools.app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.RealtimeItemBinding
import com.tools.app.base.BaseViewHolderWithBinding
import java.util.LinkedList

class PairAdapter : RecyclerView.Adapter<BaseViewHolderWithBinding<RealtimeItemBinding>>() {
  private val items = LinkedList<Pair<String, String>>()

  fun addItem(pair: Pair<String, String>) {
    // The size read before adding is the new pair's position; with 3 items stored, the pair lands
    // at index 3 and the notify call receives (3, 1).
    val lastIndex = items.size
    items.add(pair)
    notifyItemRangeInserted(lastIndex, 1)
  }

  override fun onBindViewHolder(
    holder: BaseViewHolderWithBinding<RealtimeItemBinding>, position: Int
  ) {
    val item = items[position]
    val binding = holder.binding
    binding.source.text = item.first
    binding.target.text = item.second
  }

  override fun onCreateViewHolder(
    parent: ViewGroup, viewType: Int
  ): BaseViewHolderWithBinding<RealtimeItemBinding> {
    val binding = RealtimeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return BaseViewHolderWithBinding(binding)
  }

  override fun getItemCount(): Int {
    return items.size
  }
}
