/*
 * Shows one header row holding a source string and a target string, both empty until
 * setSourceAndTarget is called. The setter stores both values and then notifies a full data
 * change, so RecyclerView rebinds the single row and onBindViewHolder copies the new text into its
 * views.
 */
package com.tools.app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemRealtimeHeaderBinding
import com.tools.app.base.BaseViewHolderWithBinding

class SourceTargetAdapter : RecyclerView.Adapter<BaseViewHolderWithBinding<ItemRealtimeHeaderBinding>>() {
  private var source = ""
  private var target = ""

  override fun onBindViewHolder(
    holder: BaseViewHolderWithBinding<ItemRealtimeHeaderBinding>, position: Int
  ) {
    holder.binding.source.text = source
    holder.binding.target.text = target
  }

  override fun onCreateViewHolder(
    parent: ViewGroup, viewType: Int
  ): BaseViewHolderWithBinding<ItemRealtimeHeaderBinding> {
    val binding =
      ItemRealtimeHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return BaseViewHolderWithBinding(binding)
  }

  fun setSourceAndTarget(source: String, target: String) {
    this.source = source
    this.target = target
    notifyDataSetChanged()
  }

  override fun getItemCount(): Int {
    // The count stays 1 even before any values are set, so the header appears with empty text.
    return 1
  }
}
