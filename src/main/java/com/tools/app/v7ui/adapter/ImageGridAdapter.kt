/*
 * Lists PathResultBean results one row each, showing a counter and the result's target summary.
 * setItems replaces the contents wholesale. The row count follows the list size.
 */
package com.tools.app.v7ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.bxg.goldtrans.k1.R
import com.tools.app.base.BaseViewHolderWithBinding
import app.binding.MultiTextItemBinding
import app.model.PathResultBean

class ImageGridAdapter : RecyclerView.Adapter<BaseViewHolderWithBinding<MultiTextItemBinding>>() {
    private val items = mutableListOf<PathResultBean>()

    override fun onBindViewHolder(
        holder: BaseViewHolderWithBinding<MultiTextItemBinding>,
        position: Int
    ) {
        val item = items[position]
        // The counter is one-based against the total. For example, the third of five items formats
        // position + 1 = 3 and items.size = 5. The format string is read through the resources of
        // the current top activity, not the parent view's context.
        holder.binding.countText.text = String.format(
            ActivityUtils.getTopActivity().resources.getString(R.string.multi_count),
            position + 1,
            items.size
        )
        holder.binding.contentText.text = item.result.targetSummary
    }

    fun setItems(data: ArrayList<PathResultBean>) {
        items.clear()
        items.addAll(data)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolderWithBinding<MultiTextItemBinding> {
        return BaseViewHolderWithBinding(MultiTextItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int = items.size
}
